/*
 * Lets the user appeal a comment by picking an appeal type, typing a reason and attaching up to
 * six images, then submitting the request. Picked images come back through an activity-result
 * launcher. Each one is uploaded in turn: a signature is fetched from the backend, then a
 * multipart form is posted to the host named in that signature. Successful uploads are kept as
 * (fileId, url) pairs in imagePairList, and their urls appear in a four-column grid whose models
 * mix url Strings with an Int 0 that marks the add tile. On submit, the file ids are copied into
 * the request, and success posts a CommentAppealEvent before the screen closes.
 */
package com.lorveto.merchant.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.itxca.spannablex.utils.dp
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivityCommentAppealBinding
import com.lorveto.merchant.databinding.ItemSelectImageBinding
import com.lorveto.merchant.event.CommentAppealEvent
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.req.ReqAppealComment
import com.lorveto.merchant.http.res.OSSSign
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class CommentAppealActivity: BaseActivity<ActivityCommentAppealBinding>() {

    /**
     * Stays null until onCreate registers it; selectImage uses a safe call, so a launch before
     * that does nothing.
     */
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    private val maxImageCount = 6
    private val reqAppealComment = ReqAppealComment()
    /**
     * Each pair is (fileId, url): submit sends the first part, and the grid shows the second.
     */
    private val imagePairList = arrayListOf<Pair<String, String>>()

    /**
     * initView copies this into the request, and a successful submit dereferences it with !!, so
     * it must be set before initView runs.
     */
    @JvmField
    var commentId:String? = null

    override fun getViewBinding(): ActivityCommentAppealBinding {
        return ActivityCommentAppealBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because result launchers must be registered before the
        // activity is started.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                // API 33 added the typed getParcelableArrayListExtra overload; older versions fall
                // back to the deprecated untyped one with the same "result" key.
                val resultList = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra("result", LocalMedia::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.data?.getParcelableArrayListExtra<LocalMedia>("result")
                }
                // A missing or empty selection starts no upload, so no loading dialog appears.
                if (!resultList.isNullOrEmpty()) {
                    uploadImage(resultList)
                }
            }
        }
    }

    override fun initView() {
        reqAppealComment.diary_id = commentId

        ClickUtils.applySingleDebouncing(binding.clType) {
            selectType()
        }

        ClickUtils.applySingleDebouncing(binding.tvYes) {
            submit()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvContentLength.text = "已输入${s?.length}/500"
                // This is the only check on the 30..500 length, since submit itself only rejects
                // empty text. For example, 29 characters leave the button disabled and 30 enable
                // it.
                binding.tvYes.isEnabled = s != null && s.length in 30..500
            }
        })
        binding.tvContentLength.text = "已输入0/500"

        // String models render as images and Int models as the add tile, so setModels(listOf(0))
        // starts the grid with just the add tile.
        binding.rvImages.grid(4).dividerSpace(25.dp, DividerOrientation.GRID).setup {
            addType<String>(R.layout.item_select_image)
            addType<Int>(R.layout.item_select_image_add)
            onClick(R.id.iv_add_image) {
                hideSoftInput()
                selectImage()
            }
            onClick(R.id.iv_remove) {
                hideSoftInput()
                // The same modelPosition is removed from both lists, which depends on the url
                // models staying in the same order as imagePairList and sitting before the tile.
                imagePairList.removeAt(modelPosition)
                binding.rvImages.mutable.removeAt(modelPosition)
                binding.rvImages.bindingAdapter.notifyItemRemoved(modelPosition)
                // At six images handleImageResult drops the add tile, so going down to five brings
                // it back at the end. For example, removing one of six leaves five, and the tile
                // is appended.
                if (imagePairList.size == maxImageCount - 1) {
                    binding.rvImages.addModels(listOf(0))
                }
            }
            onBind {
                when(itemViewType) {
                    R.layout.item_select_image -> {
                        val item = getBinding<ItemSelectImageBinding>()
                        item.ivImage.setImageURI(getModel<String>())
                    }
                }
            }
        }.setModels(listOf(0))

    }

    private fun selectImage() {
        // The picker is limited to the free slots: with 2 images uploaded, maxSelect is 6 - 2 = 4.
        val maxSelect = maxImageCount - imagePairList.size
        val intent = TheRouter.build("merchant/partial_access_media")
            .withInt("maxSelect", maxSelect)
            .createIntent(this)
        selectImageLauncher?.launch(intent)
    }

    private fun selectType() {
        hideSoftInput()
        val list = arrayOf(
            "内容违规","内容无意义","低分好评","内容非本店铺","客人未到店","恶意差评","虚假评价","其他"
        )
        XPopup.Builder(this)
            .maxHeight(400.dp)
            .enableDrag(false)
            .asBottomList("选择分类", list) { position, str ->
                reqAppealComment.appeal_type = position + 3260
                binding.tvAppealType.text = str
            }.show()
    }

    /**
     * 逐张上传图片到OSS
     */
    private fun uploadImage(imageList: List<LocalMedia>) {
        lifecycleScope.launch {
            showLoading()
            // This list is handed to handleImageResult in finally even after a failure, so images
            // uploaded before the failing one are still kept and shown.
            var resultList = arrayListOf<Pair<String, String>>()
            try {
                imageList.asFlow()
                    .flatMapConcat {
                        flow {
                            val ossSign = getOssSignature(it)
                            val resp = uploadToOss(ossSign, it)
                            if (resp.isSuccessful) {
                                emit(Result.success(ossSign.fileId to ossSign.url))
                            } else {
                                // A non-successful OSS response becomes a failure whose message is
                                // the HTTP status code.
                                emit(Result.failure(Throwable(resp.code().toString())))
                            }
                        }
                    }
                    .onEach {
                        if (it.isFailure) {
                            // Throwing here ends the flow, so the images after a failed one are
                            // never uploaded.
                            throw Throwable("上传失败" + it.exceptionOrNull()?.message)
                        }
                    }
                    .catch {
                        // catch only sees upstream exceptions, such as a failed signature request
                        // or the throw in onEach, and it swallows them. The outer try covers
                        // anything thrown while collecting, and finally hides the loading dialog
                        // again in either case.
                        hideLoading()
                        showMessage(it.getErrorMsg())
                    }
                    .collect { result ->
                        result.getOrNull()?.let { resultList.add(it) }
                    }
            } catch (e: Exception) {
                showMessage(e.getErrorMsg())
            } finally {
                hideLoading()
                handleImageResult(resultList)
            }
        }
    }

    private suspend fun getOssSignature(localMedia: LocalMedia): OSSSign {
        // Asks the backend to sign an upload for this file name under scene "COVER" and returns
        // the payload's data.
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "COVER")
            .add("file_name", localMedia.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .await()
            .data
    }

    private suspend fun uploadToOss(ossSign: OSSSign, localMedia: LocalMedia): OkResponse<String?>{
        // From Android Q the path is parsed as a content Uri string; on older versions it is a
        // file path turned into a Uri.
        val uri = if (SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(localMedia.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(localMedia.path))
        }
        // The request goes to the signed host rather than the app's API, so parameter assembly is
        // turned off. The form carries the signature fields plus x:-prefixed file id, user id and
        // file name values.
        return RxHttp.postForm(ossSign.host)
            .setAssemblyEnabled(false)
            .setMultiForm()
            .add("OSSAccessKeyId", ossSign.ossAccessKeyId)
            .add("signature", ossSign.signature)
            .add("policy", ossSign.policy)
            .add("key", ossSign.key)
            .add("callback", ossSign.callback)
            .add("x:zyyfileid", ossSign.fileId)
            .add("x:zyycustid", UserManager.instance.userId)
            .add("x:zyyfilename", localMedia.fileName)
            .addPart(this@CommentAppealActivity, "file", uri!!)
            .toAwait<OkResponse<String?>>()
            .await()
    }

    private fun handleImageResult(resultList: List<Pair<String, String>>) {
        imagePairList.addAll(resultList)
        // New urls are inserted just before the add tile. For example, models ["a","b",0] with two
        // new urls give index 2 and become ["a","b","c","d",0].
        val lastIndex = binding.rvImages.models?.lastIndexOf(0)
        if (lastIndex != null && lastIndex != -1) {
            binding.rvImages.addModels(resultList.map { it.second }, true, lastIndex)
        }
        // Seven models means six images plus a trailing tile, so the tile is removed and no more
        // images can be added.
        if ((binding.rvImages.models?.size ?: 0) >= maxImageCount + 1 && binding.rvImages.models?.lastOrNull() is Int && binding.rvImages.models?.lastOrNull() == 0) {
            val addTileIndex = binding.rvImages.models?.indexOf(binding.rvImages.models?.lastOrNull())
            if (addTileIndex != null && addTileIndex != -1) {
                binding.rvImages.mutable.removeAt(addTileIndex)
                binding.rvImages.bindingAdapter.notifyItemRemoved(addTileIndex)
            }
        }
    }

    private fun submit() {
        hideSoftInput()
        // Checks run in this order: type, then reason, then images. The first one missing shows
        // its message and stops.
        if (reqAppealComment.appeal_type == null) {
            showMessage("请选择申诉类型")
            return
        }
        if (binding.etContent.text.isNullOrEmpty()) {
            showMessage("请填写申诉理由")
            return
        }
        if (imagePairList.isEmpty()) {
            showMessage("请上传申诉资料")
            return
        }
        // Clearing first keeps repeated submits from piling up duplicate file ids.
        reqAppealComment.appeal_images.clear()
        reqAppealComment.appeal_images.addAll(imagePairList.map { it.first })
        reqAppealComment.appeal_cause = binding.etContent.text.toString()
        lifecycleScope.launch {
            showLoading()
            // A thrown request error hides the loading dialog, shows the error and leaves the
            // coroutine without touching result.
            val result = try {
                RxHttp.postBody("api/auth/app/diary/appeal")
                    .setBody(reqAppealComment)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            } catch (t: Throwable) {
                hideLoading()
                showMessage(t.getErrorMsg())
                return@launch
            }
            hideLoading()
            if (result.isOk()) {
                showMessage("提交成功")
                // Listeners get the appealed comment's id, and the activity finishes 500 ms later.
                // A non-ok result only shows the server message and keeps the screen open.
                EventBus.getDefault().post(CommentAppealEvent(commentId!!))
                ThreadUtils.runOnUiThreadDelayed({ finish() }, 500L)
            } else {
                showMessage(result.msg)
            }
        }
    }

}
