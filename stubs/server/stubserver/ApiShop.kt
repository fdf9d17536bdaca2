// Stand-in backend, shop area: home figures, stores, products, coupons, reviews and notifications.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate

private val COUPON_KEYS = listOf("name", "applicable_store_type", "eligible_product", "is_usage_threshold", "usage_threshold_price", "price",
    "discount", "voucher_type", "num", "is_limit_time", "pick_start_time", "pick_end_time", "expiration_date_type", "use_start_time",
    "use_end_time", "day_count", "is_limit_voucher", "limit_voucher")
private val FIGURES = listOf("visit_num:visit_percent:人", "comment_num:comment_percent:条", "order_num:order_percent:单",
    "order_amount:order_amount_percent:元", "verification_num:verification_num_percent:笔", "verification_amount:verification_amount_percent:元")

private fun n(x: Double) = if (x % 1.0 == 0.0) x.toLong().toString() else x.toString()
fun counts(all: Pair<Int, Int>, typed: List<Pair<Int, Int>>) = (listOf(all) + typed).map { (t, n) -> mapOf("type" to t, "num" to n) }
private fun scoreType(c: JsonObject) = c.d("product_score").let { if (it >= 4) 270 else if (it >= 3) 271 else 272 }

private fun Store.saveCoupon(q: Req, c: JsonObject) {
    fun check(ok: Boolean, msg: String) { if (!ok) throw Fail(msg) }
    check(q.opt("name") != null, "请输入优惠券名称")
    when (q.int("voucher_type")) {
        2380 -> check(q.dbl("price") > 0 && (q.int("is_usage_threshold") != 1 || q.dbl("usage_threshold_price") > q.dbl("price")), "面额或使用门槛错误")
        2381 -> check(q.dbl("discount") in 0.1..9.9, "折扣错误")
        else -> throw Fail("请选择优惠券类型")
    }
    check(q.int("eligible_product") == 2400 || q.int("eligible_product") == 2401 && q.list("products").run { isNotEmpty() && all { byId(products, it) != null } }, "请选择适用商品")
    check(q.int("applicable_store_type") in listOf(3190, 3191), "请选择适用门店")
    check(q.int("is_limit_time") != 1 || (q.opt("pick_start_time") ?: "~") <= (q.opt("pick_end_time") ?: ""), "领取日期错误")
    check(when (q.int("expiration_date_type")) {
        2390 -> (q.int("day_count") ?: 0) > 0
        2391 -> (q.opt("use_start_time") ?: "~") <= (q.opt("use_end_time") ?: "")
        else -> false
    }, "使用时间限制错误")
    check(q.int("is_limit_voucher") != 1 || (q.int("limit_voucher") ?: 0) > 0, "限领数量错误")
    COUPON_KEYS.forEach { c[it] = q.el(it) }
    c["products"] = q.list("products")
}

fun Store.shopApi(r: Routes) {
    r["api/auth/app/index/getBusiStatus"] = { mainStore.pick("open_status", "seller_name") }
    // The figures of a period against those of the period of the same length just before it.
    r["api/auth/app/index/indexData"] = { q ->
        val y = today.minusDays(1)
        val (from, to) = when (q.int("time_type")) {
            3170 -> y to y
            3171 -> today.minusDays(7) to y
            3172 -> today.minusDays(30) to y
            3173 -> runCatching { LocalDate.parse(q.need("start_time").take(10)) to LocalDate.parse(q.need("end_time").take(10)) }.getOrElse { throw Fail("请选择查询日期") }
            else -> throw Fail("请选择查询时间")
        }
        val len = to.toEpochDay() - from.toEpochDay() + 1
        if (len !in 1..91) throw Fail("最大只能查询日期跨度90天内数据")
        fun figures(a: LocalDate, b: LocalDate): List<Double> {
            fun inside(t: String?) = t!!.take(10) in a.toString()..b.toString()
            val paid = orders.filter { status(it) >= 102 && inside(it.s("create_time")) }
            val used = verifications.filter { !vRefunded(it) && inside(it.s("use_time")) }
            return listOf((a.toEpochDay()..b.toEpochDay()).sumOf { visits.getOrElse((today.toEpochDay() - it - 1).toInt()) { 0 } }.toDouble(),
                comments.count { inside(it.s("create_time")) }.toDouble(), paid.size.toDouble(), paid.sumOf { settle(it) }, used.size.toDouble(), used.sumOf { vAmount(it) })
        }
        val now = figures(from, to)
        val before = figures(from.minusDays(len), to.minusDays(len))
        FIGURES.flatMapIndexed { i, k ->
            val (value, pct, unit) = k.split(':')
            listOf(value to if (i == 3 || i == 5) r2(now[i]) else now[i].toInt(), value + "_unit" to unit,
                pct to if (before[i] == 0.0) (if (now[i] > 0) 100.0 else 0.0) else Math.round((now[i] - before[i]) / before[i] * 1000) / 10.0)
        }.toMap()
    }

    // Stores (open_status 0 resting, 1 open, 2 closing, 3 closed); the count of all has type -1.
    fun listed(s: JsonObject) = products.count { it.s("store_id") == s.s("id") && it.i("sale_status") == 2321 }
    fun closeInfo(s: JsonObject): Map<String, Any?> {
        val mine = { o: JsonObject -> o.s("store_id") == s.s("id") }
        val pending = verifications.filter { it.i("state") < 2 && !vRefunded(it) && mine(vOrder(it)) }
        return mapOf("seller_id" to s.s("id"), "listed_product_num" to listed(s), "no_used_order_num" to orders.count { mine(it) && status(it) == 102 },
            "verification_order_num" to pending.size, "pengding_settle_amount" to r2(pending.sumOf { vAmount(it) }),
            "current_store_num" to stores.count { it.i("open_status") < 2 })
    }
    fun switch(q: Req, from: Int, to: Int, msg: String) = q.of(stores, "门店").let { if (it.i("open_status") != from) throw Fail(msg); it["open_status"] = to; null }
    r["api/auth/app/store/listNum"] = { counts(-1 to stores.size, (0..2).map { t -> t to stores.count { it.i("open_status") == t } }) }
    r["api/auth/app/store/list"] = { q ->
        page(stores.filter { q.eq("open_status", it.i("open_status")) }.map {
            it.all() + ("listed_product_num" to listed(it))
        }, q.page)
    }
    r["api/auth/app/store/open"] = { q -> switch(q, 0, 1, "当前门店状态不能开店营业") }
    r["api/auth/app/store/close"] = { q -> switch(q, 1, 0, "当前门店不在营业中") }
    r["api/auth/app/store/closeStorePreQuery"] = { q -> closeInfo(q.of(stores, "门店")) }
    r["api/auth/app/store/closeStoreApply"] = { q ->
        val s = q.of(stores, "门店")
        val info = closeInfo(s)
        if (s.i("open_status") >= 2 || listOf("listed_product_num", "no_used_order_num", "verification_order_num").any { info[it] != 0 } ||
            info["pengding_settle_amount"] != 0.0) throw Fail("当前门店暂不满足闭店条件")
        s["open_status"] = 2; null
    }

    // Products (sale_status 2320 not listed, 2321 listed, 2322 / 2323 unlisted)
    fun productsOf(q: Req) = products.filter { q.query(it.s("product_name"), it.s("product_code")) }
    fun sale(q: Req, ok: (JsonObject) -> String?, to: Int?) = q.of(products, "商品").let { p ->
        ok(p)?.let { throw Fail(it) }
        if (to == null) products.remove(p) else p["sale_status"] = to
        null
    }
    r["api/auth/app/product/listNum"] = { q -> productsOf(q).let { l -> counts(0 to l.size, (2320..2323).map { t -> t to l.count { it.i("sale_status") == t } }) } }
    r["api/auth/app/product/appList"] = { q ->
        val wanted = q.list("sale_status").map { it.toDouble().toInt() }
        page(productsOf(q).filter { wanted.isEmpty() || it.i("sale_status") in wanted }
            .map { it.pick("id", "product_code", "product_name", "group_buying_price", "sale_status", "audit_status") }, q.page)
    }
    r["api/auth/app/product/appDetail"] = { q ->
        q.of(products, "商品").let { p -> p.pick("id", "quality_assurance_service", "supplementary_information") +
            listOf("productServiceItem", "productBundledItem", "productPremiumItem").associateWith { p.objs(it) } }
    }
    r["api/auth/app/product/unListProduct"] = { q -> sale(q, { p -> "商品未上架".takeIf { p.i("sale_status") != 2321 } }, 2322) }
    r["api/auth/app/product/listProduct"] = { q ->
        sale(q, { p -> if (p.i("sale_status") == 2321) "商品已上架" else "商品未通过审核，不能上架".takeIf { p.i("audit_status") != 1 } }, 2321)
    }
    r["api/auth/app/product/delete"] = { q -> sale(q, { p -> "请先下架商品".takeIf { p.i("sale_status") == 2321 } }, null) }

    // Coupons (2410 draft, 2411 active, 2412 ended)
    fun setStatus(q: Req, from: List<Int>, to: Int?, msg: String) = q.of(coupons, "优惠券").let { c ->
        if (c.i("voucher_setting_status") !in from) throw Fail(msg)
        if (to == null) coupons.remove(c) else c["voucher_setting_status"] = to
        null
    }
    r["api/auth/app/voucher/list"] = { q ->
        page(coupons.filter { q.eq("voucher_setting_status", it.i("voucher_setting_status")) && q.eq("voucher_type", it.i("voucher_type")) }.reversed().map { c ->
            c.pick("id", "voucher_code", "name", "voucher_type", "voucher_setting_status") + mapOf(
                "rule" to if (c.i("voucher_type") == 2381) "${n(c.d("discount"))}折"
                else (if (c.i("is_usage_threshold") == 1) "满${n(c.d("usage_threshold_price"))}" else "无门槛") + "减${n(c.d("price"))}",
                "pick_limit" to if (c.i("is_limit_voucher") == 1) "每人限领${c.i("limit_voucher")}张" else "不限",
                "use_time" to if (c.i("expiration_date_type") == 2390) "领取后${c.i("day_count")}天内有效" else "${c.s("use_start_time")}至${c.s("use_end_time")}")
        }, q.page)
    }
    r["api/auth/app/voucher/detail"] = { q -> q.of(coupons, "优惠券") }
    r["api/auth/app/voucher/add"] = { q ->
        val id = nextId("cp")
        coupons += obj("id" to id, "voucher_code" to "Q$id", "voucher_setting_status" to 2410, "voucher_provider" to 1).also { saveCoupon(q, it) }
        null
    }
    r["api/auth/app/voucher/update"] = { q ->
        val c = q.of(coupons, "优惠券")
        if (c.i("voucher_setting_status") != 2410) throw Fail("只有草稿状态的优惠券可以编辑")
        saveCoupon(q, c); null
    }
    r["api/auth/app/voucher/on"] = { q -> setStatus(q, listOf(2410), 2411, "只有草稿状态的优惠券可以启用") }
    r["api/auth/app/voucher/off"] = { q -> setStatus(q, listOf(2411), 2412, "只有生效中的优惠券可以禁用") }
    r["api/auth/app/voucher/delete"] = { q -> setStatus(q, listOf(2410, 2412), null, "生效中的优惠券不能删除") }
    r["api/auth/app/voucher/productList"] = {
        products.filter { it.i("sale_status") == 2321 }.map { it.pick("id", "product_name") + ("price" to it.d("group_buying_price")) }
    }

    // Reviews: 270 good (4-5), 271 middling (3), 272 bad (1-2), 273 bad and not yet replied to.
    fun type(c: JsonObject, t: Int) = if (t == 273) scoreType(c) == 272 && c.objs("replies").isEmpty() else scoreType(c) == t
    r["api/auth/app/diary/comment/count"] = {
        listOf("totalCount" to 0, "goodCount" to 270, "normalCount" to 271, "badCount" to 272, "pendingBadCount" to 273)
            .associate { (k, t) -> k to comments.count { t == 0 || type(it, t) } }
    }
    r["api/auth/app/diary/list"] = { q ->
        page(comments.filter { c -> q.int("product_score")?.let { type(c, it) } ?: true }.sortedByDescending { it.s("create_time") }.map { c ->
            c.all() + mapOf("product_name" to byId(products, c.s("product_id"))?.s("product_name"), "update_time" to c.s("create_time"),
                    "diary_main_url" to c.strs("img_list").firstOrNull(), "main_url_width" to 64, "main_url_height" to 64, "sellerReplyResList" to c["replies"])
        }, q.page)
    }
    r["api/auth/app/diary/reply"] = { q ->
        val c = q.of(comments, "评价", "diary_id")
        val text = q.opt("content")?.trim()?.takeIf { it.length >= 15 } ?: throw Fail("回复内容不能少于15个字")
        nextId("rp").also { c.getAsJsonArray("replies").add(obj("id" to it, "content" to text)) }
    }
    r["api/auth/app/diary/comment/delete"] = { q ->
        comments.map { it.getAsJsonArray("replies") }.firstOrNull { a -> a.removeAll { it.asJsonObject.s("id") == q.need("id") } } ?: throw Fail("回复不存在")
        null
    }
    r["api/auth/app/diary/appeal"] = { q ->
        val c = q.of(comments, "评价", "diary_id")
        if (c.s("appeal_status") != null) throw Fail("该评价已申诉，请勿重复提交")
        if (q.int("appeal_type") !in 3260..3267) throw Fail("请选择申诉类型")
        if ((q.opt("appeal_cause")?.length ?: 0) !in 30..500) throw Fail("申诉理由需30-500字")
        uploaded(q.list("appeal_images"))
        listOf("appeal_type" to q.int("appeal_type"), "appeal_cause" to q.opt("appeal_cause"), "appeal_images" to q.list("appeal_images"),
            "appeal_status" to 3272, "appeal_time" to now()).forEach { (k, v) -> c[k] = v }
        null
    }

    // Notifications by module (menu_id)
    r["api/auth/app/system/message/listNum"] = {
        modules.map { m ->
            val mine = notices.filter { it.s("module_id") == m.s("menu_id") }
            val last = mine.maxByOrNull { it.s("create_time")!! }
            m.pick("menu_id", "menu_name") + mapOf("last_message_time" to (last?.s("create_time") ?: ""),
                "last_message_title" to (last?.s("message_title") ?: ""), "unread_num" to mine.count { it.i("read_status") == 0 })
        }
    }
    r["api/auth/app/system/message/batch/read"] = { q ->
        val id = q.need("id").takeIf { id -> modules.any { it.s("menu_id") == id } } ?: throw Fail("消息分类不存在")
        notices.filter { it.s("module_id") == id }.forEach { it["read_status"] = 1 }
        null
    }
    r["api/auth/app/system/message/list"] = { q ->
        page(notices.filter { it.s("module_id") == q.need("module_id") }.sortedByDescending { it.s("create_time") }.map {
            it.pick("id", "message_title", "message_content", "read_status", "create_time") + ("message_id" to it.i("id"))
        }, q.page)
    }
}
