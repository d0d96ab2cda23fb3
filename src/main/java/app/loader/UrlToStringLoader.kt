/*
 * Converts an OkHttp HttpUrl to its string form; load never returns null.
 */
package app.loader

import okhttp3.HttpUrl
import coil.request.Options as LoadOptions

class UrlToStringLoader: ModelLoader<HttpUrl, String> {

    override fun load(data: HttpUrl, options: LoadOptions): String? {
        return data.toString()
    }
}
