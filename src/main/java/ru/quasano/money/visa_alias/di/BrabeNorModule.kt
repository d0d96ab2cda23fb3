/*
 * Provides the API service for the paymentApi host. It also provides a repository that combines
 * that service with the cards feature API.
 */
package ru.quasano.money.visa_alias.di

import api.BrabeNorApi
import api.BrabeNorApiFactory
import talmevio.AliasCardRepository
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.visa_alias.repository.BrabeNorRepositoryImpl

class BrabeNorModule {

    fun provideApiService(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig,
    ): BrabeNorApi {
        // The host is read inside a lambda each time the factory calls it, and a trailing slash is
        // added.
        return BrabeNorApiFactory.create({ "${defaultApiV1HostsProvider.paymentApi}/" }, httpClient)
    }

    fun provideRepository(brabeNorApiService: BrabeNorApi): AliasCardRepository = BrabeNorRepositoryImpl(
        brabeNorApiService,
        CardsFeatureComponentHolder.api.getCardFeatureApi(),
    )
}
