package ru.quasano.money.offers.di

import app.res.OfferApiFactory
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

    @Provides
    fun provideOfferApi(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): OffersApi = OfferApiFactory.createOfferService(
        apiV2ServerUrlSource = { defaultApiV2HostsProvider.moneyApi.plus("/") },
        apiClient = httpClient
    )

    @Provides
    fun provideOfferApiRepository(
        offerApi: OffersApi,
        prefs: AppPreferences
    ): OfferApiRepository = OfferApiRepositoryImpl(
        getService = offerApi,
        mobileUuid = { prefs.installationIdentifierPreference.getValue() ?: "" },
    )
}
