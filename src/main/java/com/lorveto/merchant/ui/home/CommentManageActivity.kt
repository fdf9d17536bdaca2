/*
 * Shows a merchant's paged list of customer comments, with tabs that filter by rating and show a
 * count per tab, inline seller replies that can be added or long-pressed to delete, and an appeal
 * flow for each comment. A refresh reloads the tab counts and page 1 of the list, and load-more
 * appends the next page; each loaded reply is stamped with its comment's absolute index so later
 * edits can find the row. Replying is spread across calls: tapping a row stores `replyComment` and
 * opens the keyboard, the keyboard listener shows the input bar, and `replyComment()` posts the
 * text and refreshes only that row. EventBus is registered in `initView` and unregistered in
 * `onDestroy`, and appeal events update a row's status label in place.
 */
package com.lorveto.merchant.ui.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.addModels
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.utils.hideSoftInput
import com.effective.android.panel.utils.showSoftInput
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCommentManageBinding
import com.lorveto.merchant.databinding.ItemCommentImageBinding
import com.lorveto.merchant.databinding.ItemCommentManageBinding
import com.lorveto.merchant.databinding.ItemCommentSellerReplyBinding
import com.lorveto.merchant.event.CommentAppealEvent
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.Comment
import com.lorveto.merchant.http.res.CommentSellerReply
import com.lorveto.merchant.http.res.CommentTypeCount
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CommentManageActivity : BaseActivity<ActivityCommentManageBinding>() {

    /**
     * Filter code sent as `product_score` with every list request; it is null for tab 0 and for
     * any index outside 1–4.
     */
    private var type: Int? = null

    /**
     * One-based page number for the next list request: reset to 1 on refresh, incremented on
     * load-more, and replaced by `pageLoadFailed`'s return value when a request fails.
     */
    private var page = 1

    /**
     * Null until the first `onStart`, then built once and kept for the activity's lifetime.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Gap in pixels between the bottom of the last visible row (including its bottom margin) and
     * the bottom of `rvComment`. For example, a height of 1200, a last row bottom of 900 and a
     * margin of 20 give 280.
     */
    private var unfilledHeight = 0

    /**
     * Comment that the reply box targets. It is set by a row's reply button and cleared whenever
     * the keyboard hides.
     */
    private var replyComment: Comment? = null

    /**
     * Runs on every start, but `initSoftPanel` builds the helper only on the first call.
     */
    override fun onStart() {
        super.onStart()
        initSoftPanel()
    }

    private fun initSoftPanel() {
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                //可选
                .addKeyboardStateListener {
                    // Keyboard visibility alone drives the bottom reply bar. Hiding the keyboard
                    // also drops the draft text and the target comment, so a later reply starts
                    // empty.
                    onKeyboardChange { visible, height ->
                        binding.llBottom.visibility = if (visible) View.VISIBLE else View.GONE
                        if (!visible) {
                            //clear text
                            binding.etReplyContent.text?.clear()
                            replyComment = null
                        }
                    }
                }
                .addContentScrollMeasurer {
                    // Returns the recycler height minus the empty space under the last row, so
                    // with a height of 1200 and an `unfilledHeight` of 280 the distance is 920.
                    getScrollDistance { recyclerViewHeight ->
                        recyclerViewHeight - unfilledHeight
                    }
                    getScrollViewId { R.id.refresh_layout }
                }
                .build()
            // Links the helper to the comment list so the list can take part in the panel and
            // keyboard handling.
            binding.rvComment.setPanelSwitchHelper(panelSwitchHelper)
        }
    }


    override fun getViewBinding() = ActivityCommentManageBinding.inflate(layoutInflater)

    override fun initView() {
        // The check prevents a second registration if `initView` runs again, because EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.etReplyContent.addTextChangedListener {
            if (it != null) {
                // Sending stays disabled until the reply has at least 15 characters, which gates
                // `replyComment()`.
                binding.tvReply.isEnabled = it.length >= 15
            }
        }
        // Reselecting the current tab does nothing. A real change sets `type` first and then
        // triggers a refresh, so the count and page-1 requests use the new filter.
        binding.tabLayout.observeIndexChange { _, end, reselect, fromUser ->
            if (!reselect) {
                // tab index -> product_score filter code
                type = when (end) {
                    1 -> 273
                    2 -> 270
                    3 -> 271
                    4 -> 272
                    else -> null
                }
                binding.refreshLayout.refresh()
            }
        }
        // Debouncing stops rapid taps from posting the same reply more than once.
        ClickUtils.applySingleDebouncing(binding.tvReply) {
            replyComment()
        }
        // Recomputes `unfilledHeight` on every scroll so the keyboard scroll measurer above uses
        // the current gap.
        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // When no row is visible the position is -1, and `unfilledHeight` keeps its
                    // previous value.
                    if (lastVisiblePosition > -1) {
                        val lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition)
                        if (null != lastVisibleView) {
                            unfilledHeight =
                                binding.rvComment.height - lastVisibleView.bottom - ((lastVisibleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        }
                    }
                }
            }
        })
        binding.rvComment.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<Comment>(R.layout.item_comment_manage)
            onClick(R.id.tv_appeal) {
                val comment = getModel<Comment>()
                // appeal status: 3270 passed, 3271 rejected, 3272 in progress
                when (comment.appeal_status) {
                    // Comments that already have one of these appeal statuses show their result in
                    // a popup. Any other status opens the appeal notice, which leads to a new
                    // appeal.
                    3270, 3271, 3272 -> {
                        viewAppealResult(comment)
                    }
                    else -> {
                        routeToCommentAppeal(comment.id)
                    }
                }
            }
            // The target is stored before the keyboard opens, because the keyboard-hidden listener
            // is what clears it.
            onClick(R.id.tv_reply) {
                replyComment = getModel()
                binding.etReplyContent.showSoftInput()
            }
            // `onCreate` runs once per view holder, so the nested reply and image adapters are
            // configured once and reused. `onBind` and `onPayload` only swap their models.
            onCreate {
                val binding = getBinding<ItemCommentManageBinding>()
                binding.rvReplyContent.linear().dividerSpace(10.dp).setup {
                    addType<CommentSellerReply>(R.layout.item_comment_seller_reply)
                    // Passes the reply's position inside its comment's nested list; `deleteReply`
                    // later removes that same index from `sellerReplyResList`.
                    onLongClick(R.id.tv_reply) {
                        confirmDeleteReply(getModel(), modelPosition)
                    }
                    onBind {
                        val binding = getBinding<ItemCommentSellerReplyBinding>()
                        val model = getModel<CommentSellerReply>()
                        binding.tvReply.text = "商家回复：${model.content}"
                    }
                }
                binding.rvImages.linear(RecyclerView.HORIZONTAL).dividerSpace(10.dp).setup {
                    addType<String>(R.layout.item_comment_image)
                    onClick(R.id.iv_image) {
                        val binding = getBinding<ItemCommentImageBinding>()
                        // Gathers every image URL of this comment so the viewer opens at the
                        // tapped index with all images available. An empty list skips the viewer.
                        val list = models?.map { it as String } ?: listOf()
                        if (list.isNotEmpty()) {
                            viewImage(binding.ivImage, modelPosition, list)
                        }
                    }
                    onBind {
                        val binding = getBinding<ItemCommentImageBinding>()
                        binding.ivImage.setImageURI(getModel<String>())
                    }
                }
            }
            onBind {
                val binding = getBinding<ItemCommentManageBinding>()
                val model = getModel<Comment>()
                binding.ivHeadImage.setImageURI(model.avatar_img)
                binding.tvNickName.text = model.nick_name
                binding.tvDateTime.text = "发布于 ${model.create_time}"
                binding.ratingBar.rating = model.product_score
                if (model.product_name.isNullOrEmpty()) {
                    binding.tvProductName.visibility = View.GONE
                } else {
                    binding.tvProductName.visibility = View.VISIBLE
                    binding.tvProductName.text = model.product_name
                }
                binding.tvContent.setContent(model.content)
                if (model.img_list.isEmpty()) {
                    binding.rvImages.visibility = View.GONE
                } else {
                    binding.rvImages.visibility = View.VISIBLE
                    binding.rvImages.setModels(model.img_list)
                }
                if (model.sellerReplyResList.isEmpty()) {
                    binding.rvReplyContent.visibility = View.GONE
                } else {
                    binding.rvReplyContent.visibility = View.VISIBLE
                    binding.rvReplyContent.setModels(model.sellerReplyResList)
                }
                // Keep this status-to-label mapping identical to the one in the "appeal" payload
                // branch below, or full and partial rebinds would show different text.
                when (model.appeal_status) {
                    3272 -> {
                        binding.tvAppeal.text = "申诉中"
                    }
                    3270 -> {
                        binding.tvAppeal.text = "申诉通过"
                    }
                    3271 -> {
                        binding.tvAppeal.text = "申诉驳回"
                    }
                    else -> {
                        binding.tvAppeal.text = "评价申诉"
                    }
                }
            }
            // Partial rebinds: the "reply" payload refreshes only the nested reply list, and
            // "appeal" refreshes only the appeal label. Only the first payload item is checked.
            onPayload {
                val binding = getBinding<ItemCommentManageBinding>()
                val model = getModel<Comment>()
                if (it.firstOrNull() == "reply") {
                    if (model.sellerReplyResList.isEmpty()) {
                        binding.rvReplyContent.visibility = View.GONE
                    } else {
                        binding.rvReplyContent.visibility = View.VISIBLE
                        binding.rvReplyContent.setModels(model.sellerReplyResList)
                    }
                }
                if (it.firstOrNull() == "appeal") {
                    when (model.appeal_status) {
                        3272 -> {
                            binding.tvAppeal.text = "申诉中"
                        }
                        3270 -> {
                            binding.tvAppeal.text = "申诉通过"
                        }
                        3271 -> {
                            binding.tvAppeal.text = "申诉驳回"
                        }
                        else -> {
                            binding.tvAppeal.text = "评价申诉"
                        }
                    }
                }
            }
        }
        // Counts and page 1 are requested together. `page` is reset before `getCommentList`
        // because that request reads `page` when it is built.
        binding.refreshLayout.onRefresh {
            getCommentTypeCount()
            page = 1
            getCommentList()
        }.onLoadMore {
            // The page number is raised before the request and stepped back if it fails.
            page++
            getCommentList()
        }.showLoading()
    }

    /**
     * Unregisters before `super.onDestroy()` so no appeal event reaches the activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Loads the per-tab counts. Both an error result and an exception only show a message, and the
     * tab labels keep their previous text.
     */
    private fun getCommentTypeCount() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/auth/app/diary/comment/count")
                    .toAwait<HttpResult<CommentTypeCount>>().await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    handleTypeCount(result.data)
                } else {
                    showMessage(result.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Each tab label puts its name at size 16 and the count in parentheses at size 10; for
     * example, a `totalCount` of 42 renders as 全部(42).
     */
    private fun handleTypeCount(count: CommentTypeCount) {
        binding.tvAll.text = spannable {
            "全部".absoluteSize(16)
            "(${count.totalCount})".absoluteSize(10)
        }
        binding.tvWaitReplyBad.text = spannable {
            "待回复差评".absoluteSize(16)
            "(${count.pendingBadCount})".absoluteSize(10)
        }
        binding.tvGood.text = spannable {
            "好评".absoluteSize(16)
            "(${count.goodCount})".absoluteSize(10)
        }
        binding.tvNormal.text = spannable {
            "中评".absoluteSize(16)
            "(${count.normalCount})".absoluteSize(10)
        }
        binding.tvBad.text = spannable {
            "差评".absoluteSize(16)
            "(${count.badCount})".absoluteSize(10)
        }
    }

    /**
     * Requests the current `page` with the current `type` filter, then replaces the list for page
     * 1 or appends to it for later pages.
     */
    private fun getCommentList() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/diary/list").add("page", page)
                    .add("product_score", type)
                    .toAwait<HttpResult<PageResult<Comment, Any?>>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    // parentPosition is the comment's position in the whole list
                    val offset = if (page == 1) 0 else binding.rvComment.models?.size ?: 0
                    // For example, with 20 comments already loaded, a reply under the fourth
                    // comment of page 2 gets a `parentPosition` of 20 + 3 = 23. On page 1 the
                    // offset is 0 because the list is about to be replaced.
                    result.data.rows?.forEachIndexed { index, comment ->
                        comment.sellerReplyResList.forEach {
                            it.parentPosition = offset + index
                        }
                    }
                    // An empty or null first page shows the empty state, while an empty later page
                    // still appends nothing and shows content.
                    if (page == 1) {
                        if (result.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvComment.setModels(result.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvComment.addModels(result.data.rows)
                    }
                    // Load-more stops once the returned page number reaches the total; for
                    // example, `pageNum` 3 with `totalPage` 3 sets no-more-data.
                    binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                } else {
                    showMessage(result.msg)
                    page = binding.refreshLayout.pageLoadFailed(page)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
                page = binding.refreshLayout.pageLoadFailed(page)
            }
        }
    }


    /**
     * Shows the appeal notice with a clickable guide link that opens the web view. Only confirming
     * with `onYes` navigates to the appeal screen with the comment's id.
     */
    private fun routeToCommentAppeal(commentId: String) {
        val msg = spannable {
            "您正在进入评价投诉流程，每条评价仅能投诉一次。为避免因投诉类型误选、描述不清晰、证据不相关等导致平台无法受理，浪费您的投诉次数，请确保您已充分了解:".text()
            "《评价投诉指引》".clickable(ColorUtils.getColor(R.color.cff8e47), onClick = { _, _ ->
                TheRouter.build("merchant/web_view")
                    .withString("url", "https://h5.example/pages/h5/guidance.html")
                    .navigation(this@CommentManageActivity)
            })
        }
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    "评价申诉须知",
                    msg,
                    Gravity.START,
                    rightText = "下一步",
                    callback = object : CommonConfirmCallback {
                        override fun onYes() {
                            TheRouter.build("merchant/comment_appeal")
                                .withString("commentId", commentId)
                                .navigation(this@CommentManageActivity)

                        }
                    })
            ).show()
    }

    /**
     * Shows the appeal result popup for a comment that already has one of the appeal statuses.
     */
    private fun viewAppealResult(comment: Comment) {
        XPopup.Builder(this)
            .asCustom(CommentAppealResultPopup(this, comment)).show()
    }


    /**
     * Reads the text before launching the request, so edits made during the request are not sent.
     * The target's id is sent as `diary_id`.
     */
    private fun replyComment() {
        val content = binding.etReplyContent.text.toString()
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/diary/reply").add("diary_id", replyComment?.id)
                    .add(
                        "content",
                        content
                    )
                    .toAwait<HttpResult<String>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    binding.etReplyContent.text?.clear()
                    // Finds the row by `indexOf`, so this relies on `Comment` equality. A null or
                    // -1 result skips the local update, and the new reply shows up only after a
                    // refresh.
                    val index = binding.rvComment.models?.indexOf(replyComment)
                    if (index != null && index != -1) {
                        // The new reply is built from the response data and the sent text, and
                        // gets the row index as `parentPosition` so it can be deleted without
                        // reloading.
                        replyComment?.sellerReplyResList?.add(CommentSellerReply(result.data, content).apply { parentPosition = index })
                        binding.rvComment.bindingAdapter.notifyItemChanged(index, "reply")
                    }
                    // The keyboard is hidden only after `replyComment` has been used, because
                    // hiding it triggers the listener that nulls `replyComment`.
                    hideSoftInput()
                    showMessage("回复成功")
                } else {
                    showMessage(result.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }


    /**
     * Deletion runs only after the user confirms in the popup.
     */
    private fun confirmDeleteReply(commentSellerReply: CommentSellerReply, replyPosition: Int) {
        XPopup.Builder(this).asCustom(CommonConfirmPopup(this, content = "确定要删除该条回复吗？", callback = object : CommonConfirmCallback {
            override fun onYes() {
                deleteReply(commentSellerReply, replyPosition)
            }

        })).show()
    }

    /**
     * After the server deletes the reply, the local copy is removed by using `parentPosition` to
     * find the comment and `replyPosition` to find the reply within it, and only that row is
     * refreshed.
     */
    private fun deleteReply(reply: CommentSellerReply, replyPosition: Int) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/diary/comment/delete")
                    .addQuery("id", reply.id).toAwait<HttpResult<Any?>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    showMessage("删除成功")
                    // A `parentPosition` of -1 skips the local removal, so the reply disappears
                    // only after a refresh.
                    if (reply.parentPosition != -1) {
                        val model = binding.rvComment.models?.get(reply.parentPosition)
                        // Guards against a non-`Comment` model at that index before mutating its
                        // reply list.
                        if (model != null && model is Comment) {
                            model.sellerReplyResList.removeAt(replyPosition)
                            binding.rvComment.bindingAdapter.notifyItemChanged(reply.parentPosition, "reply")
                        }
                    }
                } else {
                    showMessage(result.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread. The comment is found by id
     * rather than by position, and events for comments not in the list are ignored.
     */
    @Subscribe
    fun onCommentAppealEvent(event: CommentAppealEvent) {
        val comment =
            binding.rvComment.models?.firstOrNull { it is Comment && it.id == event.commentId }
        if (comment != null) {
            val commentIndex = binding.rvComment.models?.indexOf(comment)
            if (commentIndex != null && commentIndex != -1) {
                (comment as Comment).apply {
                    // Sets the appeal status locally so the label changes at once without
                    // reloading, and records the current time as the appeal time.
                    appeal_status = 3272
                    appeal_time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
                }
                // Uses the "appeal" payload so only the status label of that row rebinds.
                binding.rvComment.bindingAdapter.notifyItemChanged(commentIndex, "appeal")
            }
        }
    }

}
