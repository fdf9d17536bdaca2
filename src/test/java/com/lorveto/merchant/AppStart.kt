package com.lorveto.merchant

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lorveto.merchant.ui.common.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The README's start command (not part of `mvn test`): starts the stand-in server, points the app
 * at it, launches the launcher activity through the real App and saves what shows as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = StubServer().start()
        // Set before the activity is built, so that the app's first requests go to this server.
        System.setProperty("rxhttp.base_url", server.baseUrl)
        try {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Runs what the splash posted to the main looper, so the screenshot shows the screen
            // after those tasks.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The parent directory is created so that the first run can write into a fresh target
            // folder.
            val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } finally {
            // The server is shut down even when building, drawing or saving throws.
            server.shutdown()
        }
    }
}
