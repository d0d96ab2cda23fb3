/*
 * Opens the depositPoints URL from the remote config settings through UrlOpener.openInternal; when
 * that setting is null, open does nothing.
 */
package weblink

import android.content.Context
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener

class ApplicationWebLinkOpener(
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider
) : WebLinkOpener {

    override fun open(context: Context) {
        applicationConfig.settings.depositPoints?.also { url ->
            webManager.openInternal(
                context = context,
                url = url
            )
        }
    }
}
