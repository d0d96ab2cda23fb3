package ru.quasano.money.cards.di;

import android.content.Context;

import javax.inject.Provider;

import accountdetails2.AccountDetailsLoader;

import carddetails.CardAccountDetailsInjector;

import app.cards.activation.CardActivationApi;

import activationui.ActivationCodeFragmentInjector;
import app.ui.common.ActivationErrorActivityInjector;
import app.ui.common.CardActivationActivityInjector;
import app.ui.common.CardInputFragmentInjector;

import app.agreements.AgreementSource;

import analytics4.AnalyticsListener;

import cardaccount.CardAccountRepository;

import app.cards.flow.CardActions;

import app.cards.injectors.CardInfoFragmentInjector;

import app.mirelix.adapter.MireLixFragmentInjector;

import cardmodules.AccountDetailsLoaderFactory;
import cardmodules.ActivationApiFactory;
import cardmodules.CardAccountRepositoryFactory;
import cardmodules.CardActionsFactory;
import cardmodules.CardActivationApiFactory;
import app.cards.injection.CardActivationViewModelFactoryProvider;
import cardmodules.CardDataSourceFactory;
import cardmodules.CardFeatureNavigatorFactory;
import cardmodules.CardGooglePayApiFactory;
import cardmodules.CardIssuingServiceFactory;
import cardmodules.MireLixRepositoryFactory;
import cardmodules.MireLixUseCaseFactory;
import app.cards.injection.CardListCoordinatorFactoryProvider;
import cardmodules.CardOrderApiFactory;
import app.cards.injection.CardOrderDetailsFactoryProvider;
import cardmodules.CardOrderRepositoryFactory;
import cardmodules.CardRemoverFactory;
import cardmodules.CardRepositoryFactory;
import cardmodules.CardSourceFactory;
import cardmodules.CardsApiFactory;
import app.cards.injection.CardsApiModule;
import app.cards.injection.CardsApiProvider;
import cardmodules.CardsCacheFactory;
import cardmodules.CardsDaoFactory;
import app.cards.injection.CardsFeatureProvider;
import app.cards.injection.CardsInteractorProvider;
import cardmodules.CardsListSourceFactory;
import app.cards.injection.CardsRepositoryModule;
import app.cards.injection.CardsRepositoryProvider;
import cardmodules.CardsServiceFactory;
import cardmodules.CardsStateFactory;
import cardmodules.ChatDataSourceFactory;
import cardmodules.AlveNexRepositoryFactory;
import app.cards.injection.AlveNexViewModelFactoryProvider;
import app.cards.injection.ContextDependentProvider;
import cardmodules.CountryDaoFactory;
import cardmodules.LandaZaActionsFactory;
import cardmodules.LandaZaGatewayFactory;
import app.cards.injection.MockCardOrderRepositoryProviderFactory;
import cardmodules.TapAndPayProviderFactory;
import cardmodules.TripCreationServiceFactory;
import cardmodules.VacationsServiceFactory;

import cards.network.CardsApi;

import app.cards.db.CardsDao;
import app.cards.db.CountryDao;

import app.cards.navigation.AppDependencies;
import app.cards.navigation.CardFeatureNavigator;
import app.cards.navigation.CardNavigator;

import prirebex.PrireBexFragmentMembersInjector;

import app.cards.bindings.CardsListFragmentSetters;

import cards.list.CardsListSource;

import cardsource.CardSource;

import api.cards.ActivationApi;
import api.cards.CardsService;

import chat.source.ChatDataSource;

import alvenex.list.AlveNexInjector;

import vacations.di.CreateVacationFragmentInjector;

import dagger.internal.Preconditions;

import app.deeplink2.DeeplinkResolver;

import delivery.CardDeliveryFragmentInjector;

import cards.ui.DesignSettingsFragmentInjector;

import cards.details.injection.CardDetailsCoordinatorInjector;

import finishorder.FinishCardOrderFragmentInjector;

import app.cards.googlepay.CardGooglePayApi;

import app.hosts.HostConfig;

import cards.issuing.CardIssuingService;
import cardorder2.CardOrderRepository;
import cards.issuing.CardRemover;
import cards.issuing.CardsCache;
import cards.issuing.CardsState;
import cards.issuing.TapAndPayProvider;

import card.limits.MireLixUseCase;

import zalredex.MireLixRepository;

import cardlist.CardListCoordinatorInjector;

import landaza.cards.LandaZaActions;
import landaza.LandaZaViewModelFactoryProvider;

import dorvovio.WelmeVelApi;

import app.cards.repository.CardRepository;
import app.cards.repository.LandaZaGateway;

import landaza.di.LandaZaFragmentInjector;

import app.cards.order.ChoosePackageFragmentSetters;
import app.cards.order.MultiCurrencyPromoFragmentSetters;

import okhttp3.OkHttpClient;

import orderapi.CardOrderApi;

import cards.order.di.CardOrderActivityInjector;
import cards.order.di.OrderCoordinatorFragmentInjector;

import card.orderdetails.CardOrderDetailsFragmentInjector;

import orderdetailsdata.CardOrderDetailsGateway;

import belbetia.BelbeTiaDataPageInjector;
import belbetia.BelbeTiaDialogInjector;

import app.carddata.CardDataSource;

import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsActivity;
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsFragment;
import ru.quasano.money.cards.activation.ActivationCodeFragment;
import ru.quasano.money.cards.activation.ActivationErrorActivity;
import ru.quasano.money.cards.activation.CardActivationActivity;
import ru.quasano.money.cards.activation.CardInputFragment;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;
import ru.quasano.money.cards.mireLix.presentation.MireLixActivity;
import ru.quasano.money.cards.mireLix.presentation.MireLixFragment;
import ru.quasano.money.cards.mireLix.presentation.ExpirationPeriodProlongationActivity;
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaCVCCodePageFragment;
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDataPageFragment;
import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDialogFragment;
import ru.quasano.money.cards.prireBex.PrireBexFragment;
import ru.quasano.money.cards.cardsList.presentation.CardsListFragment;
import ru.quasano.money.cards.currencyPackage.CardCurrencyPackageDetailsActivity;
import ru.quasano.money.cards.details.delivery.ui.CardDeliveryFragment;
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModelFactory;
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsActivity;
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsFragment;
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import ru.quasano.money.cards.info.presentation.CardInfoFragment;
import ru.quasano.money.cards.listCoordinator.CardListCoordinatorFragment;
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory;
import ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactory;
import ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactoryImpl;
import ru.quasano.money.cards.landaZa.presentation.LandaZaFragment;
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity;
import ru.quasano.money.cards.order.coordinator.view.OrderCoordinatorFragment;
import ru.quasano.money.cards.order.designSettings.view.DesignSettingsFragment;
import ru.quasano.money.cards.order.finish.presentation.FinishCardOrderFragment;
import ru.quasano.money.cards.order.multiCurrency.ChoosePackageFragment;
import ru.quasano.money.cards.order.multiCurrency.MultiCurrencyPackagePromoFragment;
import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory;
import ru.quasano.money.cards.order.multiCurrency.alveNex.presentation.AlveNexFragment;
import ru.quasano.money.cards.pin.CardPinActivity;
import ru.quasano.money.cards.repository.MockCardOrderRepository;
import ru.quasano.money.cards.vacations.CardVacationsActivity;
import ru.quasano.money.cards.vacations.CardVacationsFragment;
import ru.quasano.money.cards.vacations.create.CreateVacationActivity;
import ru.quasano.money.cards.vacations.create.CreateVacationFragment;

import app.vacations.trip.TripCreationService;

import cards.vacations.inject.CardVacationsFragmentInjector;

import vacationsdata.CardVacationsRepository;

import app.cards.vacations.VacationsService;

/**
 * Builds the cards feature component. Callers only reach it through builder(); the implementation
 * class stays private, so the returned CardsFeatureComponent is the only handle.
 */
public final class DaggerCardsComponent {

    public static CardsComponentBuilder builder() {
        return new CardsComponentBuilder();
    }

    /**
     * Holds the modules and the AppDependencies handed in by the builder. Most bindings are
     * resolved again on every call, so two calls to the same accessor can return different objects
     * unless a factory returns a shared one itself. Only the Mir Pay chain is built once, as
     * Provider objects in initialize().
     */
    private static final class CardsComponentImpl implements CardsFeatureComponent {

        private final CommonCardsModule commonCardsModule;
        /**
         * A reference to this same instance. Nothing shown reads it.
         */
        private final CardsComponentImpl self = this;
        private final CommonCardOrderModule commonCardOrderModule;
        private final AppDependencies appDependencies;
        private final CardsApiModule cardApiModule;
        private final CardsRepositoryModule cardSettingsModule;
        /**
         * These Provider fields are assigned only in initialize(), which the constructor runs.
         * They are not final, so reading them before the constructor finishes would give null.
         */
        private Provider<Context> contextProvider;
        private Provider<AnalyticsListener> appDataProvider;
        private Provider<CardNavigator> apiProvider;
        private Provider<LandaZaGateway> retrofitProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<HostConfig> hostsProviderProvider;
        private Provider<WelmeVelApi> apiServiceProvider;
        private Provider<CardRepository> retrofitClientProvider;
        private Provider<LandaZaActions> landaZaRepositoryProvider;
        /**
         * Holds the provider object itself, not a Provider wrapper, because
         * LandaZaViewModelFactoryImpl.createFactoryProvider takes it directly.
         */
        private LandaZaViewModelFactoryProvider landaZaModuleProvider;
        private Provider<LandaZaViewModelFactory.AssistedFactory> landaZaFactoryProvider;

        private CardsComponentImpl(
                CommonCardsModule commonCardsModule,
                CardsApiModule cardApiModule,
                CardsRepositoryModule cardSettingsModule,
                CommonCardOrderModule commonCardOrderModule,
                AppDependencies appDependencies
        ) {

            // The module fields must be set before initialize() runs. Apart from that, the order
            // of these assignments does not matter, since initialize() gets every value as a
            // parameter rather than reading the fields.
            this.commonCardsModule = commonCardsModule;
            this.appDependencies = appDependencies;
            this.commonCardOrderModule = commonCardOrderModule;
            this.cardApiModule = cardApiModule;
            this.cardSettingsModule = cardSettingsModule;
            initialize(commonCardsModule, cardApiModule, cardSettingsModule, commonCardOrderModule,
                    appDependencies);

        }

        /**
         * Calls getMultiCurrencyApi() and cardAccountRepository() afresh each time, so every
         * activation view model factory gets its own CardActivationApi graph.
         */
        private CardActivationApi tariffsRepository() {
            return CardActivationApiFactory.provide(
                    commonCardsModule, getMultiCurrencyApi(), cardAccountRepository()
            );
        }

        /**
         * Fails through checkNotNullFromComponent if AppDependencies returns null for the
         * analytics source. The failure happens when this factory is requested, not when the
         * component is built.
         */
        private CardActivationViewModelFactory activationViewModelFactory() {
            return CardActivationViewModelFactoryProvider.provide(
                    commonCardsModule, tariffsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource())
            );
        }

        /**
         * Combines the activation API with a new CardsApi. Both are built over the HTTP client and
         * the host config from AppDependencies.
         */
        private CardSource getMultiCurrencyApi() {
            return CardSourceFactory.provide(commonCardsModule,
                    getCardTransferApi(), cardsApi());
        }

        private CardOrderDetailsViewModelFactory cardOrderDetailsViewModelFactory() {
            return CardOrderDetailsFactoryProvider.provide(commonCardsModule, cardOrderDetailsGateway(), Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
        }

        private CardOrderDetailsGateway cardOrderDetailsGateway() {
            return CardsRepositoryProvider.provide(commonCardsModule, cardCustomizationRepository());
        }

        private VacationsService cardVacationsViewModelFactory() {
            return VacationsServiceFactory.provide(commonCardsModule, cardVacationsRepository());
        }

        private TripCreationService createVacationRepository() {
            return TripCreationServiceFactory.provide(commonCardsModule, cardVacationsRepository());
        }

        private MireLixUseCase mireLixViewModelFactory() {
            return MireLixUseCaseFactory.provide(commonCardsModule, transactionRejectsRepository());
        }

        private AgreementSource interactor() {
            return CardsInteractorProvider.provide(
                    commonCardsModule, getCardFeatureApi(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()), cardsTariffRepository()
            );
        }

        private AlveNexViewModelFactory alveNexViewModelFactory() {
            // The field is copied to a local so that the two provide calls below get the same
            // module reference.
            final CommonCardOrderModule commonCardOrderModule = this.commonCardOrderModule;
            return AlveNexViewModelFactoryProvider.provide(
                    commonCardOrderModule,
                    AlveNexRepositoryFactory.provide(commonCardOrderModule));
        }

        /**
         * Needs the Context, the CardsState and the Mcbp service from AppDependencies. A null from
         * any of them throws here, not at build().
         */
        private DeeplinkResolver cardListRepository() {
            return ContextDependentProvider.provide(
                    commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()), getCardsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService())
            );
        }

        private CardListCoordinatorViewModelFactory cardListViewModelFactory() {
            return CardListCoordinatorFactoryProvider.provide(commonCardsModule, cardListRepository());
        }

        /**
         * Public accessor on CardsFeatureComponent. It builds a new CardsState on every call. That
         * includes the calls from cardListRepository() and cardsNetworkRepository(), so they never
         * share an instance unless the factory caches one.
         */
        @Override
        public CardsState getCardsRepository() {
            return CardsStateFactory.provide(commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()), getCardFeatureApi(),
                    cardsTariffRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService()));
        }

        /**
         * Builds a new CardAccountRepository, which includes a new CardsService, CardsApi and
         * CardsCache. cardPinRepository() and tariffsRepository() each get their own copy.
         */
        @Override
        public CardAccountRepository cardAccountRepository() {
            return CardAccountRepositoryFactory.provide(commonCardsModule, getCardFeatureApi(), cardsApi(), cardsTariffRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
        }

        /**
         * Built from the Context and the cards feature source. cardsPackageRepository() takes the
         * same two inputs but goes through a different factory.
         */
        private CardsDao cardsPromoRepository() {
            return CardsDaoFactory.provide(commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()), Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        /**
         * Each call creates a new CardsDao underneath, so CardsCache instances obtained from
         * separate calls share nothing the component holds.
         */
        private CardsCache cardsTariffRepository() {
            return CardsCacheFactory.provide(commonCardsModule, cardsPromoRepository());
        }

        private CountryDao cardsPackageRepository() {
            return CountryDaoFactory.provide(commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()), Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        /**
         * Uses commonCardOrderModule, not commonCardsModule, as do the other order-related
         * factories below.
         */
        private CardGooglePayApi cardGooglePayApi() {
            return CardGooglePayApiFactory.provide(commonCardOrderModule, Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * Combines the order API, the profiler, a new CardsService and the currency repository.
         * Info, design settings, finish order and order coordinator screens each get their own
         * instance.
         */
        private CardIssuingService cardDeliveryRepository() {
            return CardIssuingServiceFactory.provide(commonCardOrderModule,
                    hostsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getProfiler()),
                    getCardFeatureApi(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
        }

        /**
         * This is the only binding that goes through cardApiModule.
         */
        private AccountDetailsLoader cardDetailsPresenterCreator() {
            return AccountDetailsLoaderFactory.provide(cardApiModule, Preconditions.checkNotNullFromComponent(appDependencies.getStaticContentApi()));
        }

        private CardOrderRepository cardRepositoryForOrder() {
            return CardOrderRepositoryFactory.provide(commonCardOrderModule, cardGooglePayApi(), cardsRequisitesRepository());
        }

        private CardRemover cardCustomizationRepository() {
            return CardRemoverFactory.provide(commonCardsModule, getCardFeatureApi(), cardsTariffRepository());
        }

        private CardVacationsRepository cardVacationsRepository() {
            return CardsFeatureProvider.provide(commonCardsModule, getCardFeatureApi(), cardsApi(), cardsPackageRepository());
        }

        private MireLixRepository transactionRejectsRepository() {
            return MireLixRepositoryFactory.provide(commonCardsModule, getCardFeatureApi(), cardsApi());
        }

        /**
         * Although the type is named as a mock, this is what the design settings and order
         * coordinator screens receive.
         */
        private MockCardOrderRepository cardOrderRepository() {
            return MockCardOrderRepositoryProviderFactory.provide(
                    commonCardOrderModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext())
            );
        }

        private CardActions cardPinRepository() {
            return CardActionsFactory.provide(commonCardsModule, cardAccountRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getAccountPrefsRepository()));
        }

        /**
         * Needs seven inputs, five of them from AppDependencies. A null from any of them throws
         * when the cards list fragment is injected.
         */
        private CardsListSource cardsNetworkRepository() {
            return CardsListSourceFactory.provide(commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()), cardsCoroutineRepository(),
                    getCardsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getCardEmulationChecker()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        private CardOrderApi hostsRepository() {
            return CardOrderApiFactory.provide(commonCardOrderModule, Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        private ChatDataSource cardsCoroutineRepository() {
            return ChatDataSourceFactory.provide(commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getAccountPrefsRepository()));
        }

        private ActivationApi getCardTransferApi() {
            return ActivationApiFactory.provide(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        private TapAndPayProvider cardsRequisitesRepository() {
            return TapAndPayProviderFactory.provide(commonCardOrderModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        private CardsApi cardsApi() {
            return CardsApiFactory.provide(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * This is the only binding that goes through cardSettingsModule.
         */
        private CardDataSource belbeTiaRepository() {
            return CardDataSourceFactory.provide(cardSettingsModule, getCardFeatureApi());
        }

        /**
         * Public accessor. It builds a new CardsService over the HTTP client from getHttpClient(),
         * unlike the Mir Pay chain, which uses getMonitoringHttpClient().
         */
        @Override
        public CardsService getCardFeatureApi() {
            return CardsServiceFactory.provide(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        @Override
        public CardFeatureNavigator getCardFeatureNavigator() {
            return CardFeatureNavigatorFactory.provide(commonCardsModule);
        }

        /**
         * Wires the Mir Pay chain once as Provider objects. Each line needs the providers assigned
         * on the lines above it, so the order matters. Context and navigator come before
         * retrofitProvider. HTTP client and hosts come before apiServiceProvider, which in turn
         * comes before retrofitClientProvider. Both of those come before landaZaRepositoryProvider.
         */
        private void initialize(CommonCardsModule commonCardsModule,
                                CardsApiModule cardApiModule,
                                CardsRepositoryModule cardSettingsModule,
                                CommonCardOrderModule commonCardOrderModule,
                                AppDependencies appDependencies) {
            // These Provider adapters read AppDependencies lazily on each get(). A null result
            // fails only when the Mir Pay graph is resolved, not here.
            contextProvider = new ContextFactory(appDependencies);
            apiProvider = new ApiFactory(appDependencies);
            retrofitProvider = LandaZaGatewayFactory.create(commonCardsModule, contextProvider, apiProvider);
            // appDataProvider is not needed until landaZaModuleProvider, so its position relative
            // to the lines above it does not matter.
            appDataProvider = new DataFactory(appDependencies);
            okHttpClientProvider = new OkHttpClientFactory(appDependencies);
            hostsProviderProvider = new HostsProviderFactory(appDependencies);
            apiServiceProvider = CardsApiProvider.create(commonCardsModule, okHttpClientProvider, hostsProviderProvider);
            retrofitClientProvider = CardRepositoryFactory.create(commonCardsModule, apiServiceProvider);
            landaZaRepositoryProvider = LandaZaActionsFactory.create(commonCardsModule, retrofitProvider, retrofitClientProvider);
            landaZaModuleProvider = LandaZaViewModelFactoryProvider.of(appDataProvider, landaZaRepositoryProvider);
            landaZaFactoryProvider = LandaZaViewModelFactoryImpl.createFactoryProvider(landaZaModuleProvider);
        }

        /**
         * Assigns the fragment's members in the order shown. The fragment should not use them
         * until this returns.
         */
        private ActivationCodeFragment injectActivationCodeFragmentMembers(ActivationCodeFragment instance) {
            ActivationCodeFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            ActivationCodeFragmentInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            ActivationCodeFragmentInjector.injectViewModelFactory(instance, activationViewModelFactory());
            return instance;
        }

        @Override
        public void injectActivationCodeFragment(ActivationCodeFragment parameterInjector) {
            injectActivationCodeFragmentMembers(parameterInjector);
        }

        private ActivationErrorActivity injectActivationErrorActivityMembers(ActivationErrorActivity instance) {
            ActivationErrorActivityInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
            ActivationErrorActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectActivationErrorActivity(ActivationErrorActivity parameterInjector) {
            injectActivationErrorActivityMembers(parameterInjector);
        }

        /**
         * This activity receives no members here. The method exists only to fulfil the component
         * interface.
         */
        @Override
        public void injectCardAccountDetailsActivity(CardAccountDetailsActivity parameterInjector) {
        }

        private CardAccountDetailsFragment injectCardAccountDetailsFragmentMembers(CardAccountDetailsFragment instance) {
            CardAccountDetailsInjector.injectCardDetailsPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CardAccountDetailsInjector.injectCardDetailsStore(instance, cardDetailsPresenterCreator());
            CardAccountDetailsInjector.injectCardDetailsRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectCardAccountDetailsFragment(CardAccountDetailsFragment parameterInjector) {
            injectCardAccountDetailsFragmentMembers(parameterInjector);
        }

        private CardActivationActivity injectCardActivationActivityMembers(CardActivationActivity instance) {
            CardActivationActivityInjector.injectViewModelFactory(instance, activationViewModelFactory());
            return instance;
        }

        @Override
        public void injectCardActivationActivity(CardActivationActivity parameterInjector) {
            injectCardActivationActivityMembers(parameterInjector);
        }

        @Override
        public void injectCardCurrencyPackageDetailsActivity(CardCurrencyPackageDetailsActivity parameterInjector) {
        }

        private CardDeliveryFragment injectCardDeliveryFragmentMembers(CardDeliveryFragment instance) {
            CardDeliveryFragmentInjector.injectPaymentRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            CardDeliveryFragmentInjector.injectCardCustomizationRepository(instance, cardCustomizationRepository());
            CardDeliveryFragmentInjector.injectCardsFeatureSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardDeliveryFragmentInjector.injectAnalyticsSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            return instance;
        }

        @Override
        public void injectCardDeliveryFragment(CardDeliveryFragment parameterInjector) {
            injectCardDeliveryFragmentMembers(parameterInjector);
        }

        private CardDetailsCoordinatorActivity injectCardDetailsCoordinatorActivityMembers(CardDetailsCoordinatorActivity instance) {
            CardDetailsCoordinatorInjector.injectCurrencyRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CardDetailsCoordinatorInjector.injectInteractor(instance, interactor());
            return instance;
        }

        @Override
        public void injectCardDetailsCoordinatorActivity(CardDetailsCoordinatorActivity parameterInjector) {
            injectCardDetailsCoordinatorActivityMembers(parameterInjector);
        }

        private CardInfoFragment injectCardInfoFragmentMembers(CardInfoFragment instance) {
            CardInfoFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardInfoFragmentInjector.setCardsProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            CardInfoFragmentInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            CardInfoFragmentInjector.setResourceProvider(instance, cardPinRepository());
            // Each call to cardDeliveryRepository() and cardRepositoryForOrder() builds a new
            // graph for this fragment.
            CardInfoFragmentInjector.setTracker(instance, cardDeliveryRepository());
            CardInfoFragmentInjector.setFeatureToggles(instance, cardRepositoryForOrder());
            return instance;
        }

        @Override
        public void injectCardInfoFragment(CardInfoFragment parameterInjector) {
            injectCardInfoFragmentMembers(parameterInjector);
        }

        private CardInputFragment injectCardInputFragmentMembers(CardInputFragment instance) {
            CardInputFragmentInjector.injectViewModelFactory(instance, activationViewModelFactory());
            CardInputFragmentInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCoroutineDispatcher()));
            return instance;
        }

        @Override
        public void injectCardInputFragment(CardInputFragment parameterInjector) {
            injectCardInputFragmentMembers(parameterInjector);
        }

        @Override
        public void injectMireLixActivity(MireLixActivity parameterInjector) {
        }

        private MireLixFragment injectMireLixFragmentMembers(MireLixFragment instance) {
            MireLixFragmentInjector.injectMireLixDependency(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            MireLixFragmentInjector.injectMireLixPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            MireLixFragmentInjector.injectMireLixRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            MireLixFragmentInjector.injectMireLixFormatter(instance, mireLixViewModelFactory());
            return instance;
        }

        @Override
        public void injectMireLixFragment(MireLixFragment parameterInjector) {
            injectMireLixFragmentMembers(parameterInjector);
        }

        private CardListCoordinatorFragment injectCardListCoordinatorFragmentMembers(CardListCoordinatorFragment instance) {
            CardListCoordinatorInjector.setPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPrefsStore()));
            CardListCoordinatorInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardListCoordinatorInjector.setViewModelFactory(instance, cardListViewModelFactory());
            CardListCoordinatorInjector.setCoordinator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardListCoordinatorFragment(CardListCoordinatorFragment parameterInjector) {
            injectCardListCoordinatorFragmentMembers(parameterInjector);
        }

        private CardOrderActivity injectCardOrderActivityMembers(CardOrderActivity instance) {
            CardOrderActivityInjector.injectCurrencyRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardOrderActivity(CardOrderActivity parameterInjector) {
            injectCardOrderActivityMembers(parameterInjector);
        }

        @Override
        public void injectCardOrderDetailsActivity(CardOrderDetailsActivity parameterInjector) {
        }

        private CardOrderDetailsFragment injectCardOrderDetailsFragmentMembers(CardOrderDetailsFragment instance) {
            CardOrderDetailsFragmentInjector.injectViewModelFactory(instance, cardOrderDetailsViewModelFactory());
            CardOrderDetailsFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectCardOrderDetailsFragment(CardOrderDetailsFragment parameterInjector) {
            injectCardOrderDetailsFragmentMembers(parameterInjector);
        }

        @Override
        public void injectCardPinActivity(CardPinActivity parameterInjector) {
        }

        @Override
        public void injectCardVacationsActivity(CardVacationsActivity parameterInjector) {
        }

        private CardVacationsFragment injectCardVacationsFragmentMembers(CardVacationsFragment instance) {
            CardVacationsFragmentInjector.setRouter(instance, cardVacationsViewModelFactory());
            CardVacationsFragmentInjector.setViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            return instance;
        }

        @Override
        public void injectCardVacationsFragment(CardVacationsFragment parameterInjector) {
            injectCardVacationsFragmentMembers(parameterInjector);
        }

        private PrireBexFragment injectPrireBexFragmentMembers(PrireBexFragment instance) {
            PrireBexFragmentMembersInjector.injectCardsInteractor(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            PrireBexFragmentMembersInjector.injectCardsRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            PrireBexFragmentMembersInjector.injectCoordinatorFactory(instance, cardListViewModelFactory());
            return instance;
        }

        @Override
        public void injectPrireBexFragment(PrireBexFragment parameterInjector) {
            injectPrireBexFragmentMembers(parameterInjector);
        }

        private CardsListFragment injectCardsListFragmentMembers(CardsListFragment instance) {
            CardsListFragmentSetters.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardsListFragmentSetters.setPreferences(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPrefsStore()));
            CardsListFragmentSetters.setCardsInteractor(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService()));
            CardsListFragmentSetters.setWallet(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            CardsListFragmentSetters.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            CardsListFragmentSetters.setErrorHandler(instance, cardsNetworkRepository());
            CardsListFragmentSetters.setPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CardsListFragmentSetters.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMultiCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardsListFragment(CardsListFragment parameterInjector) {
            injectCardsListFragmentMembers(parameterInjector);
        }

        private AlveNexFragment injectAlveNexFragmentMembers(AlveNexFragment instance) {
            AlveNexInjector.setViewModelFactory(instance, alveNexViewModelFactory());
            AlveNexInjector.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectAlveNexFragment(AlveNexFragment parameterInjector) {
            injectAlveNexFragmentMembers(parameterInjector);
        }

        private ChoosePackageFragment injectChoosePackageFragmentMembers(ChoosePackageFragment instance) {
            ChoosePackageFragmentSetters.setPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            ChoosePackageFragmentSetters.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMultiCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectChoosePackageFragment(ChoosePackageFragment parameterInjector) {
            injectChoosePackageFragmentMembers(parameterInjector);
        }

        @Override
        public void injectCreateVacationActivity(CreateVacationActivity parameterInjector) {
        }

        private CreateVacationFragment injectCreateVacationFragmentMembers(CreateVacationFragment instance) {
            CreateVacationFragmentInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(appDependencies.getInteractorShowcase()));
            CreateVacationFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CreateVacationFragmentInjector.injectHttpClient(instance, Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()));
            CreateVacationFragmentInjector.injectPresenterFactory(instance, Preconditions.checkNotNullFromComponent(appDependencies.getShowcaseHelper()));
            CreateVacationFragmentInjector.injectRouter(instance, createVacationRepository());
            CreateVacationFragmentInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            return instance;
        }

        @Override
        public void injectCreateVacationFragment(CreateVacationFragment parameterInjector) {
            injectCreateVacationFragmentMembers(parameterInjector);
        }

        private DesignSettingsFragment injectDesignSettingsFragmentMembers(DesignSettingsFragment instance) {
            DesignSettingsFragmentInjector.injectInteractor(instance, cardDeliveryRepository());
            DesignSettingsFragmentInjector.injectRepository(instance, cardOrderRepository());
            DesignSettingsFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectDesignSettingsFragment(DesignSettingsFragment parameterInjector) {
            injectDesignSettingsFragmentMembers(parameterInjector);
        }

        @Override
        public void injectExpirationPeriodProlongationActivity(ExpirationPeriodProlongationActivity parameterInjector) {
        }

        private FinishCardOrderFragment injectFinishCardOrderFragmentMembers(FinishCardOrderFragment instance) {
            FinishCardOrderFragmentInjector.injectPaymentRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            FinishCardOrderFragmentInjector.injectCardDeliveryRepository(instance, cardDeliveryRepository());
            FinishCardOrderFragmentInjector.injectCardOrderRepository(instance, cardRepositoryForOrder());
            FinishCardOrderFragmentInjector.injectAnalyticsSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            FinishCardOrderFragmentInjector.injectCardsFeatureSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectFinishCardOrderFragment(FinishCardOrderFragment parameterInjector) {
            injectFinishCardOrderFragmentMembers(parameterInjector);
        }

        private LandaZaFragment injectLandaZaFragmentMembers(LandaZaFragment instance) {
            // The only place the Mir Pay chain is resolved. get() on the assisted factory provider
            // runs the Provider chain built in initialize().
            LandaZaFragmentInjector.injectViewModelFactory(instance, landaZaFactoryProvider.get());
            LandaZaFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectLandaZaFragment(LandaZaFragment parameterInjector) {
            injectLandaZaFragmentMembers(parameterInjector);
        }

        private MultiCurrencyPackagePromoFragment injectMultiCurrencyPackagePromoFragmentMembers(MultiCurrencyPackagePromoFragment instance) {
            MultiCurrencyPromoFragmentSetters.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectMultiCurrencyPackagePromoFragment(MultiCurrencyPackagePromoFragment parameterInjector) {
            injectMultiCurrencyPackagePromoFragmentMembers(parameterInjector);
        }

        private OrderCoordinatorFragment injectOrderCoordinatorFragmentMembers(OrderCoordinatorFragment instance) {
            OrderCoordinatorFragmentInjector.injectCardDeliveryRepository(instance, cardDeliveryRepository());
            OrderCoordinatorFragmentInjector.injectMockCardOrderRepository(instance, cardOrderRepository());
            OrderCoordinatorFragmentInjector.injectAnalyticsSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            OrderCoordinatorFragmentInjector.injectCurrencyRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            OrderCoordinatorFragmentInjector.injectCardsFeatureSource(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectOrderCoordinatorFragment(OrderCoordinatorFragment parameterInjector) {
            injectOrderCoordinatorFragmentMembers(parameterInjector);
        }

        @Override
        public void injectBelbeTiaCVCCodePageFragment(BelbeTiaCVCCodePageFragment parameterInjector) {
        }

        private BelbeTiaDialogFragment injectBelbeTiaDialogFragmentMembers(BelbeTiaDialogFragment instance) {
            BelbeTiaDialogInjector.injectCardDataSource(instance, belbeTiaRepository());
            BelbeTiaDialogInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectBelbeTiaDialogFragment(BelbeTiaDialogFragment parameterInjector) {
            injectBelbeTiaDialogFragmentMembers(parameterInjector);
        }

        private BelbeTiaDataPageFragment injectBelbeTiaDataPageFragmentMembers(BelbeTiaDataPageFragment instance) {
            BelbeTiaDataPageInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectBelbeTiaDataPageFragment(BelbeTiaDataPageFragment parameterInjector) {
            injectBelbeTiaDataPageFragmentMembers(parameterInjector);
        }

        /**
         * Adapts AppDependencies.getHostsProvider() to a Provider. It reads the value again on
         * each get() and throws if the value is null.
         */
        private static final class HostsProviderFactory implements Provider<HostConfig> {
            private final AppDependencies appDependencies;

            HostsProviderFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public HostConfig get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider());
            }
        }

        private static final class DataFactory implements Provider<AnalyticsListener> {
            private final AppDependencies appDependencies;

            DataFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public AnalyticsListener get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource());
            }
        }

        /**
         * Supplies the monitoring HTTP client, not getHttpClient(). This feeds only the Mir Pay
         * API chain.
         */
        private static final class OkHttpClientFactory implements Provider<OkHttpClient> {
            private final AppDependencies appDependencies;

            OkHttpClientFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getMonitoringHttpClient());
            }
        }

        /**
         * Although it is typed as a CardNavigator provider, it returns getCardsFeatureSource().
         */
        private static final class ApiFactory implements Provider<CardNavigator> {
            private final AppDependencies appDependencies;

            ApiFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public CardNavigator get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource());
            }
        }

        private static final class ContextFactory implements Provider<Context> {
            private final AppDependencies appDependencies;

            ContextFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getContext());
            }
        }
    }

    /**
     * Collects the modules and the AppDependencies. Only appDependencies has a setter. The four
     * module fields stay null until build(), which fills them with default instances.
     */
    public static final class CardsComponentBuilder {
        private CommonCardsModule commonCardsModule;
        private CardsApiModule cardApiModule;
        private CardsRepositoryModule cardSettingsModule;
        private CommonCardOrderModule commonCardOrderModule;
        private AppDependencies appDependencies;

        private CardsComponentBuilder() {
        }

        public CardsComponentBuilder appDependencies(AppDependencies appDependencies) {
            // Rejects null right away, so a missing value fails at this call instead of at
            // build().
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Creates default modules for any that were not set. It then requires appDependencies and
         * throws if appDependencies(...) was never called. Each call returns a new, independent
         * component.
         */
        public CardsFeatureComponent build() {
            if (commonCardsModule == null) {
                this.commonCardsModule = new CommonCardsModule();
            }
            if (cardApiModule == null) {
                this.cardApiModule = new CardsApiModule();
            }
            if (cardSettingsModule == null) {
                this.cardSettingsModule = new CardsRepositoryModule();
            }
            if (commonCardOrderModule == null) {
                this.commonCardOrderModule = new CommonCardOrderModule();
            }
            // Checked after the defaults are created. A missing dependency still throws before any
            // component state exists.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new CardsComponentImpl(commonCardsModule, cardApiModule, cardSettingsModule, commonCardOrderModule, appDependencies);
        }
    }
}
