package com.lorveto.baselib.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import kotlin.concurrent.thread

/**
 * Engines shared by every PictureSelector call.
 */
object PictureSelectorHelper {

    private const val MAX_SIDE = 2048
    private const val QUALITY = 80

    /**
     * Every result is posted to the main thread, even though compression runs on a worker thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Re-encodes each image as a JPEG of at most [MAX_SIDE] px on its long side in the cache
     * directory, off the main thread. Results are keyed by the path the selector gave (the uri
     * string for content uris, the file path otherwise); an unreadable image reports no path and
     * keeps its original.
     */
    val compressFileEngine: CompressFileEngine = CompressFileEngine { context, source, call ->
        thread {
            for (uri in source) {
                // The key must equal the path the selector handed over, or it cannot match the
                // result to its image.
                val key = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else uri.toString()
                // Any exception gives a null path, and the selector then keeps the original image.
                val path = runCatching { compress(context, uri) }.getOrNull()
                mainHandler.post { call?.onCallback(key, path) }
            }
        }
    }

    /**
     * Copies a picked file into the app's sandbox so it can be read by path on Android 10+.
     */
    val sandboxFileEngine: UriToFileTransformEngine =
        UriToFileTransformEngine { context, srcPath, mimeType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
        }

    private fun compress(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the size. A missing stream or an undecodable image leaves the
        // size at zero or below, and the image is skipped.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        var sampleSize = 1
        // Halves until the long side fits. For example, 5000 px gives 5000/2 = 2500 > 2048, then
        // 5000/4 = 1250, so sampleSize is 4 and the image comes out about 1250 px.
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        // The stream is opened again because the bounds pass has already used up the first one.
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        // Decoding drops the EXIF orientation, so camera shots are turned upright before saving.
        val degrees = resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // nanoTime keeps names apart between calls; the files stay in the cache directory after
        // this.
        val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file.absolutePath
    }
}
