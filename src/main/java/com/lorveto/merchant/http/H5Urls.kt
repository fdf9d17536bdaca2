/*
 * Keeps the web addresses the app opens, namely the official site root and the agreement, rule,
 * privacy, licence and permission pages. Every page address sits under the same host's pages/h5/
 * folder, and only the site root lies outside it.
 */
package com.lorveto.merchant.http

/**
 * Holds only const vals and no state, and Kotlin inlines each value into its callers, so editing
 * an address needs those callers rebuilt.
 */
object H5Urls {
    // 官网
    const val OFFICIAL_WEBSITE = "https://www.merchant-portal.example/"

    // 用户协议
    const val PROTOCOL = "https://www.merchant-portal.example/pages/h5/protocol.html"

    // 违规处罚
    const val MISINFORMATION = "https://www.merchant-portal.example/pages/h5/misinformation.html"

    // 商家运营经营规则
    const val BUSINESS_RULE = "https://www.merchant-portal.example/pages/h5/businessRule.html"

    // 服务协议和隐私政策
    const val PRIVACY_POLICY = "https://www.merchant-portal.example/pages/h5/privacy.html"

    // 商家营业管理规定
    const val MANAGEMENT = "https://www.merchant-portal.example/pages/h5/management.html"

    // 资质证照
    const val LICENCE = "https://www.merchant-portal.example/pages/h5/license.html"

    // 产品指导用语
    const val GUIDANCE = "https://www.merchant-portal.example/pages/h5/guidance.html"

    // 个人信息收集清单
    const val PERSONAL_INFO_COLLECT = "https://www.merchant-portal.example/pages/h5/collect.html"

    // 平台相关产权保护通知
    const val PROPERTY = "https://www.merchant-portal.example/pages/h5/property.html"

    // 权限说明
    const val PERMISSION_DESC = "https://www.merchant-portal.example/pages/h5/permission.html"

    // 个人维权渠道和联系方式
    const val PERSONAL_RIGHTS = "https://www.merchant-portal.example/pages/h5/personalRights.html"
}
