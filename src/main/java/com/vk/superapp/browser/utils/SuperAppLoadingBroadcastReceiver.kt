/*
 * Handles DownloadManager completion broadcasts. It looks up the finished download by id and
 * forwards its outcome to DownloadHelper.completeDownload, which emits it on the subject returned
 * by enqueueDownload. Any throwable raised while handling the broadcast is logged rather than
 * propagated.
 */
package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

class SuperAppLoadingBroadcastReceiver : BroadcastReceiver() {

    private fun reportDownloadStatus(cursor: Cursor) {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

        // Only successful and failed statuses are reported, as (true, 0) or (false, reason code);
        // any other status leaves the pending entry in place.
        when(status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                DownloadHelper.completeDownload(id, Pair(true, 0))
            }
            DownloadManager.STATUS_FAILED -> {
                val code = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                DownloadHelper.completeDownload(id, Pair(false, code))
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (!TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.action))
                return

            val extras = intent.extras ?: return
            val query = DownloadManager.Query()
            // A missing id extra reads as 0.
            query.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID))

            val cursor = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                .query(query)
            try {
                // An empty cursor reports nothing, and the cursor is closed either way.
                if(cursor.moveToFirst()) {
                    reportDownloadStatus(cursor)
                }
            } finally {
                try {
                    cursor.close()
                } catch (e: Exception) {
                    // closing failures are ignored
                }
            }
        } catch (t: Throwable) {
            Log.w("LoadingBroadcastReceiv", t)
        }
    }
}
