/*
 * Wires the A/B testing pieces by hand: one private SharedPreferences file backs an
 * ExperimentStore, and that store is handed to the three experiment classes and to the repository.
 * The repository also gets a MarketingApi built with Retrofit over the given OkHttpClient. Nothing
 * is cached here, so each provider call builds a new object. A caller decides which store instance
 * each consumer receives.
 */
package ru.quasano.money.abtesting.di

import android.content.Context
import android.content.SharedPreferences
import app.experiments.ExperimentStore
import account.prefs.AppPreferences
import prirofen.PriroFenExperimentProvider
import app.hosts.HostConfig
import abtesting.AbTestingRepository
import abtesting.walletqr.WalletQrExperiment
import retrofit2.converter.jackson.JacksonConverterFactory
import experiments.abtesting.ButtonCatalogPaymentsExperiment
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create
import ru.quasano.money.abtesting.ABTestingLocalSourceImpl
import ru.quasano.money.abtesting.repository.ABTestingRepositoryImpl
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.wallet_api_marketing_specification.api.MarketingApi

class ABExperimentsModule {

    private fun createMarketingApi(
        hostProvider: () -> String,
        httpClient: OkHttpClient
    ): MarketingApi {
        // The host is read once while the API is built, and "marketing/v1/" is appended to it, so
        // the host string must end with a slash because Retrofit requires a base URL ending in
        // "/". Retrofit tries converter factories in the order they are added, so the enum
        // converter gets the first chance before Jackson.
        val retrofit = Retrofit.Builder()
            .baseUrl("${hostProvider()}marketing/v1/")
            .client(httpClient)
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
            .addCallAdapterFactory(ApiResponseAdapterFactory)
            .build()

        return retrofit.create<MarketingApi>()
    }

    fun provideLocalSource(sharedPreferences: SharedPreferences): ExperimentStore = ABTestingLocalSourceImpl(
        sharedPreferences = sharedPreferences
    )

    /**
     * Every call opens the same named file in private mode, so stores built from it share their
     * data.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("AB_TESTING_CONFIG_PREFS", Context.MODE_PRIVATE)

    fun provideExperimentsWidgetSource(abTestingLocalSource: ExperimentStore): PriroFenExperimentProvider {
        return PriroFenExperimentProvider(
            abTestingLocalSource = abTestingLocalSource
        )
    }

    fun provideExperimentsStateSource(abTestingLocalSource: ExperimentStore): ButtonCatalogPaymentsExperiment {
        return  ButtonCatalogPaymentsExperiment(
            abTestingLocalSource = abTestingLocalSource
        )
    }

    /**
     * The moneyApi value gets "/" appended, so a host "h" becomes the base URL "h/marketing/v1/".
     * The lambda is invoked only once, inside createMarketingApi, so a later change to moneyApi
     * does not reach an API that is already built.
     */
    fun provideMarketingApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): MarketingApi =
        createMarketingApi(
            hostProvider = {
                "${defaultApiV2HostsProvider.moneyApi}/"
            },
            httpClient = httpClient
        )

    fun provideExperimentsSource(abTestingLocalSource: ExperimentStore): WalletQrExperiment {
        return WalletQrExperiment(
            abTestingLocalSource = abTestingLocalSource
        )
    }

    fun provideRepository(
        marketingApi: MarketingApi,
        abTestingLocalSource: ExperimentStore,
        ioDispatcher: CoroutineDispatcher,
        prefs: AppPreferences
    ): AbTestingRepository {
        return ABTestingRepositoryImpl(
            abTestingLocalSource = abTestingLocalSource,
            marketingApi = marketingApi,
            ioDispatcher = ioDispatcher,
            prefs = prefs
        )
    }
}
