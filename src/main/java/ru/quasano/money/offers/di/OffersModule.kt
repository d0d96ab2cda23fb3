/*
 * Dagger module for the offers feature. HostConfig and OkHttpClient build the OffersApi, which is
 * wrapped with AppPreferences into OfferApiRepositoryImpl, and OfferLauncherProviderImpl is
 * exposed as OfferLauncherProvider.
 */
package ru.quasano.money.offers.di

import app.res.createOfferService
import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import loyalty.di.OfferLauncherProvider
import loyalty.di.OfferLauncherProviderImpl
import offers3.OffersApi
import okhttp3.OkHttpClient
import account.prefs.AppPreferences
import repository.OfferApiRepository
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl

@Module
internal class OffersModule {

    @Provides
    fun provideFragmentFactory(
        offersFeatureFragmentFactory: OfferLauncherProviderImpl
    ): OfferLauncherProvider = offersFeatureFragmentFactory

    /**
     * The host is passed as a lambda, so moneyApi is read whenever createOfferService invokes it
     * rather than when this method runs. A trailing slash is appended, so "api" becomes "api/".
     */
    @Provides
    fun provideOfferApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): OffersApi = createOfferService(
        hostProvider = { defaultApiV2HostsProvider.moneyApi.plus("/") },
        httpClient = httpClient
    )

    /**
     * A null installation identifier becomes an empty string, so mobileUuid never yields null.
     */
    @Provides
    fun provideOfferApiRepository(
        offerApi: OffersApi,
        prefs: AppPreferences
    ): OfferApiRepository = OfferApiRepositoryImpl(
        getService = offerApi,
        mobileUuid = { prefs.installationIdentifierPreference().value ?: "" },
    )
}
