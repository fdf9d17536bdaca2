/*
 * Shows one settlement record. getData loads its detail for settlementId from the server, and
 * handleResult fills the header fields, the list of settled orders and a timeline of processing
 * steps. initView sets up both lists and the state layout, and the state layout's loading callback
 * starts getData. handleResult sets the order models and builds the timeline newest first.
 * Timeline rows are styled by their position, so the first row always looks like the current step.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivitySettlementRecordDetailBinding
import com.lorveto.merchant.databinding.ItemSettlementDetailOrderBinding
import com.lorveto.merchant.databinding.ItemSettlementProcessBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SettlementDetail
import com.lorveto.merchant.http.res.SettlementDetailOrder
import com.lorveto.merchant.http.res.SettlementMoney
import com.lorveto.merchant.model.SettlementProcess
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SettlementRecordDetailActivity : BaseActivity<ActivitySettlementRecordDetailBinding>() {

    override fun getViewBinding() = ActivitySettlementRecordDetailBinding.inflate(layoutInflater)

    /**
     * Injected before initView runs, since getData sends it; null when the route did not carry it.
     */
    var settlementId: String? = null

    override fun initView() {
        // Timeline rows are recycled, so each branch below sets every text color, line visibility
        // and dot background. If one were left out, a reused row could keep the look of its
        // previous position.
        binding.rvSettlementProcess.linear().setup {

            addType<SettlementProcess>(R.layout.item_settlement_process)

            onBind {
                val model = getModel<SettlementProcess>()
                val binding = getBinding<ItemSettlementProcessBinding>()

                binding.tvProcessTitle.text = model.title
                binding.tvProcessTime.text = model.dateTime
                binding.tvProcessDesc.text = model.desc

                // Only the first row, the latest step, gets status colors and the highlighted dot
                // with a shadow. Its upper connector is hidden because no step sits above it.
                if (modelPosition == 0) {
                    //第一个
                    when (model.status) {
                        // handleResult passes status 1 only for the success entry and status 2
                        // only for the failure entry. The two default entries are built without a
                        // status, so whatever SettlementProcess gives them decides their branch
                        // here.
                        1 -> {
                            //成功
                            binding.tvProcessTitle.setTextColor(ColorUtils.getColor(R.color.c2acc73))
                            binding.tvProcessTime.setTextColor(ColorUtils.getColor(R.color.c2acc73))
                            binding.tvProcessDesc.setTextColor(ColorUtils.getColor(R.color.c2acc73))
                        }
                        2 -> {
                            //失败
                            binding.tvProcessTitle.setTextColor(ColorUtils.getColor(R.color.cff8f49))
                            binding.tvProcessTime.setTextColor(ColorUtils.getColor(R.color.cff8f49))
                            binding.tvProcessDesc.setTextColor(ColorUtils.getColor(R.color.cff8f49))
                        }
                        else -> {
                            //执行中
                            binding.tvProcessTitle.setTextColor(ColorUtils.getColor(R.color.c333333))
                            binding.tvProcessTime.setTextColor(ColorUtils.getColor(R.color.c666666))
                            binding.tvProcessDesc.setTextColor(ColorUtils.getColor(R.color.c666666))
                        }
                    }
                    binding.vLineTop.visibility = View.INVISIBLE
                    binding.vShadow.visibility = View.VISIBLE
                    binding.vPoint.shapeDrawableBuilder.apply {
                        setSolidColor(ColorUtils.getColor(R.color.cff8f49))
                        setShadowSize(4.dp)
                        setShadowColor(ColorUtils.getColor(R.color.cff8f49))
                    }.intoBackground()
                } else {
                    binding.tvProcessTitle.setTextColor(ColorUtils.getColor(R.color.c333333))
                    binding.tvProcessTime.setTextColor(ColorUtils.getColor(R.color.c666666))
                    binding.tvProcessDesc.setTextColor(ColorUtils.getColor(R.color.c666666))

                    binding.vLineTop.visibility = View.VISIBLE
                    binding.vShadow.visibility = View.INVISIBLE

                    binding.vPoint.shapeDrawableBuilder.apply {
                        setSolidColor(ColorUtils.getColor(R.color.cffd2b6))
                        setShadowSize(0)
                    }.intoBackground()
                }
                // The last row hides its lower connector so the line ends at the oldest step. With
                // three rows, position 2 hides it while positions 0 and 1 keep it.
                if (modelPosition == modelCount - 1) {
                    binding.vLineDown.visibility = View.INVISIBLE
                } else {
                    binding.vLineDown.visibility = View.VISIBLE
                }
            }
        }
        binding.rvOrderRecord.linear().divider(R.drawable.shape_divider_h1_cf4f4f4).setup {

            addType<SettlementDetailOrder>(R.layout.item_settlement_detail_order)

            // The handler reads the model of the tapped row, so each order opens its own money
            // list in a popup. That list may be null.
            onClick(R.id.iv_tips) {
                //结算金额列表
                showSettlementMoney(getModel<SettlementDetailOrder>().list)
            }

            onBind {
                val model = getModel<SettlementDetailOrder>()
                val binding = getBinding<ItemSettlementDetailOrderBinding>()
                binding.tvOrderCode.text = model.order_code
                binding.tvProductName.text = model.product_name
                // Each row shows that order's pending_amount, while the header total uses the
                // record's settle_amount.
                binding.tvSettlementMoney.text = "￥${model.pending_amount}"
            }
        }

        // The block given to onLoading runs when the layout enters the loading state. The
        // showLoading call chained right after it is what starts the first request.
        binding.stateLayout.onLoading {
            getData()
        }.showLoading()
    }

    private fun getData() {
        lifecycleScope.launch {
            // runCatching sends network and parsing exceptions to onFailure. A response that
            // arrives but is not ok goes through the else branch. Either way the layout shows its
            // error state and a message is displayed.
            runCatching {
                RxHttp.postJson("api/auth/app/bill/detailSettledBill")
                    .addQuery("id", settlementId)
                    .toAwait<HttpResult<SettlementDetail>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    binding.stateLayout.showContent()
                    handleResult(it.data)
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

    private fun handleResult(result: SettlementDetail) {
        binding.tvSettlementMoney.text = "￥${result.settle_amount}"
        binding.tvBankCode.text = result.bank_card
        binding.tvStoreName.text = result.seller_name
        binding.tvSettlementCode.text = result.settlement_code
        binding.rvOrderRecord.setModels(result.settledBillOrderInfo)

        // The two default entries are added in order, bank processing then application, and both
        // use create_time. A final entry may then be inserted at index 0 so the list reads newest
        // first. For example, status 2702 gives three rows with the failure row at the top in
        // orange. Any other status than 2701 or 2702 leaves only the two default rows.
        val listProcess = mutableListOf<SettlementProcess>()

        //银行处理中
        listProcess.add(
            SettlementProcess(
                title = "银行处理中",
                dateTime = result.create_time,
                desc = "银行正在处理您的结算申请，预计1~3个工作日到账"
            )
        )
        //结算申请
        listProcess.add(
            SettlementProcess(
                title = "结算申请",
                dateTime = result.create_time,
                desc = "结算申请已提交至银行"
            )
        )

        // The success entry takes its time from complete_time, while the failure entry below
        // reuses create_time and appends fail_reason to its text.
        if (result.settlement_status == 2701) {
            //结算成功
            listProcess.add(0, SettlementProcess(
                title = "结算成功",
                dateTime = result.complete_time,
                desc = "结算金额已划拨至结算银行卡${result.bank_card}",
                status = 1
            ))
        } else if (result.settlement_status == 2702) {
            //结算失败
            listProcess.add(0, SettlementProcess(
                title = "结算异常",
                dateTime = result.create_time,
                desc = "结算异常,${result.fail_reason}",
                status = 2
            ))
        }
        binding.rvSettlementProcess.setModels(listProcess)
    }

    /**
     * 结算明细
     */
    private fun showSettlementMoney(moneyList: List<SettlementMoney>?) {
        // The popup is built with this activity as its context and receives the list exactly as it
        // was passed, including null.
        XPopup.Builder(this)
            .asCustom(SettlementRecordMoneyPopup(this, moneyList))
            .show()
    }
}
