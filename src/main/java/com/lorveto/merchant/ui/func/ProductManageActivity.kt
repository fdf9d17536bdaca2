/*
 * Shows a searchable, status-filtered, paged list of the merchant's products and lets the user
 * delete, list or unlist each one after confirming in a popup. The search box, the clear icon and
 * the status tabs only change the shared `searchKey` and `status` fields and then trigger a
 * refresh. The refresh layout's callbacks drive all loading: a refresh resets `page` and fetches
 * both the per-status counts and the first page, and load-more fetches the next page. Item actions
 * call their endpoint, patch the adapter's list in place instead of reloading it, and then
 * re-fetch the counts so the tab labels stay current.
 */
package com.lorveto.merchant.ui.func

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityProductManageBinding
import com.lorveto.merchant.databinding.ItemProductManageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SimpleProduct
import com.lorveto.merchant.http.res.StatusCount
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Request parameters are kept in fields, so every later refresh or load-more reuses the last
 * chosen search text, tab and page.
 */
class ProductManageActivity : BaseActivity<ActivityProductManageBinding>() {

    /**
     * Null means no text filter; it is set only when search is pressed, not while typing, so an
     * edited but unsubmitted query is not sent.
     */
    private var searchKey: String? = null
    /**
     * Null means the "all" tab; otherwise it holds the sale status codes sent as `sale_status`,
     * one code or two.
     */
    private var status: Array<Int>? = null
    /**
     * One-based page index for the list request; `1` also tells `getProductList` to replace the
     * list rather than append to it.
     */
    private var page = 1

    override fun getViewBinding(): ActivityProductManageBinding =
        ActivityProductManageBinding.inflate(layoutInflater)

    /**
     * Wires the input, tab and list listeners before the first `showLoading()` call, which starts
     * the initial load through the refresh callback.
     */
    override fun initView() {
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear icon stays INVISIBLE rather than GONE, so the field's layout width does
            // not jump as text appears or disappears.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        // Clearing resets `searchKey` to null as well as the text, so the next request drops the
        // filter and does not send the old query.
        ClickUtils.applySingleDebouncing(binding.ivClear, 0L) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.text.clear()
            searchKey = null
            binding.refreshLayout.refresh()
        }
        // The keyboard is hidden for any editor action, but only the search action is consumed and
        // forwarded. Returning false lets the system handle other actions.
        binding.etSearchKey.setOnEditorActionListener { _, actionId, _ ->
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Routes through the search button's click so that keyboard search and tapping
                // search share one path that reads the text into `searchKey`.
                binding.tvSearch.performClick()
                true
            } else {
                false
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            searchKey = binding.etSearchKey.text.toString()
            binding.refreshLayout.refresh()
        }
        // Reselecting the current tab does nothing, so tapping an active tab does not start a
        // duplicate refresh.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            hideSoftInput()
            if (!reselect) {
                // Tabs map to sale status codes: all, listed, not listed, unlisted
                status = when (toIndex) {
                    0 -> null
                    1 -> arrayOf(2321)
                    2 -> arrayOf(2320)
                    else -> arrayOf(2322, 2323)
                }
                binding.refreshLayout.refresh()
            }
        }
        // Rows are `SimpleProduct` models, and each click handler reads the model and
        // `modelPosition` of the clicked row at tap time.
        binding.rvProduct.linear().dividerSpace(10.dp).setup {
            addType<SimpleProduct>(R.layout.item_product_manage)
            onClick(R.id.tv_product_service) {
                viewProductDetail(getModel<SimpleProduct>().id)
            }
            onClick(R.id.tv_button_1) {
                confirmDeleteProduct(getModel<SimpleProduct>().id, modelPosition)
            }
            // Which action the second button runs depends on the current `sale_status`. A listed
            // product (2321) is offered unlisting, and every other status is offered listing,
            // which matches the label `bindStatus` sets.
            onClick(R.id.tv_button_2) {
                val model = getModel<SimpleProduct>()
                if (model.sale_status == 2321) {
                    confirmUnListProduct(model, modelPosition)
                } else {
                    confirmListProduct(model, modelPosition)
                }
            }
            // The price is prefixed with the yuan sign, and the detail link is built as underlined
            // span text instead of a separate styled view.
            onBind {
                val model = getModel<SimpleProduct>()
                val binding = getBinding<ItemProductManageBinding>()
                binding.tvProductName.text = model.product_name
                binding.tvProductCode.text = model.product_code
                binding.tvProductPrice.text = "￥${model.group_buying_price}"
                binding.tvProductService.text = spannable {
                    "查看详情>".span {
                        underline()
                    }
                }
                bindStatus(model, binding)
            }
        }
        // Resetting `page` before fetching makes `getProductList` treat the result as a fresh
        // list. The counts are re-fetched only on refresh, not on load-more.
        binding.refreshLayout.onRefresh {
            page = 1
            getStatusCount()
            getProductList()
        }.onLoadMore {
            // The page is advanced before the request and rolled back if it fails; a refresh
            // resets it to 1.
            page++
            getProductList()
        }.showLoading()
    }

    /**
     * Sets the status badge text and colour and the two action buttons from `sale_status`. For
     * 2321 the delete button is hidden with INVISIBLE, so the second button keeps its place. A
     * status outside 2320 to 2323 leaves the row's badge and buttons as they were.
     */
    private fun bindStatus(model: SimpleProduct, binding: ItemProductManageBinding) {
        when (model.sale_status) {
            2320 -> {
                binding.tvProductStatus.text = "未上架"
                binding.tvProductStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cffa424))
                    .intoBackground()
                binding.tvButton1.visibility = View.VISIBLE
                binding.tvButton1.text = "删除"
                binding.tvButton2.visibility = View.VISIBLE
                binding.tvButton2.text = "上架"
            }
            2321 -> {
                binding.tvProductStatus.text = "已上架"
                binding.tvProductStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                    .intoBackground()
                binding.tvButton1.visibility = View.INVISIBLE
                binding.tvButton2.visibility = View.VISIBLE
                binding.tvButton2.text = "下架"
            }
            2322, 2323 -> {

                binding.tvProductStatus.text = "已下架"
                binding.tvProductStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ced3d3c))
                    .intoBackground()
                binding.tvButton1.visibility = View.VISIBLE
                binding.tvButton1.text = "删除"
                binding.tvButton2.visibility = View.VISIBLE
                binding.tvButton2.text = "上架"
            }
        }
    }

    /**
     * Sends the current `page`, `status` and `searchKey`. A null `status` or `searchKey` is passed
     * to `add` as is.
     */
    private fun getProductList() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/product/appList")
                    .add("page", page)
                    .add("sale_status", status)
                    .add("query", searchKey)
                    .toAwait<HttpResult<PageResult<SimpleProduct, Any?>>>().await()
            }.onSuccess {
                if (it.isOk()) {
                    // On page 1 an empty or null `rows` shows the empty state instead of an empty
                    // list. Later pages are appended even when empty.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvProduct.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvProduct.addModels(it.data.rows)
                    }
                    // For example, `pageNum` 3 and `totalPage` 3 disable further load-more, while
                    // 2 of 3 keeps it enabled.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    showMessage(it.msg)
                    // A business error (not `isOk`) is handled the same way as a network failure:
                    // the message is shown and the page state is rolled back.
                    page = binding.refreshLayout.pageLoadFailed(page)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
                page = binding.refreshLayout.pageLoadFailed(page)
            }
        }
    }

    /**
     * Only `searchKey` is sent, not `status`, so the counts cover all statuses for the current
     * search, whichever tab is selected.
     */
    private fun getStatusCount() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/product/listNum")
                    .add("query", searchKey)
                    .toAwait<HttpResult<List<StatusCount>>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    handleStatusCount(it.data)
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Each entry updates the tab whose code matches its `type`, and `type` 0 carries the total for
     * the "all" tab. Types without a branch are ignored, and tabs with no entry keep their
     * previous text.
     */
    private fun handleStatusCount(data: List<StatusCount>) {
        data.forEach {
            when (it.type) {
                2320 -> {
                    binding.tvStatus2320.text = spannable {
                        "未上架".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }
                2321 -> {
                    binding.tvStatus2321.text = spannable {
                        "已上架".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }
                2322 -> {
                    binding.tvStatus2322.text = spannable {
                        "已下架".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }
                0 -> {
                    binding.tvAll.text = spannable {
                        "全部".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }
            }
        }
    }

    /**
     * Opens a popup that receives only the product id, so the details shown come from that popup
     * rather than from the row model.
     */
    private fun viewProductDetail(productId: String) {
        XPopup.Builder(this).asCustom(ProductDetailPopup(this, productId)).show()
    }

    private fun confirmDeleteProduct(productId: String, position: Int) {
        XPopup.Builder(this).asCustom(
            CommonConfirmPopup(this, "操作确认", "是否确认删除该团单?",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        deleteProduct(productId, position)
                    }
                })
        ).show()
    }

    /**
     * On success the row at the position captured at tap time is removed locally instead of
     * reloading the page. The counts are then re-fetched so the tab totals drop by one.
     */
    private fun deleteProduct(productId: String, position: Int) {
        lifecycleScope.launch {
            showLoading()
            runCatching {
                RxHttp.get("api/auth/app/product/delete")
                    .addQuery("id", productId)
                    .toAwait<HttpResult<Any?>>().await()
            }.onSuccess {
                hideLoading()
                if (it.isOk()) {
                    showMessage("已删除")
                    binding.rvProduct.mutable.removeAt(position)
                    binding.rvProduct.bindingAdapter.notifyItemRemoved(position)
                    getStatusCount()
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun confirmListProduct(model: SimpleProduct, position: Int) {
        XPopup.Builder(this).asCustom(
            CommonConfirmPopup(this, "操作确认", "是否确认上架团购商品?",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        listProduct(model, position)
                    }
                })
        ).show()
    }

    /**
     * After a successful call the model is marked 2321 in memory. On the "all" tab the row is
     * rebound with a "status" payload. Under any status filter the row is removed, because a newly
     * listed product no longer belongs to the not-listed or unlisted tabs.
     */
    private fun listProduct(model: SimpleProduct, position: Int) {
        lifecycleScope.launch {
            showLoading()
            runCatching {
                RxHttp.get("api/auth/app/product/listProduct")
                    .addQuery("id", model.id)
                    .toAwait<HttpResult<Any?>>().await()
            }.onSuccess {
                hideLoading()
                if (it.isOk()) {
                    showMessage("商品已上架")
                    model.sale_status = 2321
                    if (status == null) {
                        binding.rvProduct.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        binding.rvProduct.mutable.removeAt(position)
                        binding.rvProduct.bindingAdapter.notifyItemRemoved(position)
                    }
                    getStatusCount()
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun confirmUnListProduct(model: SimpleProduct, position: Int) {
        XPopup.Builder(this).asCustom(
            CommonConfirmPopup(this, "操作确认", "是否确认下架团购商品?",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        unListProduct(model, position)
                    }
                })
        ).show()
    }

    /**
     * Mirrors `listProduct` but sets 2322. For example, on the listed tab (`status` = [2321]) the
     * row is removed, while on the "all" tab it stays and is redrawn with the unlisted badge and a
     * list button.
     */
    private fun unListProduct(model: SimpleProduct, position: Int) {
        lifecycleScope.launch {
            showLoading()
            runCatching {
                RxHttp.get("api/auth/app/product/unListProduct")
                    .addQuery("id", model.id)
                    .toAwait<HttpResult<Any?>>().await()
            }.onSuccess {
                hideLoading()
                if (it.isOk()) {
                    showMessage("商品已下架")
                    model.sale_status = 2322
                    if (status == null) {
                        binding.rvProduct.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        binding.rvProduct.mutable.removeAt(position)
                        binding.rvProduct.bindingAdapter.notifyItemRemoved(position)
                    }
                    getStatusCount()
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }

}
