package com.lorveto.merchant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.http.res.UserInfo
import com.lorveto.merchant.service.WebSocketMessageListener
import com.lorveto.merchant.service.WebSocketMessageService
import com.lorveto.merchant.service.WebSocketServiceManager
import com.tencent.mmkv.MMKV
import com.therouter.router.Navigator
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the job tests: the stand-in server on loopback with the app's request layer pointed at it,
 * the privacy policy accepted and the seeded merchant logged in, as the app is after its start.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and store.
     */
    protected val server = StubServer()
    protected lateinit var token: String

    @Before
    fun startServer() {
        // start() returns the server, so its base URL is known before any screen is created.
        System.setProperty("rxhttp.base_url", server.start().baseUrl)
        // Records the privacy policy as accepted, as the class comment describes.
        MMKV.defaultMMKV().putInt("software_protocol_version", 1)
        // The token comes from the server's own store, so the server accepts it.
        token = server.store.issueToken()
        UserManager.instance.login("u1001", token, UserInfo("u1001", "13800000000", "店长", "", "店长", true))
    }

    @After
    fun stopServer() {
        // A main screen left open keeps the chat service of the manager, a singleton: unbind as the
        // screen's onDestroy would, before its server goes and its socket would try to reconnect.
        WebSocketServiceManager.instance.service?.let { WebSocketServiceManager.instance.unbind(RuntimeEnvironment.getApplication()) }
        // Runs after the unbind above, so no socket is left reconnecting to a closed server.
        server.shutdown()
    }

    /** Runs the main looper until [done] holds, letting the background requests finish. */
    protected fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time. Background requests run on real threads, and idling the
        // looper doesn't advance real time.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after each idle, so callbacks that background threads posted have run first.
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            // Gives background threads time to answer before the looper is idled again.
            Thread.sleep(20)
        }
    }

    /** The screen [launch] created last; list checks wait for its requests, so that a late answer can't change what they saw. */
    private var lastScreen: Activity? = null

    /** Creates the screen that [intent] starts, as the system would. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { lastScreen = it }

    /** Whether every request that the screen [launch] created last launched has come back and been shown. */
    protected fun screenSettled() = (lastScreen as? LifecycleOwner)?.let { settled(it) } ?: true

    /** Waits until the chat service that the main screen binds is connected, and the server counts its socket, and returns it. */
    protected fun connectedChatService(): WebSocketMessageService {
        idleUntil { WebSocketServiceManager.instance.service != null }
        val service = WebSocketServiceManager.instance.service!!
        // An AtomicBoolean lets a change written by the listener on another thread be seen by the
        // loop below.
        val connected = AtomicBoolean()
        service.addMessageListener(object : WebSocketMessageListener {
            override fun onWebSocketConnectionChanged(isConnected: Boolean) = connected.set(isConnected)
        })
        // Needs both sides: the service reports it is connected, and the server holds the socket.
        // The store is locked because the server's threads change it.
        idleUntil { connected.get() && synchronized(server.store) { server.store.sockets.isNotEmpty() } }
        return service
    }

    /** Whether every request that [owner] launched has come back and been shown. */
    protected fun settled(owner: LifecycleOwner) = owner.lifecycleScope.coroutineContext.job.children.none()

    /** The intent of the screen the app started last, or null. */
    protected fun nextStarted(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Navigates as the app does and creates the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(navigator: Navigator): ActivityController<T> {
        navigator.navigation(RuntimeEnvironment.getApplication())
        val intent = nextStarted() ?: throw AssertionError("nothing was started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup()
    }
}
