// Stand-in backend, finance area: income by day, money awaiting credit / settlement, settlements
// (a settlement's amount is what its redemptions leave after the service fee).
package stubserver

import com.google.gson.JsonObject

fun Store.financeApi(r: Routes) {
    fun pending(v: JsonObject) = r2(vAmount(v) - fee(vAmount(v)))
    /** Who gets what of a redemption: the store its net amount, the platform its fee. */
    fun split(v: JsonObject) = listOf(mapOf("name" to byId(stores, vOrder(v).s("store_id"))!!.s("seller_name"), "amount" to pending(v)),
        mapOf("name" to "平台服务费", "amount" to fee(vAmount(v))))
    fun amount(st: JsonObject) = r2(st.strs("verifications").sumOf { pending(byId(verifications, it)!!) })
    fun paidOn(date: String) = orders.filter { status(it) >= 102 && it.s("create_time")!!.startsWith(date) }.sortedByDescending { it.s("create_time") }

    r["api/auth/app/bill/appIndexData"] = {
        mapOf("today_profit_amount" to r2(verifications.filter { !vRefunded(it) && it.s("use_time")!!.startsWith(today.toString()) }.sumOf { vAmount(it) }),
            "pending_amount" to r2(live(0).sumOf { vAmount(it) }), "pending_settle_amount" to r2(live(1).sumOf { pending(it) }),
            "settled_amount" to r2(settlements.filter { it.i("settlement_status") == 2701 }.sumOf { amount(it) }))
    }
    r["api/auth/app/bill/pendingBillAmountAndOrder"] = {
        mapOf("sellerName" to mainStore.s("seller_name"), "totalAmount" to r2(live(0).sumOf { vAmount(it) }), "list" to live(0).map { verifyRecord(it) })
    }
    r["api/auth/app/bill/pendingSettlementBillAmountAndOrder"] = {
        val list = live(1)
        mapOf("sellerName" to mainStore.s("seller_name"), "totalAmount" to r2(list.sumOf { pending(it) }), "verificationAmount" to r2(list.sumOf { vAmount(it) }),
            "platformAmount" to r2(list.sumOf { fee(vAmount(it)) }), "list" to list.map { v ->
                val o = vOrder(v)
                mapOf("order_code" to o.s("order_code"), "product_name" to o.s("product_name"), "pending_amount" to pending(v),
                    "order_settle_amount" to settle(o), "verification_settle_amount" to vAmount(v), "service_fee" to fee(vAmount(v)),
                    "service_fee_subsidy" to 0.0, "service_fee_settle_amount" to fee(vAmount(v)), "promoter_settle_amount" to 0.0,
                    "refund_amount" to 0.0, "phone" to o.s("phone"), "list" to split(v))
            })
    }
    r["api/auth/app/bill/dailyIncome"] = { q ->
        val days = (0 until if (q.int("type") == 2) 30 else 7).map { today.minusDays(it.toLong()) }.map { d ->
            val list = paidOn(d.toString())
            mapOf("date" to d.toString(), "is_today" to (d == today), "order_num" to list.size, "order_amount" to r2(list.sumOf { settle(it) }))
        }
        mapOf("totalAmount" to r2(days.sumOf { it["order_amount"] as Double }), "list" to days)
    }
    r["api/auth/app/bill/dailyIncomeListNum"] = { q ->
        val list = paidOn(q.need("date"))
        listOf("all_num" to 0, "no_used_num" to 102, "used_num" to 103, "refund_num" to 104).associate { (k, t) -> k to list.count { t == 0 || status(it) == t } }
    }
    r["api/auth/app/bill/dailyIncomeList"] = { q ->
        val list = paidOn(q.need("date"))
        page(list.filter { q.eq("order_status", status(it)) }.map { simpleOrder(it) }, q.page, listOf(mapOf("amount" to r2(list.sumOf { settle(it) }))))
    }
    r["api/auth/app/bill/appListSettledBill"] = { q ->
        page(settlements.filter { it.s("create_time")!!.startsWith(q.need("time")) }.sortedByDescending { it.s("create_time") }
            .map { it.pick("id", "settlement_code", "bill_cycle") + ("settle_amount" to amount(it)) }, q.page)
    }
    r["api/auth/app/bill/appListYearSettledBill"] = { q ->
        settlements.filter { it.s("create_time")!!.startsWith(q.need("year")) }.groupBy { it.s("create_time")!!.take(7) }.toSortedMap(reverseOrder())
            .map { (month, list) -> mapOf("settle_date" to month, "settle_amount" to r2(list.sumOf { amount(it) })) }
    }
    r["api/auth/app/bill/detailSettledBill"] = { q ->
        val st = q.of(settlements, "结算单")
        st.pick("settlement_code", "settlement_status", "create_time", "complete_time", "fail_reason") + mainStore.pick("bank_card", "seller_name") +
            mapOf("settle_amount" to amount(st), "settledBillOrderInfo" to st.strs("verifications").map { byId(verifications, it)!! }.map { v ->
                mapOf("order_code" to vOrder(v).s("order_code"), "product_name" to vOrder(v).s("product_name"),
                    "pending_amount" to "%.2f".format(pending(v)), "list" to split(v))
            })
    }
}
