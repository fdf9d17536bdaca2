/*
 * Carries a product's detail, with three lists of ProductServiceItem entries.
 */
package com.lorveto.merchant.http.res

/**
 * The two text fields may be null, but the three lists may not.
 */
data class ProductDetail(
    val id: String,
    val quality_assurance_service: String?,
    val supplementary_information: String?,
    val productServiceItem: List<ProductServiceItem>,
    val productBundledItem: List<ProductServiceItem>,
    val productPremiumItem: List<ProductServiceItem>
)
