@file:JvmName("TheRouterServiceProvideInjecter")
package a

import android.content.Context
import com.therouter.flow.Digraph

// The class that TheRouter's Gradle plugin writes into the router AAR at build time (the plugin is not
// part of this build): it hands TheRouter the route table and the @Autowired injectors. asm = true makes
// TheRouter use them instead of scanning a dex file.
@JvmField var asm: Boolean = true

/**
 * Left empty; no code here depends on it doing anything.
 */
fun trojan() {}

/**
 * Nothing here filters by class: every generated injector is handed the same object in turn,
 * whatever screen it came from.
 */
fun autowiredInject(obj: Any) {
    com.lorveto.merchant.ui.common.MediaPartialAccessActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.common.WebViewActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.CreateCouponActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.CreateCouponSelectProductActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.DayIncomeDetailActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.MonthSettlementRecordActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.OrderDetailActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.func.SettlementRecordDetailActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.home.CommentAppealActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.home.ScanLoginActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.home.VerifyOrderActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.message.ChatActivity__TheRouter__Autowired.autowiredInject(obj)
    com.lorveto.merchant.ui.message.NotificationListActivity__TheRouter__Autowired.autowiredInject(obj)
}

/**
 * No flow tasks are added, so the digraph is left exactly as it was passed in.
 */
fun addFlowTask(context: Context, digraph: Digraph) {}

fun initDefaultRouteMap() {
    // Every default route is added by this one generated map class.
    RouterMap__TheRouter__107796130.addRoute()
}
