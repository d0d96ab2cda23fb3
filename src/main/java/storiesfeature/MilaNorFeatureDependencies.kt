package storiesfeature

import analytics4.AnalyticsListener
import app.feature.article.ShoppingNavigator
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ui.theme.ThemeRepository

/**
 * What the stories-content feature takes from the host app.
 */
interface MilaNorFeatureDependencies {

    /**
     * Client of the content API requests.
     */
    val httpClient: OkHttpClient

    /**
     * Hosts the content API address is built from.
     */
    val hostsProvider: HostConfig

    /**
     * Receives the analytics events of the feature's screens.
     */
    val analyticsSender: AnalyticsListener

    /**
     * Opens links and supplies the article feature to the paper and story screens.
     */
    val shoppingNavigator: ShoppingNavigator

    /**
     * The app's theme, which the preview screen follows.
     */
    val themeResolver: ThemeRepository
}
