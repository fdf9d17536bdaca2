// Stand-in backend, orders area: order lists and detail, refunds, redemption (scan) and its records.
package stubserver

import com.google.gson.JsonObject

private fun money(x: Double) = "%.2f".format(x)

fun Store.simpleOrder(o: JsonObject) = o.pick("id", "order_code", "product_num", "nick_name", "phone", "create_time", "is_public") + mapOf(
    "status" to status(o), "product_name" to o.s("product_name"), "product_code" to o.s("product_code"),
    "product_price" to o.d("price"), "total_amount" to total(o), "settle_amount" to settle(o))

fun Store.verifyRecord(v: JsonObject): Map<String, Any?> {
    val o = vOrder(v)
    return v.pick("id", "verification_code", "use_time") + mapOf("product_name" to o.s("product_name"),
        "product_num" to v.strs("codes").size, "settle_subtotal" to vAmount(v), "phone" to o.s("phone"), "qr_code" to v.strs("codes").joinToString(";"),
        "order_code" to o.s("order_code"), "seller_name" to byId(stores, o.s("store_id"))?.s("seller_name"),
        "is_refund" to if (v.i("state") == 0 && !vRefunded(v)) 1 else 0, "is_refunded" to if (vRefunded(v)) 1 else 0)
}

fun Store.refundRow(r: JsonObject): Map<String, Any?> {
    val o = byId(orders, r.s("order_id"))!!
    val n = r.strs("codes").size
    val amount = if (r.has("refund_amount")) r.d("refund_amount") else r2(settlePrice(o) * n)
    return r.pick("refund_code", "voucher_result", "refund_time", "complete_time", "refund_status", "reason") + mapOf(
        "product_name" to o.s("product_name"), "product_num" to n, "phone" to o.s("phone"), "settle_subtotal" to amount,
        "refund_amount" to amount, "discount_amount" to r2(o.d("discount_amount") * n / o.i("product_num")))
}

/** What [n] of the order's unused codes refund: the settle price each, and all that is left of the order when n is all of them. */
private fun Store.refundAmount(o: JsonObject, n: Int) = unusedCodes(o).size.let { left ->
    if (n < left) r2(settlePrice(o) * n) else r2(settle(o) - settlePrice(o) * (o.strs("codes").size - left))
}

private fun Store.refund(o: JsonObject, codes: List<String>, amount: Double, q: Req, verification: String? = null) {
    if (q.int("reason_code") == null || q.opt("reason") == null) throw Fail("请选择退款原因")
    val id = nextId("r")
    refunds += obj("id" to id, "refund_code" to "TK$id", "order_id" to o.s("id"), "codes" to codes, "verification_id" to verification,
        "refund_status" to 321, "reason_code" to q.int("reason_code"), "reason" to q.opt("reason"), "refund_amount" to amount,
        "refund_time" to now(), "complete_time" to now(), "voucher_result" to "无需退回")
}

fun Store.orderApi(r: Routes) {
    fun filtered(q: Req) = orders.filter { o ->
        val day = o.s("create_time")!!.take(10)
        q.query(o.s("order_code"), o.s("phone"), o.s("nick_name"), o.s("product_name")) &&
            day >= (q.opt("start_date") ?: "") && day <= (q.opt("end_date") ?: "~")
    }.sortedByDescending { it.s("create_time") }
    fun refundable(o: JsonObject) = unusedCodes(o).takeIf { status(o) == 102 } ?: throw Fail("当前订单状态不可退款")
    fun refundableV(q: Req) = q.of(verifications, "核销记录").also { if (it.i("state") != 0 || vRefunded(it)) throw Fail("该核销记录不可退款") }

    r["api/auth/app/order/listNum"] = { q ->
        filtered(q).let { l -> counts(0 to l.size, (100..104).map { t -> t to l.count { status(it) == t } }) }
    }
    r["api/auth/app/order/list"] = { q -> page(filtered(q).filter { q.eq("order_status", status(it)) }.map { simpleOrder(it) }, q.page) }
    r["api/auth/app/order/detail"] = { q ->
        val o = q.of(orders, "订单")
        val discount = money(o.d("discount_amount"))
        simpleOrder(o) + mapOf("order_amount" to total(o), "discount_amount" to o.d("discount_amount"), "payment_info" to o.i("payment_info"),
            "pay_success_time" to o.s("create_time").takeIf { status(o) >= 102 }, "cancel_time" to o.s("cancel_time"),
            "productList" to listOf(o.pick("product_code", "product_name") + mapOf("product_num" to o.i("product_num"),
                "price" to money(o.d("price")), "subtotal" to money(total(o)), "platform_voucher_amount" to "0.00", "store_voucher_amount" to discount,
                "product_voucher_amount" to "0.00", "settle_subtotal" to money(settle(o)), "payment_info" to if (o.i("payment_info") == 2761) "支付宝" else "微信")))
    }
    r["api/auth/app/order/refundPreQuery"] = { q ->
        val o = q.of(orders, "订单")
        val n = refundable(o).size
        listOf(mapOf("order_item_id" to o.s("id") + "-1", "product_num" to n, "subtotal" to r2(o.d("price") * n),
            "settle_subtotal" to refundAmount(o, n), "settle_price" to settlePrice(o)))
    }
    r["api/auth/app/order/refund"] = { q ->
        val o = q.of(orders, "订单")
        val items = (q.el("orderItemInfoList") as? com.google.gson.JsonArray)?.map { it.asJsonObject } ?: emptyList()
        if (items.any { it.s("order_item_id") != o.s("id") + "-1" }) throw Fail("订单商品不存在")
        val n = items.sumOf { it.i("product_num") }
        val free = refundable(o)
        if (n < 1 || n > free.size) throw Fail("退款数量错误")
        refund(o, free.take(n), refundAmount(o, n), q)
        null
    }
    r["api/auth/app/order/verificationList"] = { q ->
        val list = verifications.filter { v ->
            val o = vOrder(v)
            q.starts("use_time", v.s("use_time")) && q.query(v.s("verification_code"), o.s("order_code"), o.s("phone"), o.s("product_name"), *v.strs("codes").toTypedArray())
        }.sortedByDescending { it.s("use_time") }
        page(list.map { verifyRecord(it) }, q.page, listOf(mapOf("num" to list.size)))
    }
    r["api/auth/app/order/verificationRefundPreQuery"] = { q ->
        val v = refundableV(q)
        val o = vOrder(v)
        val n = v.strs("codes").size
        mapOf("order_id" to o.s("id"), "verification_id" to v.s("id"), "product_num" to n, "subtotal" to r2(o.d("price") * n),
            "settle_subtotal" to vAmount(v), "settle_price" to settlePrice(o))
    }
    r["api/auth/app/order/verificationRefund"] = { q ->
        val v = refundableV(q)
        if (v.s("order_id") != q.opt("order_id")) throw Fail("订单与核销记录不符")
        refund(vOrder(v), v.strs("codes"), vAmount(v), q, v.s("id"))
        null
    }
    r["api/auth/app/order/verificationAndRefundRecord"] = { q ->
        val id = q.of(orders, "订单").s("id")
        mapOf("redemptionList" to verifications.filter { it.s("order_id") == id }.map { verifyRecord(it) },
            "redfundList" to refunds.filter { it.s("order_id") == id }.map { refundRow(it) })
    }
    r["api/auth/app/index/refundList"] = { q ->
        page(refunds.filter { rf ->
            val o = byId(orders, rf.s("order_id"))!!
            q.starts("refund_time", rf.s("refund_time")) && q.eq("refund_status", rf.i("refund_status")) &&
                q.query(rf.s("refund_code"), o.s("order_code"), o.s("phone"), o.s("product_name"))
        }.sortedByDescending { it.s("refund_time") }.map { refundRow(it) }, q.page)
    }
    // The customer's voucher QR reads "zyy_hx:<order_code>"; the answer lists the order's unused codes.
    r["api/auth/app/index/getQrcodeBySerial"] = { q ->
        val o = orders.firstOrNull { it.s("order_code") == q.need("serial").removePrefix("zyy_hx:") } ?: throw Fail("无效的券码")
        if (status(o) < 102) throw Fail("订单未支付，不能核销")
        if (unusedCodes(o).isEmpty()) throw Fail("券码已使用或已退款")
        o.pick("product_name", "img_url") + mapOf("order_id" to o.s("id"), "product_price" to o.d("price"), "price" to settle(o),
            "product_num" to o.i("product_num"), "current_store" to mainStore.s("seller_name"), "qrcode_list" to unusedCodes(o))
    }
    r["api/auth/app/index/qrcodeVerification"] = { q ->
        val o = q.of(orders, "订单", "order_id")
        val codes = q.list("qrcode_list").ifEmpty { throw Fail("请选择校验码进行消费") }
        codes.firstOrNull { it !in unusedCodes(o) }?.let { throw Fail("校验码${it}无效或已使用") }
        val id = nextId("v")
        verifications += obj("id" to id, "verification_code" to "HX$id", "order_id" to o.s("id"), "codes" to codes, "use_time" to now(), "state" to 0)
        null
    }
}
