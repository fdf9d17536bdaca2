/*
 * Collects a feedback form with a category, a description, screenshots and a mobile number, and
 * posts it to the feedback endpoint. Picked images come back through a result launcher registered
 * in onCreate. Each image is then uploaded in turn: a signature is fetched first, then a multipart
 * form is posted to the signed host, and each success yields a (fileId, url) pair. imagePairList
 * and the grid's models stay in step, with url strings placed before a single Int 0 that shows the
 * add button. submit checks the form and sends only the file ids.
 */
package com.lorveto.merchant.ui.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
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
import com.lorveto.merchant.databinding.ActivityFeedbackBinding
import com.lorveto.merchant.databinding.ItemSelectImageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.req.ReqFeedback
import com.lorveto.merchant.http.res.OSSSign
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.RxHttp

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Filled in piecemeal: the category when a type is chosen, and the other fields in submit.
     */
    private val reqFeedback = ReqFeedback()
    /**
     * Each pair is (fileId, url) from one upload. Index i matches grid model i, because url models
     * always come before the add model.
     */
    private val imagePairList = arrayListOf<Pair<String, String>>()
    /**
     * Caps the grid. At this many images the add button is removed.
     */
    private val maxImageCount = 9
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // starts. selectImage relies on it being set.
        selectImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // API 33 and later use the typed overload, and older versions use the deprecated
                // untyped one. Both read the list under the key result.
                val localMediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra(
                        "result", LocalMedia::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.data?.getParcelableArrayListExtra<LocalMedia>("result")
                }
                // A cancelled pick or an empty list starts no upload and shows no loading
                // indicator.
                if (localMediaList.isNullOrEmpty().not()) {
                    uploadImage(localMediaList!!)
                }
            }
        }
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.clType) {
            selectType()
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) { submit() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so 12 typed characters show 12/500.
                binding.tvContentLength.text = "已输入${s?.length}/500"
            }
        })
        // Initial counter, shown before any typing.
        binding.tvContentLength.text = "已输入0/500"
        binding.rvImages.grid(4).dividerSpace(
            25.dp,
            DividerOrientation.GRID
        ).setup {
            // The model type picks the layout: String urls render thumbnails, and the Int 0
            // renders the add button.
            addType<String>(R.layout.item_select_image)
            addType<Int>(R.layout.item_select_image_add)
            onClick(R.id.iv_add_image) {
                hideSoftInput(this@FeedbackActivity)
                selectImage()
            }
            onClick(R.id.iv_remove) {
                hideSoftInput(this@FeedbackActivity)
                // Both lists drop the same position. This holds because the url models come first
                // and the add button is last.
                imagePairList.removeAt(modelPosition)
                binding.rvImages.mutable.removeAt(modelPosition)
                binding.rvImages.bindingAdapter.notifyItemRemoved(modelPosition)
                // List was full without the add button; bring it back
                if (imagePairList.size == maxImageCount - 1) {
                    // Example: with 9 images and one removed, 8 equals 9 - 1, so the 0 is appended
                    // again at the end.
                    binding.rvImages.addModels(listOf(0))
                }
            }
            onBind {
                if (itemViewType == R.layout.item_select_image) {
                    // Only thumbnail rows are bound, and the url string is passed straight to
                    // setImageURI.
                    getBinding<ItemSelectImageBinding>().ivImage.setImageURI(getModel<String>())
                }
            }
        }.models = listOf(0)

    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // Only the remaining slots can be picked, so 6 held images allow 3 more.
        val maxSelect = maxImageCount - imagePairList.size

        val intent = TheRouter.build("merchant/partial_access_media")
            .withInt("maxSelect", maxSelect)
            .createIntent(this)
        selectImageLauncher?.launch(intent)
    }


    private fun selectType() {
        hideSoftInput(this)
        val categories = arrayOf(
            "团购",
            "活动推广/营销工具",
            "其他交易业务",
            "财务管理",
            "账号管理",
            "评价管理",
            "订单中心",
            "经营数据",
            "其他问题",
            "闪退，卡顿或者界面错位"
        )
        // The chosen index is offset by 3220 to form the category code, so the first entry gives
        // 3220 and the last gives 3229. The label is copied into tvSuggestType.
        XPopup.Builder(this)
            .maxHeight(400.dp)
            .enableDrag(false)
            .asBottomList("选择分类", categories) { position, _ ->
                reqFeedback.category = position + 3220
                binding.tvSuggestType.text = categories[position]
            }
            .show()

    }


    /**
     * 上传图片
     */
    private fun uploadImage(imageList: List<LocalMedia>) {
        // Runs in lifecycleScope, so the uploads are cancelled if the activity is destroyed.
        lifecycleScope.launch {
            showLoading()
            val successList = arrayListOf<Pair<String, String>>()
            try {
                // flatMapConcat uploads one image at a time, in pick order. A failed upload emits
                // a failure result, and onEach then throws, which stops the remaining uploads.
                imageList.asFlow()
                    .flatMapConcat { media ->
                        flow {
                            val ossSign = getOssSignature(media)
                            val response = uploadToOss(ossSign, media)
                            if (response.isSuccessful) {
                                emit(Result.success(Pair(ossSign.fileId, ossSign.url)))
                            } else {
                                emit(Result.failure(Throwable(response.code().toString())))
                            }

                        }
                    }
                    .onEach { result ->
                        if (result.isFailure) {
                            throw Throwable("上传失败${result.exceptionOrNull()?.message}")
                        }
                    }
                    .catch { e ->
                        hideLoading()
                        // The exception stops at this catch, so images uploaded before the failure
                        // stay in successList and are still merged by the finally block.
                        showMessage(e.getErrorMsg())
                    }
                    .collect { result ->
                        if (result.isSuccess) {
                            result.getOrNull()?.let { successList.add(it) }
                        }
                    }
            } catch (e: Exception) {
                // Handles exceptions thrown outside the upstream chain, such as from collect.
                showMessage(e.getErrorMsg())
            } finally {
                hideLoading()
                // Runs whether the flow finishes, fails or is cancelled, so any partial successes
                // are merged into the grid.
                handleImageResult(successList)
            }
        }
    }

    /**
     * Requests a signature for one file under the scene COVER and returns the data field of the
     * wrapped response. await throws if the request fails.
     */
    suspend fun getOssSignature(media: LocalMedia): OSSSign {
        return RxHttp.postJson("api/auth/erp/file/gen/signature")
            .add("scene", "COVER")
            .add("file_name", media.fileName)
            .toAwait<HttpResult<OSSSign>>()
            .await().data
    }


    suspend fun uploadToOss(
        ossSign: OSSSign,
        media: LocalMedia,
    ): OkResponse<String?> {
        // From API 29 the media path is parsed as a URI string. Before that it is treated as a
        // file path and converted to a URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(media.path)
        } else {
            UriUtils.file2Uri(FileUtils.getFileByPath(media.path))
        }
        // Assembly is disabled, so the app-wide parameter hook does not add to this request. The
        // form carries the signature fields, the x: fields for file id, user id and file name, and
        // the file part read through the URI.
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
            .add("x:zyyfilename", media.fileName)
            .addPart(this@FeedbackActivity, "file", uri!!)
            .toAwait<OkResponse<String?>>().await()
    }



    private fun handleImageResult(resultList: List<Pair<String, String>>) {
        imagePairList.addAll(resultList)
        // lastIndexOf(0) finds the add button. Inserting the new urls at that position keeps the
        // button last.
        val position = binding.rvImages.models?.lastIndexOf(0)
        if (position != null && position != -1) {
            binding.rvImages.addModels(resultList.map { it.second }, true, position)
        }
        val size = binding.rvImages.models?.size
        // Drop the add button once the image limit is reached
        if (size != null && size >= maxImageCount + 1) {
            // Example: 4 held plus 5 new gives 9 urls and the 0, which is 10 models, at least 9 +
            // 1, so the trailing 0 is removed.
            val last = binding.rvImages.models?.lastOrNull()
            if (last is Int && last == 0) {
                val index = binding.rvImages.models?.indexOf(last)
                if (index != null && index != -1) {
                    binding.rvImages.mutable.removeAt(index)
                    binding.rvImages.bindingAdapter.notifyItemRemoved(index)
                }
            }
        }

    }


    /**
     * Checks the category, description, screenshots, phone presence and then phone format, in that
     * order. It stops at the first failure and shows a message.
     */
    private fun submit() {
        hideSoftInput(this)
        if (reqFeedback.category == null) {
            showMessage("请选择意见分类")
            return
        }
        if (binding.etContent.text.isNullOrEmpty()) {
            showMessage("请输入意见描述")
            return
        }
        if (imagePairList.isEmpty()) {
            showMessage("请上传页面截图")
            return
        }
        if (binding.etMobile.text.isNullOrEmpty()) {
            showMessage("请填写联系方式")
            return
        }
        if (RegexUtils.isMobileSimple(binding.etMobile.text).not()) {
            showMessage("手机号码格式不正确")
            return
        }
        // Cleared first, so a second submit after a failed request does not duplicate ids. Only
        // file ids are sent, not urls.
        reqFeedback.img_list.clear()
        reqFeedback.img_list.addAll(imagePairList.map { it.first })
        reqFeedback.description = binding.etContent.text.toString()
        reqFeedback.phone = binding.etMobile.text.toString()
        lifecycleScope.launch {
            showLoading()
            // runCatching routes thrown network errors to onFailure. A response that is not ok
            // goes to onSuccess and shows its msg.
            runCatching {
                RxHttp.postBody("api/auth/feedback/add")
                    .setBody(reqFeedback)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }.fold(
                onSuccess = {
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("提交成功")
                        // Closes the activity after 500 ms, leaving the success message visible
                        // first.
                        ThreadUtils.runOnUiThreadDelayed({ finish() }, 500)
                    } else {
                        showMessage(it.msg)
                    }
                },
                onFailure = {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
            )
        }
    }


}
