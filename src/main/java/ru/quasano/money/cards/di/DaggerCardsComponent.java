/*
 * Assembles the cards feature's object graph and hands its parts to activities and fragments. A
 * caller gets a builder, supplies AppDependencies and calls build(), which fills in four default
 * modules and creates the component implementation. Each public inject method assigns a screen's
 * fields through static injector helpers. Some values come straight from AppDependencies and
 * others from private binding methods, which call module factory proxies and each other, so one
 * injection can construct a whole tree; for example, cardsListSource() reaches
 * getCardsRepository(), which reaches getCardFeatureApi() and cardsCache(). The LandaZa screen
 * alone is served through Provider objects wired during construction.
 */
package ru.quasano.money.cards.di;

import android.content.Context;

import javax.inject.Provider;

import account.AccountProvider;

import accountdetails2.AccountDetailsLoader;

import carddetails.CardAccountDetailsInjector;

import app.cards.CardApi;
import app.cards.activation.CardActivationApi;

import app.ui.common.ActivationErrorActivityInjector;
import app.ui.common.CardActivationActivityInjector;
import app.ui.common.CardActivationFragmentInjector;
import app.ui.common.CardInputFragmentInjector;

import app.agreements.AgreementSource;

import analytics4.AnalyticsListener;

import app.cards.flow.CardActions;

import app.cards.injectors.CardInfoFragmentInjector;

import app.mirelix.adapter.MireLixFragmentInjector;

import app.cards.injection.AlveNexViewModelFactoryProvider;
import app.cards.injection.CardActivationViewModelFactoryProvider;
import app.cards.injection.CardListCoordinatorFactoryProvider;
import app.cards.injection.CardOrderDetailsFactoryProvider;
import app.cards.injection.CardsApiModule;
import app.cards.injection.CardsApiModule_CreateCardsApiFactory;
import app.cards.injection.CardsApiProvider;
import app.cards.injection.CardsFeatureProvider;
import app.cards.injection.CardsInteractorProvider;
import app.cards.injection.CardsRepositoryModule;
import app.cards.injection.CardsRepositoryModule_CreateCardsRepositoryFactory;
import app.cards.injection.CardsRepositoryProvider;
import app.cards.injection.CommonCardOrderModule_CreateAlveNexInteractorFactory;
import app.cards.injection.CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory;
import app.cards.injection.CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory;
import app.cards.injection.CommonCardOrderModule_CreateCardIssuanceApiFactory;
import app.cards.injection.CommonCardOrderModule_CreateCardOrderRepositoryFactory;
import app.cards.injection.CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardActivationInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideCardActivationRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardCloseRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardInfoInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideCardInfoRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardVacationsInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideCardVacationsViewStateFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsApiFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsDaoFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsListInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsListRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsPanTokenApiFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCountryDaoFactory;
import app.cards.injection.CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideDefaultDependencyFactory;
import app.cards.injection.CommonCardsModule_ProvideLandaZaInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideLandaZaRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideMireLixInteractorFactory;
import app.cards.injection.CommonCardsModule_ProvideMireLixRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideOldCardsApiServiceFactory;
import app.cards.injection.ContextDependentProvider;
import app.cards.injection.MockCardOrderRepositoryProviderFactory;

import cards.network.CardsApi;

import app.cards.db.CardsDao;
import app.cards.db.CountryDao;

import app.cards.navigation.AppDependencies;
import app.cards.navigation.CardFeatureNavigator;
import app.cards.navigation.CardNavigator;

import prirebex.PrireBexFragmentMembersInjector;

import app.cards.bindings.CardsListFragmentSetters;

import cards.list.CardsListSource;

import api.cards.ActivationApi;
import api.cards.CardsService;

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

import card.issuance.CardIssuanceApi;

import cards.issuing.CardDetailsService;
import cards.issuing.CardIssuingService;
import cardorder2.CardOrderRepository;
import cards.issuing.CardRemover;
import cards.issuing.CardsCache;
import cards.issuing.CardsState;
import cards.issuing.TapAndPayProvider;

import card.limits.MireLixUseCase;

import zalredex.MireLixRepository;

import cardlist.CardListCoordinatorInjector;

import currency.selection.CurrencySelector;

import landaza.cards.LandaZaActions;
import landaza.cards.LandaZaViewModelFactoryProvider;

import dorvovio.WelmeVelApi;

import app.cards.repository.CardRepository;
import app.cards.repository.LandaZaGateway;

import landaza.di.LandaZaFragmentInjector;

import app.cards.order.ChoosePackageFragmentSetters;
import app.cards.order.MultiCurrencyPromoFragmentSetters;

import okhttp3.OkHttpClient;

import cards.order.di.CardOrderActivityInjector;
import cards.order.di.OrderCoordinatorFragmentInjector;

import card.orderdetails.CardOrderDetailsFragmentInjector;

import belbetia.BelbeTiaDataPageInjector;
import belbetia.BelbeTiaDialogInjector;

import app.carddata.CardDataSource;

import repositories.CurrencyPackagesRepository;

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

import app.vacations.api.VacationsRepository;
import app.vacations.trip.TripCreationService;

import cards.vacations.inject.CardVacationsFragmentInjector;

import app.cards.vacations.VacationsService;

/**
 * Holds no state of its own. Callers reach the component only through builder(), and build()
 * returns it typed as CardsFeatureComponent, so the implementation class stays private.
 */
public final class DaggerCardsComponent {

    /**
     * Returns a fresh builder on every call, so components from different builders never share
     * module objects. appDependencies(...) has to be called on it before build().
     */
    public static CardsComponentBuilder builder() {
        return new CardsComponentBuilder();
    }

    /**
     * Holds the modules and the AppDependencies handed in by the builder. No binding is scoped, so
     * every call resolves its graph again and two calls to the same accessor return different
     * objects unless a module method returns a shared one itself. Only the LandaZa chain is built
     * once, as Provider objects in initialize().
     */
    private static final class CardsComponentImpl implements CardsFeatureComponent {

        /**
         * The first argument to most factory proxies in this class. It is set once in the
         * constructor and, like the other final module fields, never reassigned.
         */
        private final CommonCardsModule commonCardsModule;
        private final CardsComponentImpl self = this;
        /**
         * Read only by the order, issuance, Google Pay, AlveNex and MockCardOrderRepository
         * bindings.
         */
        private final CommonCardOrderModule commonCardOrderModule;
        /**
         * Not cached. Every binding calls the getter it needs at the moment it runs, so a later
         * injection sees whatever the getter returns then, and a null surfaces only when a binding
         * that reads that getter is used.
         */
        private final AppDependencies appDependencies;
        /**
         * Read only by accountDetailsLoader().
         */
        private final CardsApiModule cardApiModule;
        /**
         * Read only by cardDataSource().
         */
        private final CardsRepositoryModule cardSettingsModule;
        /**
         * These Provider fields are not final because initialize() assigns them. Java lets a final
         * field be assigned only in a constructor or initializer, not in a method the constructor
         * calls.
         */
        private Provider<Context> contextProvider;
        private Provider<AnalyticsListener> analyticsSourceProvider;
        private Provider<CardNavigator> cardsFeatureSourceProvider;
        /**
         * Wraps contextProvider and cardsFeatureSourceProvider, so both must be assigned before
         * it.
         */
        private Provider<LandaZaGateway> provideLandaZaRepositoryProvider;
        private Provider<OkHttpClient> monitoringHttpClientProvider;
        private Provider<HostConfig> hostsProviderProvider;
        /**
         * Takes the monitoring client and hosts providers, never the secure client that the other
         * card APIs use.
         */
        private Provider<WelmeVelApi> provideWelmeVelTokenizationApiProvider;
        private Provider<CardRepository> provideLandaZaTokenizationRepositoryProvider;
        private Provider<LandaZaActions> provideActivationLandaZaInteractorProvider;
        /**
         * Holds the delegate itself, not a Provider wrapper, because the assisted factory provider
         * takes it directly.
         */
        private LandaZaViewModelFactoryProvider landaZaViewModelFactoryProvider;
        /**
         * The end of the LandaZa chain and the only one of these Provider fields read outside
         * initialize(). The others exist to build it.
         */
        private Provider<LandaZaViewModelFactory.AssistedFactory> assistedFactoryProvider;

        /**
         * Private, so build() is the only way in. By then the four modules have defaults and
         * appDependencies has passed checkBuilderRequirement, so none of the five arguments is
         * null.
         */
        private CardsComponentImpl(
                CommonCardsModule commonCardsModule,
                CardsApiModule cardApiModule,
                CardsRepositoryModule cardSettingsModule,
                CommonCardOrderModule commonCardOrderModule,
                AppDependencies appDependencies
        ) {

            this.commonCardsModule = commonCardsModule;
            this.appDependencies = appDependencies;
            this.commonCardOrderModule = commonCardOrderModule;
            this.cardApiModule = cardApiModule;
            this.cardSettingsModule = cardSettingsModule;
            // Must finish before the component is returned, because the inject methods rely on the
            // Provider fields it sets. It reads its parameters rather than the fields, but they
            // hold the same objects.
            initialize(commonCardsModule, cardApiModule, cardSettingsModule, commonCardOrderModule,
                    appDependencies);

        }

        /**
         * Uses getHttpClient(), whereas cardsApi() uses getSecureHttpClient(). cardApi() needs
         * both, so a null from either getter makes the activation screens fail.
         */
        private ActivationApi activationApi() {
            return CommonCardsModule_ProvideCardsPanTokenApiFactory.proxyProvideCardsPanTokenApi(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * Four bindings call this: cardApi(), vacationsRepository(), mireLixRepository() and
         * getCardAccountRepository(). Each call goes through the factory proxy again.
         */
        private CardsApi cardsApi() {
            return CommonCardsModule_ProvideOldCardsApiServiceFactory.proxyProvideOldCardsApiService(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * The activation repository: the PAN token API together with the older CardsApi.
         */
        private CardApi cardApi() {
            // Java evaluates the arguments left to right, so activationApi() is built before
            // cardsApi(). If getHttpClient() returns null, the NullPointerException is thrown
            // before getSecureHttpClient() is even read.
            return CommonCardsModule_ProvideCardActivationRepositoryFactory.proxyProvideCardActivationRepository(
                    commonCardsModule, activationApi(), cardsApi());
        }

        /**
         * Calls cardApi() and getCardAccountRepository() afresh each time, so every activation
         * view model factory gets its own CardActivationApi graph.
         */
        private CardActivationApi cardActivationApi() {
            return CommonCardsModule_ProvideCardActivationInteractorFactory.proxyProvideCardActivationInteractor(
                    commonCardsModule, cardApi(), getCardAccountRepository());
        }

        /**
         * ActivationCodeFragment, CardActivationActivity and CardInputFragment each get their own.
         * One call runs cardActivationApi(), which calls cardApi() (activationApi() and
         * cardsApi()) and then getCardAccountRepository() (getCardFeatureApi(), cardsApi() and
         * cardsCache(), which calls cardsDao()). So cardsApi() runs twice per factory, and
         * getAnalyticsSource() is checked only after that whole chain is built.
         */
        private CardActivationViewModelFactory cardActivationViewModelFactory() {
            return CardActivationViewModelFactoryProvider.proxyprovideCardActivationViewModelFactory(
                    commonCardsModule, cardActivationApi(), Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource())
            );
        }

        /**
         * Built from the Context and the cards feature source. countryDao() takes the same two
         * inputs but goes through a different factory.
         */
        private CardsDao cardsDao() {
            // The Context is checked before the cards feature source, so if both are null the
            // failure comes from the Context check.
            return CommonCardsModule_ProvideCardsDaoFactory.proxyProvideCardsDao(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        /**
         * Calls cardsDao() again on every call. cardRemover(), agreementSource(),
         * getCardsRepository() and getCardAccountRepository() each get their own CardsCache this
         * way.
         */
        private CardsCache cardsCache() {
            return CommonCardsModule_ProvideCardsRepositoryFactory.proxyProvideCardsRepository(commonCardsModule, cardsDao());
        }

        /**
         * Used only by vacationsRepository().
         */
        private CountryDao countryDao() {
            return CommonCardsModule_ProvideCountryDaoFactory.proxyProvideCountryDao(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        /**
         * Pairs a fresh CardsService with a fresh CardsCache. CardDeliveryFragment receives it
         * directly, and cardOrderRepository() wraps a separate one.
         */
        private CardRemover cardRemover() {
            return CommonCardsModule_ProvideCardCloseRepositoryFactory.proxyProvideCardCloseRepository(
                    commonCardsModule, getCardFeatureApi(), cardsCache());
        }

        /**
         * Goes through CardsRepositoryProvider.provide instead of a generated factory proxy, but
         * still passes commonCardsModule. Its only caller is cardOrderDetailsViewModelFactory().
         */
        private CardOrderRepository cardOrderRepository() {
            return CardsRepositoryProvider.provide(commonCardsModule, cardRemover());
        }

        /**
         * One CardOrderDetailsFragment injection runs getCardFeatureApi(), cardsDao(),
         * cardsCache(), cardRemover() and cardOrderRepository() before it checks
         * getAnalyticsSource(). So a null analytics source fails only after all of them are built.
         */
        private CardOrderDetailsViewModelFactory cardOrderDetailsViewModelFactory() {
            return CardOrderDetailsFactoryProvider.provide(commonCardsModule, cardOrderRepository(),
                    Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
        }

        /**
         * Both VacationsService and TripCreationService are built over a new VacationsRepository.
         */
        private VacationsRepository vacationsRepository() {
            // The arguments are built left to right: a CardsService, a CardsApi, then a CountryDao
            // that reads the Context and the cards feature source.
            return CardsFeatureProvider.provide(commonCardsModule, getCardFeatureApi(), cardsApi(), countryDao());
        }

        /**
         * Its only consumer is CardVacationsFragment.
         */
        private VacationsService vacationsService() {
            return CommonCardsModule_ProvideCardVacationsInteractorFactory.proxyProvideCardVacationsInteractor(
                    commonCardsModule, vacationsRepository());
        }

        /**
         * Its only consumer is CreateVacationFragment, which also takes five values straight from
         * AppDependencies.
         */
        private TripCreationService tripCreationService() {
            return CommonCardsModule_ProvideCardVacationsViewStateFactory.proxyProvideCardVacationsViewState(
                    commonCardsModule, vacationsRepository());
        }

        /**
         * Takes the same CardsService and CardsApi inputs as vacationsRepository() but no
         * CountryDao. Only mireLixUseCase() calls it.
         */
        private MireLixRepository mireLixRepository() {
            return CommonCardsModule_ProvideMireLixRepositoryFactory.proxyProvideMireLixRepository(
                    commonCardsModule, getCardFeatureApi(), cardsApi());
        }

        /**
         * Injected only into MireLixFragment, as its interactor.
         */
        private MireLixUseCase mireLixUseCase() {
            return CommonCardsModule_ProvideMireLixInteractorFactory.proxyProvideMireLixInteractor(
                    commonCardsModule, mireLixRepository());
        }

        /**
         * Injected only into CardDetailsCoordinatorActivity. The currency repository is
         * null-checked after the CardsService is built but before cardsCache() runs.
         */
        private AgreementSource agreementSource() {
            return CardsInteractorProvider.provide(
                    commonCardsModule, getCardFeatureApi(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()), cardsCache()
            );
        }

        /**
         * Like getCardNavigator(), it reads nothing from AppDependencies, so it cannot fail on a
         * null getter. Its interactor is built from the order module alone.
         */
        private AlveNexViewModelFactory alveNexViewModelFactory() {
            // The field is copied to a local so that the two calls below get the same module
            // reference.
            final CommonCardOrderModule commonCardOrderModule = this.commonCardOrderModule;
            return AlveNexViewModelFactoryProvider.proxycreateAlveNexViewModelFactory(
                    commonCardOrderModule,
                    CommonCardOrderModule_CreateAlveNexInteractorFactory.proxyCreateAlveNexInteractor(commonCardOrderModule));
        }

        /**
         * The Context is checked first, but the McbpService is checked only after
         * getCardsRepository() has built its whole graph, so a null McbpService fails late.
         */
        private DeeplinkResolver deeplinkResolver() {
            return ContextDependentProvider.provide(
                    commonCardsModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()), getCardsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService())
            );
        }

        /**
         * Feeds both CardListCoordinatorFragment and PrireBexFragment. Each injection builds its
         * own DeeplinkResolver and, through it, its own CardsState.
         */
        private CardListCoordinatorViewModelFactory cardListCoordinatorViewModelFactory() {
            return CardListCoordinatorFactoryProvider.provide(commonCardsModule, deeplinkResolver());
        }

        /**
         * Public accessor on ComponentDependencies. It builds a new CardsState on every call. That
         * includes the calls from deeplinkResolver() and cardsListSource(), so they never share an
         * instance unless the module caches one.
         */
        @Override
        public CardsState getCardsRepository() {
            // Argument order: the currency repository is checked, a CardsService is built, a
            // CardsCache is built, then the McbpService is checked. A null McbpService therefore
            // throws after three objects already exist.
            return CommonCardsModule_ProvideCardsListRepositoryFactory.proxyProvideCardsListRepository(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()), getCardFeatureApi(),
                    cardsCache(), Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService()));
        }

        /**
         * Public accessor on ComponentDependencies: the card info repository, built with a new
         * CardsService, CardsApi and CardsCache on every call. cardActions() and
         * cardActivationApi() each get their own copy.
         */
        @Override
        public cards.messages.CardApi getCardAccountRepository() {
            // The return type is written fully qualified because the imported simple name CardApi
            // already means app.cards.CardApi, the type that cardApi() returns.
            return CommonCardsModule_ProvideCardInfoRepositoryFactory.proxyProvideCardInfoRepository(commonCardsModule,
                    getCardFeatureApi(), cardsApi(), cardsCache(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
        }

        /**
         * Uses commonCardOrderModule, not commonCardsModule, as do the other order-related
         * bindings below.
         */
        private CardIssuanceApi cardIssuanceApi() {
            // Built only for cardIssuingService(). It uses the secure client, like
            // getCardFeatureApi() and cardsApi().
            return CommonCardOrderModule_CreateCardIssuanceApiFactory.proxyCreateCardIssuanceApi(commonCardOrderModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * Combines the issuance API, the profiler, a new CardsService and the account provider.
         * Info, design settings, finish order and order coordinator screens each get their own
         * instance.
         */
        private CardIssuingService cardIssuingService() {
            // Arguments are evaluated left to right: the CardIssuanceApi is built, getProfiler()
            // is checked, a CardsService is built, then getCurrencyRepository() is checked.
            return CommonCardOrderModule_CreateCardOrderRepositoryFactory.proxyCreateCardOrderRepository(commonCardOrderModule,
                    cardIssuanceApi(), Preconditions.checkNotNullFromComponent(appDependencies.getProfiler()),
                    getCardFeatureApi(), Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
        }

        /**
         * Like activationApi(), it uses getHttpClient() rather than the secure client. Only
         * cardDetailsService() calls it.
         */
        private CardGooglePayApi cardGooglePayApi() {
            return CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory.proxyCreateCardGooglePayTokenizationApi(
                    commonCardOrderModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        /**
         * Needs only the Context, which is checked on each call.
         */
        private TapAndPayProvider tapAndPayProvider() {
            return CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory.proxyCreateGooglePayCardProvisioningRepository(
                    commonCardOrderModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        /**
         * The HTTP-backed API is built before the Context-backed TapAndPayProvider.
         * CardInfoFragment and FinishCardOrderFragment each get their own.
         */
        private CardDetailsService cardDetailsService() {
            return CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory.proxyCreateCardGooglePayTokenizationRepository(
                    commonCardOrderModule, cardGooglePayApi(), tapAndPayProvider());
        }

        /**
         * The only binding on cardApiModule. It needs getStaticContentApi() and serves only
         * CardAccountDetailsFragment.
         */
        private AccountDetailsLoader accountDetailsLoader() {
            return CardsApiModule_CreateCardsApiFactory.proxycreateCardsApi(cardApiModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getStaticContentApi()));
        }

        /**
         * Called again for each DesignSettingsFragment and OrderCoordinatorFragment injection. It
         * depends only on the Context.
         */
        private MockCardOrderRepository mockCardOrderRepository() {
            return MockCardOrderRepositoryProviderFactory.proxycreateMockCardOrderRepository(
                    commonCardOrderModule, Preconditions.checkNotNullFromComponent(appDependencies.getContext())
            );
        }

        /**
         * Used only by CardInfoFragment. Its repository comes from getCardAccountRepository(), so
         * this call builds a CardsService, a CardsApi and a CardsCache before
         * getAccountPrefsRepository() is checked.
         */
        private CardActions cardActions() {
            return CommonCardsModule_ProvideCardInfoInteractorFactory.proxyProvideCardInfoInteractor(commonCardsModule,
                    getCardAccountRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getAccountPrefsRepository()));
        }

        /**
         * Reads three values from AppDependencies and builds nothing else. cardsListSource() is
         * its only caller.
         */
        private CurrencyPackagesRepository currencyPackagesRepository() {
            return CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory.proxyProvideCurrencyPackagesRepository(
                    commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getAccountPrefsRepository()));
        }

        /**
         * Needs six inputs, four of them from AppDependencies. A null from any of them throws
         * when the cards list fragment is injected.
         */
        private CardsListSource cardsListSource() {
            // Left-to-right evaluation means currencyPackagesRepository() and getCardsRepository()
            // are fully built before getCardEmulationChecker() and getCardsFeatureSource() are
            // checked.
            return CommonCardsModule_ProvideCardsListInteractorFactory.proxyProvideCardsListInteractor(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()), currencyPackagesRepository(),
                    getCardsRepository(), Preconditions.checkNotNullFromComponent(appDependencies.getCardEmulationChecker()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
        }

        private CardDataSource cardDataSource() {
            // Used only by BelbeTiaDialogFragment. It reads no AppDependencies values beyond the
            // ones getCardFeatureApi() needs.
            return CardsRepositoryModule_CreateCardsRepositoryFactory.proxycreateCardsRepository(cardSettingsModule, getCardFeatureApi());
        }

        /**
         * Public accessor. It builds a new CardsService over the authorized HTTP client from
         * getSecureHttpClient(), as the cards API answers the signed-in user, unlike the LandaZa
         * chain, which uses getMonitoringHttpClient().
         */
        @Override
        public CardsService getCardFeatureApi() {
            // Eight private bindings call this, so one injection can trigger it more than once.
            // CardInfoFragment reaches it once through cardActions() and again through
            // cardIssuingService().
            return CommonCardsModule_ProvideCardsApiFactory.proxyProvideCardsApi(commonCardsModule,
                    Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()),
                    Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
        }

        @Override
        public CardFeatureNavigator getCardNavigator() {
            // Unlike the other public accessors here, its result does not go through
            // checkNotNullFromComponent, and it reads nothing from AppDependencies.
            return CommonCardsModule_ProvideDefaultDependencyFactory.proxyProvideDefaultDependency(commonCardsModule);
        }

        /**
         * Wires the LandaZa chain once as Provider objects. Each line needs the providers assigned
         * on the lines above it, so the order matters. Context and navigator come before the
         * LandaZa repository. HTTP client and hosts come before the tokenization API, which in
         * turn comes before the tokenization repository. Both repositories come before the
         * interactor, and the interactor before the view model factories.
         */
        private void initialize(CommonCardsModule commonCardsModule,
                                CardsApiModule cardApiModule,
                                CardsRepositoryModule cardSettingsModule,
                                CommonCardOrderModule commonCardOrderModule,
                                AppDependencies appDependencies) {
            // These Provider adapters read AppDependencies lazily on each get(). A null result
            // fails only when the LandaZa graph is resolved, not here.
            contextProvider = new ContextFactory(appDependencies);
            cardsFeatureSourceProvider = new CardsFeatureSourceFactory(appDependencies);
            // Must stay below the two lines that assign its inputs. Swapping it with the line
            // above would pass null in place of cardsFeatureSourceProvider.
            provideLandaZaRepositoryProvider = CommonCardsModule_ProvideLandaZaRepositoryFactory.create(commonCardsModule, contextProvider, cardsFeatureSourceProvider);
            // analyticsSourceProvider is not needed until landaZaViewModelFactoryProvider, so its
            // position relative to the lines above it does not matter.
            analyticsSourceProvider = new AnalyticsSourceFactory(appDependencies);
            monitoringHttpClientProvider = new MonitoringHttpClientFactory(appDependencies);
            hostsProviderProvider = new HostsProviderFactory(appDependencies);
            // The same rule applies here: moving this above the two lines before it would hand
            // CardsApiProvider.create null Providers.
            provideWelmeVelTokenizationApiProvider = CardsApiProvider.create(commonCardsModule, monitoringHttpClientProvider, hostsProviderProvider);
            provideLandaZaTokenizationRepositoryProvider = CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory.create(commonCardsModule, provideWelmeVelTokenizationApiProvider);
            // Needs both the repository from the first group and the tokenization repository built
            // on the line above.
            provideActivationLandaZaInteractorProvider = CommonCardsModule_ProvideLandaZaInteractorFactory.create(commonCardsModule, provideLandaZaRepositoryProvider, provideLandaZaTokenizationRepositoryProvider);
            landaZaViewModelFactoryProvider = LandaZaViewModelFactoryProvider.of(analyticsSourceProvider, provideActivationLandaZaInteractorProvider);
            // The fully qualified name is required because the simple name
            // LandaZaViewModelFactoryProvider is imported from landaza.cards and refers to the
            // delegate type of the field above.
            assistedFactoryProvider = ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactoryProvider.provide(landaZaViewModelFactoryProvider);
        }

        /**
         * Returns the instance it received, and the public method below ignores the result. The
         * currency formatter is checked before the activation view model factory graph is built,
         * so a null formatter fails before any binding runs.
         */
        private ActivationCodeFragment injectActivationCodeFragmentMembers(ActivationCodeFragment instance) {
            CardActivationFragmentInjector.injectCurrencyFormatter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            CardActivationFragmentInjector.injectViewModelFactory(instance, cardActivationViewModelFactory());
            CardActivationFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectActivationCodeFragment(ActivationCodeFragment activationCodeFragment) {
            injectActivationCodeFragmentMembers(activationCodeFragment);
        }

        /**
         * Uses only AppDependencies values, so it builds no bindings.
         */
        private ActivationErrorActivity injectActivationErrorActivityMembers(ActivationErrorActivity instance) {
            ActivationErrorActivityInjector.injectHostsProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getHostsProvider()));
            ActivationErrorActivityInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectActivationErrorActivity(ActivationErrorActivity activity) {
            injectActivationErrorActivityMembers(activity);
        }

        /**
         * Empty body. Nothing is assigned to this activity, so the call has no effect.
         */
        @Override
        public void injectCardAccountDetailsActivity(CardAccountDetailsActivity activity) {
        }

        /**
         * The only screen that uses accountDetailsLoader(). A null from getCurrencyRepository()
         * throws before the loader is built.
         */
        private CardAccountDetailsFragment injectCardAccountDetailsFragmentMembers(CardAccountDetailsFragment instance) {
            CardAccountDetailsInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CardAccountDetailsInjector.injectRepository(instance, accountDetailsLoader());
            CardAccountDetailsInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectCardAccountDetailsFragment(CardAccountDetailsFragment fragment) {
            injectCardAccountDetailsFragmentMembers(fragment);
        }

        /**
         * Gets a CardActivationViewModelFactory of its own, separate from the ones
         * ActivationCodeFragment and CardInputFragment receive, each built through its own chain.
         */
        private CardActivationActivity injectCardActivationActivityMembers(CardActivationActivity instance) {
            CardActivationActivityInjector.injectViewModelFactory(instance, cardActivationViewModelFactory());
            return instance;
        }

        @Override
        public void injectCardActivationActivity(CardActivationActivity activity) {
            injectCardActivationActivityMembers(activity);
        }

        /**
         * Empty body. The activity receives nothing from this component.
         */
        @Override
        public void injectCardCurrencyPackageDetailsActivity(CardCurrencyPackageDetailsActivity activity) {
        }

        /**
         * Assignments happen in order. If one of the three AppDependencies getters below returns
         * null, the fragment already holds its cardRemover() value when the exception is thrown.
         */
        private CardDeliveryFragment injectCardDeliveryFragmentMembers(CardDeliveryFragment instance) {
            CardDeliveryFragmentInjector.injectRepository(instance, cardRemover());
            CardDeliveryFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardDeliveryFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            CardDeliveryFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            return instance;
        }

        @Override
        public void injectCardDeliveryFragment(CardDeliveryFragment fragment) {
            injectCardDeliveryFragmentMembers(fragment);
        }

        /**
         * agreementSource() is built and assigned before getCurrencyRepository() is checked.
         */
        private CardDetailsCoordinatorActivity injectCardDetailsCoordinatorActivityMembers(CardDetailsCoordinatorActivity instance) {
            CardDetailsCoordinatorInjector.injectCardStateRepository(instance, agreementSource());
            CardDetailsCoordinatorInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardDetailsCoordinatorActivity(CardDetailsCoordinatorActivity activity) {
            injectCardDetailsCoordinatorActivityMembers(activity);
        }

        /**
         * The three AppDependencies values are checked first, so nulls there fail before anything
         * is built. After that, cardActions() makes a CardsService, a CardsApi, a CardsDao and a
         * CardsCache. cardIssuingService() makes a CardIssuanceApi and a second CardsService.
         * cardDetailsService() makes a CardGooglePayApi and a TapAndPayProvider.
         */
        private CardInfoFragment injectCardInfoFragmentMembers(CardInfoFragment instance) {
            CardInfoFragmentInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardInfoFragmentInjector.setCardsProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            CardInfoFragmentInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            CardInfoFragmentInjector.setResourceProvider(instance, cardActions());
            // Each call to cardIssuingService() and cardDetailsService() builds a new graph for
            // this fragment.
            CardInfoFragmentInjector.setTracker(instance, cardIssuingService());
            CardInfoFragmentInjector.setFeatureToggles(instance, cardDetailsService());
            return instance;
        }

        @Override
        public void injectCardInfoFragment(CardInfoFragment fragment) {
            injectCardInfoFragmentMembers(fragment);
        }

        /**
         * Besides the activation view model factory that it shares with the other activation
         * screens, it takes only the coroutine dispatcher.
         */
        private CardInputFragment injectCardInputFragmentMembers(CardInputFragment instance) {
            CardInputFragmentInjector.injectViewModelFactory(instance, cardActivationViewModelFactory());
            CardInputFragmentInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCoroutineDispatcher()));
            return instance;
        }

        @Override
        public void injectCardInputFragment(CardInputFragment fragment) {
            injectCardInputFragmentMembers(fragment);
        }

        /**
         * Empty body. MireLixActivity gets nothing injected here.
         */
        @Override
        public void injectMireLixActivity(MireLixActivity activity) {
        }

        /**
         * The three AppDependencies values are checked before mireLixUseCase() builds its
         * repository, CardsService and CardsApi.
         */
        private MireLixFragment injectMireLixFragmentMembers(MireLixFragment instance) {
            MireLixFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            MireLixFragmentInjector.injectCardsIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            MireLixFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            MireLixFragmentInjector.injectInteractor(instance, mireLixUseCase());
            return instance;
        }

        @Override
        public void injectMireLixFragment(MireLixFragment fragment) {
            injectMireLixFragmentMembers(fragment);
        }

        /**
         * cardListCoordinatorViewModelFactory() runs third, after two getters are checked. It
         * builds a DeeplinkResolver with its own CardsState.
         */
        private CardListCoordinatorFragment injectCardListCoordinatorFragmentMembers(CardListCoordinatorFragment instance) {
            CardListCoordinatorInjector.setCardsRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPrefsStore()));
            CardListCoordinatorInjector.setCardsIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardListCoordinatorInjector.setViewModelFactory(instance, cardListCoordinatorViewModelFactory());
            CardListCoordinatorInjector.setAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardListCoordinatorFragment(CardListCoordinatorFragment fragment) {
            injectCardListCoordinatorFragmentMembers(fragment);
        }

        /**
         * Assigns only the account provider, taken from getCurrencyRepository().
         */
        private CardOrderActivity injectCardOrderActivityMembers(CardOrderActivity instance) {
            CardOrderActivityInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardOrderActivity(CardOrderActivity activity) {
            injectCardOrderActivityMembers(activity);
        }

        /**
         * Empty body. Nothing is assigned.
         */
        @Override
        public void injectCardOrderDetailsActivity(CardOrderDetailsActivity activity) {
        }

        /**
         * The view model factory chain is built before getCardsFeatureSource() is checked.
         */
        private CardOrderDetailsFragment injectCardOrderDetailsFragmentMembers(CardOrderDetailsFragment instance) {
            CardOrderDetailsFragmentInjector.injectViewModelFactory(instance, cardOrderDetailsViewModelFactory());
            CardOrderDetailsFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectCardOrderDetailsFragment(CardOrderDetailsFragment fragment) {
            injectCardOrderDetailsFragmentMembers(fragment);
        }

        /**
         * Empty body. No members are assigned to CardPinActivity.
         */
        @Override
        public void injectCardPinActivity(CardPinActivity activity) {
        }

        /**
         * Empty body. No members are assigned to CardVacationsActivity.
         */
        @Override
        public void injectCardVacationsActivity(CardVacationsActivity activity) {
        }

        /**
         * vacationsService() builds a VacationsRepository over a CardsService, a CardsApi and a
         * CountryDao before the analytics source is checked.
         */
        private CardVacationsFragment injectCardVacationsFragmentMembers(CardVacationsFragment instance) {
            CardVacationsFragmentInjector.setRouter(instance, vacationsService());
            CardVacationsFragmentInjector.setViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            return instance;
        }

        @Override
        public void injectCardVacationsFragment(CardVacationsFragment fragment) {
            injectCardVacationsFragmentMembers(fragment);
        }

        /**
         * Uses the same view model factory binding as CardListCoordinatorFragment, but gets its
         * own instance of it.
         */
        private PrireBexFragment injectPrireBexFragmentMembers(PrireBexFragment instance) {
            PrireBexFragmentMembersInjector.injectCurrencyFormatter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            PrireBexFragmentMembersInjector.injectCardsIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            PrireBexFragmentMembersInjector.injectViewModelFactory(instance, cardListCoordinatorViewModelFactory());
            return instance;
        }

        @Override
        public void injectPrireBexFragment(PrireBexFragment fragment) {
            injectPrireBexFragmentMembers(fragment);
        }

        /**
         * Eight assignments, seven of them straight from AppDependencies. cardsListSource() is
         * sixth, so a null from getCurrencyRepository() or getMultiCurrencyRepository() throws
         * after its six-object graph is built.
         */
        private CardsListFragment injectCardsListFragmentMembers(CardsListFragment instance) {
            CardsListFragmentSetters.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            CardsListFragmentSetters.setPreferences(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPrefsStore()));
            CardsListFragmentSetters.setCardsInteractor(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMcbpService()));
            CardsListFragmentSetters.setWallet(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyFormatter()));
            CardsListFragmentSetters.setAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            CardsListFragmentSetters.setErrorHandler(instance, cardsListSource());
            CardsListFragmentSetters.setPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CardsListFragmentSetters.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMultiCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectCardsListFragment(CardsListFragment fragment) {
            injectCardsListFragmentMembers(fragment);
        }

        /**
         * The view model factory is built first and needs no AppDependencies value. Only the
         * navigator is checked.
         */
        private AlveNexFragment injectAlveNexFragmentMembers(AlveNexFragment instance) {
            AlveNexInjector.setViewModelFactory(instance, alveNexViewModelFactory());
            AlveNexInjector.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectAlveNexFragment(AlveNexFragment fragment) {
            injectAlveNexFragmentMembers(fragment);
        }

        /**
         * Uses AppDependencies values only, so nothing is built.
         */
        private ChoosePackageFragment injectChoosePackageFragmentMembers(ChoosePackageFragment instance) {
            ChoosePackageFragmentSetters.setPresenter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            ChoosePackageFragmentSetters.setNavigator(instance, Preconditions.checkNotNullFromComponent(appDependencies.getMultiCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectChoosePackageFragment(ChoosePackageFragment fragment) {
            injectChoosePackageFragmentMembers(fragment);
        }

        /**
         * Empty body. Nothing is assigned to CreateVacationActivity.
         */
        @Override
        public void injectCreateVacationActivity(CreateVacationActivity createVacationActivity) {
        }

        /**
         * tripCreationService() is fifth, so four getters are checked before its
         * VacationsRepository graph is built, and one is checked after.
         */
        private CreateVacationFragment injectCreateVacationFragmentMembers(CreateVacationFragment instance) {
            CreateVacationFragmentInjector.injectInteractorShowcase(instance, Preconditions.checkNotNullFromComponent(appDependencies.getInteractorShowcase()));
            CreateVacationFragmentInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            CreateVacationFragmentInjector.injectOkHttpClient(instance, Preconditions.checkNotNullFromComponent(appDependencies.getSecureHttpClient()));
            CreateVacationFragmentInjector.injectShowcaseHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.getShowcaseHelper()));
            CreateVacationFragmentInjector.injectCreateVacationInteractor(instance, tripCreationService());
            CreateVacationFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            return instance;
        }

        @Override
        public void injectCreateVacationFragment(CreateVacationFragment fragment) {
            injectCreateVacationFragmentMembers(fragment);
        }

        /**
         * Gets its own CardIssuingService and MockCardOrderRepository, separate from the ones
         * OrderCoordinatorFragment receives.
         */
        private DesignSettingsFragment injectDesignSettingsFragmentMembers(DesignSettingsFragment instance) {
            DesignSettingsFragmentInjector.injectRepository(instance, cardIssuingService());
            DesignSettingsFragmentInjector.injectMockCardOrderRepository(instance, mockCardOrderRepository());
            DesignSettingsFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectDesignSettingsFragment(DesignSettingsFragment fragment) {
            injectDesignSettingsFragmentMembers(fragment);
        }

        /**
         * Empty body. Nothing is assigned.
         */
        @Override
        public void injectExpirationPeriodProlongationActivity(ExpirationPeriodProlongationActivity activity) {
        }

        /**
         * Two built graphs, CardIssuingService and then CardDetailsService, come between the
         * payment repository check and the analytics and feature source checks.
         */
        private FinishCardOrderFragment injectFinishCardOrderFragmentMembers(FinishCardOrderFragment instance) {
            FinishCardOrderFragmentInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(appDependencies.getPaymentRepository()));
            FinishCardOrderFragmentInjector.injectCardOrderRepository(instance, cardIssuingService());
            FinishCardOrderFragmentInjector.injectCardTokenizationRepository(instance, cardDetailsService());
            FinishCardOrderFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            FinishCardOrderFragmentInjector.injectCardsIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectFinishCardOrderFragment(FinishCardOrderFragment fragment) {
            injectFinishCardOrderFragmentMembers(fragment);
        }

        /**
         * Unlike the other screens, this one reaches its factory through a Provider held in a
         * field rather than by calling a binding method.
         */
        private LandaZaFragment injectLandaZaFragmentMembers(LandaZaFragment instance) {
            // The only place the LandaZa chain is resolved. get() on the assisted factory provider
            // runs the Provider chain built in initialize().
            LandaZaFragmentInjector.injectAssistedFactory(instance, assistedFactoryProvider.get());
            LandaZaFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            return instance;
        }

        @Override
        public void injectLandaZaFragment(LandaZaFragment fragment) {
            injectLandaZaFragmentMembers(fragment);
        }

        /**
         * Assigns a single value from AppDependencies and builds nothing.
         */
        private MultiCurrencyPackagePromoFragment injectMultiCurrencyPackagePromoFragmentMembers(MultiCurrencyPackagePromoFragment instance) {
            MultiCurrencyPromoFragmentSetters.setRouter(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectMultiCurrencyPackagePromoFragment(MultiCurrencyPackagePromoFragment multiCurrencyPackagePromoFragment) {
            injectMultiCurrencyPackagePromoFragmentMembers(multiCurrencyPackagePromoFragment);
        }

        /**
         * Receives the same pair of built values as DesignSettingsFragment, followed by three
         * AppDependencies values.
         */
        private OrderCoordinatorFragment injectOrderCoordinatorFragmentMembers(OrderCoordinatorFragment instance) {
            OrderCoordinatorFragmentInjector.injectRepository(instance, cardIssuingService());
            OrderCoordinatorFragmentInjector.injectMockCardOrderRepository(instance, mockCardOrderRepository());
            OrderCoordinatorFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource()));
            OrderCoordinatorFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCurrencyRepository()));
            OrderCoordinatorFragmentInjector.injectCardsIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectOrderCoordinatorFragment(OrderCoordinatorFragment orderCoordinatorFragment) {
            injectOrderCoordinatorFragmentMembers(orderCoordinatorFragment);
        }

        /**
         * Empty body. BelbeTiaCVCCodePageFragment receives nothing.
         */
        @Override
        public void injectBelbeTiaCVCCodePageFragment(BelbeTiaCVCCodePageFragment fragment) {
        }

        /**
         * cardDataSource() builds a CardsService over the secure client before the feature source
         * is checked.
         */
        private BelbeTiaDialogFragment injectBelbeTiaDialogFragmentMembers(BelbeTiaDialogFragment instance) {
            BelbeTiaDialogInjector.injectRepository(instance, cardDataSource());
            BelbeTiaDialogInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectBelbeTiaDialogFragment(BelbeTiaDialogFragment dialogFragment) {
            injectBelbeTiaDialogFragmentMembers(dialogFragment);
        }

        /**
         * Only the cards feature source is assigned.
         */
        private BelbeTiaDataPageFragment injectBelbeTiaDataPageFragmentMembers(BelbeTiaDataPageFragment instance) {
            BelbeTiaDataPageInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource()));
            return instance;
        }

        @Override
        public void injectBelbeTiaDataPageFragment(BelbeTiaDataPageFragment fragment) {
            injectBelbeTiaDataPageFragmentMembers(fragment);
        }

        /**
         * Adapts getHostsProvider() to Provider. Every get() calls the getter and checks it again,
         * so it never caches a value. Because the class is static, it keeps only the
         * AppDependencies reference, not the enclosing component.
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

        /**
         * Feeds only landaZaViewModelFactoryProvider. Each get() reads and null-checks
         * getAnalyticsSource() afresh.
         */
        private static final class AnalyticsSourceFactory implements Provider<AnalyticsListener> {
            private final AppDependencies appDependencies;

            AnalyticsSourceFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public AnalyticsListener get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsSource());
            }
        }

        /**
         * Supplies the monitoring HTTP client, not getHttpClient(). This feeds only the LandaZa
         * API chain.
         */
        private static final class MonitoringHttpClientFactory implements Provider<OkHttpClient> {
            private final AppDependencies appDependencies;

            MonitoringHttpClientFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getMonitoringHttpClient());
            }
        }

        /**
         * Wraps the same getter that many inject methods pass straight to their screens, here
         * typed as CardNavigator for the LandaZa repository.
         */
        private static final class CardsFeatureSourceFactory implements Provider<CardNavigator> {
            private final AppDependencies appDependencies;

            CardsFeatureSourceFactory(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public CardNavigator get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getCardsFeatureSource());
            }
        }

        /**
         * Supplies the Context to the LandaZa repository provider. The binding methods outside the
         * LandaZa chain call getContext() directly instead.
         */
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
     * Only appDependencies has a setter, so the four module fields stay null until build() fills
     * them. Because build() stores the defaults it creates, a second build() on the same builder
     * reuses those module objects and the same AppDependencies for another component.
     */
    public static final class CardsComponentBuilder {
        private CommonCardsModule commonCardsModule;
        private CardsApiModule cardApiModule;
        private CardsRepositoryModule cardSettingsModule;
        private CommonCardOrderModule commonCardOrderModule;
        private AppDependencies appDependencies;

        private CardsComponentBuilder() {
        }

        /**
         * checkNotNull throws right here on null, so a missing value is reported at the setter
         * rather than at build(). Calling it again replaces the earlier value.
         */
        public CardsComponentBuilder appDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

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
            // Runs after the module defaults are stored. A build() without appDependencies
            // therefore throws IllegalStateException yet leaves the default modules in the
            // builder.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new CardsComponentImpl(commonCardsModule, cardApiModule, cardSettingsModule, commonCardOrderModule, appDependencies);
        }
    }
}
