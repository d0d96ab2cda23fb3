package app.loader

import n6.RemoteUrl
import y.LoadOptions

/**
 * Passes the remote URL on as its string form and never returns null.
 */
class UrlToStringLoader: ModelLoader<RemoteUrl, String> {

    override fun load(data: RemoteUrl, options: LoadOptions): String? {
        return data.toString()
    }
}
