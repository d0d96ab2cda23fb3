package ru.quasano.money.appwidget.di

import analytics4.AnalyticsSender
import network.converter.InternalApiClient
import app.dao.AppWidgetDao
import app.dao.OperationDao
import filters.FilterRepository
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
        val favoritesFeatureApi = FavoritesFeatureComponentHolder.instance.baseComponent
        return WidgetUpdaterFactoryImpl(
            app = app,
            httpClient = httpClient,
            internalApiClient = internalApiClient,
            moneyApi = { hostsProvider.moneyApi },
            filtersRepository = filterRepository,
            analyticsSender = analyticsSender,
            operationsDatabaseRepository = operationsDatabaseRepository,
            appWidgetRepository = appWidgetRepository,
            feedRepository = favoritesFeatureApi
        )
    }
}
