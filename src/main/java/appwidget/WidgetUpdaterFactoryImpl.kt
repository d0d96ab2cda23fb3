/*
 * Builds a new updater for each AppWidgetType, giving each one only the collaborators it needs out
 * of those passed to the constructor. Every branch also gets the account manager, fetched from App
 * on each call. The when is the return value and has no else branch, so it must cover every
 * AppWidgetType. Adding a type therefore needs a new branch here.
 */
package appwidget

import android.content.Context
import app.dao.AppWidgetDao
import app.dao.OperationDao
import app.di.FavoritesDependencies
import analytics4.AnalyticsListener
import spending.FilterRepository
import network.converter.InternalApiClient
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater
import ru.quasano.money.appwidget.updater.BalanceWidgetUpdater
import ru.quasano.money.appwidget.updater.FavoritesWidgetUpdater
import ru.quasano.money.appwidget.updater.PrideRelWidgetUpdater
import ru.quasano.money.appwidget.updater.OperationHistoryWidgetUpdater
import ru.quasano.money.appwidget.updater.SpendingWidgetUpdater

/**
 * apiHost is kept as a function, not a String, and is handed on unchanged, so
 * SpendingWidgetUpdater gets the provider rather than a host fixed when this factory was built.
 */
class WidgetUpdaterFactoryImpl(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val internalApiClient: InternalApiClient,
    private val apiHost: () -> String,
    private val filtersRepository: FilterRepository,
    private val analyticsSender: AnalyticsListener,
    private val operationsDatabaseRepository: OperationDao,
    private val appWidgetRepository: AppWidgetDao,
    private val favoritesFeatureApi: FavoritesDependencies
) : WidgetUpdaterFactory {

    /**
     * Nothing is cached: each call constructs a fresh updater, so callers that need the same
     * instance must hold on to it themselves.
     */
    override fun createUpdater(type: AppWidgetType): AppWidgetUpdater {
        return when (type) {
            AppWidgetType.BALANCE -> BalanceWidgetUpdater(
                context,
                appWidgetRepository,
                App.getAccountManager(),
                internalApiClient,
                analyticsSender
            )
            // Only this branch receives the raw OkHttpClient with apiHost instead of
            // internalApiClient, and only this one gets filtersRepository.
            AppWidgetType.SPENDING -> SpendingWidgetUpdater(
                context,
                httpClient,
                apiHost,
                appWidgetRepository,
                App.getAccountManager(),
                filtersRepository,
                analyticsSender
            )
            // Only this branch is given operationsDatabaseRepository.
            AppWidgetType.OPERATION_HISTORY -> OperationHistoryWidgetUpdater(
                context,
                internalApiClient,
                appWidgetRepository,
                App.getAccountManager(),
                analyticsSender,
                operationsDatabaseRepository
            )
            // Only this branch is given favoritesFeatureApi.
            AppWidgetType.FAVORITES -> FavoritesWidgetUpdater(
                context,
                appWidgetRepository,
                App.getAccountManager(),
                analyticsSender,
                favoritesFeatureApi
            )
            // This branch and FAVORITES receive no HTTP or API client among their arguments.
            AppWidgetType.LOYALTY_CARDS -> PrideRelWidgetUpdater(
                context,
                appWidgetRepository,
                App.getAccountManager(),
                analyticsSender
            )
        }
    }

}
