/*
 * Outcomes of a download: a failure, succeeded URIs, or URIs of files to load.
 */
package app.result2

import android.net.Uri
import api.error.Failure2

sealed class DownloadResult {
    data class DownloadFailed(val failure: Failure2) : DownloadResult()
    data class DownloadSucceed(val uris: List<Uri>) : DownloadResult()
    data class LoadFiles(val uris: List<Uri>) : DownloadResult()
}
