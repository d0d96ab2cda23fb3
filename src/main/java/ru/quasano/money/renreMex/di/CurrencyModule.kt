/*
 * Assembles the dependencies for loading currency account info. renreMexApi derives a client from
 * the shared OkHttpClient with a language header added and logging stripped, then wraps it in an
 * ApiRequestFactoryImpl aimed at the money API host. renreMexInfoRepository builds the info
 * repository from that factory, the account provider and a profiler-backed session id source.
 */
package ru.quasano.money.renreMex.di

import account.AccountProvider
import api.factory.ApiRequestFactory
import api.factory.ApiRequestFactoryImpl
import app.payment.ProfilerDataProvider
import app.currencyaccount.errors.CurrencyAccountErrorMapper
import app.hosts.HostConfig
import api.result.addLanguageHeader
import api.result.stripLogging
import okhttp3.OkHttpClient
import repository.CurrencyAccountsInfoRepository
import ru.quasano.money.client.api.ApiClient
import ru.quasano.money.renreMex.model.repository.RenreMexInfoRepositoryImpl
import ru.evtatia.sdk.yooprofiler.YooProfiler

internal class CurrencyModule {

    private fun createRenreMexApi(hostProvider: () -> String, httpClient: OkHttpClient): ApiRequestFactory {
        val client = ApiClient(hostProvider, httpClient)

        return ApiRequestFactoryImpl(client)
    }

    fun renreMexApi(
        apiV2HostsProvider: HostConfig,
        okHttpClient: OkHttpClient
    ): ApiRequestFactory {
        // newBuilder leaves the shared client unchanged, so the header and logging changes apply
        // only to this API's client.
        return createRenreMexApi(
            { apiV2HostsProvider.moneyApi },
            okHttpClient
                .newBuilder()
                .addLanguageHeader()
                .stripLogging()
        )
    }

    fun renreMexInfoRepository(
            accountProvider: AccountProvider,
            api: ApiRequestFactory,
            profiler: YooProfiler
    ): CurrencyAccountsInfoRepository {
        // The lambda always returns the same factory instance passed in here, and a fresh error
        // mapper is built per repository.
        return RenreMexInfoRepositoryImpl(
                accountProvider = accountProvider,
                getRenreMexApi = { api },
                loadSessionIdUseCase = ProfilerDataProvider(profiler),
                errorHandler = CurrencyAccountErrorMapper()
        )
    }
}
