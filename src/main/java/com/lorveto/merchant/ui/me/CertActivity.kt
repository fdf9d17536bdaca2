/*
 * Shows the seller's certificate images in a vertical list, fetched from the server once the state
 * layout enters loading. initView first registers the row type, binding and tap handling, then
 * calls showLoading, whose onLoading hook triggers getCertImage. The fetch result picks the layout
 * state: empty, content with the models set on the list, or error with a message.
 */
package com.lorveto.merchant.ui.me

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCertBinding
import com.lorveto.merchant.databinding.ItemStoreCertImageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.StoreCert
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CertActivity : BaseActivity<ActivityCertBinding>() {
    override fun getViewBinding(): ActivityCertBinding = ActivityCertBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvImages.linear().dividerSpace(10.dp).setup {
            addType<StoreCert>(R.layout.item_store_cert_image)
            // A tap opens a viewer over every model's img_url, starting at the tapped position;
            // the cast relies on StoreCert being the only registered type.
            onClick(R.id.iv_image) {
                getBinding<ItemStoreCertImageBinding>().let {
                    val imgList = models?.map { model -> (model as StoreCert).img_url }
                    // If the models are null or empty, nothing opens.
                    if (!imgList.isNullOrEmpty()) {
                        viewImage(it.ivImage, modelPosition, imgList)
                    }
                }
            }
            onBind {
                getModel<StoreCert>().let { certImg ->
                    getBinding<ItemStoreCertImageBinding>().let {
                        it.ivImage.setImageURI(certImg.img_url)
                    }
                }
            }
        }

        // onLoading is registered before showLoading, so the first display starts the request.
        binding.stateLayout.onLoading {
            getCertImage()
        }.showLoading()
    }

    private fun getCertImage() {
        lifecycleScope.launch {
            // runCatching sends thrown network or parsing errors to onFailure, while a reply that
            // arrives but is not ok goes to the else branch below.
            runCatching {
                RxHttp.get("api/auth/person/sellerCert").toAwait<HttpResult<List<StoreCert>>>().await()
            }.onSuccess {
                if (it.isOk()) {
                    // An ok reply with an empty list shows the empty state instead of a blank
                    // list.
                    if (it.data.isEmpty()) {
                        binding.stateLayout.showEmpty()
                    } else {
                        binding.stateLayout.showContent()
                        binding.rvImages.setModels(it.data)
                    }
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }.onFailure {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }
}
