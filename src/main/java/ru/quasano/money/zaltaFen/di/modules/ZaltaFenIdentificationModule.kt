/*
 * Builds the identification dependencies by hand, as a chain: an HTTP API client feeds a
 * repository that is exposed as AuthGateway, and that repository feeds an interactor exposed as
 * IdentificationRepository. The settings and the fragment factory are built on their own.
 */
package ru.quasano.money.zaltaFen.di.modules

import app.errors.AuthGateway
import app.hosts.HostConfig
import app.identification.api.IdentificationApi
import app.identification.api.create
import network.IdentificationRepository
import okhttp3.OkHttpClient
import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationInteractorImpl
import ru.quasano.money.zaltaFen.identification.repository.ZaltaFenIdentificationRepositoryImpl
import zaltafen.navigation.ZaltaFenIdentificationFragmentFactory
import zaltafen.navigation.ZaltaFenIdentificationFragmentFactoryImpl
import settings.ZaltaFenSettings

class ZaltaFenIdentificationModule {

    fun provideZaltaFenSettings() = ZaltaFenSettings()

    fun provideZaltaFenEventHandler(): ZaltaFenIdentificationFragmentFactory = ZaltaFenIdentificationFragmentFactoryImpl()

    /**
     * Takes the AuthGateway built by provideRepository, so the interactor sits one layer above the
     * API client.
     */
    fun provideInteractor(repository: AuthGateway): IdentificationRepository = ZaltaFenIdentificationInteractorImpl(repository)

    fun provideRepository(sberPreIdentificationApi: IdentificationApi): AuthGateway = ZaltaFenIdentificationRepositoryImpl(sberPreIdentificationApi)

    /**
     * The base URL is passed as a lambda that appends a trailing slash to moneyApi.
     */
    fun provideSberPreIdentificationApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): IdentificationApi = create(httpClient) { defaultApiV2HostsProvider.moneyApi + "/" }
}
