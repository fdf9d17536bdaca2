/*
 * Shows the merchant's notification categories, each row with a title, latest message, time,
 * unread badge and an icon, and opens that category's message list on tap. initView sets up the
 * list adapter, hooks pull-to-refresh to getNotifyModule and puts the layout in its loading state.
 * A tap both navigates and starts setNotifyModuleRead. When the server accepts the read request,
 * the row's model is changed in place and a "read" payload redraws only its badge.
 */
package com.lorveto.merchant.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentNotificationBinding
import com.lorveto.merchant.databinding.ItemSystemNotifyBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SystemNotifyModule
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class NotificationFragment : BaseFragment<FragmentNotificationBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationBinding {
        return FragmentNotificationBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvNotification.linear().setup {
            addType<SystemNotifyModule>(R.layout.item_system_notify)
            // Navigation is not held back for the read request, so the badge is cleared only once
            // the server confirms, possibly after the user has left this screen.
            onClick(R.id.cl_root) {
                val item = getModel<SystemNotifyModule>()
                setNotifyModuleRead(item, modelPosition)
                TheRouter.build("merchant/message/notification_list")
                    .withString("moduleId", item.menu_id)
                    .navigation(this@NotificationFragment)
            }
            onBind {
                val item = getModel<SystemNotifyModule>()
                val binding = getBinding<ItemSystemNotifyBinding>()
                binding.tvTitle.text = item.menu_name
                binding.tvLastMsg.text = item.last_message_title
                binding.tvLastMsgTime.text = item.last_message_time
                // The badge is hidden with INVISIBLE rather than GONE, so it still takes up its
                // space in the row layout.
                if (item.unread_num > 0) {
                    binding.tvUnreadCount.visibility = View.VISIBLE
                    binding.tvUnreadCount.text = item.unread_num.toString()
                } else {
                    binding.tvUnreadCount.visibility = View.INVISIBLE
                }
                // Icons are picked by fixed menu ids; an unknown id clears the image, so a recycled
                // view does not keep the icon from its previous row.
                when (item.menu_id) {
                    "300000" -> binding.ivHeadImage.setImageResource(R.drawable.icon_notify_store)
                    "500000" -> binding.ivHeadImage.setImageResource(R.drawable.icon_notify_product)
                    "501002" -> binding.ivHeadImage.setImageResource(R.drawable.icon_notify_comment)
                    "700000" -> binding.ivHeadImage.setImageResource(R.drawable.icon_notify_order)
                    "900000" -> binding.ivHeadImage.setImageResource(R.drawable.icon_notify_finance)
                    else -> binding.ivHeadImage.setImageDrawable(null)
                }
            }
            // This is a partial rebind for the "read" payload sent by setNotifyModuleRead, so
            // title, texts and icon are not redrawn. Any other payload changes nothing here. For
            // example, unread_num 3 becomes 0 and the badge turns invisible.
            onPayload {
                if (it.firstOrNull() == "read") {
                    val item = getModel<SystemNotifyModule>()
                    val binding = getBinding<ItemSystemNotifyBinding>()
                    if (item.unread_num > 0) {
                        binding.tvUnreadCount.visibility = View.VISIBLE
                        binding.tvUnreadCount.text = item.unread_num.toString()
                    } else {
                        binding.tvUnreadCount.visibility = View.INVISIBLE
                    }
                }
            }
        }
        binding.refreshLayout.onRefresh {
            getNotifyModule()
        }.showLoading()
    }

    /**
     * There are four outcomes: a thrown error shows its message and the error state, a non-ok
     * reply shows the server's msg and the error state, an ok reply with an empty list shows the
     * empty state, and otherwise the list is shown.
     */
    private fun getNotifyModule() {
        lifecycleScope.launch {
            val response = runCatching {
                RxHttp.postJson("api/auth/app/system/message/listNum")
                    .toAwait<HttpResult<List<SystemNotifyModule>>>()
                    .await()
            }
            // isSuccess and exceptionOrNull exclude each other, so only one of the two blocks
            // below runs per request.
            if (response.isSuccess) {
                val result = response.getOrThrow()
                if (result.isOk()) {
                    if (result.data.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        // setModels replaces the whole list, so a refresh discards any counts that
                        // were cleared locally.
                        binding.rvNotification.setModels(result.data)
                    }
                } else {
                    showMessage(result.msg)
                    binding.refreshLayout.showError()
                }
            }
            response.exceptionOrNull()?.let { e ->
                showMessage(e.getErrorMsg())
                binding.refreshLayout.showError()
            }
        }
    }

    /**
     * Asks the server to mark every message in one category as read, using the category's menu_id
     * as the query "id".
     */
    private fun setNotifyModuleRead(item: SystemNotifyModule, modelPosition: Int) {
        lifecycleScope.launch {
            val response = runCatching {
                RxHttp.get("api/auth/app/system/message/batch/read")
                    .addQuery("id", item.menu_id)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }
            if (response.isSuccess) {
                val result = response.getOrThrow()
                if (result.isOk()) {
                    // The shared model is changed before the notify call, so the payload handler
                    // reads unread_num as 0 and hides the badge.
                    item.unread_num = 0
                    binding.rvNotification.bindingAdapter.notifyItemChanged(modelPosition, "read")
                } else {
                    showMessage(result.msg)
                }
            }
            // On a thrown error or a non-ok reply, only a message is shown and the badge keeps its
            // old count.
            response.exceptionOrNull()?.let { e ->
                showMessage(e.getErrorMsg())
            }
        }
    }
}
