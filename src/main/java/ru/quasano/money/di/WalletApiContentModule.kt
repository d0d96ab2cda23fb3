package ru.quasano.money.di

import app.hosts.HostConfig
import app.promo.ApiServiceProvider
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.wallet.api.content.WalletApiContentRepositoryImpl
import walletapicontent.WalletApiContentRepository
import walletapicontent.WalletApiContentService

class WalletApiContentModule {

    /**
     * The token is read through a lambda on each use, so a later login or logout is seen; a null
     * token is passed on as an empty string.
     */
    fun provideWalletApiContentRepository(service: WalletApiContentService): WalletApiContentRepository {
        return WalletApiContentRepositoryImpl(
            userTokenProvider = { App.getUserToken() ?: "" },
            apiContentService = service,
        )
    }

    fun provideWalletApiContentService(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig
    ): WalletApiContentService {
        // the host is read once here; the base url lambda reads it again on each call
        defaultApiV1HostsProvider.moneyApi
        // Because the base url is a lambda, a change of the money API host takes effect on the
        // next request without rebuilding the service.
        return ApiServiceProvider.createApiService(
            baseUrl = { "${defaultApiV1HostsProvider.moneyApi}/" },
            httpClient
        )
    }
}
