package com.lorveto.merchant.ui.common

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's media store for tests, answering as MediaStore does: image rows in a database under the
 * "media" authority, queried through the ContentResolver (no rows without photo access, no thumbnails),
 * each photo's content read from its file when opened. Tests put photos in with [addPhoto]; the photo
 * picker lists them.
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, " +
            "_size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, bucket_id INTEGER, " +
            "bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? {
        if ("thumbnails" in uri.pathSegments) return null
        if (context!!.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            return MatrixCursor(projection ?: emptyArray())
        }
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id == null) db.query("files", projection, selection, args, null, null, sortOrder)
        else db.query("files", projection, "_id=?", arrayOf(id.toString()), null, null, null)
    }

    /** Only photos are put in (media_type 1). */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values).apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, row))
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Puts the store in place for the running test. */
        fun install() {
            Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /**
         * Saves [bytes] as a camera photo taken at [takenAt] (seconds) and adds it to the store, as a camera
         * app does. Opening the photo's uri reads the file (through the resolver's stream registry: on the
         * JVM a ParcelFileDescriptor can't be made without opening java.io to reflection).
         */
        fun addPhoto(name: String, bytes: ByteArray, takenAt: Long): File {
            val app = RuntimeEnvironment.getApplication()
            val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), name).apply { writeBytes(bytes) }
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.SIZE, bytes.size)
                put(MediaStore.MediaColumns.WIDTH, 64)
                put(MediaStore.MediaColumns.HEIGHT, 64)
                put(MediaStore.MediaColumns.BUCKET_ID, 1)
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
                put(MediaStore.MediaColumns.DATE_ADDED, takenAt)
                put(MediaStore.MediaColumns.DATE_MODIFIED, takenAt)
            })!!
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return file
        }
    }
}
