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

    override fun getViewBinding(): ActivityOrderVerifyAndReturnMoneyRecordBinding =
        ActivityOrderVerifyAndReturnMoneyRecordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabLayout.setupViewPager(ViewPager2Delegate(binding.vpContainer, binding.tabLayout))

        // Two tabs: verification records first, then refund records
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            // Must match the branches of createFragment: position 0 gives the verification list,
            // any other position the refund list.
            override fun getItemCount(): Int = 2

            // Each page gets a fresh fragment with orderId in its arguments, so the fragments the
            // system restores after a rotation or process restore still have it. The !! throws
            // here if the route yields no fragment, rather than failing later inside the pager.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    TheRouter.build("merchant/order/verify_record_fragment").withString("orderId", orderId)
                        .createFragment<OrderVerifyRecordFragment>()!!
                } else {
                    TheRouter.build("merchant/order/return_money_record_fragment").withString("orderId", orderId)
                        .createFragment<OrderReturnMoneyRecordFragment>()!!
                }
            }

        }

    }
}
