package com.lorveto.merchant.http.res

/**
 * Which optional fields apply depends on the type flags: price or discount by voucher_type,
 * day_count or the use times by expiration_date_type, the pick times only when is_limit_time is 1.
 * Flags use 1 for yes and 0 for no.
 */
data class CouponDetail(
    val id:String,
    val voucher_type:Int,       //优惠券类型 1代金券 2折扣券(暂未开放) 3兑换券
    val voucher_provider:Int,   //优惠券服务提供商 1商家 2平台 3入驻商家
    val name:String,            //优惠券名称
    val price:Float?,           //优惠券面值
    val discount:Float?,        //优惠券折扣 发放折扣券时的折扣
    val num:Int,                //发行数量
    val is_usage_threshold:Int, //是否设置使用门槛 1是0否
    val usage_threshold_price:Float?,// 使用门槛
    val expiration_date_type:Int,   //使用有效期类型 1天后生效 2固定日期
    val day_count:Int?,             //使用有效期类型=1 指定优惠券发放后day_count天生效
    val use_start_time:String?,     //使用有效期类型=2 指定优惠券生效日期区间使用
    val use_end_time:String?,       // 同上
    val eligible_product:Int,       //适用商品 1全部商品 2部分商品
    val is_limit_voucher:Int,       //用户每日最大领取数量 1是0否
    val limit_voucher:Int,          //用户总的最大领取张数
    val is_limit_time:Int,          //是否设定时间段用户才可领取 1是 0否
    val pick_start_time:String?,    //优惠券在固定日期生效 那么获取优惠券时应该有限制时间段
    val pick_end_time:String?,      //同上
    val instructions:String?,       //使用说明
    val applicable_store_type:Int,  //适用门店类型 1全部门店 2部分门店
    val products:List<String>?

)
