/*
 * Runs a slide-to-fit puzzle captcha in a centered popup: getVerifyCode fetches a background and a
 * piece image with a token and key, drawImage scales both to the container width, and dragging the
 * seek bar slides the piece along. Releasing the thumb turns the piece offset back into image
 * coordinates, encrypts it with secretKey, and posts it with the token for checking. On a match
 * the popup shows a timing message and closes, then hands an encrypted token-and-point string to
 * callback. On a mismatch it shows a failure tip and fetches a new puzzle after one second.
 */
package com.lorveto.merchant.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCaptchaVerifyCodeBinding
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.ImageVerifyCodeResult
import com.lorveto.merchant.http.res.PuzzleVerifyCode
import com.lorveto.merchant.http.res.PuzzleVerifyCodeCheck
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CaptchaVerifyCodePopup(context: Context, val callback: (code: String) -> Unit) : CenterPopupView(context),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Lazy because popupImplView exists only after the popup inflates getImplLayoutId's layout,
     * and onCreate is the first place it is read.
     */
    private val binding: PopupCaptchaVerifyCodeBinding by lazy { PopupCaptchaVerifyCodeBinding.bind(popupImplView) }

    /**
     * Both stay null until a fetch succeeds, and a drag released before then is rejected with a
     * toast and a reset.
     */
    var token: String? = null
    var secretKey: String? = null

    private var dragStartTime = 0L
    private var timeUse = 0f
    /**
     * Screen pixels per image pixel. Holds the default until drawImage computes it from the
     * container width.
     */
    private var scaleRatio = 3f

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.ivClose, this)
        ClickUtils.applySingleDebouncing(binding.ivReload, this)
        binding.seekBar.setOnSeekBarChangeListener(this)
        getVerifyCode()
    }

    override fun getImplLayoutId() = R.layout.popup_captcha_verify_code

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_reload -> getVerifyCode()
        }
    }

    /**
     * Treats progress as a percent of the track, so the piece's left edge spans from 0 to the
     * cover width minus the block width. Example: cover 300, block 50, progress 40 gives 250 * 40
     * / 100 = 100.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val coverWidth = binding.ivCover.width
        val blockWidth = binding.ivBlock.width
        binding.ivBlock.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = (coverWidth - blockWidth) * progress / 100
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        setSeekBarThumb(R.drawable.icon_drag_btn_running)
        binding.tvDragTips.visibility = View.INVISIBLE
        dragStartTime = TimeUtils.getNowMills()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seconds from touch-down to release, which ok() later turns into a score.
        timeUse = (TimeUtils.getNowMills() - dragStartTime) / 1000f
        val marginStart = (binding.ivBlock.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        // convert the on-screen offset back to original image coordinates
        val x = (marginStart / scaleRatio).toDouble()
        if (secretKey.isNullOrEmpty() || token.isNullOrEmpty()) {
            Toaster.showShort("请先获取验证图形")
            reset()
            return
        }
        checkVerifyCode(x)
    }

    private fun getVerifyCode() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/common/captcha/get")
                    .add("captchaType", "blockPuzzle")
                    .toAwait<ImageVerifyCodeResult<PuzzleVerifyCode>>()
                    .await()
            }.onSuccess {
                // Only this repCode stores the new token and key and redraws; any other value just
                // toasts repMsg and keeps the old ones.
                if (it.repCode == "0000") {
                    token = it.repData.token
                    secretKey = it.repData.secretKey
                    drawImage(it.repData)
                } else {
                    Toaster.showShort(it.repMsg)
                }
            }.onFailure {
                Toaster.showShort(it.getErrorMsg())
            }
        }
    }

    private fun drawImage(puzzleVerifyCode: PuzzleVerifyCode) {
        val containerWidth = binding.flContainer.width
        val coverBitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(puzzleVerifyCode.originalImageBase64))
        val jigsawBitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(puzzleVerifyCode.jigsawImageBase64))
        // Scale so the cover fills the container width exactly. For example, a 620 px container
        // and a 310 px image give 2.0. The piece is scaled by the same ratio so its offset stays
        // proportional.
        scaleRatio = containerWidth * 1f / coverBitmap.width

        val coverNewBitmap =
            ImageUtils.scale(coverBitmap, (coverBitmap.width * scaleRatio).toInt(), (coverBitmap.height * scaleRatio).toInt())
        binding.ivCover.setImageBitmap(coverNewBitmap)

        val blockNewBitmap =
            ImageUtils.scale(jigsawBitmap, (jigsawBitmap.width * scaleRatio).toInt(), (jigsawBitmap.height * scaleRatio).toInt())
        // The piece view is resized to the scaled bitmap, so onProgressChanged's blockWidth
        // matches the drawn piece.
        binding.ivBlock.layoutParams.apply {
            width = blockNewBitmap.width
            height = blockNewBitmap.height
        }
        binding.ivBlock.setImageBitmap(blockNewBitmap)

        // A new image always starts from the left with the tips and thumb restored.
        reset()
    }

    private fun reset() {
        val progress = binding.seekBar.progress
        if (progress != 0) {
            // Animates progress down to 0 over 300 ms. Each step fires onProgressChanged, so the
            // piece slides back with the thumb.
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 300
                addUpdateListener {
                    binding.seekBar.progress = (progress * (it.animatedValue as Float)).toInt()
                }
            }.start()
        }
        binding.seekBar.isEnabled = true
        binding.tvTips.visibility = View.INVISIBLE
        binding.tvDragTips.visibility = View.VISIBLE
        setSeekBarThumb(R.drawable.icon_drag_btn_normal)
    }

    private fun setSeekBarThumb(@DrawableRes id: Int) {
        val drawable = AppCompatResources.getDrawable(context, id)
        // Reuses the current thumb's bounds so the swapped drawable keeps its size and position.
        drawable?.setBounds(binding.seekBar.thumb.bounds)
        binding.seekBar.thumb = drawable
        binding.seekBar.thumbOffset = 0
    }

    internal fun ok() {
        // The score is 99 for drags up to one second, then drops one point per extra tenth of a
        // second, never below 1. Example: 1.5 s gives 99 - 5 = 94, and 20 s gives 1.
        val percent = if (timeUse <= 1f) 99 else (99 - (timeUse - 1) / 0.1f).toInt().coerceAtLeast(1)
        binding.tvTips.visibility = View.VISIBLE
        binding.tvTips.text = "拼图成功：耗时${timeUse}秒，打败了${percent}%的用户"
        setSeekBarThumb(R.drawable.icon_drag_btn_success)
    }

    internal fun fail() {
        binding.tvTips.visibility = View.VISIBLE
        binding.tvTips.text = "拼图失败：请重新拖拽滑块到正确的位置"
        setSeekBarThumb(R.drawable.icon_drag_btn_error)
        // Waits one second so the failure tip is visible before getVerifyCode redraws and resets
        // the puzzle.
        ThreadUtils.runOnUiThreadDelayed({ getVerifyCode() }, 1000L)
    }

    private fun checkVerifyCode(x: Double) {
        // Only x comes from the drag, while y is always sent as 5.0.
        val pointJson = "{\"x\":$x,\"y\":5.0}"
        val pointStr = EncryptUtils
            .encryptAES(pointJson.toByteArray(), secretKey?.toByteArray(), "AES/ECB/PKCS7Padding", null)
            .let { Base64.encode(it, Base64.DEFAULT) }
            .toString(Charsets.UTF_8)
            .replace("\n", "")
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/common/captcha/check")
                    .add("captchaType", "blockPuzzle")
                    .add("pointJson", pointStr)
                    .add("token", token)
                    .toAwait<ImageVerifyCodeResult<PuzzleVerifyCodeCheck>>()
                    .await()
            }.onSuccess {
                if (it.repCode == "0000") {
                    ok()
                    // The callback string is built inside the delayed dismissal, so callback runs
                    // after the one-second success display. It contains the token, a separator and
                    // the same point JSON, encrypted with the same key.
                    delayDismissWith(1000) {
                        val codeStr = (token + "---" + pointJson).toByteArray()
                        val verify = EncryptUtils.encryptAES(codeStr, secretKey?.toByteArray(), "AES/ECB/PKCS7Padding", null)
                            .let { Base64.encode(it, Base64.DEFAULT) }
                            .toString(Charsets.UTF_8)
                            .replace("\n", "")
                        callback(verify)
                    }
                } else {
                    fail()
                }
            }.onFailure {
                // A network or parse failure only toasts; the thumb stays in place until reload or
                // close.
                Toaster.showShort(it.getErrorMsg())
            }
        }
    }
}
