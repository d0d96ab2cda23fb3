/*
 * Saves files into the public Downloads folder in two ways. enqueueDownload hands a URL to the
 * system DownloadManager and returns a subject that later receives the outcome, while
 * saveBase64Async decodes base64 data and writes it directly. pendingDownloads links each
 * DownloadManager id to its subject. completeDownload is called by the download-complete receiver;
 * it removes the entry and emits (true, 0) on success or (false, reason) on failure. Filenames are
 * checked so they cannot resolve outside Downloads.
 */
package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File

object DownloadHelper {

    /**
     * An entry is added on enqueue and removed by the first completeDownload for that id, so a
     * second report for the same id is dropped.
     */
    private val pendingDownloads = HashMap<Long, PublishSubject<Pair<Boolean, Int>>>()

    @Suppress("DEPRECATION")
    private fun resolveInDownloads(filename: String): File {
        val base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).canonicalFile
        val file = File(base, filename).canonicalFile
        // Comparing against the base plus a separator rejects a name that resolves to the folder
        // itself, such as ".", and also rejects escaping paths: "../x" canonicalizes to a file
        // beside Downloads and fails the prefix test.
        if (!file.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name")
        }
        return file
    }

    private fun writeBase64ToDownloads(context: Context, filename: String, base64: String) {
        // From Android Q onward a MediaStore Downloads row is inserted, which can yield null;
        // older versions write to a file path checked by resolveInDownloads.
        val uri: Uri? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, filename)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                })
        } else {
            @SuppressWarnings("deprecation")
            val destination = resolveInDownloads(filename)
            Uri.fromFile(destination)
        }

        if(uri == null) {
            throw IllegalStateException("Can't create file")
        }

        val stream = context.contentResolver.openOutputStream(uri)
            ?: throw IllegalStateException("Can't open file")

        try {
            // An invalid base64 string throws here, after the stream is opened, and use still
            // closes the stream.
            stream.use { it.write(Base64.decode(base64, Base64.DEFAULT)) }
        } catch (e: Exception) {
            // On Q and later, the MediaStore entry created above is deleted before the exception
            // is rethrown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.delete(uri, null, null)
            }
            throw e
        }
    }

    private fun removePendingDownload(id: Long) {
        pendingDownloads.remove(id)
    }

    fun enqueueDownload(context: Context, url: String, filename: String)
        : Observable<Pair<Boolean, Int>> {
        // Called only to validate the name; a throw here stops the request before anything is
        // enqueued.
        resolveInDownloads(filename)
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.allowScanningByMediaScanner()

        val subject = PublishSubject.create<Pair<Boolean, Int>>()

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        if(manager != null) {
            val id = manager.enqueue(request)
            pendingDownloads[id] = subject
            subject.doFinally { removePendingDownload(id) }
        }

        return subject
    }

    fun completeDownload(id: Long, result: Pair<Boolean, Int>) {
        // Unknown or already completed ids do nothing because of the safe call.
        pendingDownloads.remove(id)?.onNext(result)
    }

    fun saveBase64Async(context: Context, base64: String, filename: String): Completable {
        // Nothing is written until subscription; exceptions from decoding or writing reach the
        // subscriber as an error.
        return Completable.fromCallable {
            writeBase64ToDownloads(context, filename, base64)
        }
    }
}
