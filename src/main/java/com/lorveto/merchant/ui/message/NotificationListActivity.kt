/*
 * Shows one module's notifications as a paged list inside a refresh layout, loading each page from
 * the server. Pull-to-refresh sets page to 1 and load-more increments it. Both then call
 * getNotify, which sends page and moduleId, replaces the list for page 1 or appends to it for
 * later pages, and sets the no-more-data flag. page is the state shared by the refresh callbacks
 * and the response handler. moduleId, set from the route, picks both the button label on each item
 * and the screen a tap opens.
 */
package com.lorveto.merchant.ui.message

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityNotificationListBinding
import com.lorveto.merchant.databinding.ItemNotificationBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.NotifyMessage
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class NotificationListActivity : BaseActivity<ActivityNotificationListBinding>() {

    /**
     * Set by autowiredInject from the route. Only the three literal ids below are matched, so any
     * other value, null included, hides the item button and makes taps do nothing.
     */
    @Autowired(name = "moduleId", required = true, description = "模块ID")
    @JvmField
    var moduleId: String? = null
    /**
     * One-based page number sent with each request. When a response arrives, a value of 1 replaces
     * the list and a higher value appends to it.
     */
    private var page: Int = 1

    override fun getViewBinding(): ActivityNotificationListBinding {
        return ActivityNotificationListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            rvNotification.linear().dividerSpace(10.dp).setup {
                addType<NotifyMessage>(R.layout.item_notification)
                // The destination depends only on moduleId, not on which notification was tapped,
                // so every row of one list opens the same screen.
                onClick(R.id.ll_root) {
                    // The module id decides which page a notification opens
                    when (moduleId) {
                        "700000" -> {
                            TheRouter.build("merchant/order_manage").navigation(this@NotificationListActivity)
                        }

                        "501002" -> {
                            TheRouter.build("merchant/comment_manage").navigation(this@NotificationListActivity)
                        }

                        "900000" -> {
                            TheRouter.build("merchant/finance/settlement_record").navigation(this@NotificationListActivity)
                        }
                    }
                }
                // Every branch sets tvButton1's visibility, so a recycled item view never keeps
                // the button state from an earlier bind.
                onBind {
                    val notifyMessage = getModel<NotifyMessage>()
                    val binding = getBinding<ItemNotificationBinding>()
                    binding.tvTitle.text = notifyMessage.message_title
                    binding.tvContent.text = notifyMessage.message_content
                    binding.tvCreateTime.text = notifyMessage.create_time
                    when (moduleId) {
                        "700000" -> {
                            binding.tvButton1.text = "查看订单"
                            binding.tvButton1.visibility = View.VISIBLE
                        }

                        "501002" -> {
                            binding.tvButton1.text = "查看点评"
                            binding.tvButton1.visibility = View.VISIBLE
                        }

                        "900000" -> {
                            binding.tvButton1.text = "查看账单"
                            binding.tvButton1.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.tvButton1.visibility = View.GONE
                        }
                    }
                }
            }
            // Resetting page to 1 makes the response handler take the replace path instead of
            // appending to the old rows.
            refreshLayout.onRefresh {
                page = 1
                getNotify()
            }.onLoadMore {
                // Incremented before the request; a failed load-more steps it back, so the next
                // load-more asks for the same page.
                page++
                getNotify()
            }.showLoading()

        }
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. The page
     * number is read when the request is built.
     */
    private fun getNotify() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/system/message/list")
                .add("page", page)
                .add("module_id", moduleId)
                .toAwait<HttpResult<PageResult<NotifyMessage, Any?>>>()
                .awaitResult { result ->
                    if (result.isOk()) {
                        // Only the first page decides between the empty and content states. A null
                        // or empty row list there shows the empty view instead of clearing the
                        // adapter.
                        if (page == 1) {
                            if (result.data.rows.isNullOrEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvNotification.models = result.data.rows
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvNotification.addModels(result.data.rows)
                        }
                        // The flag compares the server's page numbers, not local counts. For
                        // example, pageNum 3 of totalPage 3 sets no-more-data and stops load-more,
                        // while 2 of 3 keeps it enabled.
                        binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                    } else {
                        // A non-ok response shows the server message; a failed later page keeps the
                        // list on screen, only the first page shows the error state.
                        showMessage(result.msg)
                        page = binding.refreshLayout.pageLoadFailed(page)
                    }
                }.onFailure {
                    // Covers exceptions thrown by the request or while parsing the response, not
                    // server error codes. The message comes from getErrorMsg, and the page
                    // recovery is the same as for a non-ok result.
                    showMessage(it.getErrorMsg())
                    page = binding.refreshLayout.pageLoadFailed(page)
                }
        }
    }

}
