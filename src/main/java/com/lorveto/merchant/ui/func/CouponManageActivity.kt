/*
 * Shows a merchant's coupons as a paged, filterable list and lets the merchant enable, disable,
 * delete or edit each one. The refresh layout's refresh and load-more callbacks call
 * getCouponList, which posts the current page and the two filter fields and then fills or extends
 * the RecyclerView. The filter popups write status and type and then trigger a refresh, so the
 * list is always reloaded from page 1 after a filter change. Row actions go through confirmOption
 * to one of three network calls. On success, a call either patches the row's model and rebinds
 * only its status views through the "status" payload, or removes the row. An EventBus
 * CouponUpdateEvent also forces a reload, so the activity must stay registered from initView until
 * onDestroy.
 */
package com.lorveto.merchant.ui.func

import android.animation.ObjectAnimator
import android.view.View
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
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCouponManageBinding
import com.lorveto.merchant.databinding.ItemCouponManageBinding
import com.lorveto.merchant.event.CouponUpdateEvent
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SimpleCoupon
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.ui.common.CommonFilterPopup
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Handles clicks for the two filter bars and the create button itself, which is why it implements
 * View.OnClickListener.
 */
class CouponManageActivity : BaseActivity<ActivityCouponManageBinding>(), View.OnClickListener {

    /**
     * Status filter sent with every list request; null stands for the first popup option, and
     * otherwise it holds one of the status codes chosen in filterStatus.
     */
    private var status: Int? = null
    /**
     * Coupon type filter sent with every list request; null stands for the first popup option, and
     * otherwise it holds 2380 or 2381.
     */
    private var type: Int? = null
    /**
     * Page number for the next list request; it is 1-based, reset by refresh and advanced by
     * load-more.
     */
    private var page = 1

    override fun getViewBinding(): ActivityCouponManageBinding {
        return ActivityCouponManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Single debouncing drops rapid repeat taps, so a double tap cannot open two filter popups
        // or start two create screens.
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.llType, binding.llStatus, binding.tvYes), this)
        binding.rvCoupon.linear().dividerSpace(10.dp).setup {
            addType<SimpleCoupon>(R.layout.item_coupon_manage)
            // The first button's action depends on the current status code: a draft (2410) asks to
            // enable and an active coupon (2411) asks to disable. For any other status the tap
            // does nothing, and bindCouponStatus hides the button in the expired case.
            onClick(R.id.tv_button_1) {
                val model = getModel<SimpleCoupon>()
                if (model.voucher_setting_status == 2410) {
                    confirmOption(1, model, modelPosition)
                } else if (model.voucher_setting_status == 2411){
                    confirmOption(2, model, modelPosition)
                }
            }
            // Option 3 is the fallback branch in confirmOption, which means delete.
            onClick(R.id.tv_button_2) {
                confirmOption(3, getModel<SimpleCoupon>(), modelPosition)
            }
            // Opens the create screen with this coupon's id, so the same screen is used to edit an
            // existing draft.
            onClick(R.id.tv_button_3) {
                TheRouter.build("merchant/coupon_manage/create_coupon")
                    .withString("couponId", getModel<SimpleCoupon>().id)
                    .navigation(this@CouponManageActivity)
            }
            // Full bind of a row. If voucher_type is neither 2380 nor 2381, the type label and
            // gradient are left as they are, so a recycled view keeps the previous row's values.
            onBind {
                val model = getModel<SimpleCoupon>()
                getBinding<ItemCouponManageBinding>().apply {
                    tvCouponName.text = model.name
                    // 2380: full-reduction coupon, 2381: discount coupon
                    if (model.voucher_type == 2380) {
                        tvCouponType.text = "满减券"
                        flCouponType.shapeDrawableBuilder.setSolidGradientColors(intArrayOf(
                            ColorUtils.getColor(R.color.cf6d365),
                            ColorUtils.getColor(R.color.cfda085),
                        )).intoBackground()
                    } else if (model.voucher_type == 2381) {
                        tvCouponType.text = "折扣券"
                        flCouponType.shapeDrawableBuilder.setSolidGradientColors(intArrayOf(
                            ColorUtils.getColor(R.color.cf093fb),
                            ColorUtils.getColor(R.color.cf5576c),
                        )).intoBackground()
                    }
                    tvUsedRule.text = model.rule
                    tvGetRule.text = model.pick_limit
                    tvUsedTimeRange.text = model.use_time
                    bindCouponStatus(model, this)
                }
            }
            // Partial bind used when notifyItemChanged is called with the "status" payload. Only
            // the status label and buttons are redrawn, so the other row views are not rebound.
            onPayload {
                val model = getModel<SimpleCoupon>()
                getBinding<ItemCouponManageBinding>().apply {
                    // Only the first payload is checked; a rebind that carries no payload goes
                    // through onBind instead.
                    when (it.firstOrNull()) {
                        "status" -> {
                            bindCouponStatus(model, this)
                        }
                    }
                }
            }
        }
        // Both callbacks share getCouponList and differ only in how they set page. showLoading
        // shows the loading state on the layout, which here starts the first load.
        binding.refreshLayout.onRefresh {
            page = 1
            getCouponList()
        }.onLoadMore {
            // The page is incremented before the request and rolled back if the request fails, so a
            // retry of load-more asks for the same page again.
            page++
            getCouponList()
        }.showLoading()
    }

    /**
     * Unregisters before the superclass teardown so no CouponUpdateEvent reaches this activity
     * once it is destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Sets the status label, its colour and which action buttons are shown for a row; shared by
     * onBind and the "status" payload path.
     */
    private fun bindCouponStatus(
        model: SimpleCoupon,
        binding: ItemCouponManageBinding
    ) {
        // 2410: draft, 2411: active, 2412: expired
        when (model.voucher_setting_status) {
            2410 -> {
                binding.tvCouponStatus.text = "草稿"
                binding.tvCouponStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cb2bfff))
                    .intoBackground()
                // A draft shows all three buttons: enable, delete and edit.
                binding.tvButton1.visibility = View.VISIBLE
                binding.tvButton2.visibility = View.VISIBLE
                binding.tvButton3.visibility = View.VISIBLE
                binding.tvButton1.text = "启用"
            }

            2411 -> {
                binding.tvCouponStatus.text = "生效中"
                binding.tvCouponStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                    .intoBackground()
                binding.tvButton1.visibility = View.VISIBLE
                binding.tvButton2.visibility = View.GONE
                binding.tvButton3.visibility = View.GONE
                binding.tvButton1.text = "禁用"
            }

            // The first button's text is not set here because the button is hidden; only delete
            // stays visible for an expired coupon.
            2412 -> {
                binding.tvCouponStatus.text = "已失效"
                binding.tvCouponStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
                binding.tvButton1.visibility = View.GONE
                binding.tvButton2.visibility = View.VISIBLE
                binding.tvButton3.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_type -> {
                filterType()
            }
            R.id.ll_status -> {
                filterStatus()
            }
            R.id.tv_yes -> {
                routeToCreate()
            }
        }
    }

    /**
     * Maps the current type filter to the popup's preselected position. For example, type 2381
     * gives index 2, so the third option starts selected.
     */
    private fun filterType() {
        val index = when (type) {
            2380 -> {
                1
            }
            2381 -> {
                2
            }
            else -> {
                0
            }
        }
        // The arrow next to the type filter turns 180 degrees as the popup opens and turns back as
        // it closes, each over 200 ms.
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowType, "rotation", 0f, 180f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowType, "rotation", 180f, 0f)
                        .setDuration(200).start()
                }
            })
            .atView(binding.clTop)
            .asCustom(CommonFilterPopup(this, index, listOf("全部类型", "满减券", "折扣券")) { position, text ->
                binding.tvFilterType.text = text
                // The reverse of the index mapping above: position 0 or any unknown position
                // clears the filter.
                type = when (position) {
                    1 -> 2380
                    2 -> 2381
                    else -> null
                }
                // Reloads through the refresh callback, so page goes back to 1 and the list is
                // replaced rather than extended.
                binding.refreshLayout.refresh()
            }).show()
    }

    private fun filterStatus() {
        // Status codes map to popup positions in the order all, draft, active, expired. This must
        // match the option list and the mapping in the popup's callback below.
        val index = when (status) {
            2410 -> {
                1
            }
            2411 -> {
                2
            }
            2412 -> {
                3
            }
            else -> {
                0
            }
        }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowStatus, "rotation", 0f, 180f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowStatus, "rotation", 180f, 0f)
                        .setDuration(200).start()
                }
            })
            .atView(binding.clTop)
            .asCustom(CommonFilterPopup(this, index, listOf("全部状态", "草稿", "生效中", "已失效")) { position, text ->
                binding.tvFilterStatus.text = text
                // Must stay the exact inverse of the index mapping at the top of this method;
                // position 0 clears the filter.
                status = when (position) {
                    1 -> 2410
                    2 -> 2411
                    3 -> 2412
                    else -> null
                }
                binding.refreshLayout.refresh()
            }).show()
    }

    /**
     * Opens the create screen with no couponId, which the row edit button does pass.
     */
    private fun routeToCreate() {
        TheRouter.build("merchant/coupon_manage/create_coupon").navigation(this)
    }

    /**
     * Loads one page of coupons with the current filters. The response carries rows, pageNum and
     * totalPage, and those three fields drive the layout state.
     */
    private fun getCouponList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/voucher/list")
                .add("page", page)
                .add("voucher_setting_status", status)
                .add("voucher_type", type)
                .toAwait<HttpResult<PageResult<SimpleCoupon, Any?>>>()
                .runCatching {
                    await()
                }.onSuccess {
                    if (it.isOk()) {
                        // On page 1 the rows replace the list; an empty or null result shows the
                        // empty state instead of clearing the old rows.
                        if (page == 1) {
                            if (it.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvCoupon.setModels(it.data.rows)
                            }
                        } else {
                            // Later pages append their rows, so page must advance by exactly one
                            // per load-more.
                            binding.refreshLayout.showContent()
                            binding.rvCoupon.addModels(it.data.rows)
                        }
                        // Stops load-more once the server's page number reaches the total. For
                        // example, pageNum 3 with totalPage 3 gives true.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    } else {
                        // A failure reported by the server and a thrown error both reach
                        // pageLoadFailed, which returns the page value to keep for the next
                        // attempt.
                        page = binding.refreshLayout.pageLoadFailed(page)
                        showMessage(it.msg)
                    }
                }.onFailure {
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Options 1 to 3 are enable, disable and delete. The same option picks both the prompt text
     * and the action that runs on confirm. The position is taken when the row is tapped.
     */
    private fun confirmOption(option: Int, model: SimpleCoupon, position: Int) {
        val content = when (option) {
            1 -> "确认启用该优惠券？"
            2 -> "确认禁用该优惠券？"
            else -> "是否确认删除该优惠券？"
        }
        XPopup.Builder(this)
            .asCustom(CommonConfirmPopup(this, "操作确认", content, callback = object : CommonConfirmCallback {
                override fun onYes() {
                    when (option) {
                        1 -> enableCoupon(model, position)
                        2 -> disableCoupon(model, position)
                        else -> deleteCoupon(model, position)
                    }
                }

            })).show()
    }

    /**
     * Calls the enable endpoint for this id and, on success, marks the row active without
     * reloading the list.
     */
    private fun enableCoupon(model: SimpleCoupon, position: Int) {
        showLoading()
        lifecycleScope.launch {
            RxHttp.get("api/auth/app/voucher/on")
                .addQuery("id", model.id)
                .toAwait<HttpResult<Any?>>()
                .runCatching {
                    await()
                }.onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("优惠券已启用")
                        // The local model is updated by hand to 2411 so the partial rebind shows
                        // the active state and the disable button.
                        model.voucher_setting_status = 2411
                        binding.rvCoupon.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Calls the disable endpoint for this id; on success the coupon moves to status 2412, which
     * leaves only the delete button.
     */
    private fun disableCoupon(model: SimpleCoupon, position: Int) {
        lifecycleScope.launch {
            RxHttp.get("api/auth/app/voucher/off")
                .addQuery("id", model.id)
                .toAwait<HttpResult<Any?>>()
                .runCatching {
                    await()
                }.onSuccess {
                    if (it.isOk()) {
                        showMessage("优惠券已失效")
                        model.voucher_setting_status = 2412
                        binding.rvCoupon.bindingAdapter.notifyItemChanged(position, "status")
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Deletes the coupon on the server and then removes it from the adapter's list at the stored
     * position.
     */
    private fun deleteCoupon(model: SimpleCoupon, position: Int) {
        showLoading()
        lifecycleScope.launch {
            RxHttp.get("api/auth/app/voucher/delete")
                .addQuery("id", model.id)
                .toAwait<HttpResult<Any?>>()
                .runCatching {
                    await()
                }.onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("删除成功")
                        // Removing from the model list and notifying the exact position lets the
                        // row animate out without rebinding the whole list.
                        binding.rvCoupon.mutable.apply {
                            removeAt(position)
                            binding.rvCoupon.bindingAdapter.notifyItemRemoved(position)
                        }
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Posted when a coupon is created or changed elsewhere; a full refresh reloads page 1 with the
     * current filters.
     */
    @Subscribe
    fun onCouponUpdateEvent(event: CouponUpdateEvent) {
        binding.refreshLayout.refresh()
    }
}
