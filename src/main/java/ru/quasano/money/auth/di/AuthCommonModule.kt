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
        // The host is a lambda that the factory reads once, when the API is built; the trailing
        // slash is appended here.
        return WalletAuthApiFactory.create(
            hostProvider = { defaultApiV1HostsProvider.moneyApi + "/" },
            httpClient = httpClient
        )
    }
}
