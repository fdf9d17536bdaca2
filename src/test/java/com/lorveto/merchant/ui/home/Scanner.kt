package com.lorveto.merchant.ui.home

import android.Manifest
import android.content.Intent
import android.graphics.ImageFormat
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.lorveto.merchant.R
import com.therouter.TheRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens the scanner as the home tab does, with the camera granted, and, since the host has no
 * camera, hands its fragment a QR code decoded to [text] the way the camera library delivers one;
 * returns the screen it starts.
 */
fun scan(text: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    // Granted before the scanner is built, so it starts scanning instead of asking for the camera.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    // Navigating only records the start; the next line builds the activity it asked for.
    TheRouter.build("merchant/scan_code").navigation(app)
    val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    val fragment = scanner.supportFragmentManager.findFragmentById(R.id.fragment_container) as ScanCodeFragment
    // No raw bytes or points: the code is already decoded, and [text] is all it carries.
    val decoded = Result(text, null, null, BarcodeFormat.QR_CODE)
    // An empty frame with zero metadata; the scan result stands in for what the camera would
    // decode.
    fragment.onScanResultCallback(AnalyzeResult(ByteArray(0), ImageFormat.YUV_420_888, FrameMetadata(0, 0, 0), decoded))
    // Null means the scanner started no screen for the code.
    return shadowOf(app).nextStartedActivity ?: throw AssertionError("the scanner went nowhere")
}
