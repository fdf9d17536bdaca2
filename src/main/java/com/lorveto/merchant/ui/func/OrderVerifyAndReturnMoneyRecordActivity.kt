package com.lorveto.merchant.ui.func

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivityOrderVerifyAndReturnMoneyRecordBinding

class OrderVerifyAndReturnMoneyRecordActivity :
    BaseActivity<ActivityOrderVerifyAndReturnMoneyRecordBinding>() {

    @Autowired(description = "订单ID", name = "orderId", required = true)
    @JvmField
    var orderId: String? = null

    /**
     * The !! makes construction throw if the route yields no fragment, rather than failing later
     * inside the pager.
     */
    private val verifyRecordFragment = TheRouter.build("merchant/order/verify_record_fragment")
        .createFragment<OrderVerifyRecordFragment>()!!
    private val returnMoneyRecordFragment =
        TheRouter.build("merchant/order/return_money_record_fragment")
            .createFragment<OrderReturnMoneyRecordFragment>()!!

    override fun getViewBinding(): ActivityOrderVerifyAndReturnMoneyRecordBinding =
        ActivityOrderVerifyAndReturnMoneyRecordBinding.inflate(layoutInflater)

    override fun initView() {
        // orderId is copied onto both fragments before the adapter exists, so each fragment
        // already has it when its first load runs.
        verifyRecordFragment.orderId = orderId
        returnMoneyRecordFragment.orderId = orderId

        binding.tabLayout.setupViewPager(ViewPager2Delegate(binding.vpContainer, binding.tabLayout))

        // Two tabs: verification records first, then refund records
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            // Must match the branches of createFragment: position 0 gives the verification list,
            // any other position the refund list.
            override fun getItemCount(): Int = 2

            // The same two instances are always returned, so the adapter never builds a fresh
            // fragment for a page.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    verifyRecordFragment
                } else {
                    returnMoneyRecordFragment
                }
            }

        }

    }
}
