package ru.quasano.money.auth.di

import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import app.wallet.auth.WalletAuthApi
import app.wallet.auth.WalletAuthApiFactory

@Module
class AuthCommonModule {

    @Provides
    fun provideSignInApiService(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig
    ): WalletAuthApi {
        // The base URL is a lambda, so the current moneyApi host is read each time rather than
        // fixed at injection; the trailing slash is appended here.
        return WalletAuthApiFactory.create(
            baseUrl = { defaultApiV1HostsProvider.moneyApi + "/" },
            httpClient = httpClient
        )
    }
}
