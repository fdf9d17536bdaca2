/*
 * Shows a checklist of products for a coupon and returns the ids the user picked to the calling
 * screen. initView wires the confirm button and the list adapter, then puts the state layout into
 * loading, which calls getProductList. The fetch marks products already listed in productIds as
 * selected and puts a synthetic "全部" row at position 0. Click handlers keep that row's flag in
 * step with the product rows. Rows changed with the "selected" payload redraw only their check
 * icon.
 */
package com.lorveto.merchant.ui.func

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCreateCouponSelectProductBinding
import com.lorveto.merchant.databinding.ItemCreateCouponSelectProductBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.CreateCouponProduct
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 描述：选择商品页面
 */
class CreateCouponSelectProductActivity  : BaseActivity<ActivityCreateCouponSelectProductBinding>() {

    /**
     * Read only in getProductList to preselect matching products; null leaves every product
     * unselected.
     */
    @JvmField
    var productIds: List<String> ?=null

    override fun getViewBinding(): ActivityCreateCouponSelectProductBinding {
        return  ActivityCreateCouponSelectProductBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //确认选择,返回选中商品的id
        ClickUtils.applySingleDebouncing(binding.tvYes){

            // drop(1) skips the "全部" row, so only real products are collected, e.g. models [全部, A
            // selected, B] gives ["A"]; an ArrayList is built because putStringArrayListExtra
            // needs one.
            val list =  binding.rvProduct.models?.drop(1)?.filter { it is CreateCouponProduct && it.isSelected }?.map { (it as CreateCouponProduct).id }?.toCollection(ArrayList())
            // With nothing selected the page stays open and no result is set.
            if(!list.isNullOrEmpty()){
                val intent = Intent()
                intent.putStringArrayListExtra("productIds",list)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }else{
                showMessage("未选择任何商品")
            }
        }

        //创建适配器
       binding.rvProduct.linear().divider(R.drawable.shape_divider_h1_cf4f4f4).setup {

               //自动识别实体
               addType<CreateCouponProduct>(R.layout.item_create_coupon_select_product)

               onClick(R.id.cl_root) {

                   val product = getModel<CreateCouponProduct>()
                   product.isSelected = !product.isSelected
                   // The "selected" payload routes the refresh to onPayload, so only the icon
                   // changes.
                   notifyItemChanged(modelPosition,"selected")

                   //点击的是全部,并且id为空,
                   if(modelPosition == 0  && product.id.isNullOrEmpty()){
                       // Copies the "全部" row's new state onto every product row, then redraws the
                       // whole list.
                       binding.rvProduct.models?.drop(1)?.forEach {
                          (it as? CreateCouponProduct)?.isSelected = product.isSelected
                       }
                       binding.rvProduct.bindingAdapter.notifyDataSetChanged()
                   }else{
                        //点击的是商品,根据情况,更改全部选中状态
                       val productAll = binding.rvProduct.models?.first() as? CreateCouponProduct
                       // "全部" counts as selected only when every product row is, e.g. A selected
                       // and B not gives false.
                       productAll?.isSelected = binding.rvProduct.models?.drop(1)?.all { (it as? CreateCouponProduct)?.isSelected ?: false } ?: false
                       binding.rvProduct.bindingAdapter.notifyItemChanged(0,"selected")
                   }
               }

               onBind {
                   val product = getModel<CreateCouponProduct>()
                   getBinding<ItemCreateCouponSelectProductBinding>().apply {
                       tvProductName.text = product.product_name
                       // A null price leaves the price text blank instead of showing a bare
                       // currency sign.
                       tvProductPrice.text = if(product.price == null){
                           null
                       }else {
                           "￥${product.price}"
                       }

                       if(product.isSelected){
                           ivSelected .setImageResource(R.drawable.icon_checked)
                       }else{
                           ivSelected.setImageResource(R.drawable.icon_unchecked)
                       }
                   }
               }

               onPayload {
                   // Only the first payload is checked; other payloads leave the row as it was.
                   if(it.firstOrNull()=="selected"){
                       val product = getModel<CreateCouponProduct>()

                      getBinding<ItemCreateCouponSelectProductBinding>().apply {

                          if(product.isSelected){
                              ivSelected.setImageResource(R.drawable.icon_checked)
                          }else{
                              ivSelected.setImageResource(R.drawable.icon_unchecked)
                          }
                      }
                   }
               }
       }

        // showLoading fires the onLoading callback, which starts the request.
        binding.stateLayout.onLoading {
            getProductList()
        }.showLoading()
    }

    /**
     * 获取商品列表
     */
    private fun getProductList() {
        // lifecycleScope cancels the request if the activity is destroyed first.
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/voucher/productList")
                    .toAwait<HttpResult<List<CreateCouponProduct>>>()
                    .await()
            }.onSuccess {
                // A non-ok result shows the server message and the error state, with no list.
                if (it.isOk()){
                    if(it.data.isNotEmpty()){
                        binding.stateLayout.showContent()

                        // The null id marks this as the "全部" row; the click handler relies on it
                        // being at position 0.
                        val models = mutableListOf(
                            CreateCouponProduct(null, "全部", null)
                        )

                        // Products whose id is in productIds start checked.
                        it.data.filter { product-> productIds?.contains(product.id) ?: false }.forEach { product->
                            product.isSelected =true
                        }
                        // "全部" starts checked only if every fetched product was preselected, e.g.
                        // ids [A, B] with data [A, B] gives true, data [A, B, C] gives false.
                        models.first().isSelected = it.data.all { product-> product.isSelected }
                        models.addAll(it.data)
                        
                        binding.rvProduct.models = models
                    }else{
                        binding.stateLayout.showEmpty()
                    }
                }else {
                    showMessage(it.msg)
                    binding.stateLayout.showError()
                }
            }.onFailure {
                // Network or parsing failures show the error message and the error state.
                showMessage(it.getErrorMsg())
                binding.stateLayout.showError()
            }
        }
    }
}
