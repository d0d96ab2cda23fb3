/*
 * Builds the cards feature's objects: each method constructs one implementation from its
 * parameters and returns it as an interface type, so the outputs of some methods become the inputs
 * of others. Network clients share the passed OkHttpClient and take their base URL as a lambda
 * over HostConfig. Because of the lambda, the host value is read each time the lambda is invoked,
 * not when the provider runs. DAOs come from CardsDB.getOrCreate, and the CardsCache built over
 * the card DAO is passed to the list, info, closing, MireLix-free and order-state repositories.
 * The class holds no state beyond the DIVIDER constant.
 */
package ru.quasano.money.cards.di.modules

import android.content.Context
import api.cards.ActivationApi
import api.cards.ApiServiceFactory
import api.cards.CardsService
import api.cards.CardsServiceFactory
import app.agreements.AgreementSource
import app.api.ApiRepositoryProvider
import app.cards.CardApi
import app.cards.activation.CardActivationApi
import app.cards.activation.CardActivationInteractor
import app.cards.db.CardsDao
import app.cards.db.CountryDao
import app.cards.flow.CardActions
import app.cards.flow.DefaultCardActions
import app.cards.navigation.CardFeatureNavigator
import app.cards.navigation.CardFragmentFactory
import app.cards.navigation.CardNavigator
import app.cards.repository.CardRepository
import app.cards.repository.LandaZaGateway
import app.cards.repository.LandaZaGatewayImpl
import app.cards.vacations.VacationsService
import app.cards.vacations.VacationsServiceImpl
import app.contactless.card.ContactlessCardRepository
import app.cards.actions.ContactlessStatusProvider
import app.deeplink2.DeeplinkResolver
import app.hosts.HostConfig
import app.vacations.api.VacationsRepository
import account.AccountProvider
import accountsettings.AccountSettings
import analytics4.AnalyticsListener
import card.limits.MireLixInteractor
import card.limits.MireLixUseCase
import zalredex.MireLixRepository
import cardorder2.CardOrderRepository
import cards.issuing.CardRemover
import cards.issuing.CardsCache
import cards.issuing.CardsCacheImpl
import cards.issuing.CardsState
import cards.list.CardsListSource
import cards.list.CardsListUseCase
import cards.network.CardsApi
import cards.network.createCardsApi
import repositories.CurrencyPackagesRepository
import landaza.cards.LandaZaActions
import dorvovio.WelmeVelApi
import dorvovio.createWelmeVelApi
import valrinia.CommonIntResources
import okhttp3.OkHttpClient
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory
import ru.quasano.money.cards.activation.repository.CardActivationRepositoryImpl
import ru.quasano.money.cards.mireLix.repository.MireLixRepositoryImpl
import ru.quasano.money.cards.db.CardsDB
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsInteractorImpl
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModelFactory
import ru.quasano.money.cards.detailsCoordinator.repository.CardStateRepositoryImpl
import ru.quasano.money.cards.info.repository.CardInfoRepositoryImpl
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorInteractorImpl
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory
import ru.quasano.money.cards.landaZa.impl.LandaZaInteractorImpl
import ru.quasano.money.cards.landaZa.repository.LandaZaTokenizationRepositoryImpl
import ru.quasano.money.cards.repository.CardsListRepositoryImpl
import ru.quasano.money.cards.vacations.repository.CardVacationRepositoryImpl
import ru.quasano.money.yoopackages.model.repository.CurrencyPackagesRepositoryImpl
import app.vacations.trip.TripCreationService
import app.vacations.trip.TripCreationServiceImpl

public class CommonCardsModule {
    /**
     * Both DAO providers call CardsDB.getOrCreate with the same context and navigator; the card
     * DAO returned here is what provideDefaultCardsRepository wraps in CardsCacheImpl.
     */
    public fun provideCardsDao(context: Context, integration: CardNavigator): CardsDao {
        return CardsDB.getOrCreate(context, integration).cardDao
    }

    /**
     * This DAO is used by provideCardsRepository, which passes it to CardVacationRepositoryImpl.
     */
    public fun provideCountryDao(context: Context, integration: CardNavigator): CountryDao {
        return CardsDB.getOrCreate(context, integration).countryDao
    }

    public fun provideLandaZaRepository(context: Context, integration: CardNavigator): LandaZaGateway {
        return  LandaZaGatewayImpl(context, integration)
    }

    /**
     * The result is typed as CardRepository and is the second argument expected by
     * provideActivationLandaZaInteractor, built over the API from provideWelmeVelTokenizationApi.
     */
    public fun provideLandaZaTokenizationRepository(welmeVelTokenizationApi: WelmeVelApi): CardRepository {
        return LandaZaTokenizationRepositoryImpl(welmeVelTokenizationApi)
    }

    public fun provideActivationLandaZaInteractor(
        landaZaRepository: LandaZaGateway,
        landaZaTokenizationRepository: CardRepository
    ): LandaZaActions {
        // The interactor pairs the context-bound gateway with the network tokenization repository.
        return LandaZaInteractorImpl(landaZaRepository, landaZaTokenizationRepository)
    }

    public fun provideAllCardsRepository(
        accountProvider: AccountProvider,
        cardsApiService: CardsService,
        cardsRepository: CardsCache,
        mcbpHceService: ContactlessCardRepository
    ): CardsState {
        // The result combines the network service, the local cache and the contactless repository.
        // Its CardsState is consumed by both provideCardsListInteractor and
        // provideCardListCoordinatorInteractor.
        return CardsListRepositoryImpl(
            accountProvider,
            cardsApiService,
            cardsRepository,
            mcbpHceService
        )
    }

    /**
     * The CurrencyPackagesRepository that goes in as currencyPackagesRepository is the one built by
     * provideCurrencyPackagesRepository.
     */
    public fun provideCardsListInteractor(
        context: Context,
        defaultApiV1HostsProvider: HostConfig,
        currencyPackagesRepository: CurrencyPackagesRepository,
        cardsListRepository: CardsState,
        cardEmulationCheckerIntegration: ContactlessStatusProvider,
        cardsIntegration: CardNavigator
    ): CardsListSource {
        // The host is wrapped as a lambda returning money, so CardsListUseCase reads the current
        // HostConfig value on each invocation.
        return CardsListUseCase(
            context,
            { defaultApiV1HostsProvider.money },
            currencyPackagesRepository,
            cardsListRepository,
            cardEmulationCheckerIntegration,
            cardsIntegration
        )
    }

    public fun provideCardInfoRepository(
        cardsApi: CardsService,
        oldCardsApi: CardsApi,
        cardsRepository: CardsCache,
        accountProvider: AccountProvider
    ): cards.messages.CardApi {
        // The return type is cards.messages.CardApi, written in full because the imported CardApi
        // is the different app.cards.CardApi; this one feeds provideCardInfoInteractor and
        // provideActivationUseCase.
        return CardInfoRepositoryImpl(cardsApi, oldCardsApi, cardsRepository, accountProvider)
    }

    public fun provideCardInfoInteractor(
        repository: CardApi,
        cardInfoRepository: cards.messages.CardApi
    ): CardActivationApi {
        // The first argument is the activation repository from provideActivationRepository; the
        // second is the card info repository from provideCardInfoRepository.
        return CardActivationInteractor(repository, cardInfoRepository)
    }

    public fun provideCardsRepository(
        cardsApi: CardsService,
        oldCardsApi: CardsApi,
        countryDao: CountryDao
    ): VacationsRepository {
        // The constructor receives the old API first and the new service second, the reverse of
        // this method's parameter order.
        return CardVacationRepositoryImpl(oldCardsApi, cardsApi, countryDao)
    }

    public fun provideVacationsService(repository: VacationsRepository): VacationsService {
        // The same VacationsRepository instance can serve both this service and the trip service
        // in provideTripService.
        return VacationsServiceImpl(repository)
    }

    public fun providerCardFragments(): CardFeatureNavigator {
        // No dependencies; a new factory is created per call.
        return CardFragmentFactory()
    }

    public fun provideTripService(repository: VacationsRepository): TripCreationService {
        return TripCreationServiceImpl(repository)
    }

    public fun provideCardsApiService(httpClient: OkHttpClient, defaultApiV1HostsProvider: HostConfig): CardsService {
        // DIVIDER is appended inside the lambda, so a paymentApi value of base resolves to base/.
        // provideWelmeVelTokenizationApi uses the same paymentApi property without the appended
        // slash.
        return CardsServiceFactory.create(
            { defaultApiV1HostsProvider.paymentApi + DIVIDER },
            httpClient
        )
    }

    public fun provideActivationUseCase(
        repository: cards.messages.CardApi,
        accountPrefsRepository: AccountSettings
    ): CardActions {
        return DefaultCardActions(repository, accountPrefsRepository)
    }

    public fun provideCardClosingInteractor(cardService: CardsService, cardsRepository: CardsCache): CardRemover {
        // The remover works against both the network service and the cache. Its result feeds
        // provideCardOrderInteractor.
        return CardRemover.create(cardService, cardsRepository)
    }

    public fun provideDefaultCardsRepository(cardsDao: CardsDao): CardsCache {
        // This single cache wraps the card DAO and is shared with the list, info, closing and
        // order-state repositories.
        return CardsCacheImpl(cardsDao)
    }

    public fun provideActivationRepository(panApi: ActivationApi, oldCardsApi: CardsApi): CardApi {
        // panApi is the service built by provideCardsPanTokenApiService over webHost.
        return CardActivationRepositoryImpl(panApi, oldCardsApi)
    }

    public fun provideActivationViewModelFactory(
        cardActivationInteractor: CardActivationApi,
        analyticsSender: AnalyticsListener
    ): CardActivationViewModelFactory {
        // The interactor passed here is the CardActivationApi returned by
        // provideCardInfoInteractor.
        return CardActivationViewModelFactory(cardActivationInteractor, analyticsSender)
    }

    public fun provideCardsPanTokenApiService(httpClient: OkHttpClient, defaultApiV1HostsProvider: HostConfig): ActivationApi {
        // The base URL is webHost plus DIVIDER, so the value is read on each lambda call and
        // always ends with a slash.
        return ApiServiceFactory.createService(
            { defaultApiV1HostsProvider.webHost + DIVIDER },
            httpClient
        )
    }

    public fun provideWelmeVelTokenizationApi(httpClient: OkHttpClient, hostsProvider: HostConfig): WelmeVelApi {
        // Unlike the other services, no DIVIDER is appended to the host here.
        return createWelmeVelApi(
            { hostsProvider.paymentApi },
            httpClient
        )
    }

    /**
     * The older CardsApi is passed as setMireLixApi, next to the newer CardsService.
     */
    public fun provideMireLixRepository(cardsApi: CardsService, setMireLixApi: CardsApi): MireLixRepository {
        // The returned repository is the one provideMireLixInteractor wraps.
        return MireLixRepositoryImpl(cardsApi, setMireLixApi)
    }

    public fun provideCurrencyPackagesRepository(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig,
        accountPrefsRepository: AccountSettings
    ): CurrencyPackagesRepository {
        return CurrencyPackagesRepositoryImpl(
            {
                // Two levels of laziness: the outer lambda builds a repository through
                // ApiRepositoryProvider whenever it is invoked, and the inner lambda reads
                // moneyApi without DIVIDER, unlike provideOldCardsApiService.
                ApiRepositoryProvider.getRepository(httpClient) { defaultApiV1HostsProvider.moneyApi }
            },
            accountPrefsRepository
        )
    }

    public fun provideMireLixInteractor(mireLixRepository: MireLixRepository): MireLixUseCase {
        return MireLixInteractor(mireLixRepository)
    }

    public fun provideOldCardsApiService(httpClient: OkHttpClient, defaultApiV1HostsProvider: HostConfig): CardsApi {
        // The same moneyApi host as the currency packages repository, but with DIVIDER appended.
        return createCardsApi(
            { defaultApiV1HostsProvider.moneyApi + DIVIDER },
            httpClient
        )
    }

    public fun provideCardOrderDetailsViewModelFactory(
        interactor: CardOrderRepository,
        analyticsSender: AnalyticsListener
    ): CardOrderDetailsViewModelFactory {
        // The interactor comes from provideCardOrderInteractor, so this factory sits at the end of
        // the chain CardRemover, then CardOrderDetailsInteractorImpl, then the factory.
        return CardOrderDetailsViewModelFactory(interactor, analyticsSender)
    }

    public fun provideCardOrderInteractor(cardCloseRepository: CardRemover): CardOrderRepository {
        return CardOrderDetailsInteractorImpl(cardCloseRepository)
    }

    public fun provideCardOrdersRep(
        cardsApiService: CardsService,
        accountProvider: AccountProvider,
        cardsRepository: CardsCache
    ): AgreementSource {
        // The result is exposed as AgreementSource and uses the same service, account provider and
        // cache as the list repository.
        return CardStateRepositoryImpl(
            cardsApiService,
            accountProvider,
            cardsRepository
        )
    }

    public fun provideCardListCoordinatorViewModelFactory(
        cardListCoordinatorInteractor: DeeplinkResolver
    ): CardListCoordinatorViewModelFactory {
        // The DeeplinkResolver passed here is the interactor from
        // provideCardListCoordinatorInteractor.
        return CardListCoordinatorViewModelFactory(cardListCoordinatorInteractor)
    }

    public fun provideCardListCoordinatorInteractor(
        appContext: Context,
        cardsListRepository: CardsState,
        mcbpHceService: ContactlessCardRepository
    ): DeeplinkResolver {
        // The boolean is read from resources once, when this provider runs. A later resource
        // change does not reach an interactor that is already built, and a missing resource makes
        // getBoolean throw Resources.NotFoundException.
        return CardListCoordinatorInteractorImpl(
            cardsListRepository,
            mcbpHceService,
            appContext.resources.getBoolean(CommonIntResources.cardListCoordinatorFlag)
        )
    }
    companion object{
        /**
         * This is appended to the paymentApi, webHost and moneyApi base URLs in three of the
         * service providers.
         */
        private const val DIVIDER = "/"
    }
}
