/*
 * Builds a two-page message screen in which a tab layout drives a ViewPager2 whose adapter creates
 * the conversation list at position 0 and the notification page at any other position, both from
 * TheRouter routes. initView needs the binding to exist, since it wires the tabs and adapter onto
 * bound views. onResume reapplies the status-bar styling each time the fragment comes back into
 * view.
 */
package com.lorveto.merchant.ui.message

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentMessageBinding

class MessageFragment : BaseFragment<FragmentMessageBinding>() {
    /**
     * Each read creates a new child fragment, as the pager asks for a new instance whenever it
     * needs a page again.
     */
    private val conversationFragment
        get() = TheRouter.build("merchant/message/conversation_list_fragment")
            .createFragment<ConversationListFragment>()!!
    /**
     * Like conversationFragment, each read creates a new routed instance, and the !! throws if the
     * route yields no fragment.
     */
    private val notificationFragment
        get() = TheRouter.build("merchant/message/notification_fragment")
            .createFragment<NotificationFragment>()!!

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMessageBinding.inflate(inflater)


    override fun initView() {
        binding.tabLayout.setupViewPager(ViewPager2Delegate(binding.vpContainer, binding.tabLayout))
        // Swiping is turned off, so pages change only through the tabs.
        binding.vpContainer.isUserInputEnabled = false
        binding.vpContainer.adapter = object : FragmentStateAdapter(this@MessageFragment) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    conversationFragment
                } else {
                    notificationFragment
                }
            }

            // Must stay in step with the two branches of createFragment.
            override fun getItemCount() = 2

        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .apply {
                statusBarColorInt(Color.WHITE)
                // Adds top margin to the tab layout so it sits below the status bar instead of
                // under it.
                titleBarMarginTop(R.id.tab_layout)
                statusBarDarkFont(true)
                navigationBarColor(R.color.white)
            }
            .init()
    }
}
