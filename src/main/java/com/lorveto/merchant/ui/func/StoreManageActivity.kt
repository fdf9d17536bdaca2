/*
 * Shows a merchant's stores in a paged list, with tabs that filter by business status and a button
 * on each row that opens or closes a store after a confirmation popup. Pull-to-refresh resets the
 * page, reloads the per-status counts shown in the tab titles, and reloads the first page of
 * stores. Load-more appends the next page. The fields page and status are shared between the tab
 * listener, the refresh callbacks and getStoreList, and they must be set before the list request
 * is sent. A successful open or close changes the row's model in place and redraws only its status
 * views through the "status" payload.
 */
package com.lorveto.merchant.ui.func

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityStoreManageBinding
import com.lorveto.merchant.databinding.ItemStoreManageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SimpleStore
import com.lorveto.merchant.http.res.StatusCount
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 门店管理页面
 */
class StoreManageActivity : BaseActivity<ActivityStoreManageBinding>() {

    /**
     * One-based page number sent with the list request; 1 means the adapter's models are replaced,
     * and any higher value means new rows are appended.
     */
    private var page = 1

    /**
     * open_status filter for the list request; it stays null for the "all" tab.
     */
    private var status: Int? = null

    override fun getViewBinding(): ActivityStoreManageBinding {
        return ActivityStoreManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Reselecting the current tab is ignored, so only a real tab switch resets the filter and
        // triggers a refresh.
        binding.tabLayout.observeIndexChange { _, tab, reselect, _ ->
            if (reselect) return@observeIndexChange
            // Tab index and server status differ: tab 2 (休息中) sends 0 while tab 1 (营业中) sends 1,
            // so reordering the tabs requires changing this mapping.
            status = when (tab) {
                1 -> 1 // 营业中
                2 -> 0 // 休息中
                3 -> 2 // 其他
                else -> null // 全部
            }
            binding.refreshLayout.refresh()
        }
        // Rows are SimpleStore models bound to item_store_manage, with 10dp spacing between them.
        binding.rvStore.linear().dividerSpace(10.dp).setup {
            addType<SimpleStore>(R.layout.item_store_manage)

            // Status 0 asks to open the store; any other status asks to close it. bindStoreStatus
            // hides the button row for statuses 2 and 3.
            onClick(R.id.tv_button_1) {
                val model = getModel<SimpleStore>()
                if (model.open_status == 0) {
                    confirmStartBusiness(model, modelPosition)
                } else {
                    confirmPauseBusiness(model, modelPosition)
                }
            }

            // Full bind. The status badge and button are drawn by bindStoreStatus, which the
            // payload path below reuses.
            onBind {
                with(getBinding<ItemStoreManageBinding>()) {
                    val model = getModel<SimpleStore>()
                    tvStoreName.text = model.seller_name
                    tvStoreAddress.text = model.address
                    tvProductCount.text = model.listed_product_num.toString()
                    tvStoreBranchType.text = if (model.seller_attr == 2130) "总店" else "分店"
                    bindStoreStatus(this, model)
                }
            }

            // Partial rebind triggered by notifyItemChanged(position, "status") after opening or
            // closing a store; only the badge and button are redrawn, and the name, address and
            // counts are left alone.
            onPayload {
                if (it.firstOrNull() == "status") {
                    val model = getModel<SimpleStore>()
                    bindStoreStatus(getBinding<ItemStoreManageBinding>(), model)
                }
            }
        }
        // showLoading starts the first load through onRefresh, so nothing is requested until
        // initView reaches this call.
        binding.refreshLayout
            .onRefresh {
                page = 1
                getStatusCount()
                getStoreList()
            }
            .onLoadMore {
                // The page is advanced before the request. If the load fails, getStoreList sets it
                // back through pageLoadFailed.
                page++
                getStoreList()
            }
            .showLoading()
    }

    /**
     * There is no else branch, so an open_status outside 0..3 leaves the badge and button as a
     * recycled view last set them.
     */
    private fun bindStoreStatus(binding: ItemStoreManageBinding, model: SimpleStore) {
        when (model.open_status) {
            0 -> { // 休息中
                binding.tvStoreStatus.text = "休息中"
                binding.tvStoreStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.cffa424))
                    .intoBackground()
                binding.llButton.isVisible = true
                binding.tvButton1.text = "开店营业"
            }

            1 -> { // 营业中
                binding.tvStoreStatus.text = "营业中"
                binding.tvStoreStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                    .intoBackground()
                binding.llButton.isVisible = true
                binding.tvButton1.text = "店铺打烊"
            }

            2 -> { // 闭店申请中
                binding.tvStoreStatus.text = "闭店申请中"
                binding.tvStoreStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.ced3d3c))
                    .intoBackground()
                binding.llButton.isVisible = false
            }

            3 -> { // 已闭店
                binding.tvStoreStatus.text = "已闭店"
                binding.tvStoreStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
                binding.llButton.isVisible = false
            }
        }
    }

    /**
     * The response kind is chosen by the page value at send time. Page 1 replaces the list or
     * shows the empty state, and later pages append.
     */
    private fun getStoreList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/store/list")
                .add("page", page)
                .add("open_status", status)
                .toAwait<HttpResult<PageResult<SimpleStore, Any>>>()
                .runCatching {
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        // Only the first page can show the empty state. An empty later page is
                        // appended as nothing and ends paging through the check below.
                        if (page == 1) {
                            if (result.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvStore.setModels(result.data.rows)
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvStore.addModels(result.data.rows)
                        }
                        // Paging stops once the server's page number reaches its total, for
                        // example pageNum 3 with totalPage 3 disables load-more.
                        binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                    } else {
                        // A non-OK result on a later page keeps the rows and rolls the page back;
                        // on the first page it shows the error state. The server message is shown.
                        page = binding.refreshLayout.pageLoadFailed(page)
                        showMessage(result.msg)
                    }
                }.onFailure { error ->
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(error.getErrorMsg())
                }
        }
    }

    /**
     * Runs only on refresh, in its own coroutine alongside getStoreList, so the counts and the
     * list may arrive in either order. A failure here shows a message but does not change the page
     * state.
     */
    private fun getStatusCount() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/store/listNum")
                .toAwait<HttpResult<List<StatusCount>>>()
                .runCatching {
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        handleStatus(result.data)
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { error ->
                    showMessage(error.getErrorMsg())
                }
        }
    }

    /**
     * Each entry updates one tab title. Types 0, 1 and 2 map to rest, open and other, and every
     * other type writes to the "all" tab, so the last such entry wins.
     */
    private fun handleStatus(result: List<StatusCount>) {
        result.forEach {
            when (it.type) {
                0 -> {
                    binding.tvRest.text = spannable {
                        "休息中".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }

                1 -> {
                    binding.tvBusiness.text = spannable {
                        "营业中".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }

                2 -> {
                    binding.tvOther.text = spannable {
                        "其他".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }

                else -> {
                    // The label is shown in a larger size than the count, as in 全部 followed by
                    // (12).
                    binding.tvAll.text = spannable {
                        "全部".absoluteSize(16)
                        "(${it.num})".absoluteSize(10)
                    }
                }
            }
        }
    }

    /**
     * The request is sent only when the user confirms. The model and position are captured now and
     * used when the callback runs.
     */
    private fun confirmStartBusiness(model: SimpleStore, position: Int) {
        XPopup.Builder(this).asCustom(
            CommonConfirmPopup(
                this,
                title = "开店营业",
                content = "请确认:是否开店营业？",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        storeStartBusiness(model, position)
                    }
                }
            )
        ).show()
    }

    /**
     * A plain GET with the store id as a query parameter. The status counts in the tabs are not
     * reloaded afterward.
     */
    private fun storeStartBusiness(model: SimpleStore, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/app/store/open")
                .addQuery("id", model.id)
                .toAwait<HttpResult<Any>>()
                .runCatching {
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        showMessage("已开店营业")
                        // The shared model is changed in place instead of being fetched again, so
                        // the "status" payload can redraw the row from it.
                        model.open_status = 1
                        binding.rvStore.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { error ->
                    showMessage(error.getErrorMsg())
                }
        }
    }

    /**
     * This mirrors confirmStartBusiness, but confirming sends the close request.
     */
    private fun confirmPauseBusiness(model: SimpleStore, position: Int) {
        XPopup.Builder(this).asCustom(
            CommonConfirmPopup(
                this,
                title = "店铺打烊",
                content = "请确认:店铺是否打烊？",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        storePauseBusiness(model, position)
                    }
                }
            )
        ).show()
    }

    /**
     * The close counterpart of storeStartBusiness. A non-OK result or a network error leaves the
     * row unchanged and only shows a message.
     */
    private fun storePauseBusiness(model: SimpleStore, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/app/store/close")
                .addQuery("id", model.id)
                .toAwait<HttpResult<Any>>()
                .runCatching {
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        showMessage("店铺已打烊")
                        // Status 0 makes the row's button show 开店营业 again, so the next tap calls
                        // confirmStartBusiness.
                        model.open_status = 0
                        binding.rvStore.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        showMessage(result.msg)
                    }
                }.onFailure { error ->
                    showMessage(error.getErrorMsg())
                }
        }
    }
}
