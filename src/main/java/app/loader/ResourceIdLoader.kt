/*
 * Converts an integer resource id into an android.resource URI under the app's own package after
 * checking the id exists; unknown ids yield null.
 */
package app.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import coil.request.Options as LoadOptions

class ResourceIdLoader: ModelLoader<Int, Uri> {
    override fun load(data: Int, options: LoadOptions): Uri? {
        return getResourceUri(data, options)
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException for ids the resources lack, which is
     * turned into false.
     */
    private fun resourceExists(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    fun getResourceUri(@DrawableRes data: Int, options: LoadOptions): Uri? {

        if (!resourceExists(data, options.context)) {
            return null
        }
        return ("${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
            "${options.context.packageName}/$data").toUri()
    }
}
