/*
 * Holds one named amount within a settlement order's detail breakdown.
 */
package com.lorveto.merchant.http.res

data class SettlementMoney(val name: String, val amount: Float)
