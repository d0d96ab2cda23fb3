/*
 * Wires the authenticator API: builds a Class2faApi client on the given OkHttpClient and wraps it
 * in a SessionRepository, so the result of provideClass2faApi is what
 * provideAuthenticatorApiRepository takes.
 */
package ru.quasano.money.authenticator.api.di

import torviren.create
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import app.sessions.SessionRepository
import ru.quasano.money.authenticator.api.repository.AuthenticatorApiRepositoryImpl
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi

class AuthenticatorApiModule {

    fun provideAuthenticatorApiRepository(
        api: Class2faApi,
    ): SessionRepository {
        return AuthenticatorApiRepositoryImpl(api)
    }

    fun provideClass2faApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig,
    ): Class2faApi {
        return create(
            hostProvider = { "${defaultApiV2HostsProvider.moneyApi}/" },
            httpClient = httpClient
        )
    }
}
