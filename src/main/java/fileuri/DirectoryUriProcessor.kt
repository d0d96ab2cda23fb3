/*
 * Prepares picked file URIs. Google Drive and Google Photos URIs are copied into the given
 * directory and replaced by file URIs, while other URIs pass through unchanged and keep their
 * order. The result is success if at least one URI reached the list, otherwise a technical
 * failure.
 */
package fileuri

import android.content.ContentResolver
import android.net.Uri

import api.error.TechnicalFailure2

import app.datetime.format.isGoogleDriveUri
import app.datetime.format.isGooglePhotosUri
import app.result2.DownloadResult

import chat.attachments2.copyToDirectory

class DirectoryUriProcessor(
    private val contentResolver: ContentResolver,
    private val directoryPath: String
) : UriListProcessor {

    override suspend fun processUris(uris: List<Uri>): DownloadResult {
        var isSuccess = false

        val result = mutableListOf<Uri>()

        for (uri in uris) {
            if (uri.isGoogleDriveUri() || uri.isGooglePhotosUri()) {
                val copiedFile = uri.copyToDirectory(
                    contentResolver,
                    directoryPath
                )

                // If a copy fails, this URI is left out and the loop goes on with the next one.
                if (copiedFile != null) {
                    val fileUri = Uri.fromFile(copiedFile)
                    result.add(fileUri)
                    isSuccess = true
                }
            } else {
                result.add(uri)
                isSuccess = true
            }
        }

        // Empty input, or every copy failing, leaves isSuccess false. For example, two Drive URIs
        // that both fail to copy give DownloadFailed.
        return if (isSuccess) {
            DownloadResult.DownloadSucceed(result)
        } else {
            DownloadResult.DownloadFailed(TechnicalFailure2())
        }
    }
}
