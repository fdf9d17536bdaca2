/*
 * Shows a centered popup that loads one product's detail by its id and lists it as group headers,
 * priced item cells and plain text rows. onCreate registers one row layout per model type and
 * binds each row by its layout id. It then calls showLoading on the state layout, which fires the
 * onLoading callback and starts getProductDetail. A successful response switches to content and
 * fills the list from ProductDataHelper.handleItemDetail; a rejected response or a thrown error
 * switches to the error state and shows a toast.
 */
package com.lorveto.merchant.ui.func

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ItemProductDetailItemCellBinding
import com.lorveto.merchant.databinding.ItemProductDetailItemGroupBinding
import com.lorveto.merchant.databinding.ItemProductDetailItemTextBinding
import com.lorveto.merchant.databinding.PopupProductItemDetailBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.ProductDetail
import com.lorveto.merchant.model.ProductItemCell
import com.lorveto.merchant.model.ProductItemTitle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

@SuppressLint("ViewConstructor")
class ProductDetailPopup(context: Context, private val productId: String) :
    CenterPopupView(context) {
    /**
     * Lazy, because the implementation view exists only after the popup inflates its layout, so
     * the binding must not be read before onCreate.
     */
    private val binding: PopupProductItemDetailBinding by lazy {
        PopupProductItemDetailBinding.bind(getPopupImplView())
    }

    override fun getImplLayoutId() = R.layout.popup_product_item_detail

    override fun onCreate() {
        binding.rvProduct.linear().setup {
            addType<ProductItemTitle>(R.layout.item_product_detail_item_group)
            addType<ProductItemCell>(R.layout.item_product_detail_item_cell)
            addType<String>(R.layout.item_product_detail_item_text)
            onBind {
                // itemViewType is the layout id given to addType, so each branch reads the binding
                // class that matches the layout inflated for that row.
                if (itemViewType == R.layout.item_product_detail_item_group) {
                    val itemBinding =
                        getBinding<ItemProductDetailItemGroupBinding>()
                    getModel<ProductItemTitle>().apply {
                        itemBinding.tvGroupTitle.text = title
                        // An exact zero total hides the price with INVISIBLE, which keeps its
                        // space in the row; a price of 12.5 shows "￥12.5".
                        if (price == 0f) {
                            itemBinding.tvGroupTotalPrice.visibility = INVISIBLE
                        } else {
                            itemBinding.tvGroupTotalPrice.visibility = VISIBLE
                            itemBinding.tvGroupTotalPrice.text = "￥$price"
                        }

                    }
                } else if (itemViewType == R.layout.item_product_detail_item_cell) {
                    val itemBinding =
                        getBinding<ItemProductDetailItemCellBinding>()
                    getModel<ProductItemCell>().apply {
                        itemBinding.tvCellTitle.text = itemName
                        // Both null and empty content collapse the view with GONE, so the row
                        // takes no space for it.
                        if (itemContent.isNullOrEmpty()) {
                            itemBinding.tvCellContent.visibility = GONE
                        } else {
                            itemBinding.tvCellContent.visibility = VISIBLE
                            itemBinding.tvCellContent.text = itemContent
                        }
                        // The count is followed by the unit 份, so a number of 2 shows "2份".
                        itemBinding.tvCellUnit.text = "${number}份"
                        itemBinding.tvCellPrice.text = "￥$price"
                    }
                } else {
                    val itemBinding =
                        getBinding<ItemProductDetailItemTextBinding>()
                    itemBinding.tvText.text = getModel()
                }
            }
        }
        // The callback is registered before showLoading is called, so entering the loading state
        // is what starts the request.
        binding.stateLayout.onLoading {
            getProductDetail()
        }.showLoading()
    }

    private fun getProductDetail() {
        // lifecycleScope cancels this coroutine when the popup's lifecycle is destroyed.
        lifecycleScope.launch {
            val request = RxHttp.postJson("api/auth/app/product/appDetail")
                .addQuery("id", productId)
                .toAwait<HttpResult<ProductDetail>>()
            // runCatching also catches CancellationException, so onFailure rethrows it. Without
            // that, a cancelled request would show the error state and a toast.
            runCatching {
                request.await()
            }.onSuccess { data ->
                if (data.isOk()) {
                    binding.stateLayout.showContent()
                    binding.rvProduct.setModels(ProductDataHelper.handleItemDetail(data.data))
                } else {
                    binding.stateLayout.showError()
                    Toaster.showShort(data.msg)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                binding.stateLayout.showError()
                Toaster.showShort(e.getErrorMsg())
            }
        }
    }
}
