package app.di.auth

import app.events.IntentHandler
import app.hosts.HostsConfigManager
import app.resources.third.DefaultUrlOpener
import app.resources.third.UrlOpener
import ui.theme.ThemeRepository

/**
 * Module of the web feature that builds its url opener.
 */
class NavigatorFactory {

    /**
     * Own scheme links go to the deeplink router, the rest open by host through the theme-aware
     * web view or browser.
     */
    fun provideComponent(
        deeplinkRouter: IntentHandler,
        hostConfigManager: HostsConfigManager,
        themeResolver: ThemeRepository
    ): UrlOpener {
        return DefaultUrlOpener(themeResolver, deeplinkRouter, hostConfigManager)
    }
}
