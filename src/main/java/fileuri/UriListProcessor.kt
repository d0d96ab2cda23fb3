/*
 * Contract for a suspending conversion of a URI list into a DownloadResult.
 */
package fileuri

import android.net.Uri

import app.result2.DownloadResult

interface UriListProcessor {
    suspend fun processUris(uris: List<Uri>): DownloadResult
}
