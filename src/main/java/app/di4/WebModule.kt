/*
 * Builds the WebLinkOpener as an ApplicationWebLinkOpener combining the URL opener with the remote
 * config provider.
 */
package app.di4

import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import weblink.ApplicationWebLinkOpener
import weblink.WebLinkOpener

class WebModule {

    fun provideWebClient(
        webManager: UrlOpener,
        applicationConfig: RemoteConfigProvider
    ): WebLinkOpener {
        return ApplicationWebLinkOpener(webManager, applicationConfig)
    }
}
