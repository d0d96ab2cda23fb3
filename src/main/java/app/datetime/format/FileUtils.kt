/*
 * Turns content, file and document URIs into file-system paths, and creates cache image files with
 * provider URIs. getFile calls getPathFromUri, which picks a resolver by document authority or by
 * scheme. Most resolvers end in getDataColumn, a MediaStore DATA column query. Every query catches
 * any Throwable, logs it at debug level and returns null, so a failure shows up as a null path
 * rather than an exception. Downloads documents try several strategies in a fixed order and stop
 * at the first non-null result.
 */
package app.datetime.format

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.ContentResolverCompat
import androidx.core.content.FileProvider
import app.logging.AppLogger
import java.io.File

/**
 * Shared single-column projection for getDisplayName queries.
 */
private val displayNameProjection = arrayOf(OpenableColumns.DISPLAY_NAME)

/**
 * Only the images directory is made; the returned file itself is not created, so the caller writes
 * it. The name is IMG_ plus the current time in milliseconds plus .jpg.
 */
fun createImageFile(context: Context): File {
    val imagesDir = File(context.cacheDir.path, "images")
    imagesDir.mkdir()
    return File(imagesDir, "IMG_${System.currentTimeMillis()}.jpg")
}

/**
 * The authority is the application package name plus ".provider". FileProvider throws
 * IllegalArgumentException if no provider with that authority covers this file.
 */
fun File.getFileUri(context: Context): Uri? =
    FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", this)

/**
 * Reads the DATA column of the first matching row. A null uri, a null cursor, an empty result, or
 * any exception while querying or reading all give null.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    if (uri == null) {
        return null
    }

    val cursor = try {
        ContentResolverCompat.query(
            context.contentResolver,
            uri,
            arrayOf(MediaStore.MediaColumns.DATA),
            selection,
            selectionArgs,
            null,
            null as CancellationSignal?
        )
    } catch (t: Throwable) {
        AppLogger.debug("FileUtils", t.localizedMessage)
        return null
    }

    return try {
        cursor?.use {
            if (cursor.moveToFirst())
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            else
                null
        }
    } catch (t: Throwable) {
        AppLogger.debug("FileUtils", t.localizedMessage)
        null
    }
}

/**
 * Builds the public Downloads directory plus the display name, and returns it only if that file
 * exists; a missing display name gives null.
 */
private fun Context.resolveDownloadsPath(uri: Uri): String? {
    val fileName = uri.getDisplayName(this) ?: return null
    val path = Uri.withAppendedPath(
        Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath),
        fileName
    ).toString()
    return if (File(path).exists()) path else null
}

/**
 * Uses the same query-and-catch pattern as getDataColumn, but reads DISPLAY_NAME from the first
 * row.
 */
fun Uri.getDisplayName(context: Context): String? {
    val cursor = try {
        ContentResolverCompat.query(context.contentResolver, this, displayNameProjection, null, null, null, null as CancellationSignal?)
    } catch (t: Throwable) {
        AppLogger.debug("FileUtils", t.localizedMessage)
        return null
    }

    return try {
        cursor?.use {
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        }
    } catch (t: Throwable) {
        AppLogger.debug("FileUtils", t.localizedMessage)
        null
    }
}

fun String.isLocalPath(): Boolean {
    return !startsWith("http://") && !startsWith("https://")
}

/**
 * Returns a File only for a resolved, non-remote path; whether the file exists is not checked.
 */
fun getFile(context: Context, uri: Uri?): File? {
    if (uri != null) {
        val path = getPathFromUri(context, uri)
        if (path != null && path.isLocalPath()) {
            return File(path)
        }
    }
    return null
}

/**
 * Document URIs are tested before scheme, so a content-scheme document URI goes to the provider
 * resolvers. Other content URIs from the photos authorities return their last path segment as the
 * path, and any scheme other than content or file gives null.
 */
@SuppressLint("NewApi")
fun getPathFromUri(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        return context.getDocumentPath(uri)
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
        return if (uri.isGooglePhotosUri()) uri.lastPathSegment else getDataColumn(context, uri, null, null)
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    return null
}

/**
 * Providers are matched by authority; any other document provider gives null.
 */
private fun Context.getDocumentPath(uri: Uri): String? {
    return when {
        uri.isExternalStorageDocument() -> getPrimaryVolumePath(uri)
        uri.isDownloadsDocument() -> getDownloadsPath(uri)
        uri.isMediaDocument() -> getMediaPath(uri)
        else -> null
    }
}

/**
 * For example, "raw:/sdcard/Download/a.pdf" gives "/sdcard/Download/a.pdf", but only if that file
 * exists.
 */
private fun getRawPath(id: String?): String? {
    if (id != null && id.isNotEmpty() && id.startsWith("raw:")) {
        val path = id.replaceFirst("raw:", "")
        if (File(path).exists()) {
            return path
        }
    }
    return null
}

/**
 * Strategies run in order until one is non-null: the display name under external storage's
 * Download folder, the raw id, the public Downloads directory, a MediaStore lookup, the downloads
 * content URIs, and finally the URI's own DATA column.
 */
private fun Context.getDownloadsPath(uri: Uri): String? {
    val displayPath = uri.getDisplayName(this)
        ?.let { name ->
            Environment.getExternalStorageDirectory().toString() + "/Download/" + name
        }?.let { path ->
            if (File(path).exists()) path else null
        }

    if (null != displayPath) {
        return displayPath
    }

    val id = DocumentsContract.getDocumentId(uri)
    // getMediaPath gives null here unless the id's prefix is image, video or audio.
    return getRawPath(id) ?: resolveDownloadsPath(uri) ?: getMediaPath(uri) ?: getDownloadsContentPath(
        uri,
        id
    ) ?: if ("content".equals(uri.scheme, ignoreCase = true)) getDataColumn(this, uri, null, null) else null
}

/**
 * Each numeric id is appended to each downloads content URI and looked up through getDataColumn.
 */
private fun Context.getDownloadsContentPath(uri: Uri, id: String?): String? {
    if (id == null) {
        return null
    }

    val contentUris = arrayOf(
        "content://downloads/public_downloads",
        "content://downloads/my_downloads"
    )

    var path: String? = null
    // Candidate uris are tried in order and the first non-null result is kept.
    for (contentUri in contentUris) {
        val longId: Uri? = try {
            ContentUris.withAppendedId(Uri.parse(contentUri), id.toLong())
        } catch (e: NumberFormatException) {
            null
        }
        longId?.let {
            path = try {
                getDataColumn(this, it, null, null)
            } catch (t: Throwable) {
                AppLogger.debug("FileUtils", t.localizedMessage)
                null
            }
        } ?: kotlin.run {
            // Non-numeric ids fall back to the uri's own path
            path = uri.path?.replaceFirst("^/document/raw:".toRegex(), "")?.replaceFirst("^raw:".toRegex(), "")
        }
        if (path != null) break
    }

    return path
}

fun Uri.isDownloadsDocument(): Boolean {
    return "com.android.providers.downloads.documents" == authority
}

fun Uri.isExternalStorageDocument(): Boolean {
    return "com.android.externalstorage.documents" == authority
}

/**
 * "primary:DCIM/a.jpg" maps to the external storage directory plus /DCIM/a.jpg. "primary:" splits
 * to one element once the trailing empty part is dropped, so it gives null. Any other volume, such
 * as "ABCD:Pictures", becomes /storage/ABCD/Pictures.
 */
private fun getPrimaryVolumePath(uri: Uri): String? {
    val id = DocumentsContract.getDocumentId(uri)
    val split = id.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    return if ("primary".equals(split[0], ignoreCase = true)) {
        if (split.size > 1) Environment.getExternalStorageDirectory()
            .toString() + File.separator + split[1]
        else
            null
    } else {
        File.separator + "storage" + File.separator + id.replace(":", "/")
    }
}

private fun Context.getMediaPath(uri: Uri): String? {
    val documentId: String = DocumentsContract.getDocumentId(uri)

    val divider: Array<String> = documentId
        .split(":".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

    val type = divider[0]

    // Each prefix selects the external-volume MediaStore table for that kind of media.
    val mediaUri = when (type) {
        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> {
            null
        }
    }

    // The id must take the form "type:rowId", for example "image:42", which queries row 42. An id
    // without a colon gives null, and an unknown type gives a null uri, so the result is
    // null.
    return getDataColumn(this, mediaUri, "_id=?", arrayOf(divider.getOrNull(1) ?: return null))
}

fun Uri.isMediaDocument(): Boolean {
    return "com.android.providers.media.documents" == authority
}

/**
 * Matches either of two authorities; getPathFromUri uses the last path segment of such URIs as the
 * path.
 */
fun Uri.isGooglePhotosUri(): Boolean {
    return "com.google.android.apps.photos.contentprovider" == authority || "com.google.android.apps.photos.content" == authority
}

fun Uri.isGoogleDriveUri(): Boolean {
    return "com.google.android.apps.docs.storage" == authority || "com.google.android.apps.docs.storage.legacy" == authority
}
