/*
 * Shows settlement records on two swipeable tabs, monthly first and yearly second. A
 * ViewPager2Delegate links the tab layout to the pager. The adapter returns the two fragment
 * instances that TheRouter creates when the activity is constructed.
 */
package com.lorveto.merchant.ui.func

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivitySettlementRecordBinding

class SettlementRecordActivity : BaseActivity<ActivitySettlementRecordBinding>() {

    /**
     * The !! makes construction throw if the route yields no fragment, and the activity never
     * starts.
     */
    val monthFragment =
        TheRouter.build("merchant/finance/month_settlement_record_fragment")
            .createFragment<MonthSettlementRecordFragment>()!!

    val yearFragment =
        TheRouter.build("merchant/finance/year_settlement_record_fragment")
            .createFragment<YearSettlementRecordFragment>()!!

    override fun getViewBinding() = ActivitySettlementRecordBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tabLayout.setupViewPager(
            ViewPager2Delegate(
                binding.vpContainer,
                binding.tabLayout
            )
        )
        binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
            // The count is fixed at 2 to match the two fragments; position 0 gives the month
            // fragment and any other position gives the year fragment.
            override fun getItemCount() = 2
            override fun createFragment(position: Int) =
                if (position == 0) monthFragment else yearFragment

        }
    }
}
