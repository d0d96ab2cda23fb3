/*
 * Plain factory methods that build catalog lifestyle objects from supplied dependencies, making a
 * new instance on each call with no caching. The deep link handler takes its integration provider
 * as a parameter rather than calling provideIntegrationApiServiceProvider, so the caller wires the
 * two together.
 */
package catalog.di2

import account.AccountProvider
import analytics4.AnalyticsListener
import app.catalog.CategoryAnalytics
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandlerImpl

class CatalogLifestyleModule {

    fun provideCatalogAnalytics(analyticsSender: AnalyticsListener): CategoryAnalytics =
        CategoryAnalytics(analyticsSender)

    fun provideDeeplinkHandler(
        applicationConfig: RemoteConfigProvider,
        accountProvider: AccountProvider,
        analyticsSender: AnalyticsListener,
        integrationApiServiceProvider: IntegrationApiServiceProvider
    ): CatalogDeeplinkHandler {
        return CatalogDeeplinkHandlerImpl(
            applicationConfig,
            accountProvider,
            analyticsSender,
            integrationApiServiceProvider
        )
    }

    /**
     * Takes no arguments and builds a fresh provider on every call.
     */
    fun provideIntegrationApiServiceProvider() = IntegrationApiServiceProvider()
}
