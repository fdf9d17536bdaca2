package com.lorveto.merchant.event

/**
 * 券变更事件
 */
class CouponUpdateEvent
