/*
 * Camera barcode scanner that decodes only QR codes within a central area and hands each decoded
 * text to resultCallback. Analysis stops after each hit and restarts in onResume, so one scan
 * gives one callback until the screen is left and shown again.
 */
package com.lorveto.merchant.ui.home

import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanFragment
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

class ScanCodeFragment : BarcodeCameraScanFragment() {
    var resultCallback: ((String) -> Unit)? = null

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.apply {
            setPlayBeep(true) // 播放扫描提示音
        }
    }

    override fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        decodeConfig.hints = DecodeFormatManager.QR_CODE_HINTS
        // With isFullAreaScan off, only a central region sized by areaRectRatio 0.8 is decoded.
        decodeConfig.apply { isFullAreaScan = false; areaRectRatio = 0.8F }
        return MultiFormatAnalyzer(decodeConfig)
    }

    override fun onResume() {
        super.onResume()
        cameraScan.setAnalyzeImage(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Analysis is switched off before the callback runs, so the same code is not reported
        // again while navigation starts.
        cameraScan.setAnalyzeImage(false)
        resultCallback?.let { it(result.result.text) }
    }
}
