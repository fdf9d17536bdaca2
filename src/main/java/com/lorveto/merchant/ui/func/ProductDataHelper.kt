/*
 * Flattens a ProductDetail into one ordered list of display rows. Each non-empty item group
 * (service, bundled, premium) adds a ProductItemTitle with the group's summed price, followed by
 * one ProductItemCell per item. Two optional text sections then follow, each a title with a zero
 * total and then the raw string. The list is List<Any>, so a consumer must check each element's
 * type.
 */
package com.lorveto.merchant.ui.func

import com.lorveto.merchant.http.res.ProductDetail
import com.lorveto.merchant.model.ProductItemCell
import com.lorveto.merchant.model.ProductItemTitle

object ProductDataHelper {

    /**
     * Returns an empty list when all three groups are empty and both text fields are null or
     * empty.
     */
    fun handleItemDetail(detail: ProductDetail): List<Any> {
        val list = mutableListOf<Any>()
        if (detail.productServiceItem.isNotEmpty()) {
            // The group total sums each item's price and ignores num; items priced 100 (num 3) and
            // 50 give 150.
            list.add(
                ProductItemTitle(
                    "服务项目",
                    detail.productServiceItem.map { it.price }.sum()
                )
            )
            for (item in detail.productServiceItem) {
                list.add(
                    ProductItemCell(
                        item.project_name, when (item.service_type) {
                            // service_type chooses which labelled fields are joined, one per line,
                            // into the cell's detail text.
                            2181 -> "方案内容:${item.project_content}\n方案精准度:${item.accuracy}\n提案数量:${item.proposals_num}\n项目说明:${item.description}"
                            2182 -> "检查方式:${item.inspection_method}\n项目说明:${item.description}"
                            2183 -> "材料品牌:${item.material_brand}\n治疗方式:${item.treatment_methods}\n项目说明:${item.description}"
                            2184 -> "材料品牌:${item.material_brand}\n材料类型:${item.material_type}\n颗数:${item.teeth_num}\n材料系列:${item.material_series}\n项目说明:${item.description}"
                            else -> {
                                // Any other type shows only the labelled description, or null when
                                // the description is null or empty.
                                if (item.description.isNullOrEmpty()) {
                                    null
                                } else {
                                    "项目说明:${item.description}"
                                }
                            }
                        }, item.num, item.price
                    )
                )
            }
        }
        if (detail.productBundledItem.isNotEmpty()) {
            list.add(
                ProductItemTitle(
                    "附赠项目",
                    detail.productBundledItem.map { it.price }.sum()
                )
            )
            // Bundled items use their description unchanged, with no label or type-specific
            // fields.
            list.addAll(detail.productBundledItem.map {
                ProductItemCell(
                    it.project_name,
                    it.description,
                    it.num,
                    it.price
                )
            })
        }
        if (detail.productPremiumItem.isNotEmpty()) {
            list.add(
                ProductItemTitle(
                    "额外费用",
                    detail.productPremiumItem.map { it.price }.sum()
                )
            )
            // Premium items are built the same way as bundled items.
            list.addAll(detail.productPremiumItem.map {
                ProductItemCell(
                    it.project_name,
                    it.description,
                    it.num,
                    it.price
                )
            })
        }
        if (!detail.quality_assurance_service.isNullOrEmpty()) {
            // The title total is 0f, and the following element is a plain String rather than a
            // cell.
            list.add(ProductItemTitle("质保服务", 0f))
            list.add(detail.quality_assurance_service)
        }
        if (!detail.supplementary_information.isNullOrEmpty()) {
            list.add(ProductItemTitle("其他说明", 0f))
            list.add(detail.supplementary_information)
        }
        return list
    }
}
