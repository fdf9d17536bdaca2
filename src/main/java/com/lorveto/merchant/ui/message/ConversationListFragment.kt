package com.lorveto.merchant.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.app.CacheKeys
import com.lorveto.merchant.databinding.FragmentConversationListBinding
import com.lorveto.merchant.databinding.ItemConversationBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.Conversation
import com.lorveto.merchant.http.res.LastMessageInfo
import com.lorveto.merchant.service.WebSocketMessageListener
import com.lorveto.merchant.service.WebSocketServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ConversationListFragment : BaseFragment<FragmentConversationListBinding>(),
    WebSocketMessageListener {

    /**
     * Set after the first load, so onResume reloads only when coming back to the list.
     */
    private var loaded = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConversationListBinding {
        return FragmentConversationListBinding.inflate(inflater)
    }

    override fun initView() {
        // Only the text is set here; whether the banner shows depends on the connection callback.
        binding.tvSocketStatus.setText(R.string.chat_service_broken_click_try_reconnect)
        ClickUtils.applySingleDebouncing(binding.clSocketStatus) {
            // If the service is not running, the tap does nothing.
            WebSocketServiceManager.instance.service?.activeReconnection()
        }

        binding.rvConversation.linear().setup {
            addType<Conversation>(R.layout.item_conversation)
            onClick(R.id.cl_root) {
                TheRouter.build("merchant/chat")
                    .withString("conversationId", getModel<Conversation>().id)
                    .navigation(this@ConversationListFragment)
            }
            onBind {
                val item = getModel<Conversation>()
                val binding = getBinding<ItemConversationBinding>()
                // There is no endpoint for deleting a conversation, so the swipe menu stays empty.
                binding.tvDelete.visibility = View.GONE
                // The from side is this merchant's store, the target side the customer.
                binding.ivHeadImage.setImageURI(item.target_avatar_img)
                binding.tvTitle.text = item.target_name
                binding.tvStoreName.text = item.from_name
                binding.tvLastMsg.text = MessageHelper.getConversationLastMessage(item)
                binding.tvLastMsg.setTextColor(MessageHelper.getLastMessageTextColor(item))
                binding.tvLastMsgTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.last_update_time)
                // INVISIBLE keeps the badge's space, so rows line up whether they have unread
                // messages or not.
                if (item.unread > 0) {
                    binding.tvUnreadCount.visibility = View.VISIBLE
                    binding.tvUnreadCount.text = item.unread.toString()
                } else {
                    binding.tvUnreadCount.visibility = View.INVISIBLE
                }
            }
        }
        // showLoading triggers the first onRefresh, so the list loads once when the view is set
        // up.
        binding.refreshLayout.onRefresh {
            getConversationList()
        }.showLoading()
        // This is tied to the view's lifecycle, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            syncMessageCursor()
        }

        // Paired with removeListener in onDestroyView, so callbacks only run while a view exists.
        WebSocketServiceManager.instance.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Back from a chat, its messages are read, so previews and unread counts are reloaded.
        if (loaded) {
            getConversationList()
        }
    }

    override fun onDestroyView() {
        WebSocketServiceManager.instance.removeListener(this)
        super.onDestroyView()
    }

    override fun onWebSocketConnectionChanged(isConnected: Boolean) {
        // Called from the socket thread; the banner shows only while the socket is down.
        lifecycleScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            binding.clSocketStatus.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    override fun onNewMessageArrive() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            getConversationList()
        }
    }

    private fun getConversationList() {
        viewLifecycleOwner.lifecycleScope.launch {
            val response = runCatching {
                RxHttp.postJson("api/auth/im/conversation/list")
                    .toAwait<HttpResult<List<Conversation>>>()
                    .await()
            }
            // loaded is only set on a successful answer; after a failure, onResume will not reload
            // until a load succeeds.
            if (response.isSuccess) {
                val result = response.getOrThrow()
                if (result.isOk()) {
                    loaded = true
                    if (result.data.isEmpty()) {
                        // On an empty answer the previous rows are left in the adapter and only
                        // the empty state is shown.
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvConversation.setModels(result.data)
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
     * Once, when the list is set up, moves the websocket pull cursors up to what the server already
     * holds, so later pulls fetch only messages newer than this list; reloads leave them to the
     * pulls, which would otherwise skip what is not pulled yet. The cursors only move forward, and
     * a failed request leaves them as they are.
     */
    private suspend fun syncMessageCursor() {
        val info = runCatching {
            RxHttp.get("api/auth/im/sync/info")
                .toAwait<HttpResult<LastMessageInfo?>>()
                .await()
        }.getOrNull()?.takeIf { it.isOk() }?.data ?: return
        raiseCursor(CacheKeys.LAST_MESSAGE_ID, info.newest_msg_id)
        raiseCursor(CacheKeys.LAST_READ_MESSAGE_ID, info.last_read_msg_id)
    }

    private fun raiseCursor(key: String, id: Long?) {
        val mmkv = MMKV.defaultMMKV()
        // A missing id is ignored; the default of 0 lets the first id be stored.
        if (id != null && id > mmkv.getLong(key, 0)) {
            mmkv.putLong(key, id)
        }
    }
}
