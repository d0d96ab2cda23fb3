/*
 * Builds the currency exchange dependencies. currencyExchangeApi wraps the shared OkHttpClient in
 * an ApiClient aimed at the money API host and puts an OperationApiFactoryImpl over it.
 * provideCurrencyExchangeRepository turns that factory into a repository.
 */
package ru.quasano.money.renreMex.di

import api.factory.OperationApiFactory
import api.factory.OperationApiFactoryImpl
import app.currencyaccount.errors.CurrencyAccountErrorMapper
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import repository.CurrencyExchangeRepository
import ru.quasano.money.client.api.ApiClient
import ru.quasano.money.renreMex.model.repository.CurrencyExchangeRepositoryImpl

internal class CurrencyExchangeModule {

    private fun createCurrencyExchangeApi(
        hostProvider: () -> String,
        httpClient: OkHttpClient
    ): OperationApiFactory {
        val client = ApiClient(hostProvider, httpClient)

        return OperationApiFactoryImpl(client)
    }

    fun currencyExchangeApi(
        apiV2HostsProvider: HostConfig,
        okHttpClient: OkHttpClient
    ): OperationApiFactory {
        // The host is passed as a lambda, so moneyApi is read whenever ApiClient invokes it rather
        // than once here.
        return createCurrencyExchangeApi({ apiV2HostsProvider.moneyApi }, okHttpClient)
    }

    fun provideCurrencyExchangeRepository(api: OperationApiFactory): CurrencyExchangeRepository {
        // Each call creates its own CurrencyAccountErrorMapper for the repository.
        return CurrencyExchangeRepositoryImpl(
            currencyExchangeApi = api,
            errorHandler = CurrencyAccountErrorMapper()
        )
    }
}
