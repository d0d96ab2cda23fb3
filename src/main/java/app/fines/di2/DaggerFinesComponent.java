package app.fines.di2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yandex.money.api.net.clients.ApiClient;
import com.yandex.money.api.net.providers.HostsProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import markers.AddDocumentsPresenterFactory;
import payment.external.ApiClientFactory;
import apiclient.ApiClientModule;
import payment.external.ExternalPaymentRepository;
import apiclient.ExternalPaymentRepositoryImplFactory;
import payment.external.ExternalPaymentStorage;
import apiclient.ExternalPaymentStorageImpl;
import apiclient.ExternalPaymentStorageImplFactory;
import payment.external.HostsProviderFactory;
import appconfig.AppConfig;
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import autopayment.AutoPaymentApi;
import app.fines.provider.AutoPaymentApiFactory;
import autopayment.AutoPaymentApiModule;
import autopayment.AutoPaymentRepositoryImplFactory;
import network.api.di.ConfigApi;
import network.api.di.ConfigApiFactory;
import config.ConfigApiModule;
import config.ConfigRepository;
import config.ConfigRepositoryFactory;
import docsautopay.DocsAutoPayInteractor;
import docsautopay.DocsAutoPayInteractorImplFactory;
import documents.DocumentsApi;
import documents.DocumentsApiFactory;
import documents.DocumentsApiModule;
import documentsinput.DocumentsInputImplFactory;
import finesapi.FinesApi;
import finescount.FinesCountRepositoryImpl;
import finescount.FinesCountRepositoryImplFactory;
import finescountdomain.FinesCountInteractor;
import finescountinteractor.FinesCountInteractorImplFactory;
import finesdomain.FinesInteractor;
import finesdomain.FinesInteractorImplFactory;
import gateway.GatewayApi;
import inject.Provider;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import yoo.fines.di.OnAuthActivitySubcomponent;
import yoo.fines.di.PaymentActivitySubcomponent;
import yoo.fines.di.YooFinesActivitySubcomponent;
import internal.DaggerSingleProvider;
import internal.InstanceProviders;
import internal.MapBuilder;
import internal.Preconditions;
import migration.MigrationInteractor;
import migration.MigrationInteractorImplFactory;
import navigation.Router;
import app.di.network.GsonFactory;
import network.NetworkModule;
import app.di.network.OkHttpClientFactory;
import app.di.network.SecondOkHttpClientFactory;
import app.di.network.StringFactory;
import operations.OperationsApi;
import photo.AdditionalInfoRepository;
import photo.AdditionalInfoRepositoryImplFactory;
import photo.AdditionalInfoResponseProcessor;
import photo.AdditionalInfoResponseProcessorFactory;
import fines.di2.PhotoApi;
import photo.PhotoApiFactory;
import photo.PhotoModule;
import fines.di2.PhotoProvidersBinaryResponseProcessorFactory;
import fines.di2.PhotoProvidersResponseProcessorFactory;
import photo.PhotoRepository;
import photo.PhotoRepositoryImplFactory;
import preferencesdomain.PreferencesInteractor;
import preferencesdomain.PreferencesInteractorImpl;
import preferencesdomain.PreferencesInteractorImplFactory;
import push.PushApiFactory;
import push.PushModule;
import push.PushSubscriberImplFactory;
import push.PushTokenSourceFactory;
import pushapi.PushApi;
import pushchannel.PushChannelRepository;
import pushchannelfactory.PushChannelRepositoryImplFactory;
import pushinteractor.PushInteractorImplFactory;
import pushtoken.PushTokenSource;
import reference.ReferenceApi;
import reference.ReferenceApiFactory;
import reference.ReferenceApiModule;
import savedcards.SavedCardsApi;
import savedcards.SavedCardsApiFactory;
import savedcards.SavedCardsApiModule;
import savedcards.SavedCardsRepositoryFactory;
import settings.SettingsInteractor;
import settings.SettingsInteractorImplFactory;
import storage.LocalStorage;
import subscriptionapi.AuthSubscriptionRepositoryImplFactory;
import subscriptionapi.NetworkApiModule;
import subscriptionapi.PushChannelApi;
import subscriptionapi.PushChannelApiFactory;
import subscriptionapi.SubscriptionApi;
import app.nordelor.SubscriptionApiFactory;
import subscriptionapi.UnAuthSubscriptionRepositoryImpl;
import subscriptionapi.UnAuthSubscriptionRepositoryImplFactory;
import subscriptions.AuthSubscriptionInteractorFactory;
import subscriptions.SubscriptionInteractorFactory;
import subscriptionfactory.UnAuthSubscriptionInteractorFactory;
import unauthmigration.UnAuthMigrationInteractorImplFactory;
import unauthpaymentsdata.UnAuthPaymentsRepositoryImpl;
import unauthpaymentsdata.UnAuthPaymentsRepositoryImplFactory;
import unauthpaymentsdomain.UnAuthPaymentsInteractor;
import unauthpaymentsdomain.UnAuthPaymentsRepository;
import utils.ContextStorage;
import utils.Preferences;
import utils.ResourceManager;
import utils.ResourceManagerFactory;
import app.uuid.UuidApiFactory;
import uuid.UuidApiModule;
import app.uuid.UuidRepositoryImplFactory;
import uuidapi.UuidApi;
import uuidrepository.UuidRepository;
import vehicleinfo.VehicleInfoApi;
import vehicleinfo.VehicleInfoApiFactory;
import vehicleinfo.VehicleInfoApiModule;
import vehicleinfomigration.VehicleInfoMigrationInteractorImplFactory;
import vehiclestorage.VehicleInfoStorage;

import ru.quasano.sdk.fines.data.autopayment.AutoPaymentRepositoryImpl;
import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.subscription.AuthSubscriptionRepositoryImpl;
import ru.quasano.sdk.fines.data.photo.AdditionalInfoRepositoryImpl;
import ru.quasano.sdk.fines.data.photo.PhotoProvidersBinaryResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoProvidersResponseProcessor;
import ru.quasano.sdk.fines.data.photo.PhotoRepositoryImpl;
import ru.quasano.sdk.fines.data.push.PushSubscriberImpl;
import ru.quasano.sdk.fines.data.push.channel.PushChannelRepositoryImpl;
import ru.quasano.sdk.fines.data.uuid.UuidRepositoryImpl;
import ru.quasano.sdk.fines.domain.docsautopay.DocsAutoPayInteractorImpl;
import ru.quasano.sdk.fines.domain.fines.FinesInteractorImpl;
import ru.quasano.sdk.fines.domain.fines_counts.FinesCountInteractorImpl;
import ru.quasano.sdk.fines.domain.migration.documents.MigrationInteractorImpl;
import ru.quasano.sdk.fines.domain.migration.savedcards.UnAuthMigrationInteractorImpl;
import ru.quasano.sdk.fines.domain.migration.vehicleinfo.VehicleInfoMigrationInteractorImpl;
import ru.quasano.sdk.fines.domain.push.newpush.PushInteractorImpl;
import ru.quasano.sdk.fines.domain.settings.SettingsInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.AuthSubscriptionInteractor;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.domain.subscription.UnAuthSubscriptionInteractor;
import ru.quasano.sdk.fines.domain.unauthpayments.UnAuthPaymentsInteractorFactory;
import ru.quasano.sdk.fines.integration.impl.DocumentsInputImpl;
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;

/**
 * Root of the object graph. builder() is the only public entry point. All nested subcomponents and
 * factories hold a reference back to the AppComponentImpl that created them, so they share its
 * providers instead of building their own.
 */
public final class DaggerFinesComponent {

	/**
	 * Fragment subcomponent used when AdditionalDataFragment sits inside PaymentActivity. The
	 * presenter is wired the same way as in OnAuthAdditionalDataFragmentSubcomponentImpl. Only the
	 * activity injector handed to the fragment differs.
	 */
	private static final class PaymentAdditionalDataFragmentSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> presenterProvider;
		private final PaymentAdditionalDataFragmentSubcomponentImpl self = this;
		private final AppComponentImpl appComponent;
		private final PaymentActivitySubcomponentImpl activitySubcomponentImpl;

		/**
		 * The fragment argument is not used here. The presenter provider is built once per
		 * subcomponent, so each injected fragment gets its own provider around the shared fines
		 * router.
		 */
		private void initialize(AdditionalDataFragment fragment) {
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		/**
		 * The fragment receives its parent activity's dispatching injector, so anything it injects
		 * further resolves through PaymentActivity's bindings. The presenter uses the fines
		 * router, while the router field is filled from routerProvider. Those are two different
		 * bindings.
		 */
		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectAndroidInjector(fragment, PaymentActivitySubcomponentImpl.getDispatchingAndroidInjector(activitySubcomponentImpl));
			BaseFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
			// get() is called at injection time. The fragment keeps this Router instance, not the
			// provider.
			AdditionalDataMembersInjector.injectRouter(fragment, (Router) AppComponentImpl.getRouterProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		/**
		 * initialize must run after both fields are assigned, because the presenter provider reads
		 * from appComponent.
		 */
		private PaymentAdditionalDataFragmentSubcomponentImpl(AppComponentImpl appComponentParam, PaymentActivitySubcomponentImpl activitySubcomponentParam, AdditionalDataFragment fragment) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
			initialize(fragment);
		}
	}

	/**
	 * Dialog variant for PaymentActivity. It goes through the BaseDialogFragment injectors, not
	 * the BaseFragment ones. Its presenter is built on routerProvider rather than the fines
	 * router.
	 */
	private static final class PaymentAddDocumentsFragmentSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
		private Provider<AddDocumentsPresenter> presenterProvider;
		private final PaymentAddDocumentsFragmentSubcomponentImpl self = this;
		private final AppComponentImpl appComponent;
		private final PaymentActivitySubcomponentImpl activitySubcomponentImpl;

		private void initialize(AddDocumentsFragment fragment) {
			presenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectAndroidInjector(fragment, PaymentActivitySubcomponentImpl.getDispatchingAndroidInjector(activitySubcomponentImpl));
			BaseDialogFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AddDocumentsFragment fragment) {
			injectAddDocumentsFragment(fragment);
		}

		private PaymentAddDocumentsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, PaymentActivitySubcomponentImpl activitySubcomponentParam, AddDocumentsFragment fragment) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
			initialize(fragment);
		}
	}

	/**
	 * Only OnAuthActivity has this dialog subcomponent. The presenter takes four app-level
	 * providers, and the same Preferences binding is also put straight onto the fragment.
	 */
	private static final class OnAuthAutoPayDialogsFragmentSubcomponentImpl implements AutoPayDialogsFragmentSubcomponent {
		private Provider<AutoPayDialogsPresenter> presenterProvider;
		private final OnAuthAutoPayDialogsFragmentSubcomponentImpl self = this;
		private final AppComponentImpl appComponent;
		private final OnAuthActivitySubcomponentImpl activitySubcomponentImpl;

		private void initialize(AutoPayDialogsFragment fragment) {
			// Argument order must match what AutoPayDialogsPresenterFactory.create expects. All
			// four are raw providers, so the presenter resolves them when it asks for them.
			presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(appComponent));
		}

		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectAndroidInjector(fragment, OnAuthActivitySubcomponentImpl.getDispatchingAndroidInjector(activitySubcomponentImpl));
			BaseDialogFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
			// The Preferences object comes from the provider wrapped in DaggerSingleProvider at
			// line 534. It is the same binding the presenter receives.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.getPreferencesProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		private OnAuthAutoPayDialogsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, OnAuthActivitySubcomponentImpl activitySubcomponentParam, AutoPayDialogsFragment fragment) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
			initialize(fragment);
		}
	}

	/**
	 * Same wiring as PaymentAdditionalDataFragmentSubcomponentImpl, except that the dispatching
	 * injector comes from OnAuthActivity.
	 */
	private static final class OnAuthAdditionalDataFragmentSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> presenterProvider;
		private final OnAuthAdditionalDataFragmentSubcomponentImpl self = this;
		private final AppComponentImpl appComponent;
		private final OnAuthActivitySubcomponentImpl activitySubcomponentImpl;

		private void initialize(AdditionalDataFragment fragment) {
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectAndroidInjector(fragment, OnAuthActivitySubcomponentImpl.getDispatchingAndroidInjector(activitySubcomponentImpl));
			BaseFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
			AdditionalDataMembersInjector.injectRouter(fragment, (Router) AppComponentImpl.getRouterProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		private OnAuthAdditionalDataFragmentSubcomponentImpl(AppComponentImpl appComponentParam, OnAuthActivitySubcomponentImpl activitySubcomponentParam, AdditionalDataFragment fragment) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
			initialize(fragment);
		}
	}

	/**
	 * Creates one subcomponent per fragment instance. It is bound to the PaymentActivity
	 * subcomponent that owns it.
	 */
	private static final class PaymentAdditionalDataFragmentSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;
		private final PaymentActivitySubcomponentImpl activitySubcomponentImpl;

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
			// A null fragment fails here, before any subcomponent is built.
			Preconditions.checkNotNull(fragment);
			return new PaymentAdditionalDataFragmentSubcomponentImpl(appComponent, activitySubcomponentImpl, fragment);
		}

		private PaymentAdditionalDataFragmentSubcomponentFactory(AppComponentImpl appComponentParam, PaymentActivitySubcomponentImpl activitySubcomponentParam) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
		}
	}

	private static final class OnAuthActivityComponentFactory implements OnAuthActivitySubcomponent.Factory {
		private final AppComponentImpl appComponent;

		@Override
		public OnAuthActivitySubcomponent create(OnAuthActivity activity) {
			Preconditions.checkNotNull(activity);
			return new OnAuthActivitySubcomponentImpl(appComponent, activity);
		}

		private OnAuthActivityComponentFactory(AppComponentImpl appComponentParam) {
			appComponent = appComponentParam;
		}
	}

	/**
	 * Both setModule and setContext must be called before build(). The remaining modules are
	 * created fresh inside build().
	 */
	private static final class FinesComponentBuilder extends FinesComponent.FinesComponentBuilder {

		private InjectingApplication module;

		private Context context;

		@Override
		FinesComponentBuilder setContext(Context context) {
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public FinesComponent build() {
			// These checks throw if either required value was never set. A missing value therefore
			// fails at build time rather than later, inside a provider.
			Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
			Preconditions.checkBuilderRequirement(context, Context.class);
			// The constructor's argument order has to match the parameter order of initialize.
			// Swapping two module types of the same shape would compile but wire the wrong module.
			return new AppComponentImpl(new FinesModule(), new NetworkModule(), new PhotoModule(), new VehicleInfoApiModule(),
					new SavedCardsApiModule(), new ConfigApiModule(), new ApiClientModule(), new ReferenceApiModule(),
					new AutoPaymentApiModule(), new UuidApiModule(), new PushModule(), new NetworkApiModule(),
					new DocumentsApiModule(), module, context);
		}

		@Override
		public void setModule(InjectingApplication application) {
			// The null check runs on assignment, so a null application fails here rather than in
			// build().
			this.module = Preconditions.checkNotNull(application);
		}
	}

	public static FinesComponent.FinesComponentBuilder builder() {
		return new FinesComponentBuilder();
	}

	/**
	 * Holds every app-level provider. The fields are filled only by initialize. A field that is
	 * read before its assignment line there holds null, and that null is passed on into the
	 * factories.
	 */
	private static final class AppComponentImpl implements FinesComponent {
		private Provider<UnAuthSubscriptionRepositoryImpl> unAuthSubscriptionRepositoryProvider;
		private Provider<PhotoProvidersBinaryResponseProcessor> photoProvidersBinaryResponseProcessorProvider;
		private Provider<UnAuthSubscriptionInteractor> unAuthSubscriptionInteractorProvider;
		private Provider<PhotoRepositoryImpl> photoRepositoryImplProvider;
		private Provider<SubscriptionInteractor> subscriptionInteractorProvider;
		private Provider<PhotoRepository> photoRepositoryProvider;
		private Provider<DocumentsApi> documentsApiProvider;
		private Provider<AdditionalInfoResponseProcessor> additionalInfoResponseProcessorProvider;
		private Provider<DocumentsInputImpl> documentsInputImplProvider;
		private Provider<AdditionalInfoRepositoryImpl> additionalInfoRepositoryImplProvider;
		private Provider<Object> documentsInputProvider;
		private Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider;
		private Provider<Context> contextProvider;
		private Provider<PhotoApi> photoApiProvider;
		private Provider<ResourceManager> resourceManagerProvider;
		private Provider<DocsAutoPayInteractorImpl> docsAutoPayInteractorImplProvider;
		private Provider<PushTokenSource> pushTokenSourceProvider;
		private Provider<DocsAutoPayInteractor> docsAutoPayInteractorProvider;
		private Provider<PushSubscriberImpl> pushSubscriberImplProvider;
		private Provider<PushInteractorImpl> pushInteractorImplProvider;
		private Provider<MigrationInteractorImpl> migrationInteractorImplProvider;
		private Provider<MigrationInteractor> migrationInteractorProvider;
		private Provider<VehicleInfoApi> vehicleInfoApiProvider;
		private Provider<VehicleInfoStorage> vehicleInfoStorageProvider;
		private Provider<VehicleInfoMigrationInteractorImpl> vehicleInfoMigrationInteractorImplProvider;
		private Provider<PreferencesInteractorImpl> preferencesInteractorImplProvider;
		private Provider<PreferencesInteractor> preferencesInteractorProvider;
		private Provider<FinesCountRepositoryImpl> finesCountRepositoryImplProvider;
		private Provider<FinesCountInteractorImpl> finesCountInteractorImplProvider;
		private Provider<FinesCountInteractor> finesCountInteractorProvider;
		private Provider<FinesInteractorImpl> finesInteractorImplProvider;
		private Provider<FinesInteractor> finesInteractorProvider;
		private Provider<FinesRouter> finesRouterProvider;
		private Provider<ContextStorage> contextStorageProvider;
		private Provider<HostsProvider> hostsProvider;
		private Provider<ApiClient> apiClientProvider;
		private Provider<ExternalPaymentStorageImpl> externalPaymentStorageImplProvider;
		private Provider<ExternalPaymentStorage> externalPaymentStorageProvider;
		/**
		 * Raw Provider types here and at lines 404 and 426 are assigned from factories whose
		 * generic types are not expressed. Readers cast on get().
		 */
		private Provider externalPaymentRepositoryImplProvider;
		private Provider<ExternalPaymentRepository> externalPaymentRepositoryProvider;
		private Provider<YooFinesActivitySubcomponent.Factory> yooFinesActivitySubcomponentFactoryProvider;
		private Provider<UnAuthPaymentsRepositoryImpl> unAuthPaymentsRepositoryImplProvider;
		private Provider<OnAuthActivitySubcomponent.Factory> onAuthActivitySubcomponentFactoryProvider;
		private Provider<UnAuthPaymentsRepository> unAuthPaymentsRepositoryProvider;
		private Provider<PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;
		private Provider unAuthPaymentsInteractorImplProvider;
		private Provider<OkHttpClient> okHttpClientProvider;
		private Provider<UnAuthPaymentsInteractor> unAuthPaymentsInteractorProvider;
		private Provider<Gson> gsonProvider;
		private Provider<OperationsApi> operationsApiProvider;
		private Provider<PushApi> pushApiProvider;
		private Provider<DefaultAPI> defaultApiProvider;
		private Provider<Preferences> preferencesProvider;
		private Provider<ReferenceApi> referenceApiProvider;
		private Provider<UuidApi> uuidApiProvider;
		private Provider<LocalStorage> localStorageProvider;
		private Provider<UuidRepositoryImpl> uuidRepositoryImplProvider;
		private Provider<GatewayApi> gatewayApiProvider;
		private Provider<UuidRepository> uuidRepositoryProvider;
		private Provider<Picasso> picassoProvider;
		private Provider<SubscriptionApi> subscriptionApiProvider;
		private Provider<PaymentApi> paymentApiProvider;
		private Provider<OkHttpClient> secondOkHttpClientProvider;
		private Provider<FinesApi> finesApiProvider;
		private Provider<PushChannelApi> pushChannelApiProvider;
		private Provider<SavedCardsApi> savedCardsApiProvider;
		private Provider<PushChannelRepositoryImpl> pushChannelRepositoryImplProvider;
		private Provider savedCardsRepositoryProvider;
		private Provider<PushChannelRepository> pushChannelRepositoryProvider;
		private Provider<UnAuthMigrationInteractorImpl> unAuthMigrationInteractorImplProvider;
		private Provider<ConfigApi> configApiProvider;
		private Provider<SettingsInteractorImpl> settingsInteractorImplProvider;
		private Provider<ConfigRepository> configRepositoryProvider;
		private Provider<SettingsInteractor> settingsInteractorProvider;
		private Provider<AuthSubscriptionRepositoryImpl> authSubscriptionRepositoryImplProvider;
		private Provider<Router> routerProvider;
		private Provider<AppConfig> appConfigProvider;
		private Provider<AutoPaymentApi> autoPaymentApiProvider;
		private Provider<String> stringProvider;
		private Provider<AutoPaymentRepositoryImpl> autoPaymentRepositoryImplProvider;
		private Provider<AuthSubscriptionInteractor> authSubscriptionInteractorProvider;
		private Provider<PhotoProvidersResponseProcessor> photoProvidersResponseProcessorProvider;
		/**
		 * The nested factory providers in initialize pass this reference, obtained through
		 * getSelf, into each activity factory.
		 */
		private final AppComponentImpl self = this;
		private final DocumentsApiModule documentsApiModule;
		private final NetworkApiModule networkApiModule;
		private final FinesModule finesModule;
		private final NetworkModule networkModule;

		/**
		 * The static getters below let nested subcomponent classes read this component's private
		 * provider fields.
		 */
		static Provider getPhotoApiProvider(AppComponentImpl appComponent) {
			return appComponent.photoApiProvider;
		}

		static Provider getPicassoProvider(AppComponentImpl appComponent) {
			return appComponent.picassoProvider;
		}

		static Provider getPreferencesProvider(AppComponentImpl appComponent) {
			return appComponent.preferencesProvider;
		}

		static Provider getRouterProvider(AppComponentImpl appComponent) {
			return appComponent.routerProvider;
		}

		static Provider getOperationsApiProvider(AppComponentImpl appComponent) {
			return appComponent.operationsApiProvider;
		}

		static Provider getPushInteractorImplProvider(AppComponentImpl appComponent) {
			return appComponent.pushInteractorImplProvider;
		}

		static AppComponentImpl getSelf(AppComponentImpl appComponent) {
			return appComponent.self;
		}

		static Provider getSubscriptionInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.subscriptionInteractorProvider;
		}

		static Provider getUnAuthMigrationInteractorImplProvider(AppComponentImpl appComponent) {
			return appComponent.unAuthMigrationInteractorImplProvider;
		}

		static Provider getVehicleInfoMigrationInteractorImplProvider(AppComponentImpl appComponent) {
			return appComponent.vehicleInfoMigrationInteractorImplProvider;
		}

		static Provider getYooFinesActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
			return appComponent.yooFinesActivitySubcomponentFactoryProvider;
		}

		/**
		 * Builds a new interactor and repository on every call instead of going through
		 * authSubscriptionInteractorProvider. The uuid repository and preferences are still the
		 * shared instances from their wrapped providers.
		 */
		private AuthSubscriptionInteractor authSubscriptionInteractor() {
			return new AuthSubscriptionInteractor(authSubscriptionRepositoryImpl(), uuidRepositoryProvider.get(), ProvideAppConfigFactory.provide(finesModule), preferencesProvider.get(), StringFactory.provideString(networkModule));
		}

		private AuthSubscriptionRepositoryImpl authSubscriptionRepositoryImpl() {
			return new AuthSubscriptionRepositoryImpl(subscriptionApi(), preferencesProvider.get());
		}

		/**
		 * The fragment injector is built from the same activity-keyed map as the activity
		 * injector, with an empty string-keyed map.
		 */
		private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
			return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorMap(), Collections.emptyMap());
		}

		/**
		 * A new DispatchingAndroidInjector is created on each call. Each one holds the three
		 * activity factory providers from getActivityInjectorMap.
		 */
		private DispatchingAndroidInjector<Object> getActivityInjector() {
			return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorMap(), Collections.emptyMap());
		}

		private void initialize(FinesModule finesModuleParam, NetworkModule networkModuleParam, PhotoModule photoModuleParam,
				VehicleInfoApiModule vehicleInfoApiModuleParam, SavedCardsApiModule savedCardsApiModuleParam,
				ConfigApiModule configApiModuleParam, ApiClientModule apiClientModuleParam,
				ReferenceApiModule referenceApiModuleParam, AutoPaymentApiModule autoPaymentApiModuleParam,
				UuidApiModule uuidApiModuleParam, PushModule pushModuleParam, NetworkApiModule networkApiModuleParam,
				DocumentsApiModule documentsApiModuleParam, InjectingApplication applicationParam, Context contextParam) {
			// Each get() returns a new factory bound to this component. No factory instance is
			// kept between calls.
			yooFinesActivitySubcomponentFactoryProvider = new Provider<YooFinesActivitySubcomponent.Factory>() {
				@Override
				public YooFinesActivitySubcomponent.Factory get() {
					return new YooFinesActivityFactory(AppComponentImpl.getSelf(AppComponentImpl.this));
				}
			};
			onAuthActivitySubcomponentFactoryProvider = new Provider<OnAuthActivitySubcomponent.Factory>() {
				@Override
				public OnAuthActivitySubcomponent.Factory get() {
					return new OnAuthActivityComponentFactory(AppComponentImpl.getSelf(AppComponentImpl.this));
				}
			};
			paymentActivitySubcomponentFactoryProvider = new Provider<PaymentActivitySubcomponent.Factory>() {
				@Override
				public PaymentActivitySubcomponent.Factory get() {
					return new PaymentActivitySubcomponentFactory(AppComponentImpl.getSelf(AppComponentImpl.this));
				}
			};
			// Order matters below. okHttpClientProvider and gsonProvider are read by most later
			// lines, so both must be assigned first. If either assignment moves below a user, that
			// user is given null.
			okHttpClientProvider = DaggerSingleProvider.provider(OkHttpClientFactory.create(networkModuleParam));
			// The local gson variable is the same provider as gsonProvider. Lines 533 and 535 use
			// the two names for the same binding.
			Provider gson = gsonProvider = DaggerSingleProvider.provider(GsonFactory.create(networkModuleParam));
			pushApiProvider = DaggerSingleProvider.provider(PushApiFactory.create(pushModuleParam, okHttpClientProvider, gson));
			preferencesProvider = DaggerSingleProvider.provider(ProvidePreferencesFactory.create(finesModuleParam));
			Provider uuidApi = uuidApiProvider = DaggerSingleProvider.provider(UuidApiFactory.create(uuidApiModuleParam, okHttpClientProvider, gsonProvider));
			// uuidRepositoryImplProvider holds the unwrapped factory. uuidRepositoryProvider wraps
			// it, and only the wrapped one is passed on.
			uuidRepositoryProvider = DaggerSingleProvider.provider(uuidRepositoryImplProvider = UuidRepositoryImplFactory.create(preferencesProvider, uuidApi));
			// Not wrapped in DaggerSingleProvider. Every consumer gets whatever
			// SubscriptionApiFactory produces for each get().
			subscriptionApiProvider = SubscriptionApiFactory.create(networkApiModuleParam, okHttpClientProvider);
			// secondOkHttpClientProvider is assigned inside this expression and is built from the
			// first client's provider. It must stay here or earlier, because photoApiProvider
			// reads it at line 581.
			PushChannelApiFactory pushChannelApiFactory = (PushChannelApiFactory) (pushChannelApiProvider = PushChannelApiFactory.create(networkApiModuleParam, secondOkHttpClientProvider = DaggerSingleProvider.provider(SecondOkHttpClientFactory.create(networkModuleParam, okHttpClientProvider)), gsonProvider));
			pushChannelRepositoryProvider = DaggerSingleProvider.provider(pushChannelRepositoryImplProvider = PushChannelRepositoryImplFactory.create(preferencesProvider, uuidRepositoryProvider, subscriptionApiProvider, pushChannelApiFactory));
			configRepositoryProvider = DaggerSingleProvider.provider(ConfigRepositoryFactory.create(configApiModuleParam, configApiProvider = DaggerSingleProvider.provider(ConfigApiFactory.create(configApiModuleParam, okHttpClientProvider, gsonProvider))));
			authSubscriptionRepositoryImplProvider = AuthSubscriptionRepositoryImplFactory.create(subscriptionApiProvider, preferencesProvider);
			appConfigProvider = ProvideAppConfigFactory.create(finesModuleParam);
			StringFactory stringFactory = (StringFactory) (stringProvider = StringFactory.create(networkModuleParam));
			// authSubscriptionInteractorProvider and unAuthSubscriptionInteractorProvider feed
			// subscriptionInteractorProvider on line 546. Both must be assigned before that line.
			authSubscriptionInteractorProvider = AuthSubscriptionInteractorFactory.create((Provider) authSubscriptionRepositoryImplProvider, uuidRepositoryProvider, appConfigProvider, preferencesProvider, stringFactory);
			UnAuthSubscriptionInteractorFactory unAuthSubscriptionInteractorFactory = (UnAuthSubscriptionInteractorFactory) (unAuthSubscriptionInteractorProvider = UnAuthSubscriptionInteractorFactory.create(unAuthSubscriptionRepositoryProvider = UnAuthSubscriptionRepositoryImplFactory.create(subscriptionApiProvider), uuidRepositoryProvider, appConfigProvider, preferencesProvider, stringProvider));
			// This provider is not wrapped, but the documents input, migration, fines, settings
			// and docs autopay bindings below all depend on it. It must be assigned before lines
			// 548 through 582.
			subscriptionInteractorProvider = SubscriptionInteractorFactory.create(authSubscriptionInteractorProvider, unAuthSubscriptionInteractorFactory, preferencesProvider);
			DocumentsApiFactory documentsApiFactory = (DocumentsApiFactory) (documentsApiProvider = DocumentsApiFactory.create(documentsApiModuleParam, okHttpClientProvider, gsonProvider));
			documentsInputProvider = DaggerSingleProvider.provider(documentsInputImplProvider = DocumentsInputImplFactory.create(subscriptionInteractorProvider, documentsApiFactory));
			// contextProvider is first assigned here. Every later line that takes contextProvider,
			// such as vehicle info storage and external payment storage, has to stay below this
			// one.
			resourceManagerProvider = DaggerSingleProvider.provider(ResourceManagerFactory.create(contextProvider = InstanceProviders.create(contextParam)));
			pushInteractorImplProvider = PushInteractorImplFactory.create(pushSubscriberImplProvider = PushSubscriberImplFactory.create(pushTokenSourceProvider = DaggerSingleProvider.provider(PushTokenSourceFactory.create(pushModuleParam))), uuidRepositoryProvider);
			migrationInteractorProvider = DaggerSingleProvider.provider(migrationInteractorImplProvider = MigrationInteractorImplFactory.create(subscriptionInteractorProvider, preferencesProvider));
			vehicleInfoApiProvider = DaggerSingleProvider.provider(VehicleInfoApiFactory.create(vehicleInfoApiModuleParam, okHttpClientProvider, gsonProvider));
			// The local typed reference is the same provider as vehicleInfoStorageProvider. It is
			// not wrapped, so the migration interactor gets whatever the factory yields on each
			// get().
			ProvideVehicleInfoStorageFactory vehicleInfoStorageFactory = (ProvideVehicleInfoStorageFactory) (vehicleInfoStorageProvider = ProvideVehicleInfoStorageFactory.create(finesModuleParam, contextProvider));
			vehicleInfoMigrationInteractorImplProvider = VehicleInfoMigrationInteractorImplFactory.create(preferencesProvider, vehicleInfoApiProvider, vehicleInfoStorageFactory);
			preferencesInteractorProvider = DaggerSingleProvider.provider(preferencesInteractorImplProvider = PreferencesInteractorImplFactory.create(preferencesProvider));
			// Only finesCountInteractorProvider goes through the module's
			// ProvideFinesCountInteractorFactory. The impl provider is exposed separately through
			// getFinesCountInteractorImplProvider.
			ProvideFinesCountInteractorFactory finesCountInteractorFactory = (ProvideFinesCountInteractorFactory) (finesCountInteractorProvider = ProvideFinesCountInteractorFactory.create(finesModuleParam, finesCountInteractorImplProvider = FinesCountInteractorImplFactory.create(finesCountRepositoryImplProvider = FinesCountRepositoryImplFactory.create(gsonProvider, preferencesProvider))));
			finesInteractorProvider = DaggerSingleProvider.provider(finesInteractorImplProvider = FinesInteractorImplFactory.create(subscriptionInteractorProvider, appConfigProvider, gsonProvider, finesCountInteractorFactory));
			finesRouterProvider = DaggerSingleProvider.provider(ProvideFinesRouterFactory.create(finesModuleParam));
			contextStorageProvider = ProvideContextStorageFactory.create(finesModuleParam, contextProvider);
			apiClientProvider = DaggerSingleProvider.provider(ApiClientFactory.create(apiClientModuleParam, hostsProvider = DaggerSingleProvider.provider(HostsProviderFactory.create(apiClientModuleParam))));
			// The external payment storage must be created before the repository on the next line,
			// and that repository before the unauthorised payments repository on line 563.
			Provider externalPaymentStorage = externalPaymentStorageProvider = DaggerSingleProvider.provider(externalPaymentStorageImplProvider = ExternalPaymentStorageImplFactory.create(contextProvider, gsonProvider));
			Provider externalPaymentRepository = externalPaymentRepositoryProvider = DaggerSingleProvider.provider(externalPaymentRepositoryImplProvider = ExternalPaymentRepositoryImplFactory.create(apiClientProvider, externalPaymentStorage));
			// unAuthPaymentsRepositoryProvider is assigned inside this expression. Line 572 reads
			// it for the saved cards repository, so it must stay above that line.
			unAuthPaymentsInteractorProvider = DaggerSingleProvider.provider(unAuthPaymentsInteractorImplProvider = UnAuthPaymentsInteractorFactory.create(unAuthPaymentsRepositoryProvider = DaggerSingleProvider.provider(unAuthPaymentsRepositoryImplProvider = UnAuthPaymentsRepositoryImplFactory.create(contextProvider, externalPaymentRepository, gsonProvider)), preferencesProvider));
			operationsApiProvider = ProvideOperationsApiFactory.create(finesModuleParam);
			defaultApiProvider = ProvideDefaultApiFactory.create(finesModuleParam);
			referenceApiProvider = ReferenceApiFactory.create(referenceApiModuleParam, okHttpClientProvider, gsonProvider);
			localStorageProvider = DaggerSingleProvider.provider(ProvideLocalStorageFactory.create(finesModuleParam, contextProvider));
			gatewayApiProvider = ProvideGatewayApiFactory.create(finesModuleParam);
			picassoProvider = DaggerSingleProvider.provider(ProvidePicassoFactory.create(finesModuleParam, contextProvider));
			paymentApiProvider = ProvidePaymentApiFactory.create(finesModuleParam);
			finesApiProvider = ProvideFinesApiFactory.create(finesModuleParam);
			// The saved cards repository combines the saved cards API, the unauthorised payments
			// repository and preferences. Preferences is also passed a second time to the
			// migration interactor itself.
			unAuthMigrationInteractorImplProvider = UnAuthMigrationInteractorImplFactory.create(savedCardsRepositoryProvider = SavedCardsRepositoryFactory.create(savedCardsApiProvider = DaggerSingleProvider.provider(SavedCardsApiFactory.create(savedCardsApiModuleParam, okHttpClientProvider, gsonProvider)), unAuthPaymentsRepositoryProvider, preferencesProvider), preferencesProvider);
			settingsInteractorProvider = DaggerSingleProvider.provider(settingsInteractorImplProvider = SettingsInteractorImplFactory.create(subscriptionInteractorProvider));
			routerProvider = DaggerSingleProvider.provider(ProvideRouterFactory.create(finesModuleParam));
			autoPaymentRepositoryImplProvider = AutoPaymentRepositoryImplFactory.create(autoPaymentApiProvider = DaggerSingleProvider.provider(AutoPaymentApiFactory.create(autoPaymentApiModuleParam, okHttpClientProvider, gsonProvider)), gsonProvider);
			photoProvidersResponseProcessorProvider = PhotoProvidersResponseProcessorFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider);
			PhotoProvidersBinaryResponseProcessorFactory binaryResponseProcessorFactory = (PhotoProvidersBinaryResponseProcessorFactory) (photoProvidersBinaryResponseProcessorProvider = PhotoProvidersBinaryResponseProcessorFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider));
			// The plain and binary response processors are separate providers, and both must be
			// assigned before this line.
			photoRepositoryProvider = DaggerSingleProvider.provider(photoRepositoryImplProvider = PhotoRepositoryImplFactory.create(contextProvider, okHttpClientProvider, photoProvidersResponseProcessorProvider, binaryResponseProcessorFactory, preferencesProvider, gsonProvider));
			AdditionalInfoResponseProcessorFactory additionalInfoResponseProcessorFactory = (AdditionalInfoResponseProcessorFactory) (additionalInfoResponseProcessorProvider = AdditionalInfoResponseProcessorFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider));
			additionalInfoRepositoryProvider = DaggerSingleProvider.provider(additionalInfoRepositoryImplProvider = AdditionalInfoRepositoryImplFactory.create(okHttpClientProvider, additionalInfoResponseProcessorFactory, preferencesProvider));
			// Uses the second OkHttp client, not the first one used by the other APIs.
			photoApiProvider = PhotoApiFactory.create(photoModuleParam, secondOkHttpClientProvider, gsonProvider);
			docsAutoPayInteractorProvider = DaggerSingleProvider.provider(docsAutoPayInteractorImplProvider = DocsAutoPayInteractorImplFactory.create(subscriptionInteractorProvider));
		}

		/**
		 * Both injectors must be set on the application before InjectingApplicationInjector.inject
		 * runs.
		 */
		private InjectingApplication injectInjectingApplication(InjectingApplication instance) {
			InjectingApplicationInjector.setAndroidInjector(instance, getActivityInjector());
			InjectingApplicationInjector.setFragmentInjector(instance, getFragmentInjector());
			InjectingApplicationInjector.inject(instance);
			return instance;
		}

		// Injector factories keyed by the activity class they create subcomponents for
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorMap() {
			// The capacity of 3 matches the three entries put into the map. Adding an activity
			// means adding an entry here and a matching factory provider in initialize.
			return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(YooFinesActivity.class, (Provider) yooFinesActivitySubcomponentFactoryProvider)
					.put(OnAuthActivity.class, (Provider) onAuthActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).build();
		}

		/**
		 * Called on each use and not cached. Every auth and unauth subscription repository built
		 * by the helper methods gets its own SubscriptionApi from the shared OkHttp client.
		 */
		private SubscriptionApi subscriptionApi() {
			return SubscriptionApiFactory.provide(networkApiModule, okHttpClientProvider.get());
		}

		/**
		 * Like authSubscriptionInteractor, this builds new instances on every call instead of
		 * reading unAuthSubscriptionInteractorProvider.
		 */
		private UnAuthSubscriptionInteractor unAuthSubscriptionInteractor() {
			return new UnAuthSubscriptionInteractor(unAuthSubscriptionRepositoryImpl(), uuidRepositoryProvider.get(), ProvideAppConfigFactory.provide(finesModule), preferencesProvider.get(), StringFactory.provideString(networkModule));
		}

		private UnAuthSubscriptionRepositoryImpl unAuthSubscriptionRepositoryImpl() {
			return new UnAuthSubscriptionRepositoryImpl(subscriptionApi());
		}

		static Provider getResourceManagerProvider(AppComponentImpl appComponent) {
			return appComponent.resourceManagerProvider;
		}

		static Provider getAutoPaymentRepositoryImplProvider(AppComponentImpl appComponent) {
			return appComponent.autoPaymentRepositoryImplProvider;
		}

		static Provider getAdditionalInfoRepositoryProvider(AppComponentImpl appComponent) {
			return appComponent.additionalInfoRepositoryProvider;
		}

		static Provider getUuidRepositoryProvider(AppComponentImpl appComponent) {
			return appComponent.uuidRepositoryProvider;
		}

		static Provider getMigrationInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.migrationInteractorProvider;
		}

		static Provider getPreferencesInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.preferencesInteractorProvider;
		}

		static Provider getFinesInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.finesInteractorProvider;
		}

		static Provider getUnAuthPaymentsInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.unAuthPaymentsInteractorProvider;
		}

		static Provider getSettingsInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.settingsInteractorProvider;
		}

		static Provider getPhotoRepositoryProvider(AppComponentImpl appComponent) {
			return appComponent.photoRepositoryProvider;
		}

		static Provider getDocsAutoPayInteractorProvider(AppComponentImpl appComponent) {
			return appComponent.docsAutoPayInteractorProvider;
		}

		static Provider getPushChannelRepositoryProvider(AppComponentImpl appComponent) {
			return appComponent.pushChannelRepositoryProvider;
		}

		static Provider getFinesCountInteractorImplProvider(AppComponentImpl appComponent) {
			return appComponent.finesCountInteractorImplProvider;
		}

		static Provider getOnAuthActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
			return appComponent.onAuthActivitySubcomponentFactoryProvider;
		}

		static Provider getPaymentActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
			return appComponent.paymentActivitySubcomponentFactoryProvider;
		}

		static Provider getReferenceApiProvider(AppComponentImpl appComponent) {
			return appComponent.referenceApiProvider;
		}

		static Provider getDefaultApiProvider(AppComponentImpl appComponent) {
			return appComponent.defaultApiProvider;
		}

		static Provider getFinesRouterProvider(AppComponentImpl appComponent) {
			return appComponent.finesRouterProvider;
		}

		static Provider getGatewayApiProvider(AppComponentImpl appComponent) {
			return appComponent.gatewayApiProvider;
		}

		static Provider getAppConfigProvider(AppComponentImpl appComponent) {
			return appComponent.appConfigProvider;
		}

		static Provider getContextStorageProvider(AppComponentImpl appComponent) {
			return appComponent.contextStorageProvider;
		}

		static Provider getFinesApiProvider(AppComponentImpl appComponent) {
			return appComponent.finesApiProvider;
		}

		static Provider getLocalStorageProvider(AppComponentImpl appComponent) {
			return appComponent.localStorageProvider;
		}

		static Provider getPaymentApiProvider(AppComponentImpl appComponent) {
			return appComponent.paymentApiProvider;
		}

		@Override
		public void inject(InjectingApplication injectingApplication) {
			injectInjectingApplication(injectingApplication);
		}

		/**
		 * Each call returns a new SubscriptionInteractor with new auth and unauth interactors.
		 * This is separate from the instances that subscriptionInteractorProvider hands to the
		 * interactors wired in initialize.
		 */
		@Override
		public SubscriptionInteractor subscriptionInteractor() {
			return new SubscriptionInteractor(authSubscriptionInteractor(), unAuthSubscriptionInteractor(), preferencesProvider.get());
		}
	}
}
