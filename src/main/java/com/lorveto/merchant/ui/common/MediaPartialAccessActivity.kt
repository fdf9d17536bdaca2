/*
 * Shows the device's images in a four-column grid and lets the user tick up to maxSelect of them,
 * then returns the ticked ones to the caller as a result. Each item's ticked state lives only in
 * its LocalMedia customData as the string "true" or "false", and the click handler, the bind
 * callbacks and onRightClick all read that same field. initView wires the adapter first, then sets
 * the permission banner and loads images, so the grid exists before loadImages fills it. After a
 * permission grant, the banner and image list are refreshed in that same order.
 */
package com.lorveto.merchant.ui.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.itxca.spannablex.utils.dp
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityMediaPartialAccessBinding
import com.lorveto.merchant.databinding.ItemPartialAccessMediaBinding

class MediaPartialAccessActivity : BaseActivity<ActivityMediaPartialAccessBinding>() {

    /**
     * Starts at 1; the route injector overwrites it when the caller supplies an int under
     * "maxSelect".
     */
    @JvmField
    @Autowired(name = "maxSelect", required = true, description = "最大选择数量")
    var maxSelect = 1

    override fun getViewBinding(): ActivityMediaPartialAccessBinding {
        return ActivityMediaPartialAccessBinding.inflate(layoutInflater)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Collects the ticked items in list order into an ArrayList so they can travel as a
        // parcelable list extra; a null model list gives null here and lands in the empty branch.
        val medias = binding.rvMedia.models
            ?.filter { it is LocalMedia && it.customData == "true" }
            ?.map { it as LocalMedia }
            ?.toCollection(ArrayList<LocalMedia>())
        if (!medias.isNullOrEmpty()) {
            // The caller reads the chosen items back under the "result" key.
            val intent = Intent().putParcelableArrayListExtra("result", medias)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showMessage("未选择任何照片")
        }
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvSelect) {
            requestPermission()
        }
        // Four columns with a 10dp gap on both axes; the callbacks below are attached here, but
        // the list stays empty until loadImages sets models.
        binding.rvMedia.grid(4).dividerSpace(10.dp, DividerOrientation.GRID).setup {
            addType<LocalMedia>(R.layout.item_partial_access_media)
            // Tapping a ticked item unticks it with no limit check, while ticking first counts the
            // ticked items. For example, with maxSelect 3 and two ticked, the count is 2 < 3, so
            // the tap ticks a third; with three ticked, 3 is not below 3 and only the message
            // shows.
            onClick(R.id.iv_image) {
                val image = getModel<LocalMedia>()
                if (image.customData == "true") {
                    image.customData = "false"
                    // The "selected" payload sends the refresh to onPayload, which redraws only
                    // the tick overlay and does not reload the image.
                    notifyItemChanged(modelPosition, "selected")
                } else {
                    val size = models?.count {
                        it is LocalMedia && it.customData == "true"
                    }
                    if (size != null && size < maxSelect) {
                        image.customData = "true"
                        notifyItemChanged(modelPosition, "selected")
                    } else {
                        showMessage("最多只能选择${maxSelect}张照片")
                    }
                }
            }
            // A full bind loads the thumbnail and then draws the tick state. Any customData other
            // than "true", including null on freshly loaded items, shows as unticked.
            onBind {
                val itemBinding = getBinding<ItemPartialAccessMediaBinding>()
                Glide.with(this@MediaPartialAccessActivity)
                    .load(getModel<LocalMedia>().path)
                    .centerCrop()
                    .override(100.dp)
                    .into(itemBinding.ivImage)
                if (getModel<LocalMedia>().customData == "true") {
                    itemBinding.vSelected.visibility = View.VISIBLE
                    itemBinding.ivSelected.setImageResource(R.drawable.icon_checked)
                } else {
                    itemBinding.vSelected.visibility = View.INVISIBLE
                    itemBinding.ivSelected.setImageResource(R.drawable.icon_unchecked)
                }
            }
            onPayload {
                // Payloads other than "selected" are ignored here, so only the tick overlay is
                // ever refreshed this way.
                if (it.firstOrNull() == "selected") {
                    val itemBinding = getBinding<ItemPartialAccessMediaBinding>()
                    if (getModel<LocalMedia>().customData == "true") {
                        itemBinding.vSelected.visibility = View.VISIBLE
                        itemBinding.ivSelected.setImageResource(R.drawable.icon_checked)
                    } else {
                        itemBinding.vSelected.visibility = View.INVISIBLE
                        itemBinding.ivSelected.setImageResource(R.drawable.icon_unchecked)
                    }
                }
            }
        }
        checkPermission()
        loadImages()
    }

    /**
     * The checks run in order and the first match wins. On 33+, full image access hides the
     * banner. On 34+, user-selected access alone shows the banner with a manage button. A grant of
     * the legacy storage read also hides it, and anything else shows the banner asking for access.
     */
    private fun checkPermission() {
        if (DeviceUtils.getSDKVersionCode() >= 33 && XXPermissions.isGrantedPermissions(
                this, Permission.READ_MEDIA_IMAGES
            )
        ) {
            binding.clTop.isVisible = false
        } else if (DeviceUtils.getSDKVersionCode() >= 34 && XXPermissions.isGrantedPermissions(
                this, Permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        ) {
            binding.clTop.isVisible = true
            binding.tvTips.text = "你已授权访问部分相册的照片和视频"
            binding.tvSelect.text = "管理"
        } else if (XXPermissions.isGrantedPermissions(
                this, Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            binding.clTop.isVisible = false
        } else {
            binding.clTop.isVisible = true
            binding.tvTips.text = "你还未授权访问相册的照片和视频"
            binding.tvSelect.text = "授权"
        }
    }

    /**
     * 申请权限
     */
    private fun requestPermission() {
        // On 34+ the user-selected permission is requested together with full image access, which
        // lets the user grant only some photos.
        val permissions = if (DeviceUtils.getSDKVersionCode() >= 34) {
            arrayOf(
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else {
            arrayOf(Permission.READ_MEDIA_IMAGES)
        }
        val desc = "${AppUtils.getAppName()}需要访问相册权限以便选择上传图片"
        requestPermission(permissions, desc, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Reloads on any grant: on 34+ picking only some photos grants the user-selected
                // permission alone, and the banner and list follow what was allowed.
                checkPermission()
                loadImages()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // A plain denial does nothing; only a permanent denial hands the description to
                // permissionDenied.
                if (never) {
                    permissionDenied(desc)
                }
            }
        })
    }

    private fun loadImages() {
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage()) // 要加载的数据源
            .isGif(false)
            .isPageStrategy(false)
            .setFilterMaxFileSize(10240L) // 文件大小过滤
            .obtainMediaData {
                // A non-empty result replaces the whole model list, so ticks survive only if they
                // are on the objects the callback returns. A null or empty result leaves the old
                // models in place and switches to the empty state.
                if (!it.isNullOrEmpty()) {
                    binding.stateLayout.showContent()
                    binding.rvMedia.models = it
                } else {
                    binding.stateLayout.showEmpty()
                }
            }
    }

}
