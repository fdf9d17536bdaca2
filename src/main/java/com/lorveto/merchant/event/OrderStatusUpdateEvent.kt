/*
 * Event value that names one order by its id; as a data class, equality and hash depend only on
 * that id.
 */
package com.lorveto.merchant.event

data class OrderStatusUpdateEvent(val orderId: String)
