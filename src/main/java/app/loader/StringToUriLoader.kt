/*
 * Parses the string into a Uri without validation; load never returns null, so every string is
 * accepted.
 */
package app.loader

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options as LoadOptions

class StringToUriLoader: ModelLoader<String, Uri> {

    override fun load(data: String, options: LoadOptions): Uri? {
        return data.toUri()
    }
}
