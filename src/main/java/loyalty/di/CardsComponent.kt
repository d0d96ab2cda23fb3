package loyalty.di

import account.AccountProvider
import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import app.navigation.LinkRouter
import okhttp3.OkHttpClient
import ru.quasano.money.images.loader.ImageLoader
import ui.theme.ThemeRepository

/**
 * Shared services the offers feature reads, each exposed under the feature's own name.
 */
interface OffersFeatureDependencies {

    val analytics: AnalyticsListener

    val settings: AccountProvider

    /**
     * The host config is exposed here under the name session.
     */
    val session: HostConfig

    val profile: ThemeRepository

    val httpClient: OkHttpClient

    val prefs: AppPreferences

    val imageLoader: ImageLoader

    val cardsNavigator: LinkRouter
}
