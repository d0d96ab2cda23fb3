/*
 * Builds the offers feature's dependencies as an anonymous object mixing constructor-passed
 * services with ones from the common app component. The app component is fetched once when the
 * object is created, but each getter calls its provider method again on every read, so whether
 * callers see one instance depends on those providers.
 */
package loyalty.di

import account.AccountProvider
import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import app.di4.AppComponent
import app.hosts.HostConfig
import app.identification.navigation.IdentificationStatusesNavigator
import app.navigation.LinkRouter
import app.navigation.LinkRouterImpl
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.images.loader.ImageLoader
import ui.theme.ThemeRepository

/**
 * Builds the offers feature dependencies from the passed-in services plus the common app component.
 */
class OffersFeatureDependenciesFactory(
    private val imageLoader: ImageLoader,
    private val prefs: AppPreferences,
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider,
    private val identificationStatusesIntegration: IdentificationStatusesNavigator
) {

    fun createComponent(): OffersFeatureDependencies {
        return object : OffersFeatureDependencies {

            /**
             * Fetched when the object is constructed; each createComponent call makes a new object
             * and fetches again.
             */
            private val appComponent: AppComponent = CommonFeatureComponentHolder.getComponent()

            override val analytics: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            override val settings: AccountProvider
                get() = appComponent.provideConfigRepository()

            override val session: HostConfig
                get() = appComponent.provideHostsProvider()

            override val profile: ThemeRepository
                get() = appComponent.provideMoneyFeatures()

            override val httpClient: OkHttpClient
                get() = appComponent.provideAuthHttpClient()

            /**
             * The qualified this is needed: a bare prefs would refer to this object's own property
             * and its getter would call itself forever.
             */
            override val prefs: AppPreferences
                get() = this@OffersFeatureDependenciesFactory.prefs

            /**
             * Qualified for the same reason as prefs.
             */
            override val imageLoader: ImageLoader
                get() = this@OffersFeatureDependenciesFactory.imageLoader

            /**
             * A new router is built from the three constructor services on every read.
             */
            override val cardsNavigator: LinkRouter
                get() = LinkRouterImpl(webManager, applicationConfig, identificationStatusesIntegration)
        }
    }
}
