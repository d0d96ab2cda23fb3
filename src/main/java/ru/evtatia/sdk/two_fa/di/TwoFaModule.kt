/*
 * Builds the two-factor object graph by hand. The Config decides whether there is an auth
 * interceptor, the interceptor goes into the OkHttp client, and the client plus config.host create
 * the Class2faApi. That API backs an AuthenticatorRepositoryImpl, which each interactor receives.
 * The methods hold no state, so the caller must invoke them in this dependency order and pass one
 * repository to every interactor if they are to share it.
 */
package ru.evtatia.sdk.two_fa.di

import android.content.Context
import okhttp3.OkHttpClient
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.api.AuthenticatorApiFactory
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractorImpl
import ru.evtatia.sdk.two_fa.net.OkHttpClientFactory
import ru.evtatia.sdk.two_fa.net.interceptor.TwoFaInterceptor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractorImpl
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepositoryImpl
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractorImpl

internal class TwoFaModule {
    /**
     * The base host comes from config.host, and whether requests carry the token depends on the
     * client passed in here.
     */
    fun provideTwoFaApi(config: Config, httpClient: OkHttpClient): Class2faApi {
        return AuthenticatorApiFactory.createApi(config.host, httpClient)
    }

    /**
     * A null interceptor is passed unchanged to OkHttpClientFactory.create.
     */
    fun provideOkHttpClient(context: Context, interceptor: TwoFaInterceptor?): OkHttpClient {
        return OkHttpClientFactory.create(context, interceptor)
    }

    // No interceptor when the config carries no auth token
    fun provideAuthInterceptor(config: Config): TwoFaInterceptor? {
        return config.authToken?.let { TwoFaInterceptor(it) }
    }

    /**
     * Every call constructs a new repository, and nothing is cached.
     */
    fun provideAuthenticatorRepository(twoFaApi: Class2faApi): AuthRepository {
        return AuthenticatorRepositoryImpl(twoFaApi)
    }

    /**
     * This provider and the three below each build a new interactor per call around the given
     * repository.
     */
    fun provideSmsConfirmInteractor(authenticatorRepository: AuthRepository): SmsConfirmInteractor {
        return SmsConfirmInteractorImpl(authenticatorRepository)
    }

    fun providePhoneCallInteractor(authenticatorRepository: AuthRepository): PhoneCallInteractor {
        return PhoneCallInteractorImpl(authenticatorRepository)
    }

    fun provideEmailConfirmInteractor(authenticatorRepository: AuthRepository): EmailConfirmInteractor {
        return EmailConfirmInteractorImpl(authenticatorRepository)
    }

    fun provideEntryPointInteractor(authenticatorRepository: AuthRepository): EntryPointInteractor {
        return EntryPointInteractorImpl(authenticatorRepository)
    }
}
