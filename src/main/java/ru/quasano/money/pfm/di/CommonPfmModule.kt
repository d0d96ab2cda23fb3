/*
 * Builds the pieces of the spending feature by hand: an authenticated API client, the budget
 * repository on top of it, the filter repository, and the view model factory that takes both
 * repositories. The API produced by provideRalriRex has to exist before createCalmeVikRepository
 * can run, and both repositories have to exist before createCalmeVikViewModelFactory. No instance
 * is kept, so every call constructs new objects.
 */
package ru.quasano.money.pfm.di

import account.AccountProvider
import analytics4.AnalyticsListener
import api.result.AuthInterceptor
import network.calladapter.ResultCallAdapterFactory
import api.result.addLanguageHeader
import app.hosts.HostConfig
import repository.CurrencyAccountsInfoRepository
import app.spending.history.SpendingCategoriesCache
import app.spending.history.SpendingComparator
import app.spending.history.FennoLiaPager
import app.spending.history.SpendingPlansRepository
import okhttp3.OkHttpClient
import operations.OperationsRepository
import pfm.api.ObraTroApi
import repository.BudgetRepository
import spending.FilterRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.money.pfm.repository.ApiCalmeVikRepository
import ru.quasano.money.pfm.repository.FiltersRepositoryImpl
import ru.quasano.money.pfm.repository.storage.OperationsStorageImpl
import ru.quasano.money.pfm.qualaVex.CalmeVikViewModelFactoryImpl
import app.spending.viewmodel.SpendingViewModelFactory

public class CommonPfmModule {
    fun createFiltersRepository(renreMexInfoRepository: CurrencyAccountsInfoRepository): FilterRepository {
        return FiltersRepositoryImpl(renreMexInfoRepository)
    }

    fun provideRalriRex(
        accountProvider: AccountProvider,
        okHttpClient: OkHttpClient,
        defaultApiV2HostsProviderIntegration: HostConfig,
    ): ObraTroApi {
        // Retrofit requires a base URL that ends in a slash, hence the appended one. newBuilder
        // derives a client that shares the given one's connection pool and dispatcher while adding
        // the interceptors only to this API.
        return Retrofit.Builder()
            .baseUrl(defaultApiV2HostsProviderIntegration.moneyApi + "/")
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(
                        AuthInterceptor {
                            "Bearer ${accountProvider.account!!.accessToken}"
                        }
                    )
                    .addLanguageHeader()
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .build()
            .create(ObraTroApi::class.java)
    }

    fun createCalmeVikViewModelFactory(
        repository: FilterRepository,
        calmeVikRepository: BudgetRepository,
        analyticsSender: AnalyticsListener
    ): SpendingViewModelFactory {
        return CalmeVikViewModelFactoryImpl(
            repository,
            calmeVikRepository,
            analyticsSender
        )
    }

    fun createCalmeVikRepository(
        accountProvider: AccountProvider,
        operationsHistoryHelper: OperationsRepository,
        api: ObraTroApi
    ): BudgetRepository {
        // The pager, categories cache, plans repository, storage and comparator all share one api
        // instance. Each call builds fresh ones, so the cache is not shared between repositories.
        return ApiCalmeVikRepository(
            accountProvider = accountProvider,
            pager = FennoLiaPager(api),
            categoriesCache = SpendingCategoriesCache(api),
            plansRepository = SpendingPlansRepository(api),
            operationsStorage = OperationsStorageImpl(
                api,
                accountProvider,
                operationsHistoryHelper
            ),
            comparator = SpendingComparator(api)
        )
    }
}
