/*
 * Builds the WidgetUpdaterFactory that the widget providers use. It passes in the injected
 * network, database, filter and analytics dependencies, and takes the favorites feature API from a
 * static holder rather than from a parameter. The application object serves as the Android
 * context.
 */
package ru.quasano.money.appwidget.di

import analytics4.AnalyticsSender
import network.converter.InternalApiClient
import app.dao.AppWidgetDao
import app.dao.OperationDao
import spending.FilterRepository
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder
import appwidget.WidgetUpdaterFactory
import appwidget.WidgetUpdaterFactoryImpl

class AppWidgetsModule {

    fun widgetUpdaterFactory(
        app: App,
        httpClient: OkHttpClient,
        internalApiClient: InternalApiClient,
        hostsProvider: HostConfig,
        filterRepository: FilterRepository,
        analyticsSender: AnalyticsSender,
        operationsDatabaseRepository: OperationDao,
        appWidgetRepository: AppWidgetDao,
    ): WidgetUpdaterFactory {
        // The favorites API is read from the holder each time this method runs, so the holder's
        // base component must already be set up by then.
        val favoritesFeatureApi = FavoritesFeatureComponentHolder.baseComponent
        // The API host is passed as a lambda, so hostsProvider.moneyApi is read again each time
        // the factory invokes it, not once when the factory is built.
        return WidgetUpdaterFactoryImpl(
            context = app,
            httpClient = httpClient,
            internalApiClient = internalApiClient,
            apiHost = { hostsProvider.moneyApi },
            filtersRepository = filterRepository,
            analyticsSender = analyticsSender,
            operationsDatabaseRepository = operationsDatabaseRepository,
            appWidgetRepository = appWidgetRepository,
            favoritesFeatureApi = favoritesFeatureApi
        )
    }
}
