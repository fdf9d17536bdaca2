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
 * picker lists them. With partial access (READ_MEDIA_VISUAL_USER_SELECTED alone) only the photos named in
 * [userSelected] are answered, as the ones the user chose in the system's chooser.
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, empty each time the provider is created.
        db = SQLiteDatabase.create(null)
        // The columns carry MediaStore's names, so queries built with its constants run unchanged.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, " +
            "_size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, bucket_id INTEGER, " +
            "bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? {
        // Thumbnail queries get null: the store keeps no thumbnails.
        if ("thumbnails" in uri.pathSegments) return null
        val granted = { permission: String -> context!!.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED }
        if (!granted(Manifest.permission.READ_MEDIA_IMAGES)) {
            // Without either permission the caller gets an empty cursor with its columns, not
            // null, so it sees zero rows.
            if (!granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) return MatrixCursor(projection ?: emptyArray())
            // The caller's selection is wrapped in brackets so its OR can't escape the AND. "a OR
            // b" with two chosen names gives "(a OR b) AND _display_name IN (?, ?)".
            val chosen = listOfNotNull(selection?.let { "($it)" }, "_display_name IN (${userSelected.joinToString { "?" }})")
            // The caller's args come first, then the names, matching the order of the
            // placeholders.
            return db.query("files", projection, chosen.joinToString(" AND "), (args.orEmpty().toList() + userSelected).toTypedArray(), null, null, sortOrder)
        }
        // A uri ending in a number asks for one row. The caller's selection and order are then
        // ignored.
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id == null) db.query("files", projection, selection, args, null, null, sortOrder)
        else db.query("files", projection, "_id=?", arrayOf(id.toString()), null, null, null)
    }

    /** Only photos are put in (media_type 1). One that an app saves (no file given) is written to a file under DCIM. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Every row is stored as an image, whatever media_type the caller gave.
        val row = ContentValues(values).apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) }
        // A row with no _data gets a file under the app's DCIM folder, named by its display name.
        val saved = if (row.containsKey(MediaStore.MediaColumns.DATA)) null else File(context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM),
            row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).also { row.put(MediaStore.MediaColumns.DATA, it.path) }
        // The table has no such columns, so they are dropped before the insert.
        listOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING).forEach { row.remove(it) }
        val photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, row))
        // Writes to a saved photo's uri go to its file.
        saved?.let { shadowOf(context!!.contentResolver).registerOutputStreamSupplier(photo) { it.outputStream() } }
        return photo
    }

    /**
     * Goes through query, so without photo access, or for an unknown id, the type is null.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Nothing is changed, and zero rows are reported.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /**
     * Nothing is deleted, and zero rows are reported.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Lives in the companion, so it outlasts a test; install() empties it.
         */
        val userSelected = mutableListOf<String>()

        /** Puts the store in place for the running test. */
        fun install() {
            userSelected.clear()
            // Registered under MediaStore's authority, so resolver calls on MediaStore uris reach
            // this store.
            Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /**
         * Saves [bytes] as a camera photo taken at [takenAt] (seconds) and adds it to the store, as a camera
         * app does. Opening the photo's uri reads the file (through the resolver's stream registry: on the
         * JVM a ParcelFileDescriptor can't be made without opening java.io to reflection).
         */
        fun addPhoto(name: String, bytes: ByteArray, takenAt: Long): File {
            val app = RuntimeEnvironment.getApplication()
            // Written before the row is added, so the file exists as soon as the row does.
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
                // Seconds, as MediaStore's date columns hold them.
                put(MediaStore.MediaColumns.DATE_ADDED, takenAt)
                put(MediaStore.MediaColumns.DATE_MODIFIED, takenAt)
            })!!
            // Reading the uri opens the file afresh each time.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return file
        }
    }
}
