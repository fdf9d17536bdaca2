/*
 * Drives the login screen from a signed-out state through its real views: the terms box and its
 * links, the field checks, the slider puzzle that guards the SMS code, the countdown, code login
 * and one-key carrier login. The helpers chain: getCode types the phone number, opens the puzzle,
 * reads its answer from the test server, drags the slider there and waits for the sent-code toast.
 * The login tests then tap login and check that the main screen started with a token the server
 * accepts.
 */
package com.lorveto.merchant.ui.common

import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.SeekBar
import android.widget.TextView
import cm.pass.sdk.AuthnHelper
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.http.H5Urls
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.roundToInt

/** The login screen's jobs through its real views against the stand-in server. */
class LoginActivityTest : ServerTest() {

    private lateinit var activity: LoginActivity

    @Before
    fun openLogin() {
        // The login screen is reached signed out.
        UserManager.instance.logout()
        // ServerTest's setup logs the seeded merchant in, so logout comes before the screen opens.
        activity = open<LoginActivity>(TheRouter.build("merchant/login")).get()
    }

    @After
    fun noCarrierLogin() = AuthnHelper.setCarrierToken(null)

    /** Taps [view] a moment after the last tap, as its click debouncing needs, and lets the tap run. */
    private fun tap(view: View) {
        // The 1100 ms step is past the 1 s debounce window; the idle after the click runs whatever
        // the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Lays the screen out now, as the device's next frame does before an answer comes in. */
    private fun layOut() = activity.window.decorView.run {
        // Measures at the current size, so views in a newly added popup get the real widths that
        // drag depends on.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    /** Opens the block puzzle from the get-code button and waits until its picture is drawn. */
    private fun openCaptcha(): CaptchaVerifyCodePopup {
        activity.binding.tvGetVerifyCode.performClick()
        layOut()
        val seekBar = activity.window.decorView.findViewById<SeekBar>(R.id.seek_bar)
        // The popup is found as the seek bar's nearest CaptchaVerifyCodePopup ancestor.
        val popup = generateSequence<View>(seekBar) { it.parent as? View }.filterIsInstance<CaptchaVerifyCodePopup>().first()
        waitForPuzzle(popup, null)
        return popup
    }

    private fun waitForPuzzle(popup: CaptchaVerifyCodePopup, oldToken: String?) {
        // A new puzzle is recognised by a token different from oldToken, which is null for the
        // first puzzle.
        idleUntil { popup.token != null && popup.token != oldToken }
        layOut()
    }

    /** Drags the slider so the piece's left edge lands on [x] of the server's 310-px-wide picture. */
    private fun drag(popup: CaptchaVerifyCodePopup, x: Int) {
        val seekBar = popup.findViewById<SeekBar>(R.id.seek_bar)
        // ratio turns server pixels into view pixels, and travel is how far the piece can move;
        // progress is x's share of travel in percent. For example, a 620-px container (ratio 2),
        // 500 px of travel and x = 100 give progress 40, touched at 40% of the bar's width.
        val ratio = popup.findViewById<View>(R.id.fl_container).width / 310f
        val travel = popup.findViewById<View>(R.id.iv_cover).width - popup.findViewById<View>(R.id.iv_block).width
        val progress = (x * ratio * 100 / travel).roundToInt()
        val touchX = seekBar.width * progress / 100f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, touchX, seekBar.height / 2f, 0))
        }
        // Confirms the touch landed on the intended step, so a failed puzzle can only come from
        // the x asked for.
        assertEquals(progress, seekBar.progress)
    }

    /** Passes the puzzle and waits for the code the server sent to [phone]. */
    private fun getCode(phone: String): String {
        activity.binding.etPhone.setText(phone)
        val popup = openCaptcha()
        // The server reveals the answer for the puzzle's token, so the drag lands exactly on it.
        drag(popup, server.store.captchaX(popup.token!!)!!)
        idleUntil { popup.findViewById<TextView>(R.id.tv_tips).text.startsWith("拼图成功") }
        // After the success tip, the clock moves 1 s so that work scheduled after a passed puzzle
        // comes due before the wait for the toast.
        idleFor(1000)
        idleUntil { toast() == "验证码已发送" }
        return server.store.lastSmsCode(phone)!!
    }

    private fun assertLoggedIn() {
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("u1001", UserManager.instance.userId)
        // The token saved as the last login must be one the server still holds as valid.
        assertTrue(server.store.tokenValid(UserManager.lastLoginUserToken))
    }

    @Test
    fun loggingInNeedsTheTermsTickedAndItsLinksOpenThem() {
        activity.binding.etPhone.setText(PHONE)
        activity.binding.etVerifyCode.setText("123456")
        // Two taps leave the terms box as it started, unticked, so both login buttons must refuse.
        tap(activity.binding.ivProtocol)
        tap(activity.binding.ivProtocol)
        tap(activity.binding.tvLogin)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        tap(activity.binding.ivGatewayLogin)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        assertNull(nextStarted())

        val text = activity.binding.tvProtocol.text as Spanned
        // The links are sorted by their position in the text, so the user agreement comes before
        // the privacy policy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val opened = links.map { link ->
            link.onClick(activity.binding.tvProtocol)
            nextStarted()!!.let { it.component!!.className to it.getStringExtra("url") }
        }
        val web = WebViewActivity::class.java.name
        assertEquals(listOf(web to H5Urls.PROTOCOL, web to H5Urls.PRIVACY_POLICY), opened)
    }

    @Test
    fun getVerifyCodePassesThePuzzleSendsTheCodeAndCountsDown() {
        val code = getCode(PHONE)
        assertEquals(6, code.length)
        val button = activity.binding.tvGetVerifyCode
        assertFalse(button.isEnabled)
        assertEquals("60s后重新获取", button.text.toString())
        // After 59 more seconds the label reads 1s; one more second re-enables the button with its
        // original text.
        repeat(59) { idleFor(1000) }
        assertFalse(button.isEnabled)
        assertEquals("1s后重新获取", button.text.toString())
        idleFor(1000)
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.get_verify_code), button.text.toString())
    }

    @Test
    fun aWrongPuzzlePositionFailsAndLoadsANewPuzzle() {
        activity.binding.etPhone.setText(PHONE)
        val popup = openCaptcha()
        val token = popup.token!!
        val x = server.store.captchaX(token)!!
        // The drag misses by 40 px in whichever direction stays inside the 310-px picture.
        drag(popup, if (x > 150) x - 40 else x + 40)
        idleUntil { popup.findViewById<TextView>(R.id.tv_tips).text.startsWith("拼图失败") }
        // The server drops the used token, so the retry must come with a new token and the slider
        // back at 0.
        assertNull("a failed puzzle can't be used again", server.store.captchaX(token))
        idleFor(1000)
        waitForPuzzle(popup, token)
        assertEquals(0, popup.findViewById<SeekBar>(R.id.seek_bar).progress)
        assertNull(server.store.lastSmsCode(PHONE))
        assertTrue(activity.binding.tvGetVerifyCode.isEnabled)
    }

    @Test
    fun phoneAndCodeAreCheckedBeforeAnythingIsSent() {
        val binding = activity.binding
        tap(binding.ivProtocol)
        // An empty number, one of 10 digits and one starting with 2 must each be refused with the
        // same message by both buttons, before any puzzle or request.
        for ((phone, message) in listOf("" to "请输入手机号码", "1380000000" to "手机号码格式不正确", "23800000000" to "手机号码格式不正确")) {
            binding.etPhone.setText(phone)
            tap(binding.tvGetVerifyCode)
            assertEquals(message, toast())
            tap(binding.tvLogin)
            assertEquals(message, toast())
        }
        assertNull("no puzzle is shown for a bad number", activity.window.decorView.findViewById(R.id.seek_bar))
        binding.etPhone.setText(PHONE)
        tap(binding.tvLogin)
        assertEquals("请输入验证码", toast())
        assertNull(nextStarted())
    }

    @Test
    fun logInWithTheSmsCode() {
        val code = getCode(PHONE)
        tap(activity.binding.ivProtocol)
        // Any six digits other than the real code, so the server answers that the code is wrong.
        activity.binding.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        tap(activity.binding.tvLogin)
        idleUntil { toast() == "验证码错误" }
        assertNull(nextStarted())
        assertFalse(UserManager.instance.isLogin)

        activity.binding.etVerifyCode.setText(code)
        tap(activity.binding.tvLogin)
        idleUntil { UserManager.instance.isLogin }
        assertLoggedIn()
    }

    @Test
    fun oneKeyLoginUsesTheCarrierTokenWhenThereIsOne() {
        tap(activity.binding.ivProtocol)
        tap(activity.binding.ivGatewayLogin)
        // With no carrier token the screen only warns and stays open.
        assertEquals("当前网络环境不支持本机号码一键登录", toast())
        assertNull(nextStarted())
        assertFalse(activity.isFinishing)

        // Once the carrier token is set and the server maps it to PHONE, one-key login signs in
        // that number's account, u1001.
        AuthnHelper.setCarrierToken("carrier-token")
        server.store.registerCarrierToken("carrier-token", PHONE)
        tap(activity.binding.ivGatewayLogin)
        idleUntil { UserManager.instance.isLogin }
        assertLoggedIn()
    }

    private companion object {
        const val PHONE = "13800000000"
    }
}
