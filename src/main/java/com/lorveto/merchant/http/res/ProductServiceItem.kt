/*
 * Holds one product service entry as plain immutable fields; the first six are non-null, and every
 * later field is nullable.
 */
package com.lorveto.merchant.http.res

data class ProductServiceItem(
    val service_type: Int,
    val project_name: String,
    val description: String?,
    val price: Float,
    val num: Int,
    val project_content: String,
    val accuracy: String?,
    val proposals_num: Int?,
    val inspection_method: String?,
    val treatment_methods: String?,
    val material_brand: String?,
    val material_type: String?,
    val material_series: String?,
    val teeth_num: Int?,
)
