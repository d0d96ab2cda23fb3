/*
 * Supplies the shared Dagger bindings for card ordering and issuance: network APIs built on the
 * shared OkHttpClient with the host from HostConfig, repositories wrapped around them, and the
 * Google Pay provisioning provider. None of the provider methods carries a scope, so Dagger calls
 * each one again on every request for its type.
 */
package ru.quasano.money.cards.di.modules

import account.AccountProvider
import android.content.Context
import api.cards.CardsService
import api.result.addLanguageHeader
import app.cards.googlepay.CardGooglePayApi
import app.cards.googlepay.CardGooglePayApiFactory
import app.hosts.HostConfig
import card.issuance.CardIssuanceApi
import card.issuance.CardIssuanceApiFactory
import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService
import cards.issuing.TapAndPayProvider
import cards.issuing.TapAndPayProviderImpl
import com.google.android.gms.tapandpay.TapAndPayClient
import currency.selection.CurrencySelector
import currency.selection.CurrencySelectorImpl
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory
import ru.quasano.money.cards.repository.CardGooglePayTokenizationRepositoryImpl
import ru.quasano.money.cards.repository.CardOrderRepositoryImpl
import ru.quasano.money.cards.repository.MockCardOrderRepository
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Shared dependencies for card order/issuance flow
 */
@Module
class CommonCardOrderModule {

    /**
     * The host is passed as a lambda, so the factory reads paymentApi when it calls it, and
     * newBuilder gives this API a derived client with the language header while the shared client
     * stays unchanged.
     */
    @Provides
    fun createCardIssuanceApi(
            httpClient: OkHttpClient,
            hostsProvider: HostConfig
    ): CardIssuanceApi = CardIssuanceApiFactory.create(
            { hostsProvider.paymentApi },
            httpClient.newBuilder().addLanguageHeader().build()
    )

    /**
     * Arguments go to CardOrderRepositoryImpl positionally in its constructor order, which differs
     * from this parameter list.
     */
    @Provides
    fun createCardOrderRepository(
            cardIssuanceApi: CardIssuanceApi,
            profiler: YooProfiler,
            cardsApiService: CardsService,
            accountProvider: AccountProvider
    ): CardIssuingService = CardOrderRepositoryImpl(
            cardIssuanceApi,
            profiler,
            accountProvider,
            cardsApiService
    )

    @Provides
    fun createAlveNexInteractor(): CurrencySelector = CurrencySelectorImpl()

    @Provides
    fun createAlveNexViewModelFactory(interactor: CurrencySelector) =
            AlveNexViewModelFactory(interactor)

    /**
     * Unlike createCardIssuanceApi, this passes the shared httpClient as it is, without
     * addLanguageHeader.
     */
    @Provides
    fun createCardGooglePayTokenizationApi(
            httpClient: OkHttpClient,
            hostsProvider: HostConfig
    ): CardGooglePayApi =
            CardGooglePayApiFactory.create(
                    { hostsProvider.paymentApi },
                    httpClient
            )

    @Provides
    fun createCardGooglePayTokenizationRepository(
            cardGooglePayTokenizationApi: CardGooglePayApi,
            googlePayCardProvisioningRepository: TapAndPayProvider
    ): CardDetailsService = CardGooglePayTokenizationRepositoryImpl(
            cardGooglePayTokenizationApi,
            googlePayCardProvisioningRepository
    )

    @Provides
    fun createGooglePayCardProvisioningRepository(
            context: Context
    ): TapAndPayProvider {
        // TapAndPayClient.getClient from Google Play Services is called on each provision, so each
        // TapAndPayProviderImpl gets its own client.
        val tapAndPayClient = TapAndPayClient.getClient(context)
        return TapAndPayProviderImpl(tapAndPayClient)
    }

    /**
     * The return type is inferred as MockCardOrderRepository, so this binds only that concrete
     * type and does not compete with the CardIssuingService binding above.
     */
    @Provides
    fun createMockCardOrderRepository(
            context: Context
    ) = MockCardOrderRepository(context)
}
