/*
 * Turns a URI holding an absolute local path into a File, returning null for anything else.
 */
package app.loader

import android.net.Uri
import java.io.File
import coil.request.Options as LoadOptions

class FileUriLoader: ModelLoader<Uri, File> {

    override fun load(data: Uri, options: LoadOptions): File? {
        if (!isLocalFileUri(data)) {
            return null
        }
        // path is non-null here because isLocalFileUri required it to start with '/'.
        return File(data.path!!)
    }

    /**
     * Accepts a missing or "file" scheme with an absolute path, but rejects file URIs whose first
     * segment is android_asset.
     */
    private fun isLocalFileUri(data: Uri): Boolean {
        return !(data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset") &&
            (data.scheme == null || data.scheme == "file") &&
            (data.path?.startsWith('/') ?: false) && data.pathSegments.firstOrNull() != null
    }
}
