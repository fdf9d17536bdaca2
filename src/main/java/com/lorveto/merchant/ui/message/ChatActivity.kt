/*
 * Runs a one-to-one chat screen. History is loaded over HTTP in pages of 20 into a reversed list,
 * and text and image messages are sent through the shared websocket service. Each outgoing message
 * is first inserted at position 0 as a local row carrying a fresh uuid. onSendMessageSuccess or
 * onSendMessageFail later finds that row by uuid, sets its server id and sets its sendStatus to 1
 * or -1. A push notice triggers a pull, and pulled messages are filtered against ids already
 * listed before they are shown. Images are sent in three steps: signature request, form upload to
 * the storage host, then a websocket send. Local rows are only built once chatInfo has been set by
 * a successful history page.
 */
package com.lorveto.merchant.ui.message

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.brv.utils.*
import com.effective.android.panel.PanelSwitchHelper
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.utils.PictureSelectorHelper
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivityChatBinding
import com.lorveto.merchant.databinding.ItemChatMsgImageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.ChatMessage
import com.lorveto.merchant.http.res.ChatMessageResult
import com.lorveto.merchant.http.res.OSSSign
import com.lorveto.merchant.model.websocket.res.ImageMessage
import com.lorveto.merchant.model.websocket.res.PullMessage
import com.lorveto.merchant.model.websocket.res.TextMessage
import com.lorveto.merchant.service.WebSocketMessageListener
import com.lorveto.merchant.service.WebSocketServiceManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.entity.OkResponse

/**
 * Acts as a websocket listener between initView, which registers it, and onDestroy, which removes
 * it, so service callbacks land here only while the screen exists.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>(), WebSocketMessageListener {

    /**
     * Built lazily in initSoftPanel. The back handler does nothing while this is still null.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Holds the vertical gap between the bottom of the lowest-position visible row, including its
     * bottom margin, and the list's bottom edge. The scroll listener updates it, and the panel's
     * scroll measurer subtracts it.
     */
    private var unfilledHeight = 0

    /**
     * When this is null, every send method returns at once, and pulled messages match only rows
     * whose conversation_id is also null.
     */
    var conversationId: String? = null

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * Replaced by every successful history page. The local text and image rows take their sender,
     * target, name and avatar from it.
     */
    internal var chatInfo: ChatMessageResult? = null

    /**
     * onStart runs again after each stop, so both init functions check their field first and build
     * only once.
     */
    override fun onStart() {
        super.onStart()
        initSoftPanel()
        initSelectImageLauncher()
    }

    override fun initView() {
        // Tapping the connection status bar asks the service to reconnect. Debouncing keeps rapid
        // taps from firing repeated reconnects.
        ClickUtils.applySingleDebouncing(binding.clSocketStatus) {
            WebSocketServiceManager.instance.service?.activeReconnection()
        }

        // 软键盘发送按钮点击
        binding.etContent.apply {
            // The keyboard's send action is routed through the send button so that both paths
            // share the empty check. Returning false leaves the editor's default handling in
            // place.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    binding.tvSend.performClick()
                }

                return@setOnEditorActionListener false
            }
        }

        // 用户点击发送按钮
        ClickUtils.applySingleDebouncing(binding.tvSend) {

            // Null or empty text is rejected, but text made only of spaces passes and is sent.
            if (binding.etContent.text?.isNotEmpty() != true) {
                showMessage("请输入发送内容")
                return@applySingleDebouncing
            }

            // The text is copied before the field is cleared, because clearing first would leave
            // nothing to send.
            val content = binding.etContent.text.toString()
            binding.etContent.text?.clear()
            sendTextMessage(content)
        }

        registerBackPressedCallback()

        initMessageList()

        initFunctionBoard()

        // The list is reversed, so its last model is the oldest row and its id becomes the
        // max_message_id cursor. On the first load the list is empty, miniMsgId is null, and
        // getMessageList treats the page as the first one.
        binding.refreshLayout.onRefresh {
            miniMsgId = binding.rvMsg.models?.lastOrNull().run { (this as? ChatMessage)?.id }
            getMessageList()
        }.showLoading()

        WebSocketServiceManager.instance.addListener(this)
    }


    override fun onDestroy() {
        WebSocketServiceManager.instance.removeListener(this)
        super.onDestroy()
    }

    /**
     * While a keyboard or panel is open, the panel helper gets the first chance to consume back.
     * The activity finishes only when the helper does not.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val helper = panelSwitchHelper ?: return
                if (!helper.hookSystemBackByPanelSwitcher()) {
                    finish()
                }
            }
        })
    }

    /**
     * 顶部刷新加载更早消息时使用，记录列表中最早消息的id
     */
    private var miniMsgId: Long? = null

    /**
     * Sets up scroll tracking for unfilledHeight, then a list where position 0 is the newest
     * message.
     */
    private fun initMessageList() {
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // A position of -1 means no row is laid out, so the previous unfilledHeight is
                    // kept. Example: with a list height of 1000, a row bottom of 600 and a margin
                    // of 10, the gap is 390.
                    if (firstVisibleItemPosition > -1) {
                        val view = layoutManager.findViewByPosition(firstVisibleItemPosition)
                        if (view != null) {
                            val bottom = view.bottom
                            val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            unfilledHeight = binding.rvMsg.height - bottom - bottomMargin
                        }
                    }
                }
            }
        })

        // 初始化消息列表
        binding.rvMsg.linear(reverseLayout = true, stackFromEnd = true)
            .setup {
                // The layout is chosen from msg_format. "welcome" reuses the text layout, and any
                // format not listed falls back to the unknown layout.
                addType<ChatMessage> {
                    when (msg_format) {
                        "text", "welcome" -> R.layout.item_chat_msg_text
                        "image" -> R.layout.item_chat_msg_image
                        "goods_link" -> R.layout.item_chat_msg_product
                        else -> R.layout.item_chat_msg_unknown
                    }
                }
                // msg_text holds an ImageMessage as JSON. The viewer opens from whichever side's
                // image was tapped, left or right, using the parsed file_url.
                onClick(R.id.iv_image_left, R.id.iv_image_right) {
                    if (itemViewType == R.layout.item_chat_msg_image) {
                        val msgData =
                            GsonUtils.fromJson(getModel<ChatMessage>().msg_text, ImageMessage::class.java)
                        if (it == R.id.iv_image_left) {
                            viewImage(getBinding<ItemChatMsgImageBinding>().ivImageLeft, msgData.file_url)
                        } else {
                            viewImage(getBinding<ItemChatMsgImageBinding>().ivImageRight, msgData.file_url)
                        }
                    }
                }
                // Only text and image rows can be resent. A tap on any other layout is ignored.
                onClick(R.id.tv_resend) {
                    val item = getModel<ChatMessage>()
                    when (itemViewType) {
                        R.layout.item_chat_msg_text -> resendTextMessage(item, modelPosition)
                        R.layout.item_chat_msg_image -> resendImageMessage(item, modelPosition)
                    }
                }
                // Each layout id is bound with its matching MessageHelper function, using the
                // row's binding and its ChatMessage.
                onBind {
                    when (itemViewType) {
                        R.layout.item_chat_msg_unknown -> MessageHelper.bindUnknown(getBinding(), getModel())
                        R.layout.item_chat_msg_text -> MessageHelper.bindText(getBinding(), getModel())
                        R.layout.item_chat_msg_image -> MessageHelper.bindImage(getBinding(), getModel())
                        R.layout.item_chat_msg_product -> MessageHelper.bindProduct(getBinding(), getModel())
                        R.layout.item_chat_msg_emoji -> MessageHelper.bindEmoji(getBinding(), getModel())
                        R.layout.item_chat_msg_file -> MessageHelper.bindFile(getBinding(), getModel())
                    }
                }
                // A "sendTime" payload refreshes only the time views instead of rebinding the
                // whole row.
                onPayload { payloads ->
                    if (payloads.firstOrNull() == "sendTime") {
                        MessageHelper.refreshTime(itemViewType, getBinding(), getModel())
                    }
                }
            }
    }


    /**
     * 初始化软键盘
     */
    private fun initSoftPanel() {
        // The helper is created once and then handed to the list, which needs it for panel
        // switching.
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addEditTextFocusChangeListener {
                    // Focusing the input jumps to the newest message so it stays visible above the
                    // keyboard.
                    onFocusChange { _, hasFocus ->
                        if (hasFocus) {
                            scrollToBottom()
                        }
                    }
                }
                .addPanelChangeListener {
                    // Opening a panel takes focus off the input, so the keyboard and the panel are
                    // not shown together.
                    onPanel { _ ->
                        binding.etContent.clearFocus()
                    }
                }
                .addViewClickListener {
                    // Before any registered view click switches panels, the list jumps to the
                    // newest message.
                    onClickBefore {
                        scrollToBottom()
                    }
                }
                .addContentScrollMeasurer {
                    // Any empty gap below the rows absorbs part of the shift. Example: with a
                    // default distance of 800 and an unfilledHeight of 390, the content moves up
                    // by only 410.
                    getScrollDistance { defaultScrollDistance ->
                        return@getScrollDistance defaultScrollDistance - unfilledHeight
                    }
                    // The refresh layout, rather than the input bar, is the view the helper
                    // scrolls.
                    getScrollViewId { R.id.refresh_layout }
                }
                .build()

            binding.rvMsg.setPanelSwitchHelper(panelSwitchHelper)
        }
    }


    /**
     * Created once in initSelectImageLauncher. The album click does nothing while this is still
     * null.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Receives the album screen's result and uploads the first picked item from its "result" list.
     */
    private fun initSelectImageLauncher() {
        if (selectImageLauncher != null) return
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val images: ArrayList<LocalMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableArrayListExtra(
                            "result",
                            LocalMedia::class.java
                        )
                    } else {
                        data.getParcelableArrayListExtra("result")
                    }
                    if (!images.isNullOrEmpty()) {
                        uploadImage(images[0])
                    }
                }
            }
        }
    }

    // 列表倒序排列，位置0即最新消息
    fun scrollToBottom() {
        binding.rvMsg.scrollToPosition(0)
    }

    /**
     * 初始化功能板
     */
    private fun initFunctionBoard() {
        // Both entries are looked up inside the panel's own layout, not the activity's.
        val llPhoto = binding.panelFunctionBoard.findViewById<LinearLayout>(R.id.ll_photo)
        val llAlbum = binding.panelFunctionBoard.findViewById<LinearLayout>(R.id.ll_album)

        ClickUtils.applySingleDebouncing(llPhoto) {
            requestPhotoPermission()
        }

        ClickUtils.applySingleDebouncing(llAlbum) {
            // The album screen is opened through TheRouter with maxSelect set to 1. Its result
            // comes back through selectImageLauncher.
            val albumIntent = TheRouter.build("merchant/partial_access_media")
                .withInt("maxSelect", 1)
                .createIntent(this)
            selectImageLauncher?.launch(albumIntent)
        }
    }

    /**
     * Fetches a page of up to 20 messages older than miniMsgId. A null cursor requests the newest
     * page.
     */
    private fun getMessageList() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/im/chat/list")
                .add("rows", 20)
                .add("conversation_id", conversationId)
                .add("max_message_id", miniMsgId)
                .toAwait<HttpResult<ChatMessageResult>>()
                .runCatching {
                    await()
                }.onSuccess {
                    if (it.isOk()) {
                        chatInfo = it.data
                        binding.titleBar.setTitle(it.data.target_name)
                        for (message in it.data.messages) {
                            // Server rows count as already sent. The name and avatar come from
                            // whichever side's id matches from_id, and a row matching neither side
                            // keeps its own values.
                            message.sendStatus = 1 // 列表数据默认发送成功
                            if (message.from_id == it.data.from_id) {
                                message.fromName = it.data.from_name
                                message.fromAvatarImg = it.data.from_avatar_img
                            } else if (message.from_id == it.data.target_id) {
                                message.fromName = it.data.target_name
                                message.fromAvatarImg = it.data.target_avatar_img
                            }
                        }

                        // The first page replaces the list, jumps to the newest message and sends
                        // a read receipt. Later pages are appended at the end of the model list,
                        // which is the top of the screen.
                        if (miniMsgId == null) {
                            if (it.data.messages.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent()
                                binding.rvMsg.setModels(it.data.messages)
                                scrollToBottom()
                                sendReadMessage()
                            }
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvMsg.addModels(it.data.messages)
                        }
                        // Pull-to-refresh stays enabled only while the server reports has_more.
                        binding.refreshLayout.setEnableRefresh(it.data.has_more)
                    } else {
                        // A failure response, even on a later page, switches the whole layout to
                        // its error state.
                        showMessage(it.msg)
                        binding.refreshLayout.showError()
                    }
                }.onFailure { throwable ->
                    showMessage(throwable.getErrorMsg())
                    binding.refreshLayout.showError()
                }
        }
    }

    /**
     * 请求拍照权限
     */
    private fun requestPhotoPermission() {
        // Only the camera permission is requested. The description text is shown to the user and
        // reused if the request is denied for good.
        val permissions = arrayOf(
            Manifest.permission.CAMERA
        )
        val permissionDesc = AppUtils.getAppName() + "需要获取您设备的相机权限，以便拍摄照片"
        requestPermission(permissions, permissionDesc, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // The camera opens only when every requested permission was granted.
                if (allGranted) {
                    takePicture()
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // A denial marked as permanent goes to permissionDenied. A plain denial does
                // nothing.
                if (doNotAskAgain) {
                    permissionDenied(permissionDesc)
                }
            }
        })
    }

    /**
     * Opens the camera for one photo, with compression and sandbox copy engines, and uploads the
     * first result. Cancelling does nothing.
     */
    private fun takePicture() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorHelper.compressFileEngine)
            .setSandboxFileEngine(PictureSelectorHelper.sandboxFileEngine)
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        uploadImage(result[0])
                    }
                }

                override fun onCancel() {

                }
            })
    }

    // region websocket区域
    override fun onNewMessageArrive() {
        // A push notice carries no content, so the service is asked to pull. The pulled messages
        // arrive in onPullMessageResult.
        WebSocketServiceManager.instance.service?.pullMessageFromService()
    }

    override fun onWebSocketConnectionChanged(isConnected: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateConnectionStatus(isConnected, this@ChatActivity)
        }
    }

    override fun onPullMessageResult(messages: List<PullMessage>) {
        lifecycleScope.launch(Dispatchers.Main) {

            // The newest row with an id; an unsent row on top has none, an empty list takes all.
            val maxId = binding.rvMsg.models?.firstNotNullOfOrNull { (it as? ChatMessage)?.id } ?: 0

            // Keeps messages for this conversation with ids at or above maxId. Because the bound
            // is inclusive, the scan below removes any id already listed. Example: with maxId 50
            // and pulled ids 49, 50 and 51, 49 fails the bound, 50 is found in the list, and only
            // 51 remains.
            val filterImMessages = messages.filter { pullMessage ->
                pullMessage.conversation_id == conversationId && pullMessage.msg_id >= maxId
            }.filter { pullMessage ->

                var isFound = false
                for (model in binding.rvMsg.models.orEmpty()) {
                    if ((model as? ChatMessage)?.id == pullMessage.msg_id) {
                        isFound = true
                        break
                    }
                }
                return@filter !isFound
            }.map {
                // Pushed messages carry their own sender name and avatar, so chatInfo is not used
                // for them.
                it.convertToChatMessage().apply {
                    fromName = it.from_name
                    fromAvatarImg = it.from_avatar_img
                }
            }

            // Nothing new after filtering means nothing is shown.
            if (filterImMessages.isEmpty()) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                showPulledMessages(this@ChatActivity, filterImMessages)
            }
        }
    }

    /**
     * Read commands are applied to this screen in a coroutine tied to the activity lifecycle.
     */
    override fun onPullReadCommandResult(commands: List<PullMessage>) {
        lifecycleScope.launch {
            applyReadCommands(commands, this@ChatActivity)
        }
    }

    /**
     * Matches the local row by its uuid, stores the server id on it and marks it sent. Unknown
     * uuids are ignored.
     */
    override fun onSendMessageSuccess(uuid: String, messageId: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            val model = binding.rvMsg.models?.firstOrNull {
                (it as? ChatMessage)?.uuid == uuid
            } ?: return@launch

            (model as ChatMessage).id = messageId

            // The id is already stored, so a row with no position still keeps it. Only the status
            // change and the redraw are skipped.
            val position = binding.rvMsg.models?.indexOf(model)
            if (position == null || position == -1) {
                return@launch
            }

            model.sendStatus = 1

            withContext(Dispatchers.Main) {
                markSendSuccess(this@ChatActivity, position)
            }
        }
    }

    /**
     * Matches the local row by uuid and sets sendStatus to -1. A uuid not found, or a row with no
     * position, changes nothing.
     */
    override fun onSendMessageFail(uuid: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val model = binding.rvMsg.models?.firstOrNull {
                (it as? ChatMessage)?.uuid == uuid
            } ?: return@launch

            val position = binding.rvMsg.models?.indexOf(model)
            if (position == null || position == -1) {
                return@launch
            }

            (model as ChatMessage).sendStatus = -1

            withContext(Dispatchers.Main) {
                markSendFail(this@ChatActivity, position)
            }
        }
    }

    /**
     * 图片上传
     */
    private fun uploadImage(localMedia: LocalMedia) {
        lifecycleScope.launch {
            showLoading()

            runCatching {
                // 1.获取oss签名
                val ossSign = getOssSignature(localMedia)

                // 2.上传文件
                val response = uploadToOss(ossSign, localMedia)

                // A non-success HTTP status shows the status code and sends no message.
                if (response.isSuccessful) {
                    // 3.发送图片消息
                    val imageMessage =
                        ImageMessage(ossSign.fileId, ossSign.url, localMedia.size, localMedia.width, localMedia.height)
                    sendImageMessage(imageMessage)
                } else {
                    showMessage("图片上传失败，请重试${response.code()}")
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
            hideLoading()
        }
    }

    /**
     * 获取OSS签名
     * @param localMedia 待上传的图片
     */
    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "IM_IMG")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .await()
            .also { check(it.isOk()) { it.msg } }
            .data
    }

    /**
     * From API 29 localMedia.path is parsed directly as a Uri. Older versions turn the file path
     * into a Uri. Assembly is disabled so the app's common request parameters are not added to the
     * storage host request.
     */
    private suspend fun uploadToOss(sign: OSSSign, localMedia: LocalMedia): OkResponse<String?> {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }

        return RxHttp.postForm(sign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", sign.ossAccessKeyId)
            .add("signature", sign.signature)
            .add("policy", sign.policy)
            .add("key", sign.key)
            .add("callback", sign.callback)
            .add("x:zyyfileid", sign.fileId)
            .add("x:zyycustid", UserManager.instance.userId)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(this, "file", uri)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    /**
     * Returns without inserting a row when chatInfo is null, but sendImageMessage still sends the
     * message through the service. The row has no id until onSendMessageSuccess supplies one.
     */
    private fun buildLocalImageMessage(imageMessage: ImageMessage, uuid: String) {
        val info = chatInfo ?: return
        val messageLocal = ChatMessage(
            null,
            info.from_id,
            info.target_id,
            uuid,
            3,
            "p2p",
            "image",
            TimeUtils.getNowMills(),
            GsonUtils.toJson(imageMessage),
            0,
        ).apply {
            fromName = info.from_name
            fromAvatarImg = info.from_avatar_img
        }
        // Index 0 is the newest position in the reversed list.
        binding.rvMsg.addModels(listOf(messageLocal), index = 0)
        scrollToBottom()
    }

    /**
     * Marks reading up to the newest row, at position 0. It returns if that row has no id yet or
     * the conversation is unknown. The uuid is a random UUID with its dashes removed.
     */
    fun sendReadMessage() {
        val id = (binding.rvMsg.models?.first() as? ChatMessage)?.id ?: return
        val chatId = conversationId ?: return
        val uuid = UUID.randomUUID().toString().replace("-", "")
        WebSocketServiceManager.instance.service?.sendReadMessage(chatId, id, uuid)
    }

    /**
     * The local row is inserted before the service send, so the uuid is already on screen when a
     * success or failure callback arrives. If the service is null, the row stays at status 0.
     */
    private fun sendTextMessage(content: String) {
        val chatId = conversationId ?: return
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val textMessage = TextMessage(content)
        buildLocalTextMessage(textMessage, uuid)
        WebSocketServiceManager.instance.service?.sendTextMessage(chatId, textMessage, uuid)
    }

    /**
     * The text row starts with sendStatus 0, and the callbacks later move it to 1 or -1.
     */
    private fun buildLocalTextMessage(textMessage: TextMessage, uuid: String) {
        val info = chatInfo ?: return
        val messageLocal = ChatMessage(
            null,
            info.from_id,
            info.target_id,
            uuid,
            3,
            "p2p",
            "text",
            TimeUtils.getNowMills(),
            GsonUtils.toJson(textMessage),
            0,
        ).apply {
            fromName = info.from_name
            fromAvatarImg = info.from_avatar_img
            sendStatus = 0
        }
        binding.rvMsg.addModels(listOf(messageLocal), index = 0)
        scrollToBottom()
    }

    /**
     * Removes the failed row and sends its text again as a new message with a new uuid, so the
     * retry appears at position 0.
     */
    private fun resendTextMessage(model: ChatMessage, position: Int) {
        binding.rvMsg.mutable.removeAt(position)
        binding.rvMsg.bindingAdapter.notifyItemRemoved(position)
        sendTextMessage(GsonUtils.fromJson(model.msg_text, TextMessage::class.java).content)
    }

    /**
     * Same order as text sending: build the local row with a fresh uuid, then hand the message to
     * the service.
     */
    private fun sendImageMessage(imageMessage: ImageMessage) {
        val chatId = conversationId ?: return
        val uuid = UUID.randomUUID().toString().replace("-", "")
        buildLocalImageMessage(imageMessage, uuid)
        WebSocketServiceManager.instance.service?.sendImageMessage(chatId, imageMessage, uuid)
    }

    /**
     * The image data is parsed before the row is removed. The resend reuses the uploaded file's
     * data and does not upload again.
     */
    private fun resendImageMessage(model: ChatMessage, position: Int) {
        val msgDetail = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
        binding.rvMsg.mutable.removeAt(position)
        binding.rvMsg.bindingAdapter.notifyItemRemoved(position)
        sendImageMessage(msgDetail)
    }
    // endregion websocket区域

}
