/*
 * Rewrites an android.resource URI that names a resource by type and name into one that names it
 * by numeric id. The id is looked up in the resources of the package given as the URI authority;
 * any other URI shape yields null.
 */
package app.loader

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options as LoadOptions

class AndroidResourceUriLoader: ModelLoader<Uri, Uri> {
    override fun load(data: Uri, options: LoadOptions): Uri? {
        if (!isAndroidResourceUri(data)) {
            return null
        }
        val authority = data.authority.orEmpty()
        val res = options.context.packageManager.getResourcesForApplication(authority)
        val resType = data.pathSegments[0]
        val name = data.pathSegments[1]
        val id = res.getIdentifier(name, resType, authority)
        // getIdentifier returns 0 for an unknown name, so a well-formed URI naming a missing
        // resource throws instead of returning null.
        if (id == 0) {
            throw IllegalStateException("Invalid android.resource URI: $data")
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }

    private fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !data.authority.isNullOrBlank() && data.pathSegments.size == 2
    }
}
