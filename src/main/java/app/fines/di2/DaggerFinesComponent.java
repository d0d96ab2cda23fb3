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
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import app.fines.provider.AutoPaymentApi;
import app.fines.provider.AutoPaymentApiFactory;
import app.fines.provider.FinesApiFactory;
import app.fines.provider.AutoPaymentRepositoryFactory;
import network.api.di.ConfigApi;
import network.api.di.ConfigApiFactory;
import fines.factories.DocsAutoPayInteractorFactory;
import app.input.factory.DocumentsInputFactory;
import app.fines.factory.FinesCountInteractorFactory;
import fines.finesdata.FinesInteractorFactory;
import javax.inject.Provider;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import yoo.fines.di.OnAuthActivitySubcomponent;
import yoo.fines.di.PaymentActivitySubcomponent;
import yoo.fines.di.YooFinesActivitySubcomponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import fines.subscriptions.MigrationInteractorFactory;
import navigation.AdditionalDataRouter;
import fines.network.interceptor.NetworkState;
import app.checkout.ErrorLogger;
import app.user.login.InfoApi;
import payment.bankcard.BankCardPaymentProcessor;
import fines.history.api.FinesPaymentHistoryApi;
import async.strings.AsyncStringSupplier;
import app.di.network.GsonFactory;
import app.di.network.OkHttpClientFactory;
import app.di.network.SecondOkHttpClientFactory;
import app.di.network.StringFactory;
import fines.di2.AdditionalInfoRepositoryFactory;
import fines.di2.PhotoApi;
import fines.di2.PhotoProvidersBinaryResponseProcessorFactory;
import fines.di2.PhotoProvidersResponseProcessorFactory;
import fines.di2.PhotoRepositoryFactory;
import app.push.factory.PushChannelRepositoryFactory;
import settings.SettingsInteractorImplFactory;
import app.nordelor.AuthSubscriptionRepositoryFactory;
import app.nordelor.SubscriptionApiFactory;
import subscriptions.AuthSubscriptionInteractorFactory;
import subscriptions.SubscriptionInteractorFactory;
import unauthmigration.UnAuthMigrationInteractorImplFactory;
import utils.ResourceManagerFactory;
import app.uuid.UuidApiFactory;
import app.uuid.UuidRepositoryImplFactory;
import fines.migration.di.VehicleInfoMigrationFactory;

import app.marker.Marker;
import installation.api.InstallationIdentifierApi;
import string.source.StringSource;
import app.nordelor.SubscriptionApi;
import app.nordelor.NordeLorRetrofitApi;
import fines.push.PushChannelManager;
import migration2.HistoryMigrationApi;
import migration2.HistoryMigrator;
import migration2.RepositoryProvider;
import migration2.NetworkApiProvider;
import app.nordelor.SubscriptionRepositoryImpl;
import app.nordelor.SubscriptionRepositoryFactory;
import app.nordelor.SubscriptionApiClientFactory;
import app.uuid.PaymentApiFactory;
import app.fines.push.PushInteractorFactory;
import app.api.di.PushSubscriberFactory;
import app.api.di.RepositoryFactory;
import licenseplates.LicensePlateMigrationApi;
import certificate.RegistrationCertificateStore;
import app.network.factory.FinesCountsRepository;
import fines.api.StateChargesApi;
import fines.finesdata.FinesRepository;
import app.evrazo.provider.UnauthCardStorage;
import app.evrazo.provider.UnauthCardStorageFactory;
import payment.cards2.CardManager;
import payment.cards2.CardRepository;
import app.barcode2.BarcodeApi;
import api.factories.MigrateCardApi;
import api.factories.BankCardRepositoryFactory;
import app.fines.subscriptions.SubscriptionSource;
import fines.di2.AdditionalInfoProcessor;
import fines.di2.FinesRepositoryFactory;
import fines.di2.AdditionalInfoMapper;
import fines.di2.TemplateResolver;
import fines.factories.SubscriptionsSource;
import subscriptions.SubscriptionRepositoryDomainFactory;
import app.checkout.ContextStringProvider;
import fines.di.FinesDocumentsFactory;
import fines.di.FinesReviewController;
import fines.di.FinesReviewControllerImpl;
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
import ru.quasano.sdk.fines.domain.subscription.RemoteSubscriptionRepository;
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
import app.barcode2.BarcodeApiFactory;
import api.factories.BindSavedCardApiFactory;
import app.checkout.SdkPreferences;
import dagger.internal.InstanceFactory;
import fines.di2.ApiFactory;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import yoo.fines.di.AutoPayNameFragmentSubcomponent;
import yoo.fines.di.CheckFragmentSubcomponent;
import yoo.fines.di.ConfirmCreateWalletFragmentSubcomponent;
import yoo.fines.di.DebugFragmentSubcomponent;
import yoo.fines.di.DocsAutoPayFragmentSubcomponent;
import yoo.fines.di.DocumentAddFragmentSubcomponent;
import yoo.fines.di.DocumentEditFragmentSubcomponent;
import yoo.fines.di.DocumentsFragmentSubcomponent;
import yoo.fines.di.FineDetailMoneyFragmentSubcomponent;
import yoo.fines.di.FineHistoryFragmentSubcomponent;
import yoo.fines.di.FineNumberFragmentSubcomponent;
import yoo.fines.di.FinesListFragmentSubcomponent;
import yoo.fines.di.FirstTimeFragmentSubcomponent;
import yoo.fines.di.HelpFragmentSubcomponent;
import yoo.fines.di.HistoryDetailFragmentSubcomponent;
import yoo.fines.di.HistoryInvoiceFragmentSubcomponent;
import yoo.fines.di.MigrationFragmentSubcomponent;
import yoo.fines.di.NaviSettingsFragmentSubcomponent;
import yoo.fines.di.NotificationsFragmentSubcomponent;
import yoo.fines.di.PayResultFragmentSubcomponent;
import yoo.fines.di.PaymentInvoiceFragmentSubcomponent;
import yoo.fines.di.PaymentMethodListFragmentSubcomponent;
import yoo.fines.di.PaymentNewBankCardFragmentSubcomponent;
import yoo.fines.di.PaymentsWithoutTokenFragmentSubcomponent;
import yoo.fines.di.PhoneValidationFragmentSubcomponent;
import yoo.fines.di.PhotoGalleryFragmentSubcomponent;
import yoo.fines.di.QrScannerFragmentSubcomponent;
import yoo.fines.di.RulesFragmentSubcomponent;
import yoo.fines.di.RulesWebViewFragmentSubcomponent;
import yoo.fines.di.SettingsFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import licenseplates.LicensePlateApiProvider;
import migration2.MigrationModule;
import app.di.network.FinesApiClientFactory;
import payment.ActivityMembersInjector;
import payment.ChargeItemFactory;
import payment.PaymentActivityInjector;
import payment.PaymentActivityPresenterFactory;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivityPresenter;
import app.api.di.FinesServiceProvider;
import app.nordelor.NordeLorApiFactory;
import app.auth4.AutoPayNamePresenterFactory;
import fines.detailmoney.FineArgumentReader;
import detailmoney.FineDetailMoneyPresenterFactory;
import detailmoney.FineProviderFactory;
import app.fines.di.DocsAutoPayPresenter_Factory;
import dialog.view.DocumentAddPresenterFactory;
import app.fines.ui.DocumentEditPresenterFactory;
import documents.MigrationPresenterFactory;
import payment.PaymentItemBuilder;
import app.fines.gallery.PhotoGalleryPresenterFactory;
import ruleswebview.RulesWebViewPresenterFactory;
import settings.SettingsPresenterFactory;
import app.selrevel.WebProcessingPresenterFactory;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationPresenter;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardFragment;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money.UnAuthNewBankCardMoneyFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerFragment;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;
import app.cards2.PaymentsWithoutTokenPresenterFactory;
import app.fines.RulesPresenterFactory;
import app.fines.historydetails.HistoryDetailPresenterFactory;
import app.fines.injection.FineItemFactory;
import app.fines.injection.PaymentsWithoutTokenItemFactory;
import app.fines.rules.RulesItemFactory;
import app.fines.view.PaymentMethodListPresenterFactory;
import app.brarivex.FineHistoryPresenterFactory;
import app.invoice.di.InvoicePresenterFactory;
import app.invoice.inject.InvoiceFragmentInjector;
import app.payments.PayResultPresenterFactory;
import app.payresult.PayResultFragmentHelper;
import app.paymentmethods.FineBuilder;
import app.paymentmethods.PaymentMethodItemFactory;
import app.session.api.DocumentsPresenterFactory;
import app.ui.presentation.PaymentNewBankCardPresenterFactory;
import fines.presentation.list.FinesListFragmentInjector;
import fines.presentation.list.FinesListPresenterFactory;
import app.fines.rules.FineItemReader;
import fines.ui.PhoneValidationItemFactory;
import fines.ui.PhoneValidationPresenterFactory;
import invoice.view.InvoiceDataExtractor;
import invoice.view.InvoiceDataFactory;
import invoice.view.InvoiceFragmentPresenterFactory;
import markers.AutoPayInfoPresenterFactory;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter;
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter;
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardPresenter;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoicePresenter;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter;
import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultPresenter;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationPresenter;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationPresenter;
import ru.quasano.sdk.fines.presentation.rules.RulesPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import sms.view.ConfirmDataExtractor;
import sms.ConfirmDataFactory;
import sms.SmsValidationPresenterFactory;
import walletcreated.WalletCreatedPresenterFactory;
import webpayment.WebPaymentPresenterFactory;
import payment.OnAuthActivityPresenterFactory;
import fines.di4.ConfirmCreateWalletPresenterFactory;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletPresenter;
import fines.di3.YandexFinesPresenterFactory;
import fines.di3.YooFinesActivityInjector;
import navisettings.NaviSettingsPresenterFactory;
import app.notifications.state.NotificationsPresenterFactory;
import ru.quasano.sdk.fines.presentation.mainscreen.YandexFinesPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsPresenter;
import bankcard.UnAuthNewBankCardPresenterFactory;
import app.di.check.CheckPresenterFactory;
import app.debugui.DebugPresenterFactory;
import fines.finebynumber.factory.FineNumberPresenterProvider;
import firsttime.FirstTimePresenterFactory;
import help.HelpPresenterFactory;
import app.di.qrscanner.QRScannerPresenterFactory;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberPresenter;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimePresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerPresenter;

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
		private final ActivityComponentImpl activitySubcomponentImpl;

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
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(activitySubcomponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			// get() is called at injection time. The fragment keeps this Router instance, not the
			// provider.
			AdditionalDataMembersInjector.injectDataStore(fragment, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(appComponent).get());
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
		private PaymentAdditionalDataFragmentSubcomponentImpl(AppComponentImpl appComponentParam, ActivityComponentImpl activitySubcomponentParam, AdditionalDataFragment fragment) {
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
		private final ActivityComponentImpl activitySubcomponentImpl;

		private void initialize(AddDocumentsFragment fragment) {
			presenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(activitySubcomponentImpl));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AddDocumentsFragment fragment) {
			injectAddDocumentsFragment(fragment);
		}

		private PaymentAddDocumentsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, ActivityComponentImpl activitySubcomponentParam, AddDocumentsFragment fragment) {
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
		private final ActivitySubcomponent activitySubcomponentImpl;

		private void initialize(AutoPayDialogsFragment fragment) {
			// Argument order must match what AutoPayDialogsPresenterFactory.create expects. All
			// four are raw providers, so the presenter resolves them when it asks for them.
			presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(appComponent));
		}

		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(activitySubcomponentImpl));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			// The Preferences object comes from the provider wrapped in DoubleCheck at
			// line 534. It is the same binding the presenter receives.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		private OnAuthAutoPayDialogsFragmentSubcomponentImpl(AppComponentImpl appComponentParam, ActivitySubcomponent activitySubcomponentParam, AutoPayDialogsFragment fragment) {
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
		private final ActivitySubcomponent activitySubcomponentImpl;

		private void initialize(AdditionalDataFragment fragment) {
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(activitySubcomponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			AdditionalDataMembersInjector.injectDataStore(fragment, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		private OnAuthAdditionalDataFragmentSubcomponentImpl(AppComponentImpl appComponentParam, ActivitySubcomponent activitySubcomponentParam, AdditionalDataFragment fragment) {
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
		private final ActivityComponentImpl activitySubcomponentImpl;

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
			// A null fragment fails here, before any subcomponent is built.
			Preconditions.checkNotNull(fragment);
			return new PaymentAdditionalDataFragmentSubcomponentImpl(appComponent, activitySubcomponentImpl, fragment);
		}

		private PaymentAdditionalDataFragmentSubcomponentFactory(AppComponentImpl appComponentParam, ActivityComponentImpl activitySubcomponentParam) {
			appComponent = appComponentParam;
			activitySubcomponentImpl = activitySubcomponentParam;
		}
	}

	private static final class OnAuthActivityComponentFactory implements OnAuthActivitySubcomponent.Factory {
		private final AppComponentImpl appComponent;

		@Override
		public OnAuthActivitySubcomponent create(OnAuthActivity activity) {
			Preconditions.checkNotNull(activity);
			return new ActivitySubcomponent(appComponent, activity);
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
			return new AppComponentImpl(new FinesModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(),
					new BindSavedCardApiFactory(), new MigrationModule(), new ApiClientModule(), new BarcodeApiFactory(),
					new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(),
					new ConfigApiFactory(), module, context);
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
		private Provider<SubscriptionRepositoryImpl> unAuthSubscriptionRepositoryProvider;
		private Provider<PhotoProvidersBinaryResponseProcessor> photoProvidersBinaryResponseProcessorProvider;
		private Provider<RemoteSubscriptionRepository> unAuthSubscriptionInteractorProvider;
		private Provider<PhotoRepositoryImpl> photoRepositoryImplProvider;
		private Provider<SubscriptionInteractor> subscriptionInteractorProvider;
		private Provider<TemplateResolver> photoRepositoryProvider;
		private Provider<ConfigApi> documentsApiProvider;
		private Provider<AdditionalInfoProcessor> additionalInfoResponseProcessorProvider;
		private Provider<DocumentsInputImpl> documentsInputImplProvider;
		private Provider<AdditionalInfoRepositoryImpl> additionalInfoRepositoryImplProvider;
		private Provider<Object> documentsInputProvider;
		private Provider<AdditionalInfoMapper> additionalInfoRepositoryProvider;
		private Provider<Context> contextProvider;
		private Provider<PhotoApi> photoApiProvider;
		private Provider<ContextStringProvider> resourceManagerProvider;
		private Provider<DocsAutoPayInteractorImpl> docsAutoPayInteractorImplProvider;
		private Provider<subscription.api.SubscriptionApi> pushTokenSourceProvider;
		private Provider<SubscriptionsSource> docsAutoPayInteractorProvider;
		private Provider<PushSubscriberImpl> pushSubscriberImplProvider;
		private Provider<PushInteractorImpl> pushInteractorImplProvider;
		private Provider<MigrationInteractorImpl> migrationInteractorImplProvider;
		private Provider<fines.subscriptions.SubscriptionRepository> migrationInteractorProvider;
		private Provider<LicensePlateMigrationApi> vehicleInfoApiProvider;
		private Provider<RegistrationCertificateStore> vehicleInfoStorageProvider;
		private Provider<VehicleInfoMigrationInteractorImpl> vehicleInfoMigrationInteractorImplProvider;
		private Provider<FinesReviewControllerImpl> preferencesInteractorImplProvider;
		private Provider<FinesReviewController> preferencesInteractorProvider;
		private Provider<FinesCountsRepository> finesCountRepositoryImplProvider;
		private Provider<FinesCountInteractorImpl> finesCountInteractorImplProvider;
		private Provider<StateChargesApi> finesCountInteractorProvider;
		private Provider<FinesInteractorImpl> finesInteractorImplProvider;
		private Provider<FinesRepository> finesInteractorProvider;
		private Provider<FinesMessageNotifier> finesRouterProvider;
		private Provider<NetworkState> contextStorageProvider;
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
		private Provider<UnauthCardStorage> unAuthPaymentsRepositoryImplProvider;
		private Provider<OnAuthActivitySubcomponent.Factory> onAuthActivitySubcomponentFactoryProvider;
		private Provider<CardManager> unAuthPaymentsRepositoryProvider;
		private Provider<PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;
		private Provider unAuthPaymentsInteractorImplProvider;
		private Provider<OkHttpClient> okHttpClientProvider;
		private Provider<CardRepository> unAuthPaymentsInteractorProvider;
		private Provider<Gson> gsonProvider;
		private Provider<FinesPaymentHistoryApi> operationsApiProvider;
		private Provider<Marker> pushApiProvider;
		private Provider<DefaultAPI> defaultApiProvider;
		private Provider<SdkPreferences> preferencesProvider;
		private Provider<BarcodeApi> referenceApiProvider;
		private Provider<InstallationIdentifierApi> uuidApiProvider;
		private Provider<ErrorLogger> localStorageProvider;
		private Provider<UuidRepositoryImpl> uuidRepositoryImplProvider;
		private Provider<BankCardPaymentProcessor> gatewayApiProvider;
		private Provider<StringSource> uuidRepositoryProvider;
		private Provider<Picasso> picassoProvider;
		private Provider<SubscriptionApi> subscriptionApiProvider;
		private Provider<PaymentApi> paymentApiProvider;
		private Provider<OkHttpClient> secondOkHttpClientProvider;
		private Provider<InfoApi> finesApiProvider;
		private Provider<NordeLorRetrofitApi> pushChannelApiProvider;
		private Provider<MigrateCardApi> savedCardsApiProvider;
		private Provider<PushChannelRepositoryImpl> pushChannelRepositoryImplProvider;
		private Provider savedCardsRepositoryProvider;
		private Provider<PushChannelManager> pushChannelRepositoryProvider;
		private Provider<UnAuthMigrationInteractorImpl> unAuthMigrationInteractorImplProvider;
		private Provider<HistoryMigrationApi> configApiProvider;
		private Provider<SettingsInteractorImpl> settingsInteractorImplProvider;
		private Provider<HistoryMigrator> configRepositoryProvider;
		private Provider<SubscriptionSource> settingsInteractorProvider;
		private Provider<AuthSubscriptionRepositoryImpl> authSubscriptionRepositoryImplProvider;
		private Provider<AdditionalDataRouter> routerProvider;
		private Provider<AsyncStringSupplier> appConfigProvider;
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
		private final ConfigApiFactory documentsApiModule;
		private final NordeLorApiFactory networkApiModule;
		private final FinesModule finesModule;
		private final FinesApiClientFactory networkModule;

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

		private void initialize(FinesModule finesModuleParam, FinesApiClientFactory networkModuleParam, ApiFactory photoModuleParam,
				LicensePlateApiProvider vehicleInfoApiModuleParam, BindSavedCardApiFactory savedCardsApiModuleParam,
				MigrationModule configApiModuleParam, ApiClientModule apiClientModuleParam,
				BarcodeApiFactory referenceApiModuleParam, AutoPaymentApiFactory autoPaymentApiModuleParam,
				UuidApiFactory uuidApiModuleParam, FinesServiceProvider pushModuleParam, NordeLorApiFactory networkApiModuleParam,
				ConfigApiFactory documentsApiModuleParam, InjectingApplication applicationParam, Context contextParam) {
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
			okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam));
			// The local gson variable is the same provider as gsonProvider. Lines 533 and 535 use
			// the two names for the same binding.
			Provider gson = gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
			pushApiProvider = DoubleCheck.provider(app.api.di.ApiServiceFactory.create(pushModuleParam, okHttpClientProvider, gson));
			preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(finesModuleParam));
			Provider uuidApi = uuidApiProvider = DoubleCheck.provider(PaymentApiFactory.create(uuidApiModuleParam, okHttpClientProvider, gsonProvider));
			// uuidRepositoryImplProvider holds the unwrapped factory. uuidRepositoryProvider wraps
			// it, and only the wrapped one is passed on.
			uuidRepositoryProvider = DoubleCheck.provider((Provider) (uuidRepositoryImplProvider = UuidRepositoryImplFactory.create(preferencesProvider, uuidApi)));
			// Not wrapped in DoubleCheck. Every consumer gets whatever
			// SubscriptionApiFactory produces for each get().
			subscriptionApiProvider = SubscriptionApiFactory.create(networkApiModuleParam, okHttpClientProvider);
			// secondOkHttpClientProvider is assigned inside this expression and is built from the
			// first client's provider. It must stay here or earlier, because photoApiProvider
			// reads it at line 581.
			SubscriptionApiClientFactory pushChannelApiFactory = (SubscriptionApiClientFactory) (pushChannelApiProvider = SubscriptionApiClientFactory.create(networkApiModuleParam, secondOkHttpClientProvider = DoubleCheck.provider(SecondOkHttpClientFactory.create(networkModuleParam, okHttpClientProvider)), gsonProvider));
			pushChannelRepositoryProvider = DoubleCheck.provider((Provider) (pushChannelRepositoryImplProvider = PushChannelRepositoryFactory.create(preferencesProvider, uuidRepositoryProvider, subscriptionApiProvider, pushChannelApiFactory)));
			configRepositoryProvider = DoubleCheck.provider(RepositoryProvider.create(configApiModuleParam, configApiProvider = DoubleCheck.provider(NetworkApiProvider.create(configApiModuleParam, okHttpClientProvider, gsonProvider))));
			authSubscriptionRepositoryImplProvider = AuthSubscriptionRepositoryFactory.create(subscriptionApiProvider, preferencesProvider);
			appConfigProvider = ProvideAppConfigFactory.create(finesModuleParam);
			StringFactory stringFactory = (StringFactory) (stringProvider = StringFactory.create(networkModuleParam));
			// authSubscriptionInteractorProvider and unAuthSubscriptionInteractorProvider feed
			// subscriptionInteractorProvider on line 546. Both must be assigned before that line.
			authSubscriptionInteractorProvider = AuthSubscriptionInteractorFactory.create((Provider) authSubscriptionRepositoryImplProvider, uuidRepositoryProvider, appConfigProvider, preferencesProvider, stringFactory);
			SubscriptionRepositoryDomainFactory unAuthSubscriptionInteractorFactory = (SubscriptionRepositoryDomainFactory) (unAuthSubscriptionInteractorProvider = SubscriptionRepositoryDomainFactory.create((Provider) (unAuthSubscriptionRepositoryProvider = SubscriptionRepositoryFactory.create(subscriptionApiProvider)), uuidRepositoryProvider, appConfigProvider, preferencesProvider, stringProvider));
			// One interactor for the component, as its reload stream is shared: the documents input,
			// migration, fines, settings and docs autopay bindings below all depend on it, so a
			// document added on one screen reloads the list on the others. It must be assigned
			// before lines 548 through 582.
			subscriptionInteractorProvider = DoubleCheck.provider(SubscriptionInteractorFactory.create(authSubscriptionInteractorProvider, unAuthSubscriptionInteractorFactory, preferencesProvider));
			network.api.di.ApiServiceFactory documentsApiFactory = (network.api.di.ApiServiceFactory) (documentsApiProvider = network.api.di.ApiServiceFactory.create(documentsApiModuleParam, okHttpClientProvider, gsonProvider));
			documentsInputProvider = DoubleCheck.provider((Provider) (documentsInputImplProvider = DocumentsInputFactory.create(subscriptionInteractorProvider, documentsApiFactory)));
			// contextProvider is first assigned here. Every later line that takes contextProvider,
			// such as vehicle info storage and external payment storage, has to stay below this
			// one.
			resourceManagerProvider = DoubleCheck.provider(ResourceManagerFactory.create(contextProvider = InstanceFactory.create(contextParam)));
			pushInteractorImplProvider = PushInteractorFactory.create((Provider) (pushSubscriberImplProvider = PushSubscriberFactory.create(pushTokenSourceProvider = DoubleCheck.provider(RepositoryFactory.create(pushModuleParam)))), uuidRepositoryProvider);
			migrationInteractorProvider = DoubleCheck.provider((Provider) (migrationInteractorImplProvider = MigrationInteractorFactory.create(subscriptionInteractorProvider, preferencesProvider)));
			vehicleInfoApiProvider = DoubleCheck.provider(licenseplates.ApiServiceFactory.create(vehicleInfoApiModuleParam, okHttpClientProvider, gsonProvider));
			// The local typed reference is the same provider as vehicleInfoStorageProvider. It is
			// not wrapped, so the migration interactor gets whatever the factory yields on each
			// get().
			ServiceProviderFactory vehicleInfoStorageFactory = (ServiceProviderFactory) (vehicleInfoStorageProvider = ServiceProviderFactory.create(finesModuleParam, contextProvider));
			vehicleInfoMigrationInteractorImplProvider = VehicleInfoMigrationFactory.create(preferencesProvider, vehicleInfoApiProvider, vehicleInfoStorageFactory);
			preferencesInteractorProvider = DoubleCheck.provider((Provider) (preferencesInteractorImplProvider = FinesDocumentsFactory.create(preferencesProvider)));
			// Only finesCountInteractorProvider goes through the module's
			// ProvideFinesCountInteractorFactory. The impl provider is exposed separately through
			// getFinesCountInteractorImplProvider.
			ProvideFinesCountInteractorFactory finesCountInteractorFactory = (ProvideFinesCountInteractorFactory) (finesCountInteractorProvider = ProvideFinesCountInteractorFactory.create(finesModuleParam, (Provider) (finesCountInteractorImplProvider = FinesCountInteractorFactory.create((Provider) (finesCountRepositoryImplProvider = app.network.factory.ServiceFactory.create(gsonProvider, preferencesProvider))))));
			finesInteractorProvider = DoubleCheck.provider((Provider) (finesInteractorImplProvider = FinesInteractorFactory.create(subscriptionInteractorProvider, appConfigProvider, gsonProvider, finesCountInteractorFactory)));
			finesRouterProvider = DoubleCheck.provider(ProvideFinesRouterFactory.create(finesModuleParam));
			contextStorageProvider = ProvideContextStorageFactory.create(finesModuleParam, contextProvider);
			apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(apiClientModuleParam, hostsProvider = DoubleCheck.provider(HostsProviderFactory.create(apiClientModuleParam))));
			// The external payment storage must be created before the repository on the next line,
			// and that repository before the unauthorised payments repository on line 563.
			Provider externalPaymentStorage = externalPaymentStorageProvider = DoubleCheck.provider((Provider) (externalPaymentStorageImplProvider = ExternalPaymentStorageImplFactory.create(contextProvider, gsonProvider)));
			Provider externalPaymentRepository = externalPaymentRepositoryProvider = DoubleCheck.provider(externalPaymentRepositoryImplProvider = ExternalPaymentRepositoryImplFactory.create(apiClientProvider, externalPaymentStorage));
			// unAuthPaymentsRepositoryProvider is assigned inside this expression. Line 572 reads
			// it for the saved cards repository, so it must stay above that line.
			unAuthPaymentsInteractorProvider = DoubleCheck.provider(unAuthPaymentsInteractorImplProvider = UnAuthPaymentsInteractorFactory.create(unAuthPaymentsRepositoryProvider = DoubleCheck.provider((Provider) (unAuthPaymentsRepositoryImplProvider = UnauthCardStorageFactory.create(contextProvider, externalPaymentRepository, gsonProvider))), preferencesProvider));
			operationsApiProvider = ProvideOperationsApiFactory.create(finesModuleParam);
			defaultApiProvider = ProvideDefaultApiFactory.create(finesModuleParam);
			referenceApiProvider = app.barcode2.ApiFactory.create(referenceApiModuleParam, okHttpClientProvider, gsonProvider);
			localStorageProvider = DoubleCheck.provider(ProvideLocalStorageFactory.create(finesModuleParam, contextProvider));
			gatewayApiProvider = ProvideGatewayApiFactory.create(finesModuleParam);
			picassoProvider = DoubleCheck.provider(ProvidePicassoFactory.create(finesModuleParam, contextProvider));
			paymentApiProvider = ProvidePaymentApiFactory.create(finesModuleParam);
			finesApiProvider = ProvideFinesApiFactory.create(finesModuleParam);
			// The saved cards repository combines the saved cards API, the unauthorised payments
			// repository and preferences. Preferences is also passed a second time to the
			// migration interactor itself.
			unAuthMigrationInteractorImplProvider = UnAuthMigrationInteractorImplFactory.create(savedCardsRepositoryProvider = BankCardRepositoryFactory.create(savedCardsApiProvider = DoubleCheck.provider(api.factories.ApiServiceFactory.create(savedCardsApiModuleParam, okHttpClientProvider, gsonProvider)), unAuthPaymentsRepositoryProvider, preferencesProvider), preferencesProvider);
			settingsInteractorProvider = DoubleCheck.provider((Provider) (settingsInteractorImplProvider = SettingsInteractorImplFactory.create(subscriptionInteractorProvider)));
			routerProvider = DoubleCheck.provider(ProvideRouterFactory.create(finesModuleParam));
			autoPaymentRepositoryImplProvider = AutoPaymentRepositoryFactory.create(autoPaymentApiProvider = DoubleCheck.provider(FinesApiFactory.create(autoPaymentApiModuleParam, okHttpClientProvider, gsonProvider)), gsonProvider);
			photoProvidersResponseProcessorProvider = PhotoProvidersResponseProcessorFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider);
			PhotoProvidersBinaryResponseProcessorFactory binaryResponseProcessorFactory = (PhotoProvidersBinaryResponseProcessorFactory) (photoProvidersBinaryResponseProcessorProvider = PhotoProvidersBinaryResponseProcessorFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider));
			// The plain and binary response processors are separate providers, and both must be
			// assigned before this line.
			photoRepositoryProvider = DoubleCheck.provider((Provider) (photoRepositoryImplProvider = PhotoRepositoryFactory.create(contextProvider, okHttpClientProvider, photoProvidersResponseProcessorProvider, binaryResponseProcessorFactory, preferencesProvider, gsonProvider)));
			FinesRepositoryFactory additionalInfoResponseProcessorFactory = (FinesRepositoryFactory) (additionalInfoResponseProcessorProvider = FinesRepositoryFactory.create(okHttpClientProvider, gsonProvider, preferencesProvider));
			additionalInfoRepositoryProvider = DoubleCheck.provider((Provider) (additionalInfoRepositoryImplProvider = AdditionalInfoRepositoryFactory.create(okHttpClientProvider, additionalInfoResponseProcessorFactory, preferencesProvider)));
			// Uses the second OkHttp client, not the first one used by the other APIs.
			photoApiProvider = fines.di2.ApiServiceFactory.create(photoModuleParam, secondOkHttpClientProvider, gsonProvider);
			docsAutoPayInteractorProvider = DoubleCheck.provider((Provider) (docsAutoPayInteractorImplProvider = DocsAutoPayInteractorFactory.create(subscriptionInteractorProvider)));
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
			return SubscriptionApiFactory.provideInstance(networkApiModule, okHttpClientProvider.get());
		}

		/**
		 * Like authSubscriptionInteractor, this builds new instances on every call instead of
		 * reading unAuthSubscriptionInteractorProvider.
		 */
		private RemoteSubscriptionRepository unAuthSubscriptionInteractor() {
			return new RemoteSubscriptionRepository(unAuthSubscriptionRepositoryImpl(), uuidRepositoryProvider.get(), ProvideAppConfigFactory.provide(finesModule), preferencesProvider.get(), StringFactory.provideString(networkModule));
		}

		private SubscriptionRepositoryImpl unAuthSubscriptionRepositoryImpl() {
			return new SubscriptionRepositoryImpl(subscriptionApi());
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

		private Provider<VehicleInfoMigrationInteractorImpl> vehicleInfoMigrationInteractorProvider;

		private AppComponentImpl(FinesModule apiModuleParam,
				FinesApiClientFactory finesApiClientFactoryParam,
				ApiFactory apiFactoryParam,
				LicensePlateApiProvider licensePlateApiProviderParam,
				BindSavedCardApiFactory bindSavedCardApiFactoryParam,
				MigrationModule migrationModuleParam,
				ApiClientModule apiClientProviderParam,
				BarcodeApiFactory barcodeApiFactoryParam,
				AutoPaymentApiFactory autoPaymentApiFactoryParam,
				UuidApiFactory uuidApiFactoryParam,
				FinesServiceProvider finesServiceProviderParam,
				NordeLorApiFactory nordeLorApiFactoryParam,
				ConfigApiFactory configApiFactoryParam,
				InjectingApplication module,
				Context context) {

			// Only these four modules are kept as fields; the rest are used only during
			// initialize.
			this.finesModule = apiModuleParam;
			this.networkModule = finesApiClientFactoryParam;
			this.networkApiModule = nordeLorApiFactoryParam;
			this.documentsApiModule = configApiFactoryParam;
			initialize(apiModuleParam,
					finesApiClientFactoryParam,
					apiFactoryParam,
					licensePlateApiProviderParam,
					bindSavedCardApiFactoryParam,
					migrationModuleParam,
					apiClientProviderParam,
					barcodeApiFactoryParam,
					autoPaymentApiFactoryParam,
					uuidApiFactoryParam,
					finesServiceProviderParam,
					nordeLorApiFactoryParam,
					configApiFactoryParam,
					module,
					context);
		}

	}

	/**
	 * AddDocuments graph under YooFinesSubcomponentImpl. Nested fragments are injected through its
	 * dispatching injector.
	 */
	private static final class AddDocumentsFragmentSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
		private final AppComponentImpl component;

		private final YooFinesSubcomponentImpl parentComponent;

		private final AddDocumentsFragmentSubcomponentImpl self = this;

		private Provider<AddDocumentsPresenter> addDocumentsFragmentPresenterProvider;

		private AddDocumentsFragmentSubcomponentImpl(AppComponentImpl component,
				YooFinesSubcomponentImpl parentComponent, AddDocumentsFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final AddDocumentsFragment arg0) {
			this.addDocumentsFragmentPresenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(component));

		}

		@Override
		public void inject(AddDocumentsFragment arg0) {
			injectAddDocumentsFragment(arg0);
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
			// The child injector is the YooFines dispatching injector, not an activity component
			// injector.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(parentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, addDocumentsFragmentPresenterProvider);

			return instance;
		}
	}

	private static final class AdditionalDataSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> additionalDataPresenterProvider;

		private final AdditionalDataSubcomponentImpl additionalDataSubcomponentImpl = this;

		private final AppComponentImpl appComponentImpl;

		private final ActivitySubcomponent parentComponent;

		/**
		 * The fragment argument is not used; the presenter provider is built only from the
		 * app-level session provider.
		 */
		private void initialize(AdditionalDataFragment fragment) {
			additionalDataPresenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponentImpl));
		}

		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment,
					ActivitySubcomponent.fragmentInjector(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, additionalDataPresenterProvider);
			// The router is taken from the app-level provider once, during injection, and cast to
			// AdditionalDataRouter; a router of another type makes injection throw
			// ClassCastException.
			AdditionalDataMembersInjector.injectDataStore(fragment,
					(AdditionalDataRouter) AppComponentImpl.getRouterProvider(appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		private AdditionalDataSubcomponentImpl(AppComponentImpl appComponentImpl,
				ActivitySubcomponent fragmentComponent, AdditionalDataFragment additionalDataFragment) {
			this.appComponentImpl = appComponentImpl;
			this.parentComponent = fragmentComponent;
			initialize(additionalDataFragment);
		}
	}

	/**
	 * AddDocumentsFragment subcomponent parented by ActivitySubcomponent. It has the same
	 * presenter wiring as the payment variant, but child fragments resolve through that parent's
	 * Android injector.
	 */
	private static final class AddDocumentsFromOnAuthSubcomponent implements AddDocumentsFragmentSubcomponent {
		private final AddDocumentsFromOnAuthSubcomponent self = this;
		private final AppComponentImpl component;
		private Provider<AddDocumentsPresenter> addDocumentsPresenterProvider;
		private final ActivitySubcomponent parentComponent;

		private void initializePresenter(AddDocumentsFragment addDocumentsFragment) {
			this.addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(this.component));
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment addDocumentsFragment) {
			// The child injector comes from ActivitySubcomponent, not ActivityComponentImpl, so
			// nested fragments use that activity's injector map.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(addDocumentsFragment, ActivitySubcomponent.fragmentInjector(this.parentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(addDocumentsFragment, this.addDocumentsPresenterProvider);
			return addDocumentsFragment;
		}

		@Override
		public void inject(AddDocumentsFragment addDocumentsFragment) {
			injectAddDocumentsFragment(addDocumentsFragment);
		}

		private AddDocumentsFromOnAuthSubcomponent(AppComponentImpl appComponentImpl, ActivitySubcomponent activitySubcomponent, AddDocumentsFragment addDocumentsFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activitySubcomponent;
			initializePresenter(addDocumentsFragment);
		}
	}

	/**
	 * Builder for AddDocumentsFragment that is parented by an ActivitySubcomponent. It always
	 * produces the OnAuth variant of the subcomponent, never AddDocumentsFromPaymentSubcomponent.
	 */
	private static final class AddDocumentsSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent parentComponent;

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment addDocumentsFragment) {
			// A null fragment fails here, at creation time, instead of later during injection.
			Preconditions.checkNotNull(addDocumentsFragment);
			return new AddDocumentsFromOnAuthSubcomponent(this.appComponentImpl, this.parentComponent, addDocumentsFragment);
		}

		private AddDocumentsSubcomponentBuilder(AppComponentImpl appComponentImpl2, ActivitySubcomponent activitySubcomponent) {
			this.appComponentImpl = appComponentImpl2;
			this.parentComponent = activitySubcomponent;
		}
	}

	private static final class AutoPayDialogsComponentBuilder implements AutoPayDialogsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		private final YooFinesSubcomponentImpl dialogComponentImpl;

		@Override
		public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
			// A null fragment is rejected here, before any subcomponent is created.
			Preconditions.checkNotNull(fragment);
			return new AutoPayDialogsFragmentComponent(appComponentImpl, dialogComponentImpl, fragment);
		}

		private AutoPayDialogsComponentBuilder(AppComponentImpl appComponentImpl,
				YooFinesSubcomponentImpl dialogComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.dialogComponentImpl = dialogComponentImpl;
		}
	}

	/**
	 * Builder for AddDocumentsFragment under YooFinesSubcomponentImpl. It keeps the activity
	 * component so the created subcomponent is tied to that activity.
	 */
	private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activityComponent;

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment addDocumentsFragment) {
			// A null fragment is rejected before any subcomponent is built.
			Preconditions.checkNotNull(addDocumentsFragment);
			return new AddDocumentsFragmentSubcomponentImpl(this.component, activityComponent, addDocumentsFragment);
		}

		private AddDocumentsSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl activityComponent) {
			this.component = appComponentImpl;
			this.activityComponent = activityComponent;
		}
	}

	/**
	 * Both setModule and setContext must be called before build; each setter rejects null and
	 * build rejects a missing value.
	 */
	private static final class Builder extends FinesComponent.FinesComponentBuilder {
		private InjectingApplication module;

		private Context context;

		@Override
		Builder setContext(Context context) {
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public FinesComponent build() {
			// checkBuilderRequirement throws if setModule was never called, so build cannot
			// produce a component without the application module.
			Preconditions.checkBuilderRequirement(this.module, InjectingApplication.class);
			Preconditions.checkBuilderRequirement(this.context, Context.class);
			// Every module except the application module and context is created fresh here, so
			// each built component gets its own module instances.
			return new AppComponentImpl(
					new FinesModule(),
					new FinesApiClientFactory(),
					new ApiFactory(),
					new LicensePlateApiProvider(),
					new BindSavedCardApiFactory(),
					new MigrationModule(),
					new ApiClientModule(),
					new BarcodeApiFactory(),
					new AutoPaymentApiFactory(),
					new UuidApiFactory(),
					new FinesServiceProvider(),
					new NordeLorApiFactory(),
					new ConfigApiFactory(),
					this.module,
					this.context);
		}

		@Override
		public void setModule(InjectingApplication module) {
			this.module = Preconditions.checkNotNull(module);
		}
	}

	private static final class ActivityComponentImpl implements PaymentActivitySubcomponent, HasFragmentInjector {
		@Override
		public AndroidInjector<Fragment> getFragmentInjector() {
			return fragmentInjector();
		}

		private final ActivityComponentImpl activityComponentImpl = this;

		private final AppComponentImpl appComponentImpl;

		private Provider<WalletCreatedFragmentSubcomponent.Factory> walletCreatedFragmentSubcomponentBuilderProvider;

		private Provider<FinesListFragmentSubcomponent.Factory> finesListFragmentSubcomponentBuilderProvider;

		private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentBuilderProvider;

		private Provider<AddDocumentsFragmentSubcomponent.Factory> addDocumentsFragmentSubcomponentBuilderProvider;

		private Provider<DocumentAddFragmentSubcomponent.Factory> documentAddFragmentSubcomponentBuilderProvider;

		private Provider<DocumentEditFragmentSubcomponent.Factory> documentEditFragmentSubcomponentBuilderProvider;

		private Provider<FineDetailMoneyFragmentSubcomponent.Factory> fineDetailMoneyFragmentSubcomponentBuilderProvider;

		private Provider<MigrationFragmentSubcomponent.Factory> migrationFragmentSubcomponentBuilderProvider;

		private Provider<RulesWebViewFragmentSubcomponent.Factory> rulesWebViewFragmentSubcomponentBuilderProvider;

		private Provider<AdditionalDataFragmentSubcomponent.Factory> additionalDataFragmentSubcomponentBuilderProvider;

		private Provider<PhotoGalleryFragmentSubcomponent.Factory> photoGalleryFragmentSubcomponentBuilderProvider;

		private Provider<WebProcessingFragmentSubcomponent.Factory> webProcessingFragmentSubcomponentBuilderProvider;

		private Provider<DocsAutoPayFragmentSubcomponent.Factory> docsAutoPayFragmentSubcomponentBuilderProvider;

		private Provider<AutoPayDialogsFragmentSubcomponent.Factory> autoPayDialogsFragmentSubcomponentBuilderProvider;

		private Provider<AutoPayNameFragmentSubcomponent.Factory> autoPayNameFragmentSubcomponentBuilderProvider;

		private Provider<NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentBuilderProvider;

		private Provider<NaviSettingsFragmentSubcomponent.Factory> naviSettingsFragmentSubcomponentBuilderProvider;

		private Provider<AutoPayInfoFragmentSubcomponent.Factory> autoPayInfoFragmentSubcomponentBuilderProvider;

		private Provider<UnAuthNewBankCardFragmentSubcomponent.Factory> unAuthNewBankCardFragmentSubcomponentBuilderProvider;

		private Provider<QrScannerFragmentSubcomponent.Factory> qrScannerFragmentSubcomponentBuilderProvider;

		private Provider<ConfirmCreateWalletFragmentSubcomponent.Factory> confirmCreateWalletFragmentSubcomponentBuilderProvider;

		private Provider<DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentBuilderProvider;

		private Provider<FineNumberFragmentSubcomponent.Factory> fineNumberFragmentSubcomponentBuilderProvider;

		private Provider<FirstTimeFragmentSubcomponent.Factory> firstTimeFragmentSubcomponentBuilderProvider;

		private Provider<HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentBuilderProvider;

		private Provider<CheckFragmentSubcomponent.Factory> checkFragmentSubcomponentBuilderProvider;

		private Provider<DocumentsFragmentSubcomponent.Factory> documentsFragmentSubcomponentBuilderProvider;

		private Provider<FineHistoryFragmentSubcomponent.Factory> fineHistoryFragmentSubcomponentBuilderProvider;

		private Provider<HistoryDetailFragmentSubcomponent.Factory> historyDetailFragmentSubcomponentBuilderProvider;

		private Provider<HistoryInvoiceFragmentSubcomponent.Factory> historyInvoiceFragmentSubcomponentBuilderProvider;

		private Provider<PaymentInvoiceFragmentSubcomponent.Factory> paymentInvoiceFragmentSubcomponentBuilderProvider;

		private Provider<WebPaymentFragmentSubcomponent.Factory> webPaymentFragmentSubcomponentBuilderProvider;

		private Provider<PaymentNewBankCardFragmentSubcomponent.Factory> paymentNewBankCardFragmentSubcomponentBuilderProvider;

		private Provider<PaymentMethodListFragmentSubcomponent.Factory> paymentMethodListFragmentSubcomponentBuilderProvider;

		private Provider<PayResultFragmentSubcomponent.Factory> payResultFragmentSubcomponentBuilderProvider;

		private Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory> paymentsWithoutTokenFragmentSubcomponentBuilderProvider;

		private Provider<PhoneValidationFragmentSubcomponent.Factory> phoneValidationFragmentSubcomponentBuilderProvider;

		private Provider<RulesFragmentSubcomponent.Factory> rulesFragmentSubcomponentBuilderProvider;

		private Provider<SmsValidationFragmentSubcomponent.Factory> smsValidationFragmentSubcomponentBuilderProvider;

		private Provider<PaymentActivity> paymentActivityProvider;

		private Provider<StateChargesGetResponse.Item> paymentActivityModuleProvider;

		private Provider<PaymentActivityPresenter> paymentActivityPresenterProvider;

		// Static accessors used by the anonymous provider classes below and by the fragment subcomponents.
		static ActivityComponentImpl selfOf(ActivityComponentImpl component) {
			return component.activityComponentImpl;
		}

		static AppComponentImpl appComponentOf(ActivityComponentImpl component) {
			return component.appComponentImpl;
		}

		static DispatchingAndroidInjector fragmentInjectorOf(ActivityComponentImpl component) {
			return component.fragmentInjector();
		}

		private DispatchingAndroidInjector<Fragment> fragmentInjector() {
			// A new DispatchingAndroidInjector is built on every call, so each caller gets its own
			// instance rather than a shared one; the second map is always empty here.
			return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
		}

		private void initialize(PaymentItemBuilder module, PaymentActivity activity) {
			// Each get() returns a new builder bound to this activity component and its app
			// component, so every fragment injection starts from a fresh builder.
			notificationsFragmentSubcomponentBuilderProvider = new Provider<NotificationsFragmentSubcomponent.Factory>() {
				@Override
				public NotificationsFragmentSubcomponent.Factory get() {
					return new NotificationsSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			naviSettingsFragmentSubcomponentBuilderProvider = new Provider<NaviSettingsFragmentSubcomponent.Factory>() {
				@Override
				public NaviSettingsFragmentSubcomponent.Factory get() {
					return new NaviSettingsSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			autoPayInfoFragmentSubcomponentBuilderProvider = new Provider<AutoPayInfoFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayInfoFragmentSubcomponent.Factory get() {
					return new AutoPayInfoSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			unAuthNewBankCardFragmentSubcomponentBuilderProvider = new Provider<UnAuthNewBankCardFragmentSubcomponent.Factory>() {
				@Override
				public UnAuthNewBankCardFragmentSubcomponent.Factory get() {
					return new UnAuthNewBankCardSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			qrScannerFragmentSubcomponentBuilderProvider = new Provider<QrScannerFragmentSubcomponent.Factory>() {
				@Override
				public QrScannerFragmentSubcomponent.Factory get() {
					return new QRScannerSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			confirmCreateWalletFragmentSubcomponentBuilderProvider = new Provider<ConfirmCreateWalletFragmentSubcomponent.Factory>() {
				@Override
				public ConfirmCreateWalletFragmentSubcomponent.Factory get() {
					return new ConfirmCreateWalletComponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			debugFragmentSubcomponentBuilderProvider = new Provider<DebugFragmentSubcomponent.Factory>() {
				@Override
				public DebugFragmentSubcomponent.Factory get() {
					return new DebugSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			fineNumberFragmentSubcomponentBuilderProvider = new Provider<FineNumberFragmentSubcomponent.Factory>() {
				@Override
				public FineNumberFragmentSubcomponent.Factory get() {
					return new FineNumberSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			firstTimeFragmentSubcomponentBuilderProvider = new Provider<FirstTimeFragmentSubcomponent.Factory>() {
				@Override
				public FirstTimeFragmentSubcomponent.Factory get() {
					return new FirstTimeSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			helpFragmentSubcomponentBuilderProvider = new Provider<HelpFragmentSubcomponent.Factory>() {
				@Override
				public HelpFragmentSubcomponent.Factory get() {
					return new HelpSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			checkFragmentSubcomponentBuilderProvider = new Provider<CheckFragmentSubcomponent.Factory>() {
				@Override
				public CheckFragmentSubcomponent.Factory get() {
					return new CheckSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			documentsFragmentSubcomponentBuilderProvider = new Provider<DocumentsFragmentSubcomponent.Factory>() {
				@Override
				public DocumentsFragmentSubcomponent.Factory get() {
					return new DocumentsSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			fineHistoryFragmentSubcomponentBuilderProvider = new Provider<FineHistoryFragmentSubcomponent.Factory>() {
				@Override
				public FineHistoryFragmentSubcomponent.Factory get() {
					return new FineHistorySubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			historyDetailFragmentSubcomponentBuilderProvider = new Provider<HistoryDetailFragmentSubcomponent.Factory>() {
				@Override
				public HistoryDetailFragmentSubcomponent.Factory get() {
					return new HistoryDetailSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			historyInvoiceFragmentSubcomponentBuilderProvider = new Provider<HistoryInvoiceFragmentSubcomponent.Factory>() {
				@Override
				public HistoryInvoiceFragmentSubcomponent.Factory get() {
					return new HistoryInvoiceSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			paymentInvoiceFragmentSubcomponentBuilderProvider = new Provider<PaymentInvoiceFragmentSubcomponent.Factory>() {
				@Override
				public PaymentInvoiceFragmentSubcomponent.Factory get() {
					return new InvoiceSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			webPaymentFragmentSubcomponentBuilderProvider = new Provider<WebPaymentFragmentSubcomponent.Factory>() {
				@Override
				public WebPaymentFragmentSubcomponent.Factory get() {
					return new WebPaymentSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			paymentNewBankCardFragmentSubcomponentBuilderProvider = new Provider<PaymentNewBankCardFragmentSubcomponent.Factory>() {
				@Override
				public PaymentNewBankCardFragmentSubcomponent.Factory get() {
					return new PaymentNewBankCardSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			paymentMethodListFragmentSubcomponentBuilderProvider = new Provider<PaymentMethodListFragmentSubcomponent.Factory>() {
				@Override
				public PaymentMethodListFragmentSubcomponent.Factory get() {
					return new PaymentMethodListSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			payResultFragmentSubcomponentBuilderProvider = new Provider<PayResultFragmentSubcomponent.Factory>() {
				@Override
				public PayResultFragmentSubcomponent.Factory get() {
					return new PayResultSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			paymentsWithoutTokenFragmentSubcomponentBuilderProvider = new Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory>() {
				@Override
				public PaymentsWithoutTokenFragmentSubcomponent.Factory get() {
					return new PaymentsWithoutTokenSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			phoneValidationFragmentSubcomponentBuilderProvider = new Provider<PhoneValidationFragmentSubcomponent.Factory>() {
				@Override
				public PhoneValidationFragmentSubcomponent.Factory get() {
					return new PhoneValidationSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			rulesFragmentSubcomponentBuilderProvider = new Provider<RulesFragmentSubcomponent.Factory>() {
				@Override
				public RulesFragmentSubcomponent.Factory get() {
					return new RulesSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			smsValidationFragmentSubcomponentBuilderProvider = new Provider<SmsValidationFragmentSubcomponent.Factory>() {
				@Override
				public SmsValidationFragmentSubcomponent.Factory get() {
					return new SMSValidationSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			walletCreatedFragmentSubcomponentBuilderProvider = new Provider<WalletCreatedFragmentSubcomponent.Factory>() {
				@Override
				public WalletCreatedFragmentSubcomponent.Factory get() {
					return new WalletCreatedSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			finesListFragmentSubcomponentBuilderProvider = new Provider<FinesListFragmentSubcomponent.Factory>() {
				@Override
				public FinesListFragmentSubcomponent.Factory get() {
					return new FinesListSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
				@Override
				public SettingsFragmentSubcomponent.Factory get() {
					return new SettingsSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			addDocumentsFragmentSubcomponentBuilderProvider = new Provider<AddDocumentsFragmentSubcomponent.Factory>() {
				@Override
				public AddDocumentsFragmentSubcomponent.Factory get() {
					return new AddDocumentsFragmentSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			documentAddFragmentSubcomponentBuilderProvider = new Provider<DocumentAddFragmentSubcomponent.Factory>() {
				@Override
				public DocumentAddFragmentSubcomponent.Factory get() {
					return new DocumentAddSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			documentEditFragmentSubcomponentBuilderProvider = new Provider<DocumentEditFragmentSubcomponent.Factory>() {
				@Override
				public DocumentEditFragmentSubcomponent.Factory get() {
					return new DocumentEditSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			fineDetailMoneyFragmentSubcomponentBuilderProvider = new Provider<FineDetailMoneyFragmentSubcomponent.Factory>() {
				@Override
				public FineDetailMoneyFragmentSubcomponent.Factory get() {
					return new FineDetailMoneySubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			migrationFragmentSubcomponentBuilderProvider = new Provider<MigrationFragmentSubcomponent.Factory>() {
				@Override
				public MigrationFragmentSubcomponent.Factory get() {
					return new MigrationSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			rulesWebViewFragmentSubcomponentBuilderProvider = new Provider<RulesWebViewFragmentSubcomponent.Factory>() {
				@Override
				public RulesWebViewFragmentSubcomponent.Factory get() {
					return new RulesWebViewSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			additionalDataFragmentSubcomponentBuilderProvider = new Provider<AdditionalDataFragmentSubcomponent.Factory>() {
				@Override
				public AdditionalDataFragmentSubcomponent.Factory get() {
					return new PaymentAdditionalDataFragmentSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			photoGalleryFragmentSubcomponentBuilderProvider = new Provider<PhotoGalleryFragmentSubcomponent.Factory>() {
				@Override
				public PhotoGalleryFragmentSubcomponent.Factory get() {
					return new PhotoGallerySubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			webProcessingFragmentSubcomponentBuilderProvider = new Provider<WebProcessingFragmentSubcomponent.Factory>() {
				@Override
				public WebProcessingFragmentSubcomponent.Factory get() {
					return new WebProcessingSubcomponentBuilder(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			docsAutoPayFragmentSubcomponentBuilderProvider = new Provider<DocsAutoPayFragmentSubcomponent.Factory>() {
				@Override
				public DocsAutoPayFragmentSubcomponent.Factory get() {
					return new DocsAutoPayFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			autoPayDialogsFragmentSubcomponentBuilderProvider = new Provider<AutoPayDialogsFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayDialogsFragmentSubcomponent.Factory get() {
					return new AutoPayDialogsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			autoPayNameFragmentSubcomponentBuilderProvider = new Provider<AutoPayNameFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayNameFragmentSubcomponent.Factory get() {
					return new PaymentAutoPayNameSubcomponentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
							ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
				}
			};
			// The activity instance factory is assigned inside the argument list so the same
			// provider is stored in paymentActivityProvider and used by ChargeItemFactory; both
			// must refer to one InstanceFactory for the activity passed to initialize.
			paymentActivityModuleProvider = ChargeItemFactory.create(module, paymentActivityProvider = InstanceFactory.create(activity), AppComponentImpl.getPreferencesProvider(appComponentImpl));
			// paymentActivityModuleProvider must be built before this line, because the presenter
			// factory captures the provider reference at creation time and would hold null if the
			// order were swapped.
			paymentActivityPresenterProvider = PaymentActivityPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponentImpl), AppComponentImpl.getPreferencesProvider(appComponentImpl), paymentActivityModuleProvider, AppComponentImpl.getGatewayApiProvider(appComponentImpl), AppComponentImpl.getPaymentApiProvider(appComponentImpl));
		}

		private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
			// The fragment injector is set before the presenter provider and the app-level values;
			// all of them are written onto the activity before it returns, so the activity must
			// not read these members before inject completes.
			ActivityMembersInjector.setFragmentInjector(activity, fragmentInjector());
			ActivityMembersInjector.setPresenterProvider(activity, paymentActivityPresenterProvider);
			// The provider result is cast to SdkPreferences; if the app component ever bound a
			// different type under this provider, this line would fail with a ClassCastException
			// at injection time.
			PaymentActivityInjector.injectPreference(activity,
					(SdkPreferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
			PaymentActivityInjector.injectRouter(activity,
					(FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(appComponentImpl).get());
			return activity;
		}

		private final ActivityComponentImpl self = this;
		private Provider<DocumentAddFragmentSubcomponent.Factory> documentAddInjector;
		private Provider<DocumentEditFragmentSubcomponent.Factory> documentEditInjector;
		private Provider<FineDetailMoneyFragmentSubcomponent.Factory> fineDetailMoneyInjector;
		private Provider<MigrationFragmentSubcomponent.Factory> migrationInjector;
		private Provider<RulesWebViewFragmentSubcomponent.Factory> rulesWebViewInjector;
		private Provider<AdditionalDataFragmentSubcomponent.Factory> additionalDataInjector;
		private Provider<PhotoGalleryFragmentSubcomponent.Factory> photoGalleryInjector;
		private Provider<WebProcessingFragmentSubcomponent.Factory> webProcessingInjector;
		private Provider<DocsAutoPayFragmentSubcomponent.Factory> docsAutoPayInjector;
		private Provider<AutoPayDialogsFragmentSubcomponent.Factory> autoPayDialogsInjector;
		private Provider<AutoPayNameFragmentSubcomponent.Factory> autoPayNameInjector;
		private Provider<NotificationsFragmentSubcomponent.Factory> notificationsInjector;
		private Provider<NaviSettingsFragmentSubcomponent.Factory> naviSettingsInjector;
		private Provider<AutoPayInfoFragmentSubcomponent.Factory> autoPayInfoInjector;
		private Provider<UnAuthNewBankCardFragmentSubcomponent.Factory> unAuthBankCardInjector;
		private Provider<QrScannerFragmentSubcomponent.Factory> qrScannerInjector;
		private Provider<ConfirmCreateWalletFragmentSubcomponent.Factory> confirmCreateWalletInjector;
		private Provider<DebugFragmentSubcomponent.Factory> debugInjector;
		private Provider<FineNumberFragmentSubcomponent.Factory> fineNumberInjector;
		private Provider<FirstTimeFragmentSubcomponent.Factory> firstTimeInjector;
		private Provider<HelpFragmentSubcomponent.Factory> helpInjector;
		private Provider<CheckFragmentSubcomponent.Factory> checkInjector;
		private Provider<DocumentsFragmentSubcomponent.Factory> documentsInjector;
		private Provider<FineHistoryFragmentSubcomponent.Factory> fineHistoryInjector;
		private Provider<HistoryDetailFragmentSubcomponent.Factory> historyDetailInjector;
		private Provider<HistoryInvoiceFragmentSubcomponent.Factory> historyInvoiceInjector;
		private Provider<PaymentInvoiceFragmentSubcomponent.Factory> invoiceInjector;
		private Provider<WebPaymentFragmentSubcomponent.Factory> webPaymentInjector;
		private Provider<PaymentNewBankCardFragmentSubcomponent.Factory> paymentNewBankCardInjector;
		private Provider<PaymentMethodListFragmentSubcomponent.Factory> paymentMethodListInjector;
		private Provider<PayResultFragmentSubcomponent.Factory> payResultInjector;
		private Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory> paymentsWithoutTokenInjector;
		private Provider<PhoneValidationFragmentSubcomponent.Factory> phoneValidationInjector;
		private Provider<RulesFragmentSubcomponent.Factory> rulesInjector;
		private Provider<SmsValidationFragmentSubcomponent.Factory> smsValidationInjector;
		private Provider<WalletCreatedFragmentSubcomponent.Factory> walletCreatedInjector;
		private Provider<FinesListFragmentSubcomponent.Factory> finesListInjector;
		private Provider<SettingsFragmentSubcomponent.Factory> settingsInjector;
		private Provider<AddDocumentsFragmentSubcomponent.Factory> addDocumentsInjector;

		// Injector factories keyed by the activity or fragment class they serve.
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
			// The capacity of 42 matches the number of put calls below, so adding or removing an
			// entry should change it too. Each key is the exact runtime class of the activity or
			// fragment, so a subclass gets no injector unless it is listed itself. The three
			// activity entries come from the app component; every fragment entry comes from this
			// activity's own fields, so fragments injected through this map get builders scoped to
			// this payment activity. The raw Provider casts only widen a typed builder provider to
			// the map's value type; the builder types themselves are not checked here.
			return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(YooFinesActivity.class, AppComponentImpl.getYooFinesActivitySubcomponentFactoryProvider(appComponentImpl)).put(OnAuthActivity.class, AppComponentImpl.getOnAuthActivitySubcomponentFactoryProvider(appComponentImpl)).put(PaymentActivity.class, AppComponentImpl.getPaymentActivitySubcomponentFactoryProvider(appComponentImpl)).put(NotificationsFragment.class, (Provider) this.notificationsFragmentSubcomponentBuilderProvider).put(NaviSettingsFragment.class, (Provider) this.naviSettingsFragmentSubcomponentBuilderProvider).put(AutoPayInfoFragment.class, (Provider) this.autoPayInfoFragmentSubcomponentBuilderProvider).put(UnAuthNewBankCardMoneyFragment.class, (Provider) this.unAuthNewBankCardFragmentSubcomponentBuilderProvider).put(QRScannerFragment.class, (Provider) this.qrScannerFragmentSubcomponentBuilderProvider).put(ConfirmCreateWalletFragment.class, (Provider) this.confirmCreateWalletFragmentSubcomponentBuilderProvider).put(DebugFragment.class, (Provider) this.debugFragmentSubcomponentBuilderProvider).put(FineNumberFragment.class, (Provider) this.fineNumberFragmentSubcomponentBuilderProvider).put(FirstTimeFragment.class, (Provider) this.firstTimeFragmentSubcomponentBuilderProvider).put(HelpFragment.class, (Provider) this.helpFragmentSubcomponentBuilderProvider).put(CheckFragment.class, (Provider) this.checkFragmentSubcomponentBuilderProvider).put(DocumentsFragment.class, (Provider) this.documentsFragmentSubcomponentBuilderProvider).put(FineHistoryFragment.class, (Provider) this.fineHistoryFragmentSubcomponentBuilderProvider).put(HistoryDetailFragment.class, (Provider) this.historyDetailFragmentSubcomponentBuilderProvider).put(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class, (Provider) this.historyInvoiceFragmentSubcomponentBuilderProvider).put(InvoiceFragment.class, (Provider) this.paymentInvoiceFragmentSubcomponentBuilderProvider).put(WebPaymentFragment.class, (Provider) this.webPaymentFragmentSubcomponentBuilderProvider).put(PaymentNewBankCardFragment.class, (Provider) this.paymentNewBankCardFragmentSubcomponentBuilderProvider).put(PaymentMethodListFragment.class, (Provider) this.paymentMethodListFragmentSubcomponentBuilderProvider).put(PayResultFragment.class, (Provider) this.payResultFragmentSubcomponentBuilderProvider).put(PaymentsWithoutTokenFragment.class, (Provider) this.paymentsWithoutTokenFragmentSubcomponentBuilderProvider).put(PhoneValidationFragment.class, (Provider) this.phoneValidationFragmentSubcomponentBuilderProvider).put(RulesFragment.class, (Provider) this.rulesFragmentSubcomponentBuilderProvider).put(SMSValidationFragment.class, (Provider) this.smsValidationFragmentSubcomponentBuilderProvider).put(WalletCreatedFragment.class, (Provider) this.walletCreatedFragmentSubcomponentBuilderProvider).put(FinesListFragment.class, (Provider) this.finesListFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) this.settingsFragmentSubcomponentBuilderProvider).put(AddDocumentsFragment.class, (Provider) this.addDocumentsFragmentSubcomponentBuilderProvider).put(DocumentAddFragment.class, (Provider) this.documentAddFragmentSubcomponentBuilderProvider).put(DocumentEditFragment.class, (Provider) this.documentEditFragmentSubcomponentBuilderProvider).put(FineDetailMoneyFragment.class, (Provider) this.fineDetailMoneyFragmentSubcomponentBuilderProvider).put(MigrationFragment.class, (Provider) this.migrationFragmentSubcomponentBuilderProvider).put(RulesWebViewFragment.class, (Provider) this.rulesWebViewFragmentSubcomponentBuilderProvider).put(AdditionalDataFragment.class, (Provider) this.additionalDataFragmentSubcomponentBuilderProvider).put(PhotoGalleryFragment.class, (Provider) this.photoGalleryFragmentSubcomponentBuilderProvider).put(WebProcessingFragment.class, (Provider) this.webProcessingFragmentSubcomponentBuilderProvider).put(DocsAutoPayFragment.class, (Provider) this.docsAutoPayFragmentSubcomponentBuilderProvider).put(AutoPayDialogsFragment.class, (Provider) this.autoPayDialogsFragmentSubcomponentBuilderProvider).put(AutoPayNameFragment.class, (Provider) this.autoPayNameFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * Subcomponent for one PaymentActivity; its fragment subcomponents reach shared bindings
		 * through the app component and child injectors through this instance.
		 */
		private ActivityComponentImpl(AppComponentImpl appComponentImpl, PaymentItemBuilder paymentItemBuilder, PaymentActivity paymentActivity) {
			// The app component must be stored before initializeProviders runs, because the
			// providers it builds read from it.
			this.appComponentImpl = appComponentImpl;
			initialize(paymentItemBuilder, paymentActivity);
		}

		@Override
		public void inject(PaymentActivity paymentActivity) {
			injectPaymentActivity(paymentActivity);
		}
	}

	/**
	 * Fragment subcomponent for WebProcessingFragment under a payment activity. It needs no
	 * app-level bindings for its presenter.
	 */
	private static final class WebProcessingSubcomponentImpl implements WebProcessingFragmentSubcomponent {
		private final WebProcessingSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final HasFragmentInjector parentComponent;

		private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment webProcessingFragment) {
			// Child fragments of this dialog resolve their injectors through the parent activity's
			// dispatching injector, so they use the payment activity's fragment map.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(webProcessingFragment, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			// A new presenter factory is made on every inject call rather than once in the
			// constructor. This works because the presenter has no dependencies.
			BaseDialogFragmentMembersInjector.injectPresenter(webProcessingFragment, WebProcessingPresenterFactory.create());
			return webProcessingFragment;
		}

		@Override
		public void inject(WebProcessingFragment webProcessingFragment) {
			injectWebProcessingFragment(webProcessingFragment);
		}

		/**
		 * The fragment argument is accepted but not stored; injection always uses the instance
		 * passed to inject.
		 */
		private WebProcessingSubcomponentImpl(AppComponentImpl appComponentImpl, HasFragmentInjector activityComponentImpl, WebProcessingFragment webProcessingFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
		}
	}

	/**
	 * Fragment subcomponent for PhotoGalleryFragment. Its presenter has no dependencies, so no
	 * presenter field is kept.
	 */
	private static final class PhotoGallerySubcomponentImpl implements PhotoGalleryFragmentSubcomponent {
		private final PhotoGallerySubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;

		private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment photoGalleryFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(photoGalleryFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			// A fresh dependency-free presenter factory is made per injection.
			BaseFragmentMembersInjector.injectPresenter(photoGalleryFragment, PhotoGalleryPresenterFactory.getInstance());
			return photoGalleryFragment;
		}

		@Override
		public void inject(PhotoGalleryFragment photoGalleryFragment) {
			injectPhotoGalleryFragment(photoGalleryFragment);
		}

		private PhotoGallerySubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, PhotoGalleryFragment photoGalleryFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
		}
	}

	/**
	 * Fragment subcomponent for RulesWebViewFragment. It has a dependency-free presenter and only
	 * the parent link is needed.
	 */
	private static final class RulesWebViewSubcomponentImpl implements RulesWebViewFragmentSubcomponent {
		private final RulesWebViewSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;

		private RulesWebViewFragment injectRulesWebViewFragment(RulesWebViewFragment rulesWebViewFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(rulesWebViewFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(rulesWebViewFragment, RulesWebViewPresenterFactory.create());
			return rulesWebViewFragment;
		}

		@Override
		public void inject(RulesWebViewFragment rulesWebViewFragment) {
			injectRulesWebViewFragment(rulesWebViewFragment);
		}

		private RulesWebViewSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, RulesWebViewFragment rulesWebViewFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
		}
	}

	/**
	 * Fragment subcomponent for MigrationFragment. The presenter provider is wired once, from four
	 * app-level bindings.
	 */
	private static final class MigrationSubcomponentImpl implements MigrationFragmentSubcomponent {
		private Provider<MigrationPresenter> presenterProvider;
		private final MigrationSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;

		private void initializePresenter(MigrationFragment migrationFragment) {
			// The argument order must match the factory's create signature: interactor, migration
			// interactor, HTTP client, then migration preferences.
			this.presenterProvider = MigrationPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getMigrationInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesApiProvider(this.component));
		}

		private MigrationFragment injectMigrationFragment(MigrationFragment migrationFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(migrationFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(migrationFragment, this.presenterProvider);
			return migrationFragment;
		}

		@Override
		public void inject(MigrationFragment migrationFragment) {
			injectMigrationFragment(migrationFragment);
		}

		/**
		 * The component fields are assigned before initializePresenter, which reads
		 * this.component.
		 */
		private MigrationSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, MigrationFragment migrationFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(migrationFragment);
		}
	}

	/**
	 * Fragment subcomponent for SettingsFragment. Its presenter draws on settings, interactor,
	 * analytics, fines count and payment bindings from the app component.
	 */
	private static final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {
		private final SettingsSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private Provider<SettingsPresenter> settingsPresenterProvider;
		private final ActivityComponentImpl parentComponent;

		private void initialize(SettingsFragment settingsFragment) {
			// The argument order must match SettingsPresenterFactory.create. Swapping two
			// providers of the same type would still compile but inject the wrong dependency.
			this.settingsPresenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsInteractorProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getLocalStorageProvider(this.component), AppComponentImpl.getFinesCountInteractorImplProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component));
		}

		private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(settingsFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(settingsFragment, this.settingsPresenterProvider);
			return settingsFragment;
		}

		@Override
		public void inject(SettingsFragment settingsFragment) {
			injectSettingsFragment(settingsFragment);
		}

		private SettingsSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, SettingsFragment settingsFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			// initialize needs this.component set first.
			initialize(settingsFragment);
		}
	}

	/**
	 * AddDocumentsFragment subcomponent used under the payment activity. Its child fragments
	 * dispatch through ActivityComponentImpl.
	 */
	private static final class AddDocumentsFromPaymentSubcomponent implements AddDocumentsFragmentSubcomponent {
		private Provider<AddDocumentsPresenter> addDocumentsPresenterProvider;
		private final AddDocumentsFromPaymentSubcomponent self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;

		private void initializePresenter(AddDocumentsFragment addDocumentsFragment) {
			// The presenter is built from the app's fragment provider only.
			this.addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(this.component));
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment addDocumentsFragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(addDocumentsFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(addDocumentsFragment, this.addDocumentsPresenterProvider);
			return addDocumentsFragment;
		}

		@Override
		public void inject(AddDocumentsFragment addDocumentsFragment) {
			injectAddDocumentsFragment(addDocumentsFragment);
		}

		private AddDocumentsFromPaymentSubcomponent(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, AddDocumentsFragment addDocumentsFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(addDocumentsFragment);
		}
	}

	/**
	 * Fragment subcomponent for AutoPayDialogsFragment. Its presenter provider is built once, from
	 * interactor, SDK, account state and migration bindings.
	 */
	private static final class AutoPayDialogsSubcomponentImpl implements AutoPayDialogsFragmentSubcomponent {
		private final AutoPayDialogsSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final HasFragmentInjector fragmentComponent;
		private Provider<AutoPayDialogsPresenter> presenterProvider;

		private void initPresenter(AutoPayDialogsFragment autoPayDialogsFragment) {
			this.presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getDefaultApiProvider(this.component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.component));
		}

		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment autoPayDialogsFragment) {
			// fragmentComponent is the owning payment activity component, despite its name. It
			// supplies the dispatching injector for child fragments.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(autoPayDialogsFragment, (DispatchingAndroidInjector<Fragment>) fragmentComponent.getFragmentInjector());
			// Two separate members are injected. First the presenter provider goes through the
			// base dialog injector.
			BaseDialogFragmentMembersInjector.injectPresenter(autoPayDialogsFragment, this.presenterProvider);
			// Second, the SDK preferences are resolved eagerly with get() and cast to
			// SdkPreferences. This fails at injection time if the SDK provider yields another
			// type.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(autoPayDialogsFragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(this.component).get());
			return autoPayDialogsFragment;
		}

		@Override
		public void inject(AutoPayDialogsFragment autoPayDialogsFragment) {
			injectAutoPayDialogsFragment(autoPayDialogsFragment);
		}

		private AutoPayDialogsSubcomponentImpl(AppComponentImpl appComponentImpl, HasFragmentInjector activityComponentImpl, AutoPayDialogsFragment autoPayDialogsFragment) {
			this.component = appComponentImpl;
			this.fragmentComponent = activityComponentImpl;
			initPresenter(autoPayDialogsFragment);
		}
	}

	/**
	 * Fragment subcomponent for AutoPayNameFragment, which is a dialog fragment. Its presenter
	 * depends on the interactor and SDK bindings.
	 */
	private static final class AutoPayNameSubcomponentImpl implements AutoPayNameFragmentSubcomponent {
		private final AutoPayNameSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final HasFragmentInjector fragmentComponent;
		private Provider<AutoPayNamePresenter> presenterProvider;

		private void initialize(AutoPayNameFragment autoPayNameFragment) {
			// The argument order follows AutoPayNamePresenterFactory.create: interactor first,
			// then SDK.
			this.presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component));
		}

		private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment autoPayNameFragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(autoPayNameFragment, (DispatchingAndroidInjector<Fragment>) fragmentComponent.getFragmentInjector());
			BaseDialogFragmentMembersInjector.injectPresenter(autoPayNameFragment, this.presenterProvider);
			return autoPayNameFragment;
		}

		@Override
		public void inject(AutoPayNameFragment autoPayNameFragment) {
			injectAutoPayNameFragment(autoPayNameFragment);
		}

		private AutoPayNameSubcomponentImpl(AppComponentImpl appComponentImpl, HasFragmentInjector activityComponentImpl, AutoPayNameFragment autoPayNameFragment) {
			this.component = appComponentImpl;
			this.fragmentComponent = activityComponentImpl;
			initialize(autoPayNameFragment);
		}
	}

	/**
	 * Fragment subcomponent for DocsAutoPayFragment. The presenter combines auth subscription,
	 * auto-pay, interactor, payment repository and SDK bindings.
	 */
	private static final class DocsAutoPaySubcomponentImpl implements DocsAutoPayFragmentSubcomponent {
		private final DocsAutoPaySubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final HasFragmentInjector parentComponent;
		private Provider<DocsAutoPayPresenter> presenterProvider;

		private void initializePresenter(DocsAutoPayFragment docsAutoPayFragment) {
			// The argument order must match DocsAutoPayPresenter_Factory.create. All five values
			// are providers, so nothing is resolved until the presenter is created.
			this.presenterProvider = DocsAutoPayPresenter_Factory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getDocsAutoPayInteractorProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component));
		}

		private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment docsAutoPayFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(docsAutoPayFragment, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(docsAutoPayFragment, this.presenterProvider);
			return docsAutoPayFragment;
		}

		@Override
		public void inject(DocsAutoPayFragment docsAutoPayFragment) {
			injectDocsAutoPayFragment(docsAutoPayFragment);
		}

		private DocsAutoPaySubcomponentImpl(AppComponentImpl appComponentImpl, HasFragmentInjector activityComponentImpl, DocsAutoPayFragment docsAutoPayFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(docsAutoPayFragment);
		}
	}

	/**
	 * Fragment subcomponent for DocumentAddFragment. It is wired once per subcomponent from six
	 * app-level bindings.
	 */
	private static final class DocumentAddSubcomponentImpl implements DocumentAddFragmentSubcomponent {
		private final DocumentAddSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;
		private Provider<DocumentAddPresenter> presenterProvider;

		private void initializePresenter(DocumentAddFragment documentAddFragment) {
			// The argument order follows DocumentAddPresenterFactory.create. The HTTP client is
			// passed as returned by getHttpClient, alongside the providers.
			this.presenterProvider = DocumentAddPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component));
		}

		private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment documentAddFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(documentAddFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(documentAddFragment, this.presenterProvider);
			return documentAddFragment;
		}

		@Override
		public void inject(DocumentAddFragment documentAddFragment) {
			injectDocumentAddFragment(documentAddFragment);
		}

		private DocumentAddSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, DocumentAddFragment documentAddFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(documentAddFragment);
		}
	}

	/**
	 * Fragment subcomponent for DocumentEditFragment. Its wiring extends DocumentAdd's set with
	 * account state and unauth migration bindings.
	 */
	private static final class DocumentEditSubcomponentImpl implements DocumentEditFragmentSubcomponent {
		private final DocumentEditSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;
		private Provider<DocumentEditPresenter> presenterProvider;

		private void initializePresenter(DocumentEditFragment documentEditFragment) {
			// Eight dependencies in create's parameter order; the last two are what differ from
			// DocumentAdd.
			this.presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getDefaultApiProvider(this.component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.component));
		}

		private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment documentEditFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(documentEditFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(documentEditFragment, this.presenterProvider);
			return documentEditFragment;
		}

		@Override
		public void inject(DocumentEditFragment documentEditFragment) {
			injectDocumentEditFragment(documentEditFragment);
		}

		private DocumentEditSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, DocumentEditFragment documentEditFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(documentEditFragment);
		}
	}

	/**
	 * Fragment subcomponent for FineDetailMoneyFragment. The Fine it shows is derived from this
	 * specific fragment instance, so each fragment needs its own subcomponent.
	 */
	private static final class FineDetailMoneySubcomponentImpl implements FineDetailMoneyFragmentSubcomponent {
		private final FineDetailMoneySubcomponentImpl self = this;
		private final AppComponentImpl component;
		private Provider<Fine> fineProvider;
		private final ActivityComponentImpl parentComponent;
		private Provider<FineDetailMoneyPresenter> presenterProvider;
		private Provider<FineDetailMoneyFragment> view2Provider;

		private void initializePresenters(FineArgumentReader fineArgumentReader, FineDetailMoneyFragment fineDetailMoneyFragment) {
			// This wraps the very fragment being injected, so providers below can read from it.
			// InstanceFactory rejects a null instance.
			this.view2Provider = InstanceFactory.create(fineDetailMoneyFragment);
			// The Fine is produced by reading from the fragment through the argument reader. This
			// must be set before the presenter provider, which takes fineProvider as an argument.
			this.fineProvider = FineProviderFactory.create(fineArgumentReader, this.view2Provider);
			// Twelve dependencies in FineDetailMoneyPresenterFactory.create order. Only
			// fineProvider is local to this subcomponent; the rest come from the app component.
			this.presenterProvider = FineDetailMoneyPresenterFactory.create(AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), this.fineProvider, AppComponentImpl.getPreferencesInteractorProvider(this.component), AppComponentImpl.getPhotoRepositoryProvider(this.component), AppComponentImpl.getAdditionalInfoRepositoryProvider(this.component), AppComponentImpl.getFinesCountInteractorImplProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getPhotoApiProvider(this.component), AppComponentImpl.getDefaultApiProvider(this.component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.component));
		}

		private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment fineDetailMoneyFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fineDetailMoneyFragment, ActivityComponentImpl.fragmentInjectorOf(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(fineDetailMoneyFragment, this.presenterProvider);
			return fineDetailMoneyFragment;
		}

		@Override
		public void inject(FineDetailMoneyFragment fineDetailMoneyFragment) {
			injectFineDetailMoneyFragment(fineDetailMoneyFragment);
		}

		/**
		 * Both the argument reader and the fragment are needed up front, because the Fine binding
		 * is built in the constructor rather than on inject.
		 */
		private FineDetailMoneySubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, FineArgumentReader fineArgumentReader, FineDetailMoneyFragment fineDetailMoneyFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenters(fineArgumentReader, fineDetailMoneyFragment);
		}
	}

	/**
	 * Subcomponent for AutoPayNameFragment. The fragment gets a Provider rather than a presenter
	 * instance, so the presenter is not constructed here but when the fragment asks for it.
	 */
	private static final class AutoPayNameSubcomponent implements AutoPayNameFragmentSubcomponent {
		private Provider<AutoPayNamePresenter> presenterProvider;
		private final AutoPayNameSubcomponent self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl fragmentComponent;

		/**
		 * The fragment argument is not read here. The presenter depends only on the app-level
		 * router and sdk providers, so every fragment injected through this subcomponent shares
		 * the same provider graph.
		 */
		private void initialize(AutoPayNameFragment fragment) {
			presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component));
		}

		/**
		 * The child fragment injector comes from the parent component, so fragments nested inside
		 * this dialog are resolved through the parent's dispatching map, not through this
		 * subcomponent. The presenter Provider is handed over unresolved, so nothing in the
		 * presenter graph runs during injection.
		 */
		private AutoPayNameFragment injectFragment(AutoPayNameFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(fragmentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AutoPayNameFragment fragment) {
			injectFragment(fragment);
		}

		/**
		 * Both parent components must be assigned before initialize runs, because initialize reads
		 * the component fields. Calling initialize first would pass null into the static getters.
		 */
		private AutoPayNameSubcomponent(AppComponentImpl component,
				ActivityComponentImpl fragmentComponent, AutoPayNameFragment fragment) {
			this.component = component;
			this.fragmentComponent = fragmentComponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for AddDocumentsFragment, injected as a dialog through the BaseDialogFragment
	 * injector rather than the BaseFragment one.
	 */
	private static final class AddDocumentsSubcomponent implements AddDocumentsFragmentSubcomponent {
		private Provider<AddDocumentsPresenter> presenter;
		private final AddDocumentsSubcomponent self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl parentComponent;

		/**
		 * The presenter is built from the app component's fragment provider alone, so there is no
		 * per-fragment input.
		 */
		private void initialize(AddDocumentsFragment fragment) {
			presenter = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(component));
		}

		/**
		 * Nested fragments are resolved through the parent component's dispatching injector.
		 */
		private AddDocumentsFragment injectFragment(AddDocumentsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenter);
			return fragment;
		}

		@Override
		public void inject(AddDocumentsFragment fragment) {
			injectFragment(fragment);
		}

		/**
		 * The order matters: component has to be assigned before initialize dereferences it.
		 */
		private AddDocumentsSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, AddDocumentsFragment fragment) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(fragment);
		}
	}

	/**
	 * Dialog subcomponent whose parent is the fines activity-level component, not the activity
	 * component used by the dialogs above. Child fragments of this dialog therefore resolve
	 * against that parent's map.
	 */
	private static final class AutoPayInfoActivitySubcomponent implements AutoPayInfoFragmentSubcomponent {
		private Provider<AutoPayInfoPresenter> autoPayInfoPresenterProvider;
		private final AutoPayInfoActivitySubcomponent self = this;
		private final AppComponentImpl appComponent;
		private final YooFinesSubcomponentImpl activityComponent;

		/**
		 * The only dependency is the router, so one provider graph serves every fragment injected
		 * here.
		 */
		private void initialize(AutoPayInfoFragment fragment) {
			autoPayInfoPresenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private AutoPayInfoFragment injectFragment(AutoPayInfoFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, autoPayInfoPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(AutoPayInfoFragment fragment) {
			injectFragment(fragment);
		}

		/**
		 * appComponent is read by initialize, so it must be assigned first.
		 */
		private AutoPayInfoActivitySubcomponent(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, AutoPayInfoFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
			initialize(fragment);
		}
	}

	/**
	 * Creates the confirm-create-wallet graph for one fragment, sharing the app and activity
	 * components it was given.
	 */
	private static final class ConfirmCreateWalletComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private ConfirmCreateWalletComponentFactory(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		@Override
		public ConfirmCreateWalletFragmentSubcomponent create(final ConfirmCreateWalletFragment fragment) {
			// A null fragment fails with NullPointerException before any subcomponent is built.
			Preconditions.checkNotNull(fragment);
			return new ConfirmCreateWalletSubcomponent(appComponentImpl, activityComponentImpl, fragment);
		}
	}

	/**
	 * Wires the fines list screen. Besides the presenter provider, it also writes a router taken
	 * from the app component straight into the fragment.
	 */
	private static final class FinesListFragmentComponent implements FinesListFragmentSubcomponent {
		private Provider<FinesListPresenter> finesListPresenterProvider;
		private final FinesListFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private FinesListFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FinesListFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The fragment argument is not used here. Every dependency of the list presenter comes
		 * from app-level providers.
		 */
		private void initialize(final FinesListFragment fragment) {
			this.finesListPresenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesInteractorProvider(this.appComponentImpl), AppComponentImpl.getPreferencesInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getContextStorageProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl));
		}

		private FinesListFragment injectFragment(final FinesListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.finesListPresenterProvider);
			// get() runs during injection, so the router is resolved when the fragment is
			// injected, not later. The cast throws ClassCastException if the router provider
			// yields anything that is not a FinesRouter.
			FinesListFragmentInjector.injectMessageNotifier(fragment, (FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final FinesListFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	private static final class WalletCreatedFragmentComponent implements WalletCreatedFragmentSubcomponent {
		private final WalletCreatedFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private WalletCreatedFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final WalletCreatedFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		/**
		 * Nothing is kept in fields. Each injection call creates a fresh presenter factory that
		 * takes no dependencies.
		 */
		private WalletCreatedFragment injectFragment(final WalletCreatedFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, WalletCreatedPresenterFactory.create());
			return fragment;
		}

		@Override
		public void inject(final WalletCreatedFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	/**
	 * SMS validation graph. The confirm data is extracted from the injected fragment and passed to
	 * the presenter.
	 */
	private static final class SmsValidationFragmentComponent implements SmsValidationFragmentSubcomponent {
		private Provider<SMSValidationFragment> smsValidationFragmentProvider;
		private Provider<ConfirmData> confirmDataProvider;
		private Provider<SMSValidationPresenter> smsValidationPresenterProvider;
		private final SmsValidationFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private SmsValidationFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final ConfirmDataExtractor confirmDataExtractor, final SMSValidationFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(confirmDataExtractor, fragment);
		}

		/**
		 * Order matters: the fragment provider must be assigned before ConfirmDataFactory.create
		 * receives it. ConfirmDataFactory.create then feeds the presenter factory. Swapping these
		 * lines would pass a null provider down the chain.
		 */
		private void initialize(final ConfirmDataExtractor confirmDataExtractor, final SMSValidationFragment fragment) {
			// InstanceFactory rejects a null instance and always returns this same fragment. The
			// confirm data is therefore derived from the fragment being injected.
			this.smsValidationFragmentProvider = InstanceFactory.create(fragment);
			this.confirmDataProvider = ConfirmDataFactory.create(confirmDataExtractor, this.smsValidationFragmentProvider);
			this.smsValidationPresenterProvider = SmsValidationPresenterFactory.create(this.confirmDataProvider, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl));
		}

		private SMSValidationFragment injectMembers(final SMSValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.smsValidationPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final SMSValidationFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Rules graph. The presenter gets a charge item read from the fragment by rulesItemReader.
	 */
	private static final class RulesFragmentComponent implements RulesFragmentSubcomponent {
		private Provider<RulesFragment> rulesFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider;
		private Provider<RulesPresenter> rulesPresenterProvider;
		private final RulesFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private RulesFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FineItemReader rulesItemReader, final RulesFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(rulesItemReader, fragment);
		}

		/**
		 * Same order rule as the other per-fragment graphs: fragment provider, then the charge
		 * item read from it, then the presenter that consumes the item.
		 */
		private void initialize(final FineItemReader rulesItemReader, final RulesFragment fragment) {
			this.rulesFragmentProvider = InstanceFactory.create(fragment);
			// The charge item is produced by rulesItemReader from the bound fragment. Nothing in
			// this graph caches it, so the presenter factory may ask for it again.
			this.chargesItemProvider = RulesItemFactory.create(rulesItemReader, this.rulesFragmentProvider);
			this.rulesPresenterProvider = RulesPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), this.chargesItemProvider, AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl));
		}

		private RulesFragment injectMembers(final RulesFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.rulesPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final RulesFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Phone validation graph. Its charge item is read from the injected fragment through
	 * fineItemReader.
	 */
	private static final class PhoneValidationFragmentComponent implements PhoneValidationFragmentSubcomponent {
		private Provider<PhoneValidationFragment> phoneValidationFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider2;
		private Provider<PhoneValidationPresenter> phoneValidationPresenterProvider;
		private final PhoneValidationFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private PhoneValidationFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final fines.ui.FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineItemReader, fragment);
		}

		/**
		 * The fragment provider must be set before PhoneValidationItemFactory.create takes it as
		 * an argument. The item provider must be set before the presenter factory uses it.
		 */
		private void initialize(final fines.ui.FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
			this.phoneValidationFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider2 = PhoneValidationItemFactory.create(fineItemReader, this.phoneValidationFragmentProvider);
			this.phoneValidationPresenterProvider = PhoneValidationPresenterFactory.create(this.chargesItemProvider2, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl));
		}

		private PhoneValidationFragment injectMembers(final PhoneValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.phoneValidationPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PhoneValidationFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Graph for paying without a token. Its charge item is built from the fragment and SDK state.
	 */
	private static final class PaymentsWithoutTokenFragmentComponent implements PaymentsWithoutTokenFragmentSubcomponent {
		private Provider<PaymentsWithoutTokenFragment> paymentsWithoutTokenFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider3;
		private Provider<PaymentsWithoutTokenPresenter> paymentsWithoutTokenPresenterProvider;
		private final PaymentsWithoutTokenFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private PaymentsWithoutTokenFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FineItemFactory fineItemFactory, final PaymentsWithoutTokenFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineItemFactory, fragment);
		}

		/**
		 * The fragment provider must exist before PaymentsWithoutTokenItemFactory.create. That
		 * factory also reads the SDK provider, so the charge item depends on both the fragment and
		 * SDK state.
		 */
		private void initialize(final FineItemFactory fineItemFactory, final PaymentsWithoutTokenFragment fragment) {
			this.paymentsWithoutTokenFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider3 = PaymentsWithoutTokenItemFactory.create(fineItemFactory, this.paymentsWithoutTokenFragmentProvider, AppComponentImpl.getPreferencesProvider(this.appComponentImpl));
			// Argument order must match the positional parameters of
			// PaymentsWithoutTokenPresenterFactory.create. Several parameters are providers from
			// the same component, so a swap may still compile and only fail at runtime.
			this.paymentsWithoutTokenPresenterProvider = PaymentsWithoutTokenPresenterFactory.create(this.chargesItemProvider3, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl), AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesInteractorProvider(this.appComponentImpl));
		}

		private PaymentsWithoutTokenFragment injectMembers(final PaymentsWithoutTokenFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentsWithoutTokenPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentsWithoutTokenFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Pay result graph. After the presenter is set, injection also attaches a callback built from
	 * the SDK value.
	 */
	private static final class PayResultFragmentComponent implements PayResultFragmentSubcomponent {
		private Provider<PayResultPresenter> payResultPresenterProvider;
		private final PayResultFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private PayResultFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final PayResultFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		private void initialize(final PayResultFragment fragment) {
			this.payResultPresenterProvider = PayResultPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getPreferencesInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private PayResultFragment injectMembers(final PayResultFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.payResultPresenterProvider);
			// The SDK value is fetched with get() while the fragment is injected and cast to
			// SdkPreferences. A provider of another type fails here with ClassCastException.
			PayResultFragmentHelper.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final PayResultFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Payment method list graph. Its charge item comes from fineBuilder applied to the bound
	 * fragment.
	 */
	private static final class PaymentMethodListFragmentComponent implements PaymentMethodListFragmentSubcomponent {
		private Provider<PaymentMethodListFragment> paymentMethodListFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider4;
		private Provider<PaymentMethodListPresenter> paymentMethodListPresenterProvider;
		private final PaymentMethodListFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private PaymentMethodListFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FineBuilder fineBuilder, final PaymentMethodListFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineBuilder, fragment);
		}

		/**
		 * The fragment provider is assigned first because PaymentMethodItemFactory.create takes
		 * it. The resulting item provider is the second argument to the presenter factory.
		 */
		private void initialize(final FineBuilder fineBuilder, final PaymentMethodListFragment fragment) {
			this.paymentMethodListFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider4 = PaymentMethodItemFactory.create(fineBuilder, this.paymentMethodListFragmentProvider, AppComponentImpl.getPreferencesProvider(this.appComponentImpl));
			this.paymentMethodListPresenterProvider = PaymentMethodListPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), this.chargesItemProvider4, AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getGatewayApiProvider(this.appComponentImpl), AppComponentImpl.getLocalStorageProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private PaymentMethodListFragment injectMembers(final PaymentMethodListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentMethodListPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentMethodListFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PaymentNewBankCardFragmentComponent implements PaymentNewBankCardFragmentSubcomponent {
		private Provider<PaymentNewBankCardPresenter> paymentNewBankCardPresenterProvider;
		private final PaymentNewBankCardFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private PaymentNewBankCardFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final PaymentNewBankCardFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The fragment argument is unused; the new-card presenter depends only on the SDK and
		 * router providers.
		 */
		private void initialize(final PaymentNewBankCardFragment fragment) {
			this.paymentNewBankCardPresenterProvider = PaymentNewBankCardPresenterFactory.create(AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private PaymentNewBankCardFragment injectMembers(final PaymentNewBankCardFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentNewBankCardPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentNewBankCardFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class WebPaymentFragmentComponent implements WebPaymentFragmentSubcomponent {
		private Provider<WebPaymentPresenter> presenterProvider;
		private final WebPaymentFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private WebPaymentFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final WebPaymentFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initPresenter(fragment);
		}

		/**
		 * The web payment presenter takes the router and the unauth provider, in that order.
		 */
		private void initPresenter(final WebPaymentFragment fragment) {
			this.presenterProvider = WebPaymentPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private WebPaymentFragment injectFragment(final WebPaymentFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.presenterProvider);
			return fragment;
		}

		@Override
		public void inject(final WebPaymentFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	/**
	 * Payment invoice graph. Its presenter combines data extracted from the fragment with nine
	 * app-level providers.
	 */
	private static final class InvoiceFragmentComponent implements PaymentInvoiceFragmentSubcomponent {
		private Provider<InvoiceFragment> invoiceFragmentProvider;
		private Provider<InvoiceData> invoiceDataProvider;
		private Provider<InvoicePresenter> invoicePresenterProvider;
		private final InvoiceFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private InvoiceFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final InvoiceDataExtractor invoiceDataExtractor, final InvoiceFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(invoiceDataExtractor, fragment);
		}

		/**
		 * The fragment provider is bound first, then the invoice data is extracted from it, then
		 * the presenter is built on that data. Each step takes the previous field, so the order is
		 * fixed.
		 */
		private void initialize(final InvoiceDataExtractor invoiceDataExtractor, final InvoiceFragment fragment) {
			this.invoiceFragmentProvider = InstanceFactory.create(fragment);
			this.invoiceDataProvider = InvoiceDataFactory.create(invoiceDataExtractor, this.invoiceFragmentProvider);
			this.invoicePresenterProvider = InvoiceFragmentPresenterFactory.create(this.invoiceDataProvider, AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getGatewayApiProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getLocalStorageProvider(this.appComponentImpl), AppComponentImpl.getFinesApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private InvoiceFragment injectMembers(final InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.invoicePresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final InvoiceFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class InvoiceHistoryFragmentComponent implements HistoryInvoiceFragmentSubcomponent {
		private final InvoiceHistoryFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private InvoiceHistoryFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		/**
		 * This is the history invoice screen, a different InvoiceFragment class from the payment
		 * one. It needs no stored providers: a new presenter factory is created on each injection.
		 */
		private ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment injectMembers(final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, InvoicePresenterFactory.create());
			// Picasso and the SDK value are both fetched with get() at injection time and cast. A
			// provider of another type throws ClassCastException here, not later in the fragment.
			InvoiceFragmentInjector.injectPicasso(fragment, (Picasso) AppComponentImpl.getPicassoProvider(this.appComponentImpl).get());
			InvoiceFragmentInjector.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class HistoryDetailFragmentComponent implements HistoryDetailFragmentSubcomponent {
		private Provider<HistoryDetailPresenter> historyDetailPresenterProvider;
		private final HistoryDetailFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private HistoryDetailFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final HistoryDetailFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The history detail presenter is built from the router and history providers only.
		 */
		private void initialize(final HistoryDetailFragment fragment) {
			this.historyDetailPresenterProvider = HistoryDetailPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getOperationsApiProvider(this.appComponentImpl));
		}

		private HistoryDetailFragment injectMembers(final HistoryDetailFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.historyDetailPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final HistoryDetailFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class FineHistoryFragmentComponent implements FineHistoryFragmentSubcomponent {
		private Provider<FineHistoryPresenter> fineHistoryPresenterProvider;
		private final FineHistoryFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private FineHistoryFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FineHistoryFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		private void initialize(final FineHistoryFragment fragment) {
			// The argument order here is history, router, auth. It must match
			// FineHistoryPresenterFactory.create.
			this.fineHistoryPresenterProvider = FineHistoryPresenterFactory.create(AppComponentImpl.getOperationsApiProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getAppConfigProvider(this.appComponentImpl));
		}

		private FineHistoryFragment injectMembers(final FineHistoryFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.fineHistoryPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final FineHistoryFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class DocumentsFragmentComponent implements DocumentsFragmentSubcomponent {
		private Provider<DocumentsPresenter> documentsPresenterProvider;
		private final DocumentsFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl activityComponentImpl;

		private DocumentsFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final DocumentsFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The documents presenter needs only the router provider.
		 */
		private void initialize(final DocumentsFragment fragment) {
			this.documentsPresenterProvider = DocumentsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private DocumentsFragment injectMembers(final DocumentsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.documentsPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final DocumentsFragment fragment) {
			this.injectMembers(fragment);
		}
	}
	private static final class ActivitySubcomponent implements OnAuthActivitySubcomponent, HasFragmentInjector {
		@Override
		public AndroidInjector<Fragment> getFragmentInjector() {
			return getDispatchingInjector();
		}

		private Provider<WalletCreatedFragmentSubcomponent.Factory> walletCreatedInjector;

		private Provider<FinesListFragmentSubcomponent.Factory> finesListInjector;

		private Provider<SettingsFragmentSubcomponent.Factory> settingsInjector;

		private Provider<AddDocumentsFragmentSubcomponent.Factory> addDocumentsInjector;

		private Provider<DocumentAddFragmentSubcomponent.Factory> documentAddInjector;

		private Provider<DocumentEditFragmentSubcomponent.Factory> documentEditInjector;

		private Provider<FineDetailMoneyFragmentSubcomponent.Factory> fineDetailInjector;

		private Provider<MigrationFragmentSubcomponent.Factory> migrationInjector;

		private Provider<RulesWebViewFragmentSubcomponent.Factory> rulesWebViewInjector;

		private Provider<AdditionalDataFragmentSubcomponent.Factory> additionalDataInjector;

		private Provider<PhotoGalleryFragmentSubcomponent.Factory> photoGalleryInjector;

		private Provider<WebProcessingFragmentSubcomponent.Factory> webProcessingInjector;

		private Provider<DocsAutoPayFragmentSubcomponent.Factory> docsAutoPayInjector;

		private Provider<AutoPayDialogsFragmentSubcomponent.Factory> autoPayDialogsInjector;

		private Provider<AutoPayNameFragmentSubcomponent.Factory> autoPayNameInjector;

		private Provider<NotificationsFragmentSubcomponent.Factory> notificationsInjector;

		private Provider<NaviSettingsFragmentSubcomponent.Factory> naviSettingsInjector;

		private Provider<AutoPayInfoFragmentSubcomponent.Factory> autoPayInfoInjector;

		private Provider<UnAuthNewBankCardFragmentSubcomponent.Factory> unAuthBankCardInjector;

		private Provider<QrScannerFragmentSubcomponent.Factory> qrScannerInjector;

		private Provider<ConfirmCreateWalletFragmentSubcomponent.Factory> confirmCreateWalletInjector;

		private Provider<DebugFragmentSubcomponent.Factory> debugInjector;

		private Provider<FineNumberFragmentSubcomponent.Factory> fineNumberInjector;

		private Provider<FirstTimeFragmentSubcomponent.Factory> firstTimeInjector;

		private Provider<HelpFragmentSubcomponent.Factory> helpInjector;

		private Provider<CheckFragmentSubcomponent.Factory> checkInjector;

		private Provider<DocumentsFragmentSubcomponent.Factory> documentsInjector;

		private Provider<FineHistoryFragmentSubcomponent.Factory> fineHistoryInjector;

		private Provider<HistoryDetailFragmentSubcomponent.Factory> historyDetailInjector;

		private Provider<HistoryInvoiceFragmentSubcomponent.Factory> historyInvoiceInjector;

		private Provider<PaymentInvoiceFragmentSubcomponent.Factory> invoiceInjector;

		private Provider<WebPaymentFragmentSubcomponent.Factory> webPaymentInjector;

		private Provider<PaymentNewBankCardFragmentSubcomponent.Factory> paymentBankCardInjector;

		private Provider<PaymentMethodListFragmentSubcomponent.Factory> paymentMethodListInjector;

		private Provider<PayResultFragmentSubcomponent.Factory> payResultInjector;

		private Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory>
				paymentsWithoutTokenInjector;

		private Provider<PhoneValidationFragmentSubcomponent.Factory> phoneValidationInjector;

		private Provider<RulesFragmentSubcomponent.Factory> rulesInjector;

		private Provider<SmsValidationFragmentSubcomponent.Factory> smsValidationInjector;

		private final AppComponentImpl mainComponent;

		private final ActivitySubcomponent self = this;

		/**
		 * Each call returns a fresh injector from getDispatchingInjector, backed by this
		 * activity's fragment map.
		 */
		static DispatchingAndroidInjector fragmentInjector(ActivitySubcomponent subcomponent) {
			return subcomponent.getDispatchingInjector();
		}

		private DispatchingAndroidInjector<Fragment> getDispatchingInjector() {
			return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
		}

		/**
		 * mainComponent must be assigned before initInjectors runs. The anonymous providers read it
		 * only when get() is called, but every builder they create captures it, and an unset field
		 * would then carry null into each fragment subcomponent.
		 */
		private ActivitySubcomponent(AppComponentImpl mainComponent, OnAuthActivity instance) {
			this.mainComponent = mainComponent;

			initInjectors(instance);
		}

		/**
		 * Every provider built here returns a brand-new builder or factory on each get(). No builder
		 * is ever shared, so two fragments of the same type, or the same fragment injected twice, each
		 * get a separate subcomponent. The instance parameter is not read; it is kept only so the
		 * signature matches the constructor call.
		 */
		private void initInjectors(OnAuthActivity instance) {
			// The order of assignment does not matter for correctness. Each field is read only later,
			// when the map is built, and every field is assigned before initInjectors returns.
			this.notificationsInjector =
					new Provider<NotificationsFragmentSubcomponent.Factory>() {
						@Override
						public NotificationsFragmentSubcomponent.Factory get() {
							return new NotificationsFragmentComponentFactory(mainComponent, self);
						}
					};

			this.naviSettingsInjector =
					new Provider<NaviSettingsFragmentSubcomponent.Factory>() {
						@Override
						public NaviSettingsFragmentSubcomponent.Factory get() {
							return new NaviSettingsFragmentComponentFactory(mainComponent, self);
						}
					};

			this.autoPayInfoInjector =
					new Provider<AutoPayInfoFragmentSubcomponent.Factory>() {
						@Override
						public AutoPayInfoFragmentSubcomponent.Factory get() {
							return new AutoPayInfoFragmentComponentFactory(mainComponent, self);
						}
					};

			this.unAuthBankCardInjector =
					new Provider<UnAuthNewBankCardFragmentSubcomponent.Factory>() {
						@Override
						public UnAuthNewBankCardFragmentSubcomponent.Factory get() {
							return new UnAuthNewBankCardFragmentComponentFactory(mainComponent, self);
						}
					};

			this.qrScannerInjector =
					new Provider<QrScannerFragmentSubcomponent.Factory>() {
						@Override
						public QrScannerFragmentSubcomponent.Factory get() {
							return new QRScannerFragmentComponentFactory(mainComponent, self);
						}
					};

			this.confirmCreateWalletInjector =
					new Provider<ConfirmCreateWalletFragmentSubcomponent.Factory>() {
						@Override
						public ConfirmCreateWalletFragmentSubcomponent.Factory get() {
							return new ConfirmCreateWalletFragmentComponentFactory(mainComponent, self);
						}
					};

			this.debugInjector =
					new Provider<DebugFragmentSubcomponent.Factory>() {
						@Override
						public DebugFragmentSubcomponent.Factory get() {
							return new DebugFragmentComponentFactory(mainComponent, self);
						}
					};

			this.fineNumberInjector =
					new Provider<FineNumberFragmentSubcomponent.Factory>() {
						@Override
						public FineNumberFragmentSubcomponent.Factory get() {
							return new FineNumberFragmentComponentFactory(mainComponent, self);
						}
					};

			this.firstTimeInjector =
					new Provider<FirstTimeFragmentSubcomponent.Factory>() {
						@Override
						public FirstTimeFragmentSubcomponent.Factory get() {
							return new FirstTimeFragmentComponentFactory(mainComponent, self);
						}
					};

			this.helpInjector =
					new Provider<HelpFragmentSubcomponent.Factory>() {
						@Override
						public HelpFragmentSubcomponent.Factory get() {
							return new HelpFragmentComponentFactory(mainComponent, self);
						}
					};

			this.checkInjector =
					new Provider<CheckFragmentSubcomponent.Factory>() {
						@Override
						public CheckFragmentSubcomponent.Factory get() {
							return new CheckFragmentComponentFactory(mainComponent, self);
						}
					};

			this.documentsInjector =
					new Provider<DocumentsFragmentSubcomponent.Factory>() {
						@Override
						public DocumentsFragmentSubcomponent.Factory get() {
							return new DocumentsFragmentComponentFactory(mainComponent, self);
						}
					};

			this.fineHistoryInjector =
					new Provider<FineHistoryFragmentSubcomponent.Factory>() {
						@Override
						public FineHistoryFragmentSubcomponent.Factory get() {
							return new FineHistoryFragmentComponentFactory(mainComponent, self);
						}
					};

			this.historyDetailInjector =
					new Provider<HistoryDetailFragmentSubcomponent.Factory>() {
						@Override
						public HistoryDetailFragmentSubcomponent.Factory get() {
							return new HistoryDetailFragmentComponentFactory(mainComponent, self);
						}
					};

			this.historyInvoiceInjector =
					new Provider<HistoryInvoiceFragmentSubcomponent.Factory>() {
						@Override
						public HistoryInvoiceFragmentSubcomponent.Factory get() {
							return new HistoryInvoiceFragmentComponentFactory(mainComponent, self);
						}
					};

			this.invoiceInjector =
					new Provider<PaymentInvoiceFragmentSubcomponent.Factory>() {
						@Override
						public PaymentInvoiceFragmentSubcomponent.Factory get() {
							return new OnAuthInvoiceSubcomponentFactory(mainComponent, self);
						}
					};

			this.webPaymentInjector =
					new Provider<WebPaymentFragmentSubcomponent.Factory>() {
						@Override
						public WebPaymentFragmentSubcomponent.Factory get() {
							return new WebPaymentFragmentSubcomponentFactory(mainComponent, self);
						}
					};

			this.paymentBankCardInjector =
					new Provider<PaymentNewBankCardFragmentSubcomponent.Factory>() {
						@Override
						public PaymentNewBankCardFragmentSubcomponent.Factory get() {
							return new PaymentNewBankCardFragmentComponentFactory(mainComponent, self);
						}
					};

			this.paymentMethodListInjector =
					new Provider<PaymentMethodListFragmentSubcomponent.Factory>() {
						@Override
						public PaymentMethodListFragmentSubcomponent.Factory get() {
							return new PaymentMethodListFragmentComponentFactory(mainComponent, self);
						}
					};

			this.payResultInjector =
					new Provider<PayResultFragmentSubcomponent.Factory>() {
						@Override
						public PayResultFragmentSubcomponent.Factory get() {
							return new PayResultFragmentComponentFactory(mainComponent, self);
						}
					};

			this.paymentsWithoutTokenInjector =
					new Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory>() {
						@Override
						public PaymentsWithoutTokenFragmentSubcomponent.Factory get() {
							return new PaymentsWithoutTokenFragmentComponentFactory(mainComponent, self);
						}
					};

			this.phoneValidationInjector =
					new Provider<PhoneValidationFragmentSubcomponent.Factory>() {
						@Override
						public PhoneValidationFragmentSubcomponent.Factory get() {
							return new PhoneValidationFragmentComponentFactory(mainComponent, self);
						}
					};

			this.rulesInjector =
					new Provider<RulesFragmentSubcomponent.Factory>() {
						@Override
						public RulesFragmentSubcomponent.Factory get() {
							return new RulesFragmentComponentFactory(mainComponent, self);
						}
					};

			this.smsValidationInjector =
					new Provider<SmsValidationFragmentSubcomponent.Factory>() {
						@Override
						public SmsValidationFragmentSubcomponent.Factory get() {
							return new SMSValidationFragmentComponentFactory(mainComponent, self);
						}
					};

			this.walletCreatedInjector =
					new Provider<WalletCreatedFragmentSubcomponent.Factory>() {
						@Override
						public WalletCreatedFragmentSubcomponent.Factory get() {
							return new WalletCreatedFragmentComponentFactory(mainComponent, self);
						}
					};

			this.finesListInjector =
					new Provider<FinesListFragmentSubcomponent.Factory>() {
						@Override
						public FinesListFragmentSubcomponent.Factory get() {
							return new FinesListFragmentComponentFactory(mainComponent, self);
						}
					};

			this.settingsInjector =
					new Provider<SettingsFragmentSubcomponent.Factory>() {
						@Override
						public SettingsFragmentSubcomponent.Factory get() {
							return new SettingsFragmentComponentFactory(mainComponent, self);
						}
					};

			// This entry uses AddDocumentsSubcomponentBuilder, while most others use a ComponentFactory
			// class. Only the returned type, AddDocumentsFragmentSubcomponent.Factory, matters to the
			// map.
			this.addDocumentsInjector =
					new Provider<AddDocumentsFragmentSubcomponent.Factory>() {
						@Override
						public AddDocumentsFragmentSubcomponent.Factory get() {
							return new AddDocumentsSubcomponentBuilder(mainComponent, self);
						}
					};

			this.documentAddInjector =
					new Provider<DocumentAddFragmentSubcomponent.Factory>() {
						@Override
						public DocumentAddFragmentSubcomponent.Factory get() {
							return new DocumentAddFragmentComponentFactory(mainComponent, self);
						}
					};

			this.documentEditInjector =
					new Provider<DocumentEditFragmentSubcomponent.Factory>() {
						@Override
						public DocumentEditFragmentSubcomponent.Factory get() {
							return new DocumentEditFragmentComponentFactory(mainComponent, self);
						}
					};

			this.fineDetailInjector =
					new Provider<FineDetailMoneyFragmentSubcomponent.Factory>() {
						@Override
						public FineDetailMoneyFragmentSubcomponent.Factory get() {
							return new FineDetailMoneyFragmentComponentFactory(mainComponent, self);
						}
					};

			// Migration, rules web view, additional data, photo gallery, web processing, docs autopay,
			// autopay dialogs and autopay name use SubcomponentFactory classes. They are still created
			// with the same two arguments, mainComponent and self.
			this.migrationInjector =
					new Provider<MigrationFragmentSubcomponent.Factory>() {
						@Override
						public MigrationFragmentSubcomponent.Factory get() {
							return new MigrationSubcomponentFactory(mainComponent, self);
						}
					};

			this.rulesWebViewInjector =
					new Provider<RulesWebViewFragmentSubcomponent.Factory>() {
						@Override
						public RulesWebViewFragmentSubcomponent.Factory get() {
							return new RulesWebViewSubcomponentFactory(mainComponent, self);
						}
					};

			this.additionalDataInjector =
					new Provider<AdditionalDataFragmentSubcomponent.Factory>() {
						@Override
						public AdditionalDataFragmentSubcomponent.Factory get() {
							return new AdditionalDataSubcomponentFactory(mainComponent, self);
						}
					};

			this.photoGalleryInjector =
					new Provider<PhotoGalleryFragmentSubcomponent.Factory>() {
						@Override
						public PhotoGalleryFragmentSubcomponent.Factory get() {
							return new PhotoGallerySubcomponentFactory(mainComponent, self);
						}
					};

			this.webProcessingInjector =
					new Provider<WebProcessingFragmentSubcomponent.Factory>() {
						@Override
						public WebProcessingFragmentSubcomponent.Factory get() {
							return new WebProcessingSubcomponentFactory(mainComponent, self);
						}
					};

			this.docsAutoPayInjector =
					new Provider<DocsAutoPayFragmentSubcomponent.Factory>() {
						@Override
						public DocsAutoPayFragmentSubcomponent.Factory get() {
							return new DocsAutoPaySubcomponentFactory(mainComponent, self);
						}
					};

			this.autoPayDialogsInjector =
					new Provider<AutoPayDialogsFragmentSubcomponent.Factory>() {
						@Override
						public AutoPayDialogsFragmentSubcomponent.Factory get() {
							return new AutoPayDialogsSubcomponentFactory(mainComponent, self);
						}
					};

			this.autoPayNameInjector =
					new Provider<AutoPayNameFragmentSubcomponent.Factory>() {
						@Override
						public AutoPayNameFragmentSubcomponent.Factory get() {
							return new AutoPayNameSubcomponentFactory(mainComponent, self);
						}
					};
		}

		/**
		 * The fragment injector is set first so that fragments attached by this activity can resolve
		 * their builders through getMapOfClassOfAndProviderOfFactoryOf. The presenter provider comes
		 * from a factory that takes no dependencies.
		 */
		private OnAuthActivity injectOnAuthActivity(OnAuthActivity instance) {
			// The injector comes from getDispatchingInjector and not the raw map. Child fragments
			// therefore use the same lookup as the activity.
			ActivityMembersInjector.setFragmentInjector(instance, getDispatchingInjector());
			ActivityMembersInjector.setPresenterProvider(instance, OnAuthActivityPresenterFactory.create());
			return instance;
		}

		/**
		 * The 42 passed in equals the number of entries added below: 3 activity bindings from the app
		 * component plus 39 fragment bindings from this component. Keep the two in step when a screen
		 * is added or removed.
		 */
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
			// Map keys are exact classes. A fragment is only served if its own class is listed here;
			// registering a base class does not cover its subclasses. A fragment with no entry cannot be
			// injected through this activity's dispatching injector.
			return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42)
					.put(YooFinesActivity.class, (Provider) AppComponentImpl.getYooFinesActivitySubcomponentFactoryProvider(mainComponent))
					.put(OnAuthActivity.class, (Provider) AppComponentImpl.getOnAuthActivitySubcomponentFactoryProvider(mainComponent))
					.put(PaymentActivity.class, (Provider) AppComponentImpl.getPaymentActivitySubcomponentFactoryProvider(mainComponent))
					.put(NotificationsFragment.class, (Provider) notificationsInjector)
					.put(NaviSettingsFragment.class, (Provider) naviSettingsInjector)
					.put(AutoPayInfoFragment.class, (Provider) autoPayInfoInjector)
					.put(UnAuthNewBankCardMoneyFragment.class, (Provider) unAuthBankCardInjector)
					.put(QRScannerFragment.class, (Provider) qrScannerInjector)
					.put(ConfirmCreateWalletFragment.class, (Provider) confirmCreateWalletInjector)
					.put(DebugFragment.class, (Provider) debugInjector)
					.put(FineNumberFragment.class, (Provider) fineNumberInjector)
					.put(FirstTimeFragment.class, (Provider) firstTimeInjector)
					.put(HelpFragment.class, (Provider) helpInjector)
					.put(CheckFragment.class, (Provider) checkInjector)
					.put(DocumentsFragment.class, (Provider) documentsInjector)
					.put(FineHistoryFragment.class, (Provider) fineHistoryInjector)
					.put(HistoryDetailFragment.class, (Provider) historyDetailInjector)
					.put(
							ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class,
							(Provider) historyInvoiceInjector)
					.put(InvoiceFragment.class, (Provider) invoiceInjector)
					.put(WebPaymentFragment.class, (Provider) webPaymentInjector)
					.put(PaymentNewBankCardFragment.class, (Provider) paymentBankCardInjector)
					.put(PaymentMethodListFragment.class, (Provider) paymentMethodListInjector)
					.put(PayResultFragment.class, (Provider) payResultInjector)
					.put(PaymentsWithoutTokenFragment.class, (Provider) paymentsWithoutTokenInjector)
					.put(PhoneValidationFragment.class, (Provider) phoneValidationInjector)
					.put(RulesFragment.class, (Provider) rulesInjector)
					.put(SMSValidationFragment.class, (Provider) smsValidationInjector)
					.put(WalletCreatedFragment.class, (Provider) walletCreatedInjector)
					.put(FinesListFragment.class, (Provider) finesListInjector)
					.put(SettingsFragment.class, (Provider) settingsInjector)
					.put(AddDocumentsFragment.class, (Provider) addDocumentsInjector)
					.put(DocumentAddFragment.class, (Provider) documentAddInjector)
					.put(DocumentEditFragment.class, (Provider) documentEditInjector)
					.put(FineDetailMoneyFragment.class, (Provider) fineDetailInjector)
					.put(MigrationFragment.class, (Provider) migrationInjector)
					.put(RulesWebViewFragment.class, (Provider) rulesWebViewInjector)
					.put(AdditionalDataFragment.class, (Provider) additionalDataInjector)
					.put(PhotoGalleryFragment.class, (Provider) photoGalleryInjector)
					.put(WebProcessingFragment.class, (Provider) webProcessingInjector)
					.put(DocsAutoPayFragment.class, (Provider) docsAutoPayInjector)
					.put(AutoPayDialogsFragment.class, (Provider) autoPayDialogsInjector)
					.put(AutoPayNameFragment.class, (Provider) autoPayNameInjector)
					.build();
		}

		/**
		 * Injecting the activity only delegates to injectOnAuthActivity. The returned instance is
		 * discarded because the activity is filled in place.
		 */
		@Override
		public void inject(OnAuthActivity activity) {
			injectOnAuthActivity(activity);
		}
	}

	/**
	 * This is the fragment subcomponent for AutoPayDialogsFragment when it hangs off
	 * ActivityComponentImpl. AutoPayDialogsActivitySubcomponent is the same wiring when it hangs
	 * off ActivitySubcomponent. Only the parent type differs, so changes to the presenter
	 * dependencies must be made in both.
	 */
	private static final class AutoPayDialogsSubcomponent
			implements AutoPayDialogsFragmentSubcomponent {
		private Provider<AutoPayDialogsPresenter> presenterProvider;

		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final AutoPayDialogsSubcomponent self = this;

		/**
		 * The fragment instance is not used; the presenter is built only from app-wide providers. The
		 * provider is stored rather than a presenter, so the fragment decides when to obtain one.
		 */
		private void initPresenter(AutoPayDialogsFragment instance) {
			this.presenterProvider =
					AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(appComponent));
		}

		/**
		 * Three values are injected in this order: the child fragment injector from the enclosing
		 * activity component, the presenter provider, then SdkPreferences. The child injector comes
		 * from the activity, so nested fragments resolve through the activity's map and not a
		 * per-fragment one.
		 */
		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
					instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
			// sdkProvider().get() is called on every injection, and the result is cast to
			// SdkPreferences. The cast throws ClassCastException if that provider yields any other type.
			// The same provider is also passed to the presenter factory in initPresenter.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(
					instance, (SdkPreferences) AppComponentImpl.getPreferencesProvider(appComponent).get());
			return instance;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		/**
		 * The parents are stored before initPresenter because initPresenter reads appComponent;
		 * reversing the two steps would dereference a null field.
		 */
		private AutoPayDialogsSubcomponent(
				AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent,
				AutoPayDialogsFragment instance) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
			initPresenter(instance);
		}
	}

	/**
	 * This mirrors AutoPayDialogsSubcomponent but keeps an ActivitySubcomponent as its parent. The
	 * child fragment injector therefore comes from that activity's map.
	 */
	private static final class AutoPayDialogsActivitySubcomponent
			implements AutoPayDialogsFragmentSubcomponent {
		private Provider<AutoPayDialogsPresenter> presenterProvider;

		private final AppComponentImpl parent;

		private final ActivitySubcomponent activityComponent;

		private final AutoPayDialogsActivitySubcomponent self = this;

		/**
		 * The instance is not used. The four providers are the same as in AutoPayDialogsSubcomponent,
		 * and the order must match the parameters of AutoPayDialogsPresenterFactory.create.
		 */
		private void initPresenter(AutoPayDialogsFragment instance) {
			this.presenterProvider =
					AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(parent), AppComponentImpl.getPreferencesProvider(parent), AppComponentImpl.getDefaultApiProvider(parent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(parent));
		}

		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
					instance, activityComponent.getDispatchingInjector());
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
			// The SdkPreferences value is fetched and cast on each injection, as in the sibling class. A
			// provider of another type fails here at run time, not at compile time.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(
					instance, (SdkPreferences) AppComponentImpl.getPreferencesProvider(parent).get());
			return instance;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		/**
		 * parent must be set before initPresenter, which reads it.
		 */
		private AutoPayDialogsActivitySubcomponent(
				AppComponentImpl parent,
				ActivitySubcomponent activityComponent,
				AutoPayDialogsFragment instance) {
			this.parent = parent;
			this.activityComponent = activityComponent;
			initPresenter(instance);
		}
	}

	/**
	 * This is the same wiring as AutoPayNameSubcomponent, for an ActivitySubcomponent parent. Keep
	 * the two in step when the presenter's dependencies change.
	 */
	private static final class AutoPayNameActivitySubcomponent
			implements AutoPayNameFragmentSubcomponent {
		private Provider<AutoPayNamePresenter> presenterProvider;

		private final AppComponentImpl parent;

		private final ActivitySubcomponent activityComponent;

		private final AutoPayNameActivitySubcomponent self = this;

		private void initPresenter(AutoPayNameFragment instance) {
			this.presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(parent), AppComponentImpl.getPreferencesProvider(parent));
		}

		/**
		 * The order matches the sibling class: the child injector first, then the presenter provider.
		 */
		private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment instance) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
					instance, activityComponent.getDispatchingInjector());
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
			return instance;
		}

		@Override
		public void inject(AutoPayNameFragment fragment) {
			injectAutoPayNameFragment(fragment);
		}

		/**
		 * parent must be set before initPresenter, which reads it.
		 */
		private AutoPayNameActivitySubcomponent(
				AppComponentImpl parent,
				ActivitySubcomponent activityComponent,
				AutoPayNameFragment instance) {
			this.parent = parent;
			this.activityComponent = activityComponent;
			initPresenter(instance);
		}
	}

	/**
	 * Factory that binds one AutoPayInfoFragment to a new subcomponent under the given parent.
	 */
	private static final class AutoPayInfoFragmentComponentFactory implements AutoPayInfoFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent parentComponent;

		@Override public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A fragment is required. A null fragment is rejected before the subcomponent is created.
			return new AutoPayInfoSettingsSubcomponent(appComponent, parentComponent, fragment);
		}

		private AutoPayInfoFragmentComponentFactory(AppComponentImpl appComponent,
				ActivitySubcomponent parentComponent) {
			this.appComponent = appComponent;
			this.parentComponent = parentComponent;
		}
	}

	/**
	 * Per-fragment graph for DocsAutoPayFragment. The presenter provider is built once per
	 * subcomponent from the fines-wide bindings.
	 */
	private static final class DocsAutoPaySubcomponent implements DocsAutoPayFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final DocsAutoPaySubcomponent self = this;

		private Provider<DocsAutoPayPresenter> docsAutoPayPresenterProvider;

		private DocsAutoPaySubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, DocsAutoPayFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			// The providers are set up in the constructor, so inject() can use them straight away.
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final DocsAutoPayFragment arg0) {
			// The presenter is given as a Provider, so a new presenter is created whenever the fragment
			// asks for one. The bindings it depends on all come from the fines component.
			this.docsAutoPayPresenterProvider = DocsAutoPayPresenter_Factory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getDocsAutoPayInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(component), AppComponentImpl.getPreferencesProvider(component));

		}

		@Override
		public void inject(DocsAutoPayFragment arg0) {
			injectDocsAutoPayFragment(arg0);
		}

		private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment instance) {
			// The child fragment injector is taken from the activity component, so fragments nested in
			// this one are injected from the activity graph.
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, docsAutoPayPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for SettingsFragment; its presenter depends only on fines-wide bindings.
	 */
	private static final class SettingsSubcomponent implements SettingsFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final SettingsSubcomponent self = this;

		private Provider<SettingsPresenter> settingsPresenterProvider;

		private SettingsSubcomponent(AppComponentImpl component, ActivityComponentImpl parentComponent,
				SettingsFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final SettingsFragment arg0) {
			this.settingsPresenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getLocalStorageProvider(component), AppComponentImpl.getFinesCountInteractorImplProvider(component), AppComponentImpl.getContextStorageProvider(component));

		}

		@Override
		public void inject(SettingsFragment arg0) {
			injectSettingsFragment(arg0);
		}

		private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, settingsPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for DocumentAddFragment.
	 */
	private static final class DocumentAddSubcomponent implements DocumentAddFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final DocumentAddSubcomponent self = this;

		private Provider<DocumentAddPresenter> documentAddPresenterProvider;

		private DocumentAddSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, DocumentAddFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final DocumentAddFragment arg0) {
			this.documentAddPresenterProvider = DocumentAddPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getResourceManagerProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(component));

		}

		@Override
		public void inject(DocumentAddFragment arg0) {
			injectDocumentAddFragment(arg0);
		}

		private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, documentAddPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for DocumentEditFragment. Its presenter takes the same inputs as the add
	 * screen, plus the reporter and the unauth migration provider.
	 */
	private static final class DocumentEditFragmentComponent implements DocumentEditFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final DocumentEditFragmentComponent self = this;

		private Provider<DocumentEditPresenter> presenterProvider;

		private DocumentEditFragmentComponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, DocumentEditFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final DocumentEditFragment arg0) {
			this.presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getResourceManagerProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));

		}

		@Override
		public void inject(DocumentEditFragment arg0) {
			injectDocumentEditFragment(arg0);
		}

		private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for FineDetailMoneyFragment. The fine shown is read from the fragment
	 * itself through FineArgumentReader, so each fragment instance gets its own fine.
	 */
	private static final class FineDetailMoneySubcomponent implements FineDetailMoneyFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final FineDetailMoneySubcomponent self = this;

		private Provider<FineDetailMoneyPresenter> fineDetailMoneyPresenterProvider;

		private Provider<FineDetailMoneyFragment> fragmentProvider;

		private Provider<Fine> fineProvider;

		private FineDetailMoneySubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, FineArgumentReader arg2,
				FineDetailMoneyFragment arg3) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2, arg3);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final FineArgumentReader arg0, final FineDetailMoneyFragment arg1) {
			// The fragment is wrapped first because the item factory below reads the fine from it. The
			// order fragment, then item, then presenter must stay, since each provider is passed into
			// the next factory. Moving a line up would pass a null field.
			this.fragmentProvider = InstanceFactory.create(arg1);
			this.fineProvider = FineProviderFactory.create(arg0, fragmentProvider);
			this.fineDetailMoneyPresenterProvider = FineDetailMoneyPresenterFactory.create(AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getFinesRouterProvider(component), fineProvider, AppComponentImpl.getPreferencesInteractorProvider(component), AppComponentImpl.getPhotoRepositoryProvider(component), AppComponentImpl.getAdditionalInfoRepositoryProvider(component), AppComponentImpl.getFinesCountInteractorImplProvider(component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getPhotoApiProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));

		}

		@Override
		public void inject(FineDetailMoneyFragment arg0) {
			injectFineDetailMoneyFragment(arg0);
		}

		private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, fineDetailMoneyPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for FinesListFragment. Besides the presenter, it also injects a router
	 * directly.
	 */
	private static final class FinesListSubcomponent implements FinesListFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final FinesListSubcomponent self = this;

		private Provider<FinesListPresenter> finesListPresenterProvider;

		private FinesListSubcomponent(AppComponentImpl component, ActivityComponentImpl parentComponent,
				FinesListFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final FinesListFragment arg0) {
			this.finesListPresenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getFinesInteractorProvider(component), AppComponentImpl.getPreferencesInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component), AppComponentImpl.getDefaultApiProvider(component));

		}

		@Override
		public void inject(FinesListFragment arg0) {
			injectFinesListFragment(arg0);
		}

		private FinesListFragment injectFinesListFragment(FinesListFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, finesListPresenterProvider);
			// The router is resolved with get() at injection time and stored as an instance, unlike the
			// presenter, which is handed over as a Provider. So each injection pulls the router from the
			// component once, and the cast to FinesRouter fails at runtime if the component's provider
			// is rebound to another type.
			FinesListFragmentInjector.injectMessageNotifier(instance, (FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(component).get());
			return instance;
		}
	}

	/**
	 * The presenter needs no dependencies, so no provider field is kept and the fragment object is
	 * unused.
	 */
	private static final class PhotoGallerySubcomponent implements PhotoGalleryFragmentSubcomponent {
		private final AppComponentImpl component;

		private final HasFragmentInjector parentComponent;

		private final PhotoGallerySubcomponent self = this;

		private PhotoGallerySubcomponent(AppComponentImpl component,
				HasFragmentInjector parentComponent, PhotoGalleryFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
		}

		@Override
		public void inject(PhotoGalleryFragment arg0) {
			injectPhotoGalleryFragment(arg0);
		}

		private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			// A shared factory instance is used instead of one built per subcomponent, since the
			// presenter takes no inputs.
			BaseFragmentMembersInjector.injectPresenter(instance, PhotoGalleryPresenterFactory.getInstance());

			return instance;
		}
	}

	/**
	 * Per-fragment graph for RulesFragment. The state-charges item is read from the fragment through
	 * FineItemReader.
	 */
	private static final class RulesSubcomponent implements RulesFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final RulesSubcomponent self = this;

		private Provider<RulesPresenter> rulesPresenterProvider;

		private Provider<StateChargesGetResponse.Item> itemProvider;

		private Provider<RulesFragment> fragmentProvider;

		private RulesSubcomponent(AppComponentImpl component, ActivityComponentImpl parentComponent,
				FineItemReader arg2, RulesFragment arg3) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2, arg3);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final FineItemReader arg0, final RulesFragment arg1) {
			this.fragmentProvider = InstanceFactory.create(arg1);
			// Same order as the fine detail graph: the rules item is read from the wrapped fragment, so
			// fragmentProvider has to exist before this line.
			this.itemProvider = RulesItemFactory.create(arg0, fragmentProvider);
			this.rulesPresenterProvider = RulesPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getPreferencesProvider(component), itemProvider, AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));

		}

		@Override
		public void inject(RulesFragment arg0) {
			injectRulesFragment(arg0);
		}

		private RulesFragment injectRulesFragment(RulesFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, rulesPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for PhoneValidationFragment. The item is read from the fragment through
	 * fines.ui.FineItemReader.
	 */
	private static final class PhoneValidationSubcomponent implements PhoneValidationFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final PhoneValidationSubcomponent self = this;

		private Provider<PhoneValidationFragment> fragmentProvider;

		private Provider<PhoneValidationPresenter> phoneValidationPresenterProvider;

		private Provider<StateChargesGetResponse.Item> itemProvider;

		private PhoneValidationSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, fines.ui.FineItemReader arg2,
				PhoneValidationFragment arg3) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2, arg3);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final fines.ui.FineItemReader arg0, final PhoneValidationFragment arg1) {
			this.fragmentProvider = InstanceFactory.create(arg1);
			// The item comes from the fragment wrapped just above, so it must be assigned after
			// fragmentProvider and before the presenter that consumes it.
			this.itemProvider = PhoneValidationItemFactory.create(arg0, fragmentProvider);
			this.phoneValidationPresenterProvider = PhoneValidationPresenterFactory.create(itemProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component));

		}

		@Override
		public void inject(PhoneValidationFragment arg0) {
			injectPhoneValidationFragment(arg0);
		}

		private PhoneValidationFragment injectPhoneValidationFragment(PhoneValidationFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, phoneValidationPresenterProvider);

			return instance;
		}
	}

	/**
	 * Per-fragment graph for SMSValidationFragment. The confirmation data is taken from the fragment
	 * through ConfirmDataExtractor.
	 */
	private static final class SMSValidationSubcomponent implements SmsValidationFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final SMSValidationSubcomponent self = this;

		private Provider<SMSValidationPresenter> presenterProvider;

		private Provider<SMSValidationFragment> fragmentProvider;

		private Provider<ConfirmData> confirmDataProvider;

		private SMSValidationSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, ConfirmDataExtractor arg2,
				SMSValidationFragment arg3) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2, arg3);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final ConfirmDataExtractor arg0, final SMSValidationFragment arg1) {
			this.fragmentProvider = InstanceFactory.create(arg1);
			// ConfirmData is extracted from the wrapped fragment. Keep this between the fragment wrapper
			// and the presenter factory that takes confirmDataProvider.
			this.confirmDataProvider = ConfirmDataFactory.create(arg0, fragmentProvider);
			this.presenterProvider = SmsValidationPresenterFactory.create(confirmDataProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));

		}

		@Override
		public void inject(SMSValidationFragment arg0) {
			injectSMSValidationFragment(arg0);
		}

		private SMSValidationFragment injectSMSValidationFragment(SMSValidationFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

			return instance;
		}
	}

	/**
	 * Injects a dialog fragment, so the BaseDialogFragment injectors are used rather than the
	 * BaseFragment ones.
	 */
	private static final class WebProcessingSubcomponent implements WebProcessingFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final WebProcessingSubcomponent self = this;

		private WebProcessingSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, WebProcessingFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
		}

		@Override
		public void inject(WebProcessingFragment arg0) {
			injectWebProcessingFragment(arg0);
		}

		private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment instance) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			// A new presenter factory with no inputs is created on every injection.
			BaseDialogFragmentMembersInjector.injectPresenter(instance, WebProcessingPresenterFactory.create());
			return instance;
		}
	}

	/**
	 * Hangs under the payment activity component, not the ordinary activity component. Child
	 * fragments are therefore resolved from the payment activity graph.
	 */
	private static final class ConfirmCreateWalletSubcomponent implements ConfirmCreateWalletFragmentSubcomponent {
		private final AppComponentImpl component;

		private final HasFragmentInjector parentComponent;

		private final ConfirmCreateWalletSubcomponent self = this;

		private Provider<ConfirmCreateWalletPresenter> uiPresenterProvider;

		private ConfirmCreateWalletSubcomponent(AppComponentImpl component,
				HasFragmentInjector parentComponent, ConfirmCreateWalletFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			// The presenter provider is set before any inject() call can happen.
			initializePresenter(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initializePresenter(final ConfirmCreateWalletFragment arg0) {
			this.uiPresenterProvider = ConfirmCreateWalletPresenterFactory.create(AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getDefaultApiProvider(component));

		}

		@Override
		public void inject(ConfirmCreateWalletFragment arg0) {
			injectConfirmCreateWalletFragment(arg0);
		}

		private ConfirmCreateWalletFragment injectConfirmCreateWalletFragment(
				ConfirmCreateWalletFragment instance) {
			// The child injector comes from the parent activity component, so nested fragments
			// resolve from that activity's graph.
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(instance, uiPresenterProvider);
			return instance;
		}
	}

	/**
	 * The presenter has no inputs, so nothing is built up front.
	 */
	private static final class WalletCreatedSubcomponent implements WalletCreatedFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final WalletCreatedSubcomponent self = this;

		private WalletCreatedSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, WalletCreatedFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
		}

		@Override
		public void inject(WalletCreatedFragment arg0) {
			injectWalletCreatedFragment(arg0);
		}

		private WalletCreatedFragment injectWalletCreatedFragment(WalletCreatedFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			// A new no-input presenter factory is created on each injection.
			BaseFragmentMembersInjector.injectPresenter(instance, WalletCreatedPresenterFactory.create());

			return instance;
		}
	}

	/**
	 * Same shape as the wallet-created graph: a no-input presenter, and the fragment argument is
	 * unused.
	 */
	private static final class RulesWebViewSubcomponent implements RulesWebViewFragmentSubcomponent {
		private final AppComponentImpl component;

		private final HasFragmentInjector parentComponent;

		private final RulesWebViewSubcomponent self = this;

		private RulesWebViewSubcomponent(AppComponentImpl component,
				HasFragmentInjector parentComponent, RulesWebViewFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
		}

		@Override
		public void inject(RulesWebViewFragment arg0) {
			injectRulesWebViewFragment(arg0);
		}

		private RulesWebViewFragment injectRulesWebViewFragment(RulesWebViewFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(instance, RulesWebViewPresenterFactory.create());

			return instance;
		}
	}

	/**
	 * Per-fragment graph for MigrationFragment. It uses the payment interactor and the HTTP client
	 * from the fines component.
	 */
	private static final class MigrationSubcomponent implements MigrationFragmentSubcomponent {
		private final AppComponentImpl component;

		private final HasFragmentInjector parentComponent;

		private final MigrationSubcomponent self = this;

		private Provider<MigrationPresenter> migrationPresenterProvider;

		private MigrationSubcomponent(AppComponentImpl component,
				HasFragmentInjector parentComponent, MigrationFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final MigrationFragment arg0) {
			this.migrationPresenterProvider = MigrationPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getMigrationInteractorProvider(component), AppComponentImpl.getResourceManagerProvider(component), AppComponentImpl.getFinesApiProvider(component));

		}

		@Override
		public void inject(MigrationFragment arg0) {
			injectMigrationFragment(arg0);
		}

		private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, (DispatchingAndroidInjector<Fragment>) parentComponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(instance, migrationPresenterProvider);

			return instance;
		}
	}

	/**
	 * Builds the AddDocuments graph that hangs under YooFinesSubcomponentImpl.
	 */
	private static final class AddDocumentsFragmentComponentFactory1 implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl component;

		private final YooFinesSubcomponentImpl activityComponent;

		private AddDocumentsFragmentComponentFactory1(AppComponentImpl component,
				YooFinesSubcomponentImpl activityComponent) {
			this.component = component;
			this.activityComponent = activityComponent;
		}

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment arg0) {
			// Rejects a null fragment, then builds the variant whose child injector comes from
			// YooFinesSubcomponentImpl.
			Preconditions.checkNotNull(arg0);
			return new AddDocumentsFragmentSubcomponentImpl(component, activityComponent, arg0);
		}
	}

	/**
	 * Per-fragment graph for PaymentsWithoutTokenFragment. The item is built from the fragment by
	 * FineItemFactory together with the SDK provider.
	 */
	private static final class PaymentsWithoutTokenSubcomponent implements PaymentsWithoutTokenFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivityComponentImpl parentComponent;

		private final PaymentsWithoutTokenSubcomponent self = this;

		private Provider<PaymentsWithoutTokenFragment> fragmentProvider;

		private Provider<PaymentsWithoutTokenPresenter> presenterProvider;

		private Provider<StateChargesGetResponse.Item> itemProvider;

		private PaymentsWithoutTokenSubcomponent(AppComponentImpl component,
				ActivityComponentImpl parentComponent, FineItemFactory arg2,
				PaymentsWithoutTokenFragment arg3) {
			this.component = component;
			this.parentComponent = parentComponent;
			initialize(arg2, arg3);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final FineItemFactory arg0, final PaymentsWithoutTokenFragment arg1) {
			this.fragmentProvider = InstanceFactory.create(arg1);
			// Unlike the other item factories, this one also takes the SDK provider besides the reader
			// and the fragment. It still has to follow fragmentProvider and precede the presenter.
			this.itemProvider = PaymentsWithoutTokenItemFactory.create(arg0, fragmentProvider, AppComponentImpl.getPreferencesProvider(component));
			// The presenter takes the item above plus payment methods, unauth, migration, auth
			// subscription and fines providers, all from the fines component.
			this.presenterProvider = PaymentsWithoutTokenPresenterFactory.create(itemProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getUnAuthPaymentsInteractorProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component), AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getFinesInteractorProvider(component));

		}

		@Override
		public void inject(PaymentsWithoutTokenFragment arg0) {
			injectPaymentsWithoutTokenFragment(arg0);
		}

		private PaymentsWithoutTokenFragment injectPaymentsWithoutTokenFragment(
				PaymentsWithoutTokenFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

			return instance;
		}
	}

	/**
	 * Subcomponent for AutoPayNameFragment when it is shown under the payment subcomponent. Child
	 * fragments of this dialog are injected through the payment subcomponent's dispatching
	 * injector.
	 */
	private static final class PaymentAutoPayNameSubcomponentImpl implements AutoPayNameFragmentSubcomponent {
		private Provider<AutoPayNamePresenter> presenterProvider;
		private final PaymentAutoPayNameSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivityComponentImpl paymentSubcomponent;

		/**
		 * The presenter provider is built from two app-wide providers: the message notifier and
		 * the SDK preferences. No presenter is created at this point.
		 */
		private void initialize(AutoPayNameFragment fragment) {
			presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		/**
		 * The child injector is taken from the parent payment subcomponent. Fragments nested in
		 * this dialog are therefore resolved against the payment-level map, not a map of their
		 * own.
		 */
		private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(paymentSubcomponent));
			// The dialog receives the provider itself, so each presenter request from the fragment
			// goes through AutoPayNamePresenterFactory.
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AutoPayNameFragment fragment) {
			injectAutoPayNameFragment(fragment);
		}

		/**
		 * Both fields must be assigned before initialize, because initialize reads appComponent.
		 * Swapping these lines would make initialize see a null component.
		 */
		private PaymentAutoPayNameSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl paymentSubcomponent,
				AutoPayNameFragment fragment) {
			this.appComponent = appComponent;
			this.paymentSubcomponent = paymentSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for AddDocumentsFragment under the payment subcomponent. Its presenter needs
	 * only the fine detail money router from the app component.
	 */
	private static final class PaymentAddDocumentsSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
		private Provider<AddDocumentsPresenter> presenterProvider;
		private final PaymentAddDocumentsSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivityComponentImpl paymentSubcomponent;

		private void initialize(AddDocumentsFragment fragment) {
			presenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
		}

		/**
		 * As with the other dialogs, the child injector comes from the payment parent and the
		 * presenter is passed as a provider.
		 */
		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(paymentSubcomponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AddDocumentsFragment fragment) {
			injectAddDocumentsFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, since initialize dereferences appComponent.
		 */
		private PaymentAddDocumentsSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl paymentSubcomponent,
				AddDocumentsFragment fragment) {
			this.appComponent = appComponent;
			this.paymentSubcomponent = paymentSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for AdditionalDataFragment under the OnAuth subcomponent. Unlike most fragments
	 * here, it also takes a router.
	 */
	private static final class OnAuthAdditionalDataSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> presenterProvider;
		private final OnAuthAdditionalDataSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivitySubcomponent onAuthSubcomponent;

		private void initialize(AdditionalDataFragment fragment) {
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		/**
		 * Injection order: child injector, presenter provider, then router. The router is resolved
		 * eagerly, one object per inject call.
		 */
		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(onAuthSubcomponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			// The router comes from the fine detail money router binding and is cast to
			// AdditionalDataRouter. That binding's object must implement AdditionalDataRouter, or
			// injection throws ClassCastException.
			AdditionalDataMembersInjector.injectDataStore(fragment,
					(AdditionalDataRouter) AppComponentImpl.getRouterProvider(appComponent).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private OnAuthAdditionalDataSubcomponentImpl(AppComponentImpl appComponent, ActivitySubcomponent onAuthSubcomponent,
				AdditionalDataFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Factory that the payment subcomponent uses to build AutoPayName subcomponents. It carries
	 * the app and payment parents into each one it creates.
	 */
	private static final class PaymentAutoPayNameSubcomponentFactory implements AutoPayNameFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;
		private final ActivityComponentImpl paymentSubcomponent;

		@Override
		public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
			// A null fragment is rejected before any subcomponent is constructed.
			Preconditions.checkNotNull(fragment);
			return new PaymentAutoPayNameSubcomponentImpl(appComponent, paymentSubcomponent, fragment);
		}

		private PaymentAutoPayNameSubcomponentFactory(AppComponentImpl appComponent, ActivityComponentImpl paymentSubcomponent) {
			this.appComponent = appComponent;
			this.paymentSubcomponent = paymentSubcomponent;
		}
	}

	/**
	 * Factory for invoice subcomponents under OnAuth.
	 */
	private static final class OnAuthInvoiceSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;
		private final ActivitySubcomponent onAuthSubcomponent;

		@Override
		public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// Every create builds a new InvoiceDataExtractor, so invoice subcomponents never share
			// an extractor.
			return new OnAuthInvoiceSubcomponentImpl(appComponent, onAuthSubcomponent, new InvoiceDataExtractor(), fragment);
		}

		private OnAuthInvoiceSubcomponentFactory(AppComponentImpl appComponent, ActivitySubcomponent onAuthSubcomponent) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
		}
	}

	/**
	 * Factory for AdditionalData subcomponents when the parent is the YooFines activity, not
	 * OnAuth.
	 */
	private static final class YooFinesAdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;
		private final YooFinesSubcomponentImpl yooFinesSubcomponent;

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
			// A null fragment is rejected before the subcomponent is built.
			Preconditions.checkNotNull(fragment);
			return new YooFinesAdditionalDataSubcomponentImpl(appComponent, yooFinesSubcomponent, fragment);
		}

		private YooFinesAdditionalDataSubcomponentFactory(AppComponentImpl appComponent, YooFinesSubcomponentImpl yooFinesSubcomponent) {
			this.appComponent = appComponent;
			this.yooFinesSubcomponent = yooFinesSubcomponent;
		}
	}

	/**
	 * Factory for AddDocuments subcomponents under the YooFines activity subcomponent.
	 */
	private static final class YooFinesAddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;
		private final YooFinesSubcomponentImpl yooFinesSubcomponent;

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
			// A null fragment is rejected before the subcomponent is built.
			Preconditions.checkNotNull(fragment);
			return new AddDocumentsFragmentSubcomponentImpl(appComponent, yooFinesSubcomponent, fragment);
		}

		private YooFinesAddDocumentsSubcomponentFactory(AppComponentImpl appComponent, YooFinesSubcomponentImpl yooFinesSubcomponent) {
			this.appComponent = appComponent;
			this.yooFinesSubcomponent = yooFinesSubcomponent;
		}
	}

	/**
	 * Subcomponent for AutoPayInfoFragment under OnAuth. Its presenter depends only on the message
	 * notifier.
	 */
	private static final class OnAuthAutoPayInfoSubcomponentImpl implements AutoPayInfoFragmentSubcomponent {
		private Provider<AutoPayInfoPresenter> presenterProvider;
		private final OnAuthAutoPayInfoSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivitySubcomponent onAuthSubcomponent;

		private void initialize(AutoPayInfoFragment fragment) {
			presenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		/**
		 * Child fragments of this dialog are injected through the OnAuth subcomponent's
		 * dispatching injector.
		 */
		private AutoPayInfoFragment injectAutoPayInfoFragment(AutoPayInfoFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(onAuthSubcomponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(AutoPayInfoFragment fragment) {
			injectAutoPayInfoFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private OnAuthAutoPayInfoSubcomponentImpl(AppComponentImpl appComponent, ActivitySubcomponent onAuthSubcomponent,
				AutoPayInfoFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for NaviSettingsFragment under OnAuth. Its presenter is built from the message
	 * notifier and the SDK preferences.
	 */
	private static final class OnAuthNaviSettingsSubcomponentImpl implements NaviSettingsFragmentSubcomponent {
		private Provider<NaviSettingsPresenter> presenterProvider;
		private final OnAuthNaviSettingsSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivitySubcomponent onAuthSubcomponent;

		private void initialize(NaviSettingsFragment fragment) {
			presenterProvider = NaviSettingsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		/**
		 * Child injector from the OnAuth parent, with the presenter passed as a provider.
		 */
		private NaviSettingsFragment injectNaviSettingsFragment(NaviSettingsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(onAuthSubcomponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(NaviSettingsFragment fragment) {
			injectNaviSettingsFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private OnAuthNaviSettingsSubcomponentImpl(AppComponentImpl appComponent, ActivitySubcomponent onAuthSubcomponent,
				NaviSettingsFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for NotificationsFragment under OnAuth.
	 */
	private static final class OnAuthNotificationsSubcomponentImpl implements NotificationsFragmentSubcomponent {
		private Provider<NotificationsPresenter> presenterProvider;
		private final OnAuthNotificationsSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final ActivitySubcomponent onAuthSubcomponent;

		private void initialize(NotificationsFragment fragment) {
			// Three app-wide providers feed the presenter, in this order: notification settings,
			// push token, message notifier. The order must match the parameter order of
			// NotificationsPresenterFactory.create.
			presenterProvider = NotificationsPresenterFactory.create(AppComponentImpl.getPushChannelRepositoryProvider(appComponent), AppComponentImpl.getLocalStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		/**
		 * Child fragments are dispatched through the OnAuth parent's injector.
		 */
		private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(onAuthSubcomponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(NotificationsFragment fragment) {
			injectNotificationsFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private OnAuthNotificationsSubcomponentImpl(AppComponentImpl appComponent, ActivitySubcomponent onAuthSubcomponent,
				NotificationsFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Activity-level subcomponent for YooFinesActivity. It owns one factory provider per fragment
	 * type that can be injected inside that activity. Every factory it hands out is tied to this
	 * instance and to the shared AppComponentImpl, so fragments built here resolve app-wide
	 * bindings from that same component.
	 */
	private static final class YooFinesSubcomponentImpl implements YooFinesActivitySubcomponent, HasFragmentInjector {
		@Override
		public AndroidInjector<Fragment> getFragmentInjector() {
			return createDispatchingInjector();
		}

		private Provider<WebPaymentFragmentSubcomponent.Factory> webPaymentFactoryProvider;
		private Provider<FinesListFragmentSubcomponent.Factory> finesListFactoryProvider;
		private Provider<UnAuthNewBankCardFragmentSubcomponent.Factory> unAuthNewBankCardFactoryProvider;
		private Provider<AddDocumentsFragmentSubcomponent.Factory> addDocumentsFactoryProvider;
		private Provider<DocsAutoPayFragmentSubcomponent.Factory> docsAutoPayFactoryProvider;
		private Provider<DocumentAddFragmentSubcomponent.Factory> documentAddFactoryProvider;
		private Provider<FineDetailMoneyFragmentSubcomponent.Factory> fineDetailMoneyFactoryProvider;
		private Provider<PayResultFragmentSubcomponent.Factory> payResultFactoryProvider;
		private Provider<SmsValidationFragmentSubcomponent.Factory> smsValidationFactoryProvider;
		private Provider<AdditionalDataFragmentSubcomponent.Factory> additionalDataFactoryProvider;
		private Provider<RulesFragmentSubcomponent.Factory> rulesFactoryProvider;
		private Provider<WebProcessingFragmentSubcomponent.Factory> webProcessingFactoryProvider;
		private Provider<DocumentEditFragmentSubcomponent.Factory> documentEditFactoryProvider;
		private Provider<AutoPayDialogsFragmentSubcomponent.Factory> autoPayDialogsFactoryProvider;
		private Provider<AutoPayNameFragmentSubcomponent.Factory> autoPayNameFactoryProvider;
		private Provider<YandexFinesPresenter> yandexFinesPresenterProvider;
		private Provider<NotificationsFragmentSubcomponent.Factory> notificationsFactoryProvider;
		private Provider<NaviSettingsFragmentSubcomponent.Factory> naviSettingsFactoryProvider;
		private Provider<AutoPayInfoFragmentSubcomponent.Factory> autoPayInfoFactoryProvider;
		private Provider<WalletCreatedFragmentSubcomponent.Factory> walletCreatedFactoryProvider;
		private Provider<RulesWebViewFragmentSubcomponent.Factory> rulesWebViewFactoryProvider;
		private Provider<ConfirmCreateWalletFragmentSubcomponent.Factory> confirmCreateWalletFactoryProvider;
		private Provider<DebugFragmentSubcomponent.Factory> debugFactoryProvider;
		private Provider<FineNumberFragmentSubcomponent.Factory> fineNumberFactoryProvider;
		private Provider<FirstTimeFragmentSubcomponent.Factory> firstTimeFactoryProvider;
		private Provider<HelpFragmentSubcomponent.Factory> helpFactoryProvider;
		private Provider<HistoryDetailFragmentSubcomponent.Factory> historyDetailFactoryProvider;
		private Provider<DocumentsFragmentSubcomponent.Factory> documentsFactoryProvider;
		private Provider<FineHistoryFragmentSubcomponent.Factory> fineHistoryFactoryProvider;
		private Provider<HistoryInvoiceFragmentSubcomponent.Factory> historyInvoiceFactoryProvider;
		private Provider<MigrationFragmentSubcomponent.Factory> migrationFactoryProvider;
		private Provider<PaymentInvoiceFragmentSubcomponent.Factory> invoiceFactoryProvider;
		private Provider<CheckFragmentSubcomponent.Factory> checkFactoryProvider;
		private Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory> paymentsWithoutTokenFactoryProvider;
		private Provider<PaymentNewBankCardFragmentSubcomponent.Factory> paymentNewBankCardFactoryProvider;
		private Provider<PaymentMethodListFragmentSubcomponent.Factory> paymentMethodListFactoryProvider;
		private Provider<PhoneValidationFragmentSubcomponent.Factory> phoneValidationFactoryProvider;
		private Provider<QrScannerFragmentSubcomponent.Factory> qrScannerFactoryProvider;
		private Provider<SettingsFragmentSubcomponent.Factory> settingsFactoryProvider;
		private Provider<PhotoGalleryFragmentSubcomponent.Factory> photoGalleryFactoryProvider;
		private final YooFinesSubcomponentImpl yooFinesSubcomponent = this;
		private final AppComponentImpl appComponent;

		/**
		 * Static accessor so the anonymous providers in initialize can reach the app component of
		 * the enclosing instance.
		 */
		static AppComponentImpl appComponent(YooFinesSubcomponentImpl subcomponent) {
			return subcomponent.appComponent;
		}

		/**
		 * Returns the instance itself, because yooFinesSubcomponent is always this. Child
		 * factories receive the activity subcomponent through this accessor.
		 */
		static YooFinesSubcomponentImpl subcomponent(YooFinesSubcomponentImpl subcomponent) {
			return subcomponent.yooFinesSubcomponent;
		}

		/**
		 * Each call returns a fresh injector from createDispatchingInjector. Callers must not rely
		 * on getting the same instance twice.
		 */
		static DispatchingAndroidInjector fragmentInjector(YooFinesSubcomponentImpl subcomponent) {
			return subcomponent.createDispatchingInjector();
		}

		/**
		 * Builds a new dispatching injector on every call rather than caching one. The activity
		 * and each child fragment that asks for an injector therefore get separate instances, all
		 * backed by the map that getInjectorMap returns at that moment.
		 */
		private DispatchingAndroidInjector<Fragment> createDispatchingInjector() {
			// The second map is always empty, so fragments can be dispatched only through the
			// class-keyed map. A fragment type with no entry there cannot be injected through this
			// injector.
			return DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), Collections.emptyMap());
		}

		// Each provider hands out a new factory for its fragment subcomponent on every call
		private void initialize(YooFinesActivity activity) {
			// Each anonymous provider captures YooFinesSubcomponentImpl.this, and every get()
			// builds a new factory. Nothing is memoised, so two lookups of the same fragment type
			// yield two distinct factories sharing one parent.
			notificationsFactoryProvider = new Provider<NotificationsFragmentSubcomponent.Factory>() {
				@Override
				public NotificationsFragmentSubcomponent.Factory get() {
					return new NotificationsFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			naviSettingsFactoryProvider = new Provider<NaviSettingsFragmentSubcomponent.Factory>() {
				@Override
				public NaviSettingsFragmentSubcomponent.Factory get() {
					return new NaviSettingsFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			autoPayInfoFactoryProvider = new Provider<AutoPayInfoFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayInfoFragmentSubcomponent.Factory get() {
					return new AutoPayInfoFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			walletCreatedFactoryProvider = new Provider<WalletCreatedFragmentSubcomponent.Factory>() {
				@Override
				public WalletCreatedFragmentSubcomponent.Factory get() {
					return new WalletCreatedFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			rulesWebViewFactoryProvider = new Provider<RulesWebViewFragmentSubcomponent.Factory>() {
				@Override
				public RulesWebViewFragmentSubcomponent.Factory get() {
					return new RulesWebViewFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			confirmCreateWalletFactoryProvider = new Provider<ConfirmCreateWalletFragmentSubcomponent.Factory>() {
				@Override
				public ConfirmCreateWalletFragmentSubcomponent.Factory get() {
					return new ConfirmCreateWalletFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			debugFactoryProvider = new Provider<DebugFragmentSubcomponent.Factory>() {
				@Override
				public DebugFragmentSubcomponent.Factory get() {
					return new DebugFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			fineNumberFactoryProvider = new Provider<FineNumberFragmentSubcomponent.Factory>() {
				@Override
				public FineNumberFragmentSubcomponent.Factory get() {
					return new FineNumberFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			firstTimeFactoryProvider = new Provider<FirstTimeFragmentSubcomponent.Factory>() {
				@Override
				public FirstTimeFragmentSubcomponent.Factory get() {
					return new FirstTimeFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			helpFactoryProvider = new Provider<HelpFragmentSubcomponent.Factory>() {
				@Override
				public HelpFragmentSubcomponent.Factory get() {
					return new HelpFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			historyDetailFactoryProvider = new Provider<HistoryDetailFragmentSubcomponent.Factory>() {
				@Override
				public HistoryDetailFragmentSubcomponent.Factory get() {
					return new HistoryDetailFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			documentsFactoryProvider = new Provider<DocumentsFragmentSubcomponent.Factory>() {
				@Override
				public DocumentsFragmentSubcomponent.Factory get() {
					return new DocumentsFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			fineHistoryFactoryProvider = new Provider<FineHistoryFragmentSubcomponent.Factory>() {
				@Override
				public FineHistoryFragmentSubcomponent.Factory get() {
					return new FineHistoryFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			historyInvoiceFactoryProvider = new Provider<HistoryInvoiceFragmentSubcomponent.Factory>() {
				@Override
				public HistoryInvoiceFragmentSubcomponent.Factory get() {
					return new HistoryInvoiceFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			migrationFactoryProvider = new Provider<MigrationFragmentSubcomponent.Factory>() {
				@Override
				public MigrationFragmentSubcomponent.Factory get() {
					return new MigrationFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			invoiceFactoryProvider = new Provider<PaymentInvoiceFragmentSubcomponent.Factory>() {
				@Override
				public PaymentInvoiceFragmentSubcomponent.Factory get() {
					return new PaymentInvoiceFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			checkFactoryProvider = new Provider<CheckFragmentSubcomponent.Factory>() {
				@Override
				public CheckFragmentSubcomponent.Factory get() {
					return new CheckFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			paymentsWithoutTokenFactoryProvider = new Provider<PaymentsWithoutTokenFragmentSubcomponent.Factory>() {
				@Override
				public PaymentsWithoutTokenFragmentSubcomponent.Factory get() {
					return new PaymentsWithoutTokenFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			paymentNewBankCardFactoryProvider = new Provider<PaymentNewBankCardFragmentSubcomponent.Factory>() {
				@Override
				public PaymentNewBankCardFragmentSubcomponent.Factory get() {
					return new PaymentNewBankCardFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			paymentMethodListFactoryProvider = new Provider<PaymentMethodListFragmentSubcomponent.Factory>() {
				@Override
				public PaymentMethodListFragmentSubcomponent.Factory get() {
					return new PaymentMethodListFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			phoneValidationFactoryProvider = new Provider<PhoneValidationFragmentSubcomponent.Factory>() {
				@Override
				public PhoneValidationFragmentSubcomponent.Factory get() {
					return new PhoneValidationFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			qrScannerFactoryProvider = new Provider<QrScannerFragmentSubcomponent.Factory>() {
				@Override
				public QrScannerFragmentSubcomponent.Factory get() {
					return new QrScannerFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			settingsFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
				@Override
				public SettingsFragmentSubcomponent.Factory get() {
					return new SettingsFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			photoGalleryFactoryProvider = new Provider<PhotoGalleryFragmentSubcomponent.Factory>() {
				@Override
				public PhotoGalleryFragmentSubcomponent.Factory get() {
					return new PhotoGalleryFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			webPaymentFactoryProvider = new Provider<WebPaymentFragmentSubcomponent.Factory>() {
				@Override
				public WebPaymentFragmentSubcomponent.Factory get() {
					return new YooFinesWebPaymentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			finesListFactoryProvider = new Provider<FinesListFragmentSubcomponent.Factory>() {
				@Override
				public FinesListFragmentSubcomponent.Factory get() {
					return new FinesListFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			unAuthNewBankCardFactoryProvider = new Provider<UnAuthNewBankCardFragmentSubcomponent.Factory>() {
				@Override
				public UnAuthNewBankCardFragmentSubcomponent.Factory get() {
					return new UnAuthNewBankCardFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			addDocumentsFactoryProvider = new Provider<AddDocumentsFragmentSubcomponent.Factory>() {
				@Override
				public AddDocumentsFragmentSubcomponent.Factory get() {
					return new YooFinesAddDocumentsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			docsAutoPayFactoryProvider = new Provider<DocsAutoPayFragmentSubcomponent.Factory>() {
				@Override
				public DocsAutoPayFragmentSubcomponent.Factory get() {
					return new DocsAutoPayFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			documentAddFactoryProvider = new Provider<DocumentAddFragmentSubcomponent.Factory>() {
				@Override
				public DocumentAddFragmentSubcomponent.Factory get() {
					return new DocumentAddFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			fineDetailMoneyFactoryProvider = new Provider<FineDetailMoneyFragmentSubcomponent.Factory>() {
				@Override
				public FineDetailMoneyFragmentSubcomponent.Factory get() {
					return new FineDetailMoneyFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			payResultFactoryProvider = new Provider<PayResultFragmentSubcomponent.Factory>() {
				@Override
				public PayResultFragmentSubcomponent.Factory get() {
					return new PayResultFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			smsValidationFactoryProvider = new Provider<SmsValidationFragmentSubcomponent.Factory>() {
				@Override
				public SmsValidationFragmentSubcomponent.Factory get() {
					return new SmsValidationFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			additionalDataFactoryProvider = new Provider<AdditionalDataFragmentSubcomponent.Factory>() {
				@Override
				public AdditionalDataFragmentSubcomponent.Factory get() {
					return new YooFinesAdditionalDataSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			rulesFactoryProvider = new Provider<RulesFragmentSubcomponent.Factory>() {
				@Override
				public RulesFragmentSubcomponent.Factory get() {
					return new RulesFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			webProcessingFactoryProvider = new Provider<WebProcessingFragmentSubcomponent.Factory>() {
				@Override
				public WebProcessingFragmentSubcomponent.Factory get() {
					return new WebProcessingFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			documentEditFactoryProvider = new Provider<DocumentEditFragmentSubcomponent.Factory>() {
				@Override
				public DocumentEditFragmentSubcomponent.Factory get() {
					return new DocumentEditFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			autoPayDialogsFactoryProvider = new Provider<AutoPayDialogsFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayDialogsFragmentSubcomponent.Factory get() {
					return new AutoPayDialogsComponentBuilder(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			autoPayNameFactoryProvider = new Provider<AutoPayNameFragmentSubcomponent.Factory>() {
				@Override
				public AutoPayNameFragmentSubcomponent.Factory get() {
					return new AutoPayNameFragmentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
							YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
				}
			};
			// Assigned after all the fragment factory providers. Every argument is a provider
			// taken from the app component, so the presenter's dependencies are resolved only when
			// the provider is asked, not here.
			yandexFinesPresenterProvider = YandexFinesPresenterFactory.create(AppComponentImpl.getAppConfigProvider(appComponent), AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent), AppComponentImpl.getPushInteractorImplProvider(appComponent), AppComponentImpl.getMigrationInteractorProvider(appComponent), AppComponentImpl.getVehicleInfoMigrationInteractorImplProvider(appComponent), AppComponentImpl.getPreferencesInteractorProvider(appComponent), AppComponentImpl.getFinesInteractorProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPushChannelRepositoryProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		/**
		 * Depends on initialize having run first. Otherwise yandexFinesPresenterProvider is still
		 * null, and a null provider would be handed to the activity.
		 */
		private YooFinesActivity injectYooFinesActivity(YooFinesActivity activity) {
			// The activity gets a new dispatching injector. Its fragments are later injected
			// through the map held by this subcomponent.
			ActivityMembersInjector.setFragmentInjector(activity, createDispatchingInjector());
			// The activity receives the provider, not a presenter instance, so creating the
			// presenter is left to the activity.
			ActivityMembersInjector.setPresenterProvider(activity, yandexFinesPresenterProvider);
			// The cast fails with ClassCastException if the message notifier provider ever yields
			// an object that is not a FinesMessageNotifier.
			YooFinesActivityInjector.injectRouter(activity, (FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(appComponent).get());
			// The cast fails with ClassCastException if the SDK preferences binding yields
			// anything but SdkPreferences.
			YooFinesActivityInjector.injectPreference(activity, (SdkPreferences) AppComponentImpl.getPreferencesProvider(appComponent).get());
			return activity;
		}

		private final YooFinesSubcomponentImpl self = this;

		// Maps every injectable activity and fragment class to the provider of its injector factory.
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
			// The map is sized for 42 entries, which matches the 42 put calls below; add or remove an
			// entry and this size must change with it. Each class key may appear only once. Activity
			// entries come from the app component and fragment entries from this subcomponent's fields.
			// Every field must be set before the map is built, or the map will hold a null provider for
			// that screen.
			return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42)
					.put(YooFinesActivity.class, (Provider) AppComponentImpl.getYooFinesActivitySubcomponentFactoryProvider(appComponent))
					.put(OnAuthActivity.class, (Provider) AppComponentImpl.getOnAuthActivitySubcomponentFactoryProvider(appComponent))
					.put(PaymentActivity.class, (Provider) AppComponentImpl.getPaymentActivitySubcomponentFactoryProvider(appComponent))
					.put(NotificationsFragment.class, (Provider) notificationsFactoryProvider)
					.put(NaviSettingsFragment.class, (Provider) naviSettingsFactoryProvider)
					.put(AutoPayInfoFragment.class, (Provider) autoPayInfoFactoryProvider)
					.put(UnAuthNewBankCardMoneyFragment.class, (Provider) unAuthNewBankCardFactoryProvider)
					.put(QRScannerFragment.class, (Provider) qrScannerFactoryProvider)
					.put(ConfirmCreateWalletFragment.class, (Provider) confirmCreateWalletFactoryProvider)
					.put(DebugFragment.class, (Provider) debugFactoryProvider)
					.put(FineNumberFragment.class, (Provider) fineNumberFactoryProvider)
					.put(FirstTimeFragment.class, (Provider) firstTimeFactoryProvider)
					.put(HelpFragment.class, (Provider) helpFactoryProvider)
					.put(CheckFragment.class, (Provider) checkFactoryProvider)
					.put(DocumentsFragment.class, (Provider) documentsFactoryProvider)
					.put(FineHistoryFragment.class, (Provider) fineHistoryFactoryProvider)
					.put(HistoryDetailFragment.class, (Provider) historyDetailFactoryProvider)
					.put(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class, (Provider) historyInvoiceFactoryProvider)
					.put(InvoiceFragment.class, (Provider) invoiceFactoryProvider)
					.put(WebPaymentFragment.class, (Provider) webPaymentFactoryProvider)
					.put(PaymentNewBankCardFragment.class, (Provider) paymentNewBankCardFactoryProvider)
					.put(PaymentMethodListFragment.class, (Provider) paymentMethodListFactoryProvider)
					.put(PayResultFragment.class, (Provider) payResultFactoryProvider)
					.put(PaymentsWithoutTokenFragment.class, (Provider) paymentsWithoutTokenFactoryProvider)
					.put(PhoneValidationFragment.class, (Provider) phoneValidationFactoryProvider)
					.put(RulesFragment.class, (Provider) rulesFactoryProvider)
					.put(SMSValidationFragment.class, (Provider) smsValidationFactoryProvider)
					.put(WalletCreatedFragment.class, (Provider) walletCreatedFactoryProvider)
					.put(FinesListFragment.class, (Provider) finesListFactoryProvider)
					.put(SettingsFragment.class, (Provider) settingsFactoryProvider)
					.put(AddDocumentsFragment.class, (Provider) addDocumentsFactoryProvider)
					.put(DocumentAddFragment.class, (Provider) documentAddFactoryProvider)
					.put(DocumentEditFragment.class, (Provider) documentEditFactoryProvider)
					.put(FineDetailMoneyFragment.class, (Provider) fineDetailMoneyFactoryProvider)
					.put(MigrationFragment.class, (Provider) migrationFactoryProvider)
					.put(RulesWebViewFragment.class, (Provider) rulesWebViewFactoryProvider)
					.put(AdditionalDataFragment.class, (Provider) additionalDataFactoryProvider)
					.put(PhotoGalleryFragment.class, (Provider) photoGalleryFactoryProvider)
					.put(WebProcessingFragment.class, (Provider) webProcessingFactoryProvider)
					.put(DocsAutoPayFragment.class, (Provider) docsAutoPayFactoryProvider)
					.put(AutoPayDialogsFragment.class, (Provider) autoPayDialogsFactoryProvider)
					.put(AutoPayNameFragment.class, (Provider) autoPayNameFactoryProvider)
					.build();
		}

		/**
		 * Delegates to the member injector. The activity itself is not retained by this call.
		 */
		@Override
		public void inject(YooFinesActivity activity) {
			injectYooFinesActivity(activity);
		}

		private YooFinesSubcomponentImpl(AppComponentImpl appComponent, YooFinesActivity activity) {
			this.appComponent = appComponent;
			// The factories must be initialized in the constructor, because the injector map reads the
			// provider fields. Any field left unset would put a null into the map.
			initialize(activity);
		}
	}

	/**
	 * Injects AutoPayDialogsFragment. It gets a presenter provider, a child injector and SDK
	 * preferences.
	 */
	private static final class AutoPayDialogsFragmentComponent implements AutoPayDialogsFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl parentComponent;

		private final AutoPayDialogsFragmentComponent self = this;

		private Provider<AutoPayDialogsPresenter> autoPayDialogsPresenter;

		private void initialize(final AutoPayDialogsFragment fragment) {
			// The presenter provider is built once per subcomponent. Every fragment injected through
			// this subcomponent therefore shares the same provider.
			this.autoPayDialogsPresenter = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(appComponent));
		}

		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
			// The child injector comes from the parent activity subcomponent. This lets fragments nested
			// inside this dialog resolve their own injectors from the same map.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(parentComponent));
			// The presenter is passed as a Provider rather than an instance, so the fragment decides
			// when the presenter is created.
			BaseDialogFragmentMembersInjector.injectPresenter(instance, autoPayDialogsPresenter);
			// The preferences are taken with get() at injection time, so the fragment holds one fixed
			// instance rather than a provider.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(instance, (SdkPreferences) AppComponentImpl.getPreferencesProvider(appComponent).get());
			return instance;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		private AutoPayDialogsFragmentComponent(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl parentComponent, AutoPayDialogsFragment fragmentArg) {
			this.appComponent = appComponent;
			this.parentComponent = parentComponent;
			initialize(fragmentArg);
		}
	}

	/**
	 * Injects AddDocumentsFragment when the parent is the fines activity subcomponent.
	 */
	private static final class AddDocumentsSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl parentComponent;

		private final AddDocumentsSubcomponentImpl self = this;

		private Provider<AddDocumentsPresenter> addDocumentsFragmentPresenter;

		private void initialize(final AddDocumentsFragment fragment) {
			this.addDocumentsFragmentPresenter = AddDocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
		}

		private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
			// This variant takes its child injector from the fines activity subcomponent's map.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(parentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, addDocumentsFragmentPresenter);
			return instance;
		}

		@Override
		public void inject(AddDocumentsFragment fragment) {
			injectAddDocumentsFragment(fragment);
		}

		private AddDocumentsSubcomponentImpl(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl parentComponent, AddDocumentsFragment fragmentArg) {
			this.appComponent = appComponent;
			this.parentComponent = parentComponent;
			initialize(fragmentArg);
		}
	}

	/**
	 * Injects PhotoGalleryFragment. It keeps no per-instance state.
	 */
	private static final class PhotoGalleryInjector implements PhotoGalleryFragmentSubcomponent {
		private final AppComponentImpl component;

		private final YooFinesSubcomponentImpl subcomponent;

		private final PhotoGalleryInjector self = this;

		private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(subcomponent));
			// The presenter factory takes no dependencies, so it is created inline at each injection and
			// no field is kept for it.
			BaseFragmentMembersInjector.injectPresenter(instance, PhotoGalleryPresenterFactory.getInstance());
			return instance;
		}

		@Override
		public void inject(PhotoGalleryFragment fragment) {
			injectPhotoGalleryFragment(fragment);
		}

		private PhotoGalleryInjector(AppComponentImpl component, YooFinesSubcomponentImpl subcomponent,
				PhotoGalleryFragment fragmentArg) {
			this.component = component;
			this.subcomponent = subcomponent;
		}
	}

	/**
	 * Injects MigrationFragment. It gets a presenter built from common, payment, HTTP and main
	 * providers.
	 */
	private static final class MigrationSubcomponentImpl2 implements MigrationFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl parentComponent;

		private final MigrationSubcomponentImpl2 self = this;

		private Provider<MigrationPresenter> public_ru_quasano_sdk_fines_presentation_migrationfromyamoney_MigrationPresenterProvider;

		private void initialize(final MigrationFragment fragment) {
			// The order of these four providers must match the presenter factory's parameters.
			this.public_ru_quasano_sdk_fines_presentation_migrationfromyamoney_MigrationPresenterProvider = MigrationPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getMigrationInteractorProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent), AppComponentImpl.getFinesApiProvider(appComponent));
		}

		private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, public_ru_quasano_sdk_fines_presentation_migrationfromyamoney_MigrationPresenterProvider);
			return instance;
		}

		@Override
		public void inject(MigrationFragment fragment) {
			injectMigrationFragment(fragment);
		}

		private MigrationSubcomponentImpl2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl parentComponent, MigrationFragment fragmentArg) {
			this.appComponent = appComponent;
			this.parentComponent = parentComponent;
			initialize(fragmentArg);
		}
	}

	/**
	 * Injects FineDetailMoneyFragment. The fine comes from that fragment's own arguments.
	 */
	private static final class FineDetailMoneySubcomponentImpl2 implements FineDetailMoneyFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl parentComponent;

		private final FineDetailMoneySubcomponentImpl2 self = this;

		private Provider<FineDetailMoneyFragment> fineDetailMoneyFragmentRef;

		private Provider<Fine> public_ru_quasano_sdk_fines_presentation_detailmoney_FineProvider;

		private Provider<FineDetailMoneyPresenter> fineDetailMoneyPresenterProvider;

		private void initialize(final FineArgumentReader fineArgumentReader, final FineDetailMoneyFragment fragment) {
			// The fragment is wrapped as a fixed-instance provider so the fine provider below can read
			// its arguments. This must run first because the next line depends on it.
			this.fineDetailMoneyFragmentRef = InstanceFactory.create(fragment);
			// The fine is derived from the fragment through the argument reader, so each fragment
			// instance gets the fine passed to it rather than a shared one.
			this.public_ru_quasano_sdk_fines_presentation_detailmoney_FineProvider = FineProviderFactory.create(fineArgumentReader, fineDetailMoneyFragmentRef);
			// The argument order must match the factory's parameters exactly. Several arguments share
			// provider types, so swapping two of them may still compile but inject the wrong dependency.
			this.fineDetailMoneyPresenterProvider = FineDetailMoneyPresenterFactory.create(AppComponentImpl.getContextStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), public_ru_quasano_sdk_fines_presentation_detailmoney_FineProvider, AppComponentImpl.getPreferencesInteractorProvider(appComponent), AppComponentImpl.getPhotoRepositoryProvider(appComponent), AppComponentImpl.getAdditionalInfoRepositoryProvider(appComponent), AppComponentImpl.getFinesCountInteractorImplProvider(appComponent), AppComponentImpl.getAutoPaymentRepositoryImplProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getPhotoApiProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(appComponent));
		}

		private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, fineDetailMoneyPresenterProvider);
			return instance;
		}

		@Override
		public void inject(FineDetailMoneyFragment fragment) {
			injectFineDetailMoneyFragment(fragment);
		}

		private FineDetailMoneySubcomponentImpl2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl parentComponent, FineArgumentReader fineArgumentReader,
				FineDetailMoneyFragment fragment) {
			this.appComponent = appComponent;
			this.parentComponent = parentComponent;
			// The argument reader and the fragment must both be available before initialize runs,
			// because the fine provider is built from them.
			initialize(fineArgumentReader, fragment);
		}
	}

	/**
	 * Injects AdditionalDataFragment. It gets a presenter, a child injector and a router.
	 */
	private static final class AdditionalDataInjector implements AdditionalDataFragmentSubcomponent {
		private final AppComponentImpl component;

		private final YooFinesSubcomponentImpl subcomponent;

		private final AdditionalDataInjector self = this;

		private Provider<AdditionalDataPresenter> fineDetailPresenter;

		private void initPresenter(final AdditionalDataFragment fragment) {
			// Of all the app-level providers, only the common provider is passed to this presenter.
			this.fineDetailPresenter = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component));
		}

		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.fragmentInjector(subcomponent));
			BaseFragmentMembersInjector.injectPresenter(instance, fineDetailPresenter);
			// The router is read from the fragment provider and cast to AdditionalDataRouter. If that
			// provider's object does not implement the router type, this throws ClassCastException
			// during injection.
			AdditionalDataMembersInjector.injectDataStore(instance, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(component).get());
			return instance;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		private AdditionalDataInjector(AppComponentImpl component, YooFinesSubcomponentImpl subcomponent,
				AdditionalDataFragment fragmentArg) {
			this.component = component;
			this.subcomponent = subcomponent;
			// The presenter provider must be set here, because injectAdditionalDataFragment reads it
			// later.
			this.initPresenter(fragmentArg);
		}
	}

	/**
	 * Subcomponent for AdditionalDataFragment. Besides the usual child injector and presenter,
	 * this fragment also receives a router that is resolved eagerly at injection time.
	 */
	private static final class AdditionalDataSubcomponent implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> presenterProvider;
		private final AdditionalDataSubcomponent self = this;
		private final AppComponentImpl component;
		private final ActivityComponentImpl fineDetailsComponent;

		/**
		 * This presenter takes only the app-level router provider. The fragment itself does not
		 * feed into the graph.
		 */
		private void initialize(AdditionalDataFragment fragment) {
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component));
		}

		/**
		 * Unlike the presenter, the router is fetched with get() right now, so whatever the
		 * provider returns at injection time is fixed for the life of this fragment. The cast
		 * throws ClassCastException if the bound object is not an AdditionalDataRouter.
		 */
		private AdditionalDataFragment injectFragment(AdditionalDataFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.fragmentInjectorOf(fineDetailsComponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			AdditionalDataMembersInjector.injectDataStore(fragment, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectFragment(fragment);
		}

		/**
		 * The fields must be set before initialize, which reads component.
		 */
		private AdditionalDataSubcomponent(AppComponentImpl component,
				ActivityComponentImpl fineDetailsComponent, AdditionalDataFragment fragment) {
			this.component = component;
			this.fineDetailsComponent = fineDetailsComponent;
			initialize(fragment);
		}
	}

	/**
	 * Builder-style factory that captures its parents once and stamps out a fresh subcomponent for
	 * each fragment.
	 */
	private static final class ConfirmCreateWalletFragmentComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final ActivitySubcomponent fragmentModule;

		@Override
		public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
			// A null fragment fails here with NullPointerException, before any subcomponent is
			// built.
			Preconditions.checkNotNull(fragment);
			return new ConfirmCreateWalletSubcomponent(component, fragmentModule, fragment);
		}

		private ConfirmCreateWalletFragmentComponentFactory(AppComponentImpl component,
				ActivitySubcomponent fragmentModule) {
			this.component = component;
			this.fragmentModule = fragmentModule;
		}
	}

	/**
	 * Subcomponent for SettingsFragment. Its presenter is wired from five app-level providers.
	 */
	private static final class SettingsSubcomponent2 implements SettingsFragmentSubcomponent {
		private Provider<SettingsPresenter> presenterProvider;
		private final SettingsSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The provider arguments are positional and must follow the order of the presenter
		 * factory's create signature.
		 */
		private void initialize(SettingsFragment fragment) {
			presenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getLocalStorageProvider(component), AppComponentImpl.getFinesCountInteractorImplProvider(component), AppComponentImpl.getContextStorageProvider(component));
		}

		/**
		 * The child fragment injector comes from the fines-level parent component.
		 */
		private SettingsFragment injectMembers(SettingsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(SettingsFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The fields are assigned before initialize, because initialize reads component.
		 */
		private SettingsSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, SettingsFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for FinesListFragment. Besides its presenter, the fragment also receives the
	 * router directly.
	 */
	private static final class FinesListSubcomponent2 implements FinesListFragmentSubcomponent {
		private Provider<FinesListPresenter> presenterProvider;
		private final FinesListSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The order of the eight providers must match the order of the factory parameters. Nothing
		 * is resolved here; each one is only captured.
		 */
		private void initialize(FinesListFragment fragment) {
			presenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getFinesInteractorProvider(component), AppComponentImpl.getPreferencesInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component), AppComponentImpl.getDefaultApiProvider(component));
		}

		/**
		 * The router is resolved eagerly with get() and cast, so a binding of another type fails
		 * with ClassCastException during injection, not later during navigation.
		 */
		private FinesListFragment injectMembers(FinesListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			FinesListFragmentInjector.injectMessageNotifier(fragment, (FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(FinesListFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * component must be set before initialize reads it.
		 */
		private FinesListSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, FinesListFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent with no stored provider graph. The presenter factory takes no dependencies, so
	 * a new factory is created on every injection.
	 */
	private static final class WalletCreatedSubcomponent2 implements WalletCreatedFragmentSubcomponent {
		private final WalletCreatedSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * WalletCreatedPresenterFactory.create() takes no arguments, so the presenter cannot see
		 * any app-level state through injection.
		 */
		private WalletCreatedFragment injectMembers(WalletCreatedFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, WalletCreatedPresenterFactory.create());
			return fragment;
		}

		@Override
		public void inject(WalletCreatedFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * No initialize step is needed because nothing here is derived from the fragment or the
		 * parent components ahead of time.
		 */
		private WalletCreatedSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, WalletCreatedFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
		}
	}

	/**
	 * Subcomponent for SMSValidationFragment. The presenter's ConfirmData is derived from the
	 * fragment instance being injected, so this graph is tied to that one fragment.
	 */
	private static final class SMSValidationSubcomponent2 implements SmsValidationFragmentSubcomponent {
		private Provider<SMSValidationFragment> fragmentProvider;
		private Provider<ConfirmData> confirmDataProvider;
		private Provider<SMSValidationPresenter> presenterProvider;
		private final SMSValidationSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The order is fixed: fragmentProvider must exist before ConfirmDataFactory captures it,
		 * and confirmDataProvider before the presenter factory captures that. Swapping lines would
		 * capture null providers.
		 */
		private void initialize(ConfirmDataExtractor confirmDataExtractor,
				SMSValidationFragment fragment) {
			// InstanceFactory.create throws on a null fragment. Wrapping the fragment lets the
			// extractor read it lazily, each time ConfirmData is requested.
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.confirmDataProvider = ConfirmDataFactory.create(confirmDataExtractor, fragmentProvider);
			// The argument order must follow the presenter factory: confirm data first, then
			// router, sdk, analytics and unauth migration.
			presenterProvider = SmsValidationPresenterFactory.create(confirmDataProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));
		}

		private SMSValidationFragment injectFragment(SMSValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(SMSValidationFragment fragment) {
			injectFragment(fragment);
		}

		/**
		 * The extractor is passed through to initialize and is not kept as a field; only the
		 * providers built from it remain.
		 */
		private SMSValidationSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, ConfirmDataExtractor confirmDataExtractor,
				SMSValidationFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(confirmDataExtractor, fragment);
		}
	}

	/**
	 * Subcomponent for RulesFragment. The fine item shown is read from the injected fragment
	 * through the FineItemReader.
	 */
	private static final class RulesSubcomponent2 implements RulesFragmentSubcomponent {
		private Provider<RulesFragment> fragmentProvider;
		private Provider<StateChargesGetResponse.Item> itemProvider;
		private Provider<RulesPresenter> presenterProvider;
		private final RulesSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * Each provider captures the one created before it: fragment, then item, then presenter.
		 * This order has to be kept.
		 */
		private void initialize(FineItemReader fineItemReader, RulesFragment fragment) {
			// InstanceFactory rejects a null fragment, so a missing fragment fails here rather
			// than when the item is first read.
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.itemProvider = RulesItemFactory.create(fineItemReader, fragmentProvider);
			// The item provider sits fourth in the argument list, between sdk and unauth
			// migration, to match the factory signature.
			presenterProvider = RulesPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getPreferencesProvider(component), itemProvider, AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));
		}

		private RulesFragment injectMembers(RulesFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(RulesFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The reader is consumed by initialize and is not stored.
		 */
		private RulesSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, FineItemReader fineItemReader,
				RulesFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fineItemReader, fragment);
		}
	}

	/**
	 * Subcomponent for PhoneValidationFragment. Like the rules screen, it derives its fine item
	 * from the fragment. The reader type is fines.ui.FineItemReader, not the app.fines.rules one.
	 */
	private static final class PhoneValidationSubcomponent2 implements PhoneValidationFragmentSubcomponent {
		private Provider<PhoneValidationFragment> fragmentProvider;
		private Provider<StateChargesGetResponse.Item> itemProvider;
		private Provider<PhoneValidationPresenter> presenterProvider;
		private final PhoneValidationSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * fragmentProvider must be created before PhoneValidationItemFactory captures it, and
		 * itemProvider before the presenter factory uses it.
		 */
		private void initialize(fines.ui.FineItemReader fineItemReader,
				PhoneValidationFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.itemProvider = PhoneValidationItemFactory.create(fineItemReader, fragmentProvider);
			// Here the item provider comes first, ahead of router, sdk and analytics.
			presenterProvider = PhoneValidationPresenterFactory.create(itemProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component));
		}

		private PhoneValidationFragment injectMembers(PhoneValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(PhoneValidationFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The fields are assigned before initialize reads component.
		 */
		private PhoneValidationSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, fines.ui.FineItemReader fineItemReader,
				PhoneValidationFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fineItemReader, fragment);
		}
	}

	/**
	 * Subcomponent for PaymentsWithoutTokenFragment. Its fine item depends on both the fragment
	 * and the app-level sdk provider.
	 */
	private static final class PaymentsWithoutTokenSubcomponent2 implements PaymentsWithoutTokenFragmentSubcomponent {
		private Provider<PaymentsWithoutTokenFragment> fragmentProvider;
		private Provider<StateChargesGetResponse.Item> itemProvider;
		private Provider<PaymentsWithoutTokenPresenter> presenterProvider;
		private final PaymentsWithoutTokenSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The creation order is fragment, then item, then presenter, because each factory captures
		 * the provider built before it.
		 */
		private void initialize(FineItemFactory fineItemFactory,
				PaymentsWithoutTokenFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			// The sdk provider is passed both to the item factory and to the presenter factory.
			// Both receive the same provider object from the app component.
			this.itemProvider = PaymentsWithoutTokenItemFactory.create(fineItemFactory, fragmentProvider, AppComponentImpl.getPreferencesProvider(component));
			// Nine positional providers, with the item first. Their order must follow the factory
			// signature exactly.
			presenterProvider = PaymentsWithoutTokenPresenterFactory.create(itemProvider, AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getUnAuthPaymentsInteractorProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component), AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getFinesInteractorProvider(component));
		}

		private PaymentsWithoutTokenFragment injectMembers(PaymentsWithoutTokenFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(PaymentsWithoutTokenFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The FineItemFactory is used only while building the graph.
		 */
		private PaymentsWithoutTokenSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, FineItemFactory fineItemFactory,
				PaymentsWithoutTokenFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fineItemFactory, fragment);
		}
	}

	/**
	 * Subcomponent for PayResultFragment. Beyond the standard members, it also attaches an sdk
	 * callback to the fragment.
	 */
	private static final class PayResultSubcomponent2 implements PayResultFragmentSubcomponent {
		private Provider<PayResultPresenter> presenterProvider;
		private final PayResultSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		private void initialize(PayResultFragment fragment) {
			// The order is auth subscription, sdk, push, then router, as the factory expects.
			presenterProvider = PayResultPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getPreferencesInteractorProvider(component), AppComponentImpl.getFinesRouterProvider(component));
		}

		/**
		 * The presenter Provider is injected before the callback is attached. The sdk preferences
		 * are resolved eagerly with get() and cast, so a binding of another type fails here.
		 */
		private PayResultFragment injectMembers(PayResultFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			PayResultFragmentHelper.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(PayResultFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * component has to be set before initialize reads it.
		 */
		private PayResultSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, PayResultFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for PaymentMethodListFragment. The fine is built from the fragment together
	 * with sdk state.
	 */
	private static final class PaymentMethodListSubcomponent2 implements PaymentMethodListFragmentSubcomponent {
		private Provider<PaymentMethodListFragment> fragmentProvider;
		private Provider<StateChargesGetResponse.Item> itemProvider;
		private Provider<PaymentMethodListPresenter> presenterProvider;
		private final PaymentMethodListSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * fragmentProvider must exist before PaymentMethodItemFactory captures it, and itemProvider
		 * before the presenter factory does.
		 */
		private void initialize(FineBuilder fineBuilder, PaymentMethodListFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.itemProvider = PaymentMethodItemFactory.create(fineBuilder, fragmentProvider, AppComponentImpl.getPreferencesProvider(component));
			// In this factory the router comes first and the item second, unlike the other
			// fine-item screens, where the item leads.
			presenterProvider = PaymentMethodListPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), itemProvider, AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getGatewayApiProvider(component), AppComponentImpl.getLocalStorageProvider(component), AppComponentImpl.getUnAuthPaymentsInteractorProvider(component));
		}

		private PaymentMethodListFragment injectMembers(PaymentMethodListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(PaymentMethodListFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * fineBuilder is used only to build itemProvider.
		 */
		private PaymentMethodListSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, FineBuilder fineBuilder,
				PaymentMethodListFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fineBuilder, fragment);
		}
	}

	/**
	 * Subcomponent for PaymentNewBankCardFragment. The presenter needs only sdk and router.
	 */
	private static final class PaymentNewBankCardSubcomponent2 implements PaymentNewBankCardFragmentSubcomponent {
		private Provider<PaymentNewBankCardPresenter> presenterProvider;
		private final PaymentNewBankCardSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		private void initialize(PaymentNewBankCardFragment fragment) {
			// The order is sdk, then router.
			presenterProvider = PaymentNewBankCardPresenterFactory.create(AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getFinesRouterProvider(component));
		}

		private PaymentNewBankCardFragment injectMembers(PaymentNewBankCardFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(PaymentNewBankCardFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The fields are assigned before initialize dereferences component.
		 */
		private PaymentNewBankCardSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, PaymentNewBankCardFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for WebPaymentFragment. The setup step is named initPresenter here but plays
	 * the same role as initialize in the other subcomponents.
	 */
	private static final class WebPaymentInjector implements WebPaymentFragmentSubcomponent {
		private Provider<WebPaymentPresenter> presenter;
		private final WebPaymentInjector self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		private void initPresenter(WebPaymentFragment fragment) {
			// The presenter depends on the router and the unauth provider only.
			presenter = WebPaymentPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getUnAuthPaymentsInteractorProvider(component));
		}

		private WebPaymentFragment injectMembers(WebPaymentFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenter);
			return fragment;
		}

		@Override
		public void inject(WebPaymentFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * component must be assigned before initPresenter reads it.
		 */
		private WebPaymentInjector(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, WebPaymentFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initPresenter(fragment);
		}
	}

	/**
	 * Subcomponent for the payment InvoiceFragment. The InvoiceData is extracted from the fragment
	 * being injected.
	 */
	private static final class InvoiceSubcomponent2 implements PaymentInvoiceFragmentSubcomponent {
		private Provider<InvoiceFragment> fragmentProvider;
		private Provider<InvoiceData> dataProvider;
		private Provider<InvoicePresenter> presenterProvider;
		private final InvoiceSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The chain is fragment, then data, then presenter. Each create call captures the previous
		 * provider, so the order cannot change.
		 */
		private void initialize(InvoiceDataExtractor extractor, InvoiceFragment fragment) {
			this.fragmentProvider = InstanceFactory.create(fragment);
			this.dataProvider = InvoiceDataFactory.create(extractor, fragmentProvider);
			// Nine providers, with the invoice data first. The positions must match the factory
			// parameters.
			presenterProvider = InvoiceFragmentPresenterFactory.create(dataProvider, AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getGatewayApiProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getLocalStorageProvider(component), AppComponentImpl.getFinesApiProvider(component), AppComponentImpl.getUnAuthPaymentsInteractorProvider(component));
		}

		private InvoiceFragment injectMembers(InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(InvoiceFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The extractor is not stored; it is only used inside the data provider.
		 */
		private InvoiceSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, InvoiceDataExtractor extractor,
				InvoiceFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(extractor, fragment);
		}
	}

	/**
	 * Subcomponent for the history InvoiceFragment, which is a separate class from the payment
	 * InvoiceFragment despite the shared simple name. That is why it is fully qualified.
	 */
	private static final class HistoryInvoiceSubcomponent implements HistoryInvoiceFragmentSubcomponent {
		private final HistoryInvoiceSubcomponent self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The presenter factory takes no arguments. Picasso and the sdk preferences are resolved
		 * eagerly and cast, so a type mismatch throws during injection.
		 */
		private ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment injectMembers(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, InvoicePresenterFactory.create());
			InvoiceFragmentInjector.injectPicasso(fragment, (Picasso) AppComponentImpl.getPicassoProvider(component).get());
			InvoiceFragmentInjector.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * The fragment argument is not kept, and no initialize step runs, because nothing is
		 * derived from it ahead of time.
		 */
		private HistoryInvoiceSubcomponent(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
		}
	}

	/**
	 * Subcomponent for HistoryDetailFragment. The presenter is wired from the router and the
	 * history provider.
	 */
	private static final class HistoryDetailSubcomponent2 implements HistoryDetailFragmentSubcomponent {
		private Provider<HistoryDetailPresenter> presenterProvider;
		private final HistoryDetailSubcomponent2 self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl membersInjector;

		/**
		 * The order is router, then history, as the factory expects.
		 */
		private void initialize(HistoryDetailFragment fragment) {
			presenterProvider = HistoryDetailPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getOperationsApiProvider(component));
		}

		private HistoryDetailFragment injectMembers(HistoryDetailFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(membersInjector));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(HistoryDetailFragment fragment) {
			injectMembers(fragment);
		}

		/**
		 * component has to be set before initialize reads it.
		 */
		private HistoryDetailSubcomponent2(AppComponentImpl component,
				YooFinesSubcomponentImpl membersInjector, HistoryDetailFragment fragment) {
			this.component = component;
			this.membersInjector = membersInjector;
			initialize(fragment);
		}
	}

	/**
	 * Injects an AutoPayInfoFragment hosted under ActivityComponentImpl. It wires the same presenter
	 * as the other two AutoPayInfo subcomponents, but child fragments are injected through this
	 * parent's dispatching injector.
	 */
	private static final class AutoPayInfoAppSubcomponent implements AutoPayInfoFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private final AutoPayInfoAppSubcomponent self = this;

		private Provider<AutoPayInfoPresenter> presenter;

		private AutoPayInfoAppSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent, AutoPayInfoFragment autoPayInfoFragmentArg) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;

			// The provider is built in the constructor, so it already exists when inject() is called.
			// Moving this into inject() would hand the fragment a null provider on the first call.
			initializePresenter(autoPayInfoFragmentArg);
		}

		@SuppressWarnings("unchecked")
		private void initializePresenter(AutoPayInfoFragment autoPayInfoFragmentArg) {
			// Stores a Provider, not a presenter, so the fragment decides when the presenter is
			// obtained. The presenter depends only on the router from the app component.
			this.presenter = AutoPayInfoPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private AutoPayInfoFragment injectFragment(AutoPayInfoFragment instance) {
			// Child fragments of this dialog are injected by the parent's injector, which keeps them
			// inside the same activity-level graph as this fragment.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(fragmentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(AutoPayInfoFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Third AutoPayInfo variant, for the ActivitySubcomponent parent. Its child injector comes from
	 * getAndroidInjector, not getDispatchingInjector.
	 */
	private static final class AutoPayInfoSettingsSubcomponent implements AutoPayInfoFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent fragmentComponent;

		private final AutoPayInfoSettingsSubcomponent self = this;

		private Provider<AutoPayInfoPresenter> presenter;

		private AutoPayInfoSettingsSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent fragmentComponent, AutoPayInfoFragment autoPayInfoFragmentArg) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;

			initializeFragment(autoPayInfoFragmentArg);
		}

		@SuppressWarnings("unchecked")
		private void initializeFragment(AutoPayInfoFragment autoPayInfoFragmentArg) {
			this.presenter = AutoPayInfoPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private AutoPayInfoFragment injectAutoPayInfoFragment(AutoPayInfoFragment instance) {
			// The child-fragment injector is taken from the ActivitySubcomponent this instance was
			// created with.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(fragmentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(AutoPayInfoFragment fragment) {
			injectAutoPayInfoFragment(fragment);
		}
	}

	/**
	 * Injects an AutoPayNameFragment under ActivitySubcomponent. Its presenter needs both the router
	 * and the SDK provider from the app component.
	 */
	private static final class AutoPayNameSettingsSubcomponent implements AutoPayNameFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final AutoPayNameSettingsSubcomponent self = this;

		private Provider<AutoPayNamePresenter> presenter;

		private AutoPayNameSettingsSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, AutoPayNameFragment autoPayNameFragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			initPresenter(autoPayNameFragment);
		}

		@SuppressWarnings("unchecked")
		private void initPresenter(AutoPayNameFragment autoPayNameFragment) {
			// Both providers come from the app component. Nothing here is scoped to the activity except
			// the child-fragment injector.
			this.presenter = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		private AutoPayNameFragment injectFragment(AutoPayNameFragment instance) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(AutoPayNameFragment autoPayNameFragment) {
			injectFragment(autoPayNameFragment);
		}
	}

	/**
	 * Creates the AutoPayNameFragment subcomponent for the ActivityComponentImpl parent. A null
	 * fragment is rejected before anything is built.
	 */
	private static final class AutoPayNameFragmentSubcomponentBuilder implements AutoPayNameFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private AutoPayNameFragmentSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment autoPayNameFragment) {
			// A null fragment throws here, so the subcomponent constructors never receive null.
			Preconditions.checkNotNull(autoPayNameFragment);
			return new AutoPayNameSubcomponentImpl(appComponent, fragmentComponent, autoPayNameFragment);
		}
	}

	private static final class DocsAutoPaySubcomponentFactory implements DocsAutoPayFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocsAutoPaySubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private DocsAutoPaySubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class AutoPayDialogsSubcomponentFactory implements AutoPayDialogsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AutoPayDialogsSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private AutoPayDialogsSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	/**
	 * Produces WebProcessing subcomponents for the ActivityComponentImpl parent. A null fragment
	 * throws before construction.
	 */
	private static final class WebProcessingSubcomponentBuilder implements WebProcessingFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private WebProcessingSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public WebProcessingFragmentSubcomponent create(WebProcessingFragment webProcessingFragment) {
			Preconditions.checkNotNull(webProcessingFragment);
			return new WebProcessingSubcomponentImpl(appComponent, fragmentComponent, webProcessingFragment);
		}
	}

	/**
	 * Produces a PhotoGallery subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class PhotoGallerySubcomponentBuilder implements PhotoGalleryFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private PhotoGallerySubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new PhotoGallerySubcomponentImpl(appComponent, fragmentComponent, fragment);
		}
	}

	/**
	 * Produces an AdditionalData subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class AdditionalDataSubcomponentBuilder implements AdditionalDataFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private AdditionalDataSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment additionalDataFragment) {
			Preconditions.checkNotNull(additionalDataFragment);
			return new AdditionalDataSubcomponent(appComponent, fragmentComponent, additionalDataFragment);
		}
	}

	/**
	 * Produces a RulesWebView subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class RulesWebViewSubcomponentBuilder implements RulesWebViewFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private RulesWebViewSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public RulesWebViewFragmentSubcomponent create(RulesWebViewFragment rulesWebViewFragment) {
			Preconditions.checkNotNull(rulesWebViewFragment);
			return new RulesWebViewSubcomponentImpl(appComponent, fragmentComponent, rulesWebViewFragment);
		}
	}

	/**
	 * Produces a Migration subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class MigrationSubcomponentBuilder implements MigrationFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private MigrationSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public MigrationFragmentSubcomponent create(MigrationFragment migrationFragment) {
			Preconditions.checkNotNull(migrationFragment);
			return new MigrationSubcomponentImpl(appComponent, fragmentComponent, migrationFragment);
		}
	}

	/**
	 * Produces a FineDetailMoney subcomponent. Unlike the sibling builders, it also supplies a
	 * FineArgumentReader.
	 */
	private static final class FineDetailMoneySubcomponentBuilder implements FineDetailMoneyFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private FineDetailMoneySubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public FineDetailMoneyFragmentSubcomponent create(FineDetailMoneyFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A fresh FineArgumentReader is created on every create() call, so no reader instance is
			// shared between fragments.
			return new FineDetailMoneySubcomponentImpl(appComponent, fragmentComponent, new FineArgumentReader(), fragment);
		}
	}

	/**
	 * Produces a DocumentEdit subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class DocumentEditSubcomponentBuilder implements DocumentEditFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private DocumentEditSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public DocumentEditFragmentSubcomponent create(DocumentEditFragment documentEditFragment) {
			Preconditions.checkNotNull(documentEditFragment);
			return new DocumentEditSubcomponentImpl(appComponent, fragmentComponent, documentEditFragment);
		}
	}

	/**
	 * Produces a DocumentAdd subcomponent per fragment under ActivityComponentImpl.
	 */
	private static final class DocumentAddSubcomponentBuilder implements DocumentAddFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private DocumentAddSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public DocumentAddFragmentSubcomponent create(DocumentAddFragment documentAddFragment) {
			Preconditions.checkNotNull(documentAddFragment);
			return new DocumentAddSubcomponentImpl(appComponent, fragmentComponent, documentAddFragment);
		}
	}

	/**
	 * Builds AddDocumentsSubcomponent, below, for the ActivityComponentImpl parent.
	 */
	private static final class AddDocumentsFragmentSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl fragmentComponent;

		private AddDocumentsFragmentSubcomponentBuilder(AppComponentImpl appComponent,
				ActivityComponentImpl fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment addDocumentsFragment) {
			Preconditions.checkNotNull(addDocumentsFragment);
			return new AddDocumentsSubcomponent(appComponent, fragmentComponent, addDocumentsFragment);
		}
	}

	/**
	 * Injects a FirstTimeFragment under YooFinesSubcomponentImpl with a provider-backed presenter.
	 */
	private static final class FirstTimeSubcomponent2 implements FirstTimeFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final FirstTimeSubcomponent2 self = this;

		private Provider<FirstTimePresenter> presenter;

		private FirstTimeSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, FirstTimeFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FirstTimeFragment fragment) {
			// Argument order matters: the factory takes the subscription interactor, string resource and
			// router providers in this sequence.
			this.presenter = FirstTimePresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private FirstTimeFragment injectFragment(FirstTimeFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FirstTimeFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * The HelpFragment graph has no presenter field. The presenter factory is created on each inject
	 * call and passed straight in.
	 */
	private static final class HelpSubcomponent2 implements HelpFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final HelpSubcomponent2 self = this;

		private HelpSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, HelpFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private HelpFragment injectFragment(HelpFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			// A new HelpPresenterFactory is created for every injected fragment, so none is shared
			// across fragments.
			BaseFragmentMembersInjector.injectPresenter(instance, HelpPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(HelpFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * The CheckFragment graph keeps no presenter field and passes the factory's getInstance() result
	 * directly.
	 */
	private static final class CheckSubcomponent2 implements CheckFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final CheckSubcomponent2 self = this;

		private CheckSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, CheckFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private CheckFragment injectFragment(CheckFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			// getInstance() is used instead of create(), so every CheckFragment is given the same
			// factory object.
			BaseFragmentMembersInjector.injectPresenter(instance, CheckPresenterFactory.getInstance());
			return instance;
		}

		@Override
		public void inject(CheckFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a DocumentsFragment under YooFinesSubcomponentImpl. Its presenter needs only the
	 * router.
	 */
	private static final class DocumentsSubcomponent implements DocumentsFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final DocumentsSubcomponent self = this;

		private Provider<DocumentsPresenter> presenter;

		private DocumentsSubcomponent(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, DocumentsFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(DocumentsFragment fragment) {
			this.presenter = DocumentsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private DocumentsFragment injectFragment(DocumentsFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(DocumentsFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a FineHistoryFragment. Its presenter combines the fines repository, router and auth
	 * providers from the app component.
	 */
	private static final class FineHistorySubcomponent2 implements FineHistoryFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final FineHistorySubcomponent2 self = this;

		private Provider<FineHistoryPresenter> presenter;

		private FineHistorySubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, FineHistoryFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FineHistoryFragment fragment) {
			// The three providers are passed in the factory's parameter order: repository, router, auth.
			this.presenter = FineHistoryPresenterFactory.create(AppComponentImpl.getOperationsApiProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getAppConfigProvider(appComponent));
		}

		private FineHistoryFragment injectFragment(FineHistoryFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FineHistoryFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a FineNumberFragment. Its presenter needs five app-level providers.
	 */
	private static final class FineNumberSubcomponent2 implements FineNumberFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final FineNumberSubcomponent2 self = this;

		private Provider<FineNumberPresenter> presenter;

		private FineNumberSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, FineNumberFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FineNumberFragment fragment) {
			// Order is search, router, storage, auth subscription, SDK. Swapping two providers of
			// compatible types would compile but wire the wrong dependency.
			this.presenter = FineNumberPresenterProvider.create(AppComponentImpl.getContextStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getFinesCountInteractorImplProvider(appComponent), AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		private FineNumberFragment injectFragment(FineNumberFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FineNumberFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a ConfirmCreateWalletFragment. Its presenter uses the SDK, router and payment
	 * providers.
	 */
	private static final class ConfirmCreateWalletSubcomponent2 implements ConfirmCreateWalletFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final ConfirmCreateWalletSubcomponent2 self = this;

		private Provider<ConfirmCreateWalletPresenter> presenter;

		private ConfirmCreateWalletSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, ConfirmCreateWalletFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(ConfirmCreateWalletFragment fragment) {
			this.presenter = ConfirmCreateWalletPresenterFactory.create(AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent));
		}

		private ConfirmCreateWalletFragment injectFragment(ConfirmCreateWalletFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(ConfirmCreateWalletFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Like Help, the DebugFragment graph has no presenter field. A new factory is created on each
	 * inject.
	 */
	private static final class DebugSubcomponent2 implements DebugFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final DebugSubcomponent2 self = this;

		private DebugSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, DebugFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private DebugFragment injectFragment(DebugFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, DebugPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(DebugFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects the UnAuthNewBankCardMoneyFragment, which is bound through
	 * UnAuthNewBankCardFragmentSubcomponent.
	 */
	private static final class UnAuthNewBankCardSubcomponent2 implements UnAuthNewBankCardFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final UnAuthNewBankCardSubcomponent2 self = this;

		private Provider<UnAuthNewBankCardPresenter> presenter;

		private UnAuthNewBankCardSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, UnAuthNewBankCardMoneyFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(UnAuthNewBankCardMoneyFragment fragment) {
			// Order is unauth, router, SDK, main, payment. The factory relies on this positional order.
			this.presenter = UnAuthNewBankCardPresenterFactory.create(AppComponentImpl.getUnAuthPaymentsInteractorProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesApiProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent));
		}

		private UnAuthNewBankCardMoneyFragment injectFragment(UnAuthNewBankCardMoneyFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(UnAuthNewBankCardMoneyFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a NaviSettingsFragment. Its presenter takes the router and SDK providers.
	 */
	private static final class NaviSettingsSubcomponent2 implements NaviSettingsFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final NaviSettingsSubcomponent2 self = this;

		private Provider<NaviSettingsPresenter> presenter;

		private NaviSettingsSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, NaviSettingsFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(NaviSettingsFragment fragment) {
			this.presenter = NaviSettingsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		private NaviSettingsFragment injectFragment(NaviSettingsFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(NaviSettingsFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a NotificationsFragment. Its presenter reads notifications and notification settings
	 * and navigates through the router.
	 */
	private static final class NotificationsSubcomponent2 implements NotificationsFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final NotificationsSubcomponent2 self = this;

		private Provider<NotificationsPresenter> presenter;

		private NotificationsSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, NotificationsFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(NotificationsFragment fragment) {
			this.presenter = NotificationsPresenterFactory.create(AppComponentImpl.getPushChannelRepositoryProvider(appComponent), AppComponentImpl.getLocalStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private NotificationsFragment injectFragment(NotificationsFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(NotificationsFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a QRScannerFragment. Its presenter takes the QR code, SDK and router providers, in
	 * that order.
	 */
	private static final class QRScannerSubcomponent2 implements QrScannerFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final YooFinesSubcomponentImpl activityComponent;

		private final QRScannerSubcomponent2 self = this;

		private Provider<QRScannerPresenter> presenter;

		private QRScannerSubcomponent2(AppComponentImpl appComponent,
				YooFinesSubcomponentImpl activityComponent, QRScannerFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(QRScannerFragment fragment) {
			this.presenter = QRScannerPresenterFactory.create(AppComponentImpl.getReferenceApiProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private QRScannerFragment injectFragment(QRScannerFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(QRScannerFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * This factory keeps the activity component typed as the ActivitySubcomponent interface.
	 * ConfirmCreateWalletComponentFactory implements the same Builder but keeps
	 * ActivityComponentImpl. Each one creates a different subcomponent class.
	 */
	private static final class MainConfirmCreateWalletComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
			// Passing a null fragment throws NullPointerException here, before any subcomponent exists.
			// The same check guards every create method in this file.
			Preconditions.checkNotNull(fragment);
			return new MainConfirmCreateWalletSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private MainConfirmCreateWalletComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class SettingsSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public SettingsFragmentSubcomponent create(SettingsFragment instance) {
			Preconditions.checkNotNull(instance);
			// The new subcomponent captures both parent graphs from this factory. Every SettingsFragment
			// injected through this factory therefore shares the same activity component.
			return new SettingsSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private SettingsSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class FinesListSubcomponentFactory implements FinesListFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public FinesListFragmentSubcomponent create(FinesListFragment instance) {
			Preconditions.checkNotNull(instance);
			// One FinesListFragmentComponent is created per fragment instance, so its presenter provider
			// is never shared between fragments.
			return new FinesListFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private FinesListSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class WalletCreatedSubcomponentFactory implements WalletCreatedFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public WalletCreatedFragmentSubcomponent create(WalletCreatedFragment instance) {
			Preconditions.checkNotNull(instance);
			// The fragment is passed in but only checked for null. The subcomponent's wiring does not
			// depend on which instance it is.
			return new WalletCreatedFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private WalletCreatedSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class SMSValidationSubcomponentFactory implements SmsValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public SmsValidationFragmentSubcomponent create(SMSValidationFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new ConfirmDataExtractor is created for each subcomponent, so each SMSValidationFragment
			// gets its own instance rather than a shared one.
			return new SmsValidationFragmentComponent(finesComponent, paymentActivityComponent, new ConfirmDataExtractor(), instance);
		}

		private SMSValidationSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class RulesSubcomponentFactory implements RulesFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public RulesFragmentSubcomponent create(RulesFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemReader is created for each subcomponent, so no state carries over between
			// RulesFragment instances.
			return new RulesFragmentComponent(finesComponent, paymentActivityComponent, new FineItemReader(), instance);
		}

		private RulesSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class PhoneValidationSubcomponentFactory implements PhoneValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PhoneValidationFragmentSubcomponent create(PhoneValidationFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemReader is created for each subcomponent.
			return new PhoneValidationFragmentComponent(finesComponent, paymentActivityComponent, new fines.ui.FineItemReader(), instance);
		}

		private PhoneValidationSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class PaymentsWithoutTokenSubcomponentFactory implements PaymentsWithoutTokenFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PaymentsWithoutTokenFragmentSubcomponent create(PaymentsWithoutTokenFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemFactory is created for each subcomponent.
			return new PaymentsWithoutTokenFragmentComponent(finesComponent, paymentActivityComponent, new FineItemFactory(), instance);
		}

		private PaymentsWithoutTokenSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class PayResultSubcomponentFactory implements PayResultFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PayResultFragmentSubcomponent create(PayResultFragment instance) {
			Preconditions.checkNotNull(instance);
			return new PayResultFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private PayResultSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class PaymentMethodListSubcomponentFactory implements PaymentMethodListFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PaymentMethodListFragmentSubcomponent create(PaymentMethodListFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineBuilder is created for each subcomponent and handed to that fragment's graph
			// only.
			return new PaymentMethodListFragmentComponent(finesComponent, paymentActivityComponent, new FineBuilder(), instance);
		}

		private PaymentMethodListSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class PaymentNewBankCardSubcomponentFactory implements PaymentNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PaymentNewBankCardFragmentSubcomponent create(PaymentNewBankCardFragment instance) {
			Preconditions.checkNotNull(instance);
			return new PaymentNewBankCardFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private PaymentNewBankCardSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class WebPaymentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public WebPaymentFragmentSubcomponent create(WebPaymentFragment instance) {
			Preconditions.checkNotNull(instance);
			return new WebPaymentFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private WebPaymentSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class InvoiceSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new InvoiceDataExtractor is created for each payment invoice subcomponent.
			return new InvoiceFragmentComponent(finesComponent, paymentActivityComponent, new InvoiceDataExtractor(), instance);
		}

		private InvoiceSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class HistoryInvoiceSubcomponentFactory implements HistoryInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public HistoryInvoiceFragmentSubcomponent create(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment instance) {
			Preconditions.checkNotNull(instance);
			return new InvoiceHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private HistoryInvoiceSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class HistoryDetailSubcomponentFactory implements HistoryDetailFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public HistoryDetailFragmentSubcomponent create(HistoryDetailFragment instance) {
			Preconditions.checkNotNull(instance);
			return new HistoryDetailFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private HistoryDetailSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class FineHistorySubcomponentFactory implements FineHistoryFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public FineHistoryFragmentSubcomponent create(FineHistoryFragment instance) {
			Preconditions.checkNotNull(instance);
			return new FineHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private FineHistorySubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class DocumentsSubcomponentFactory implements DocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public DocumentsFragmentSubcomponent create(DocumentsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new DocumentsFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private DocumentsSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class CheckSubcomponentFactory implements CheckFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public CheckFragmentSubcomponent create(CheckFragment instance) {
			Preconditions.checkNotNull(instance);
			// The fragment subcomponents below all share the same app and activity components taken from
			// this factory.
			return new CheckSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private CheckSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class HelpSubcomponentFactory implements HelpFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public HelpFragmentSubcomponent create(HelpFragment instance) {
			Preconditions.checkNotNull(instance);
			return new HelpSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private HelpSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class FirstTimeSubcomponentFactory implements FirstTimeFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public FirstTimeFragmentSubcomponent create(FirstTimeFragment instance) {
			Preconditions.checkNotNull(instance);
			return new FirstTimeSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private FirstTimeSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class FineNumberSubcomponentFactory implements FineNumberFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public FineNumberFragmentSubcomponent create(FineNumberFragment instance) {
			Preconditions.checkNotNull(instance);
			return new FineNumberSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private FineNumberSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class DebugSubcomponentFactory implements DebugFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public DebugFragmentSubcomponent create(DebugFragment instance) {
			Preconditions.checkNotNull(instance);
			return new DebugSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private DebugSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class QRScannerSubcomponentFactory implements QrScannerFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public QrScannerFragmentSubcomponent create(QRScannerFragment instance) {
			Preconditions.checkNotNull(instance);
			return new QRScannerFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private QRScannerSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class UnAuthNewBankCardSubcomponentFactory implements UnAuthNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public UnAuthNewBankCardFragmentSubcomponent create(UnAuthNewBankCardMoneyFragment instance) {
			Preconditions.checkNotNull(instance);
			return new UnAuthNewBankCardFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private UnAuthNewBankCardSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class AutoPayInfoSubcomponentFactory implements AutoPayInfoFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// This creates AutoPayInfoAppSubcomponent from the activity component. It is a different
			// class from AutoPayInfoActivitySubcomponent above, which reads from a
			// YooFinesSubcomponentImpl.
			return new AutoPayInfoAppSubcomponent(finesComponent, paymentActivityComponent, fragment);
		}

		private AutoPayInfoSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class NaviSettingsSubcomponentFactory implements NaviSettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public NaviSettingsFragmentSubcomponent create(NaviSettingsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new NaviSettingsFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private NaviSettingsSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class NotificationsSubcomponentFactory implements NotificationsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl paymentActivityComponent;

		@Override
		public NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new NotificationsFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private NotificationsSubcomponentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * This is the only factory that needs just the app component. Every ActivityComponentImpl,
	 * and through it every fragment factory that uses one, starts here.
	 */
	private static final class PaymentActivitySubcomponentFactory implements PaymentActivitySubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		@Override
		public PaymentActivitySubcomponent create(PaymentActivity activity) {
			Preconditions.checkNotNull(activity);
			// A new PaymentItemBuilder is created for each activity instance. All fragments injected
			// under that activity share it through the activity graph.
			return new ActivityComponentImpl(finesComponent, new PaymentItemBuilder(), activity);
		}

		private PaymentActivitySubcomponentFactory(AppComponentImpl finesComponent) {
			this.finesComponent = finesComponent;
		}
	}

	private static final class AutoPayNameSubcomponentFactory implements AutoPayNameFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// From here down, the factories keep the activity component typed as the
			// ActivitySubcomponent interface rather than ActivityComponentImpl. Their subcomponents
			// must accept that interface type.
			return new AutoPayNameSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private AutoPayNameSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class WebProcessingSubcomponentFactory implements WebProcessingFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public WebProcessingFragmentSubcomponent create(WebProcessingFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new WebProcessingSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private WebProcessingSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class PhotoGallerySubcomponentFactory implements PhotoGalleryFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// Null is rejected before the gallery subcomponent is built.
			return new PhotoGallerySubcomponent(finesComponent, mainActivityComponent, fragment);
		}

		private PhotoGallerySubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class AdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AdditionalDataSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private AdditionalDataSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class RulesWebViewSubcomponentFactory implements RulesWebViewFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public RulesWebViewFragmentSubcomponent create(RulesWebViewFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new RulesWebViewSubcomponent(finesComponent, mainActivityComponent, fragment);
		}

		private RulesWebViewSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class MigrationSubcomponentFactory implements MigrationFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent mainActivityComponent;

		@Override
		public MigrationFragmentSubcomponent create(MigrationFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// The migration subcomponent, like the ones above, is bound to the parent graphs this
			// factory was created with.
			return new MigrationSubcomponent(finesComponent, mainActivityComponent, fragment);
		}

		private MigrationSubcomponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	/**
	 * Subcomponent for one AdditionalDataFragment. It holds the app-wide component and the
	 * OnAuthActivity subcomponent it was created under, and builds the presenter provider once in
	 * the constructor. Every fragment injected through this instance shares that provider.
	 */
	private static final class AdditionalDataFragmentSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> presenterProvider;
		private final AdditionalDataFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivitySubcomponent activitySubcomponent;

		/**
		 * Runs from the constructor only after component and activitySubcomponent are assigned. It
		 * reads component, so calling it earlier would pass a null component into
		 * AppComponentImpl.routerProvider.
		 */
		private void initialize(AdditionalDataFragment fragment) {
			// The presenter gets only the router. The fragment receives the Provider rather than a
			// presenter, so the presenter is not built until the fragment asks for it.
			presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component));
		}

		/**
		 * The order follows the class hierarchy: base-fragment members first (android injector,
		 * presenter provider), then the members declared on AdditionalDataFragment. The fragment
		 * is returned so the call can be chained.
		 */
		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			// The fragment gets the activity subcomponent's injector, not an app-wide one. Child
			// fragments it hosts are therefore resolved against the OnAuthActivity graph.
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(activitySubcomponent));
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			// The resource provider is fetched with get() right now, so the fragment holds one
			// fixed instance from the moment of injection. The cast narrows the provider's
			// declared type to the field type expected by AdditionalDataMembersInjector.
			AdditionalDataMembersInjector.injectDataStore(fragment, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		/**
		 * Private: instances come only from the matching factory, which has already rejected a
		 * null fragment.
		 */
		private AdditionalDataFragmentSubcomponentImpl(AppComponentImpl component, ActivitySubcomponent activitySubcomponent, AdditionalDataFragment fragment) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for DocumentEditFragment under the OnAuthActivity graph. Its presenter depends
	 * on eight app-level providers, all taken from the same AppComponentImpl, so the presenter
	 * sees the same repositories and preferences as the rest of the app.
	 */
	private static final class DocumentEditFragmentSubcomponentImpl implements DocumentEditFragmentSubcomponent {
		private Provider<DocumentEditPresenter> presenterProvider;
		private final DocumentEditFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final HasFragmentInjector activitySubcomponent;

		/**
		 * Must run after the two fields are set in the constructor, because every provider here is
		 * read through component.
		 */
		private void initialize(DocumentEditFragment fragment) {
			// The argument order must match the DocumentEditPresenterFactory.create signature
			// exactly. Several arguments are providers of unrelated types, but any two that share
			// a type would still compile if swapped.
			presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(component), AppComponentImpl.getResourceManagerProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getContextStorageProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));
		}

		/**
		 * Only the base-fragment members are injected here. DocumentEditFragment declares no extra
		 * injected fields of its own.
		 */
		private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, (DispatchingAndroidInjector<Fragment>) activitySubcomponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(DocumentEditFragment fragment) {
			injectDocumentEditFragment(fragment);
		}

		/**
		 * Private constructor reached only through DocumentEditFragmentSubcomponentFactory. The
		 * fragment is forwarded to initialize even though nothing in the shown body reads it.
		 */
		private DocumentEditFragmentSubcomponentImpl(AppComponentImpl component, HasFragmentInjector activitySubcomponent, DocumentEditFragment fragment) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for AutoPayDialogsFragment. Unlike the fragments above, it hangs off
	 * YooFinesSubcomponentImpl, so its child injector comes from that activity's graph,
	 * not from OnAuthActivity.
	 */
	private static final class AutoPayDialogsFragmentSubcomponentImpl implements AutoPayDialogsFragmentSubcomponent {
		private Provider<AutoPayDialogsPresenter> presenterProvider;
		private final AutoPayDialogsFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		/**
		 * Called from the constructor after component is assigned. It builds a presenter provider
		 * over router, settings interactor, preferences and schedulers.
		 */
		private void initialize(AutoPayDialogsFragment fragment) {
			presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getDefaultApiProvider(component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(component));
		}

		/**
		 * AutoPayDialogsFragment is a dialog fragment, so the base-class injection goes through
		 * BaseDialogFragmentMembersInjector rather than BaseFragmentMembersInjector. Using the
		 * other injector would not match its base type.
		 */
		private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment fragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(activitySubcomponent));
			BaseDialogFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			// The settings interactor is resolved once with get() and stored on the fragment. The
			// presenter gets the same interactor through its own provider. Whether the two are the
			// same instance depends on the scope of settingsInteractorProvider.
			AutoPayDialogsFragmentMembersInjector.injectPreferences(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(component).get());
			return fragment;
		}

		@Override
		public void inject(AutoPayDialogsFragment fragment) {
			injectAutoPayDialogsFragment(fragment);
		}

		/**
		 * Reached only from AutoPayDialogsFragmentSubcomponentFactory, which bound this to a
		 * YooFinesActivity graph.
		 */
		private AutoPayDialogsFragmentSubcomponentImpl(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent, AutoPayDialogsFragment fragment) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Factory for AutoPayInfoFragment subcomponents under the PaymentActivity graph. The same
	 * fragment type also has AutoPayInfoFragmentSubcomponentFactory under OnAuthActivity. Which
	 * one runs depends on the activity hosting the fragment.
	 */
	private static final class PaymentAutoPayInfoFragmentSubcomponentFactory implements AutoPayInfoFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final ActivityComponentImpl activitySubcomponent;

		@Override
		public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
			// A null fragment fails here with a NullPointerException, before any subcomponent is
			// built.
			Preconditions.checkNotNull(fragment);
			return new AutoPayInfoAppSubcomponent(component, activitySubcomponent, fragment);
		}

		private PaymentAutoPayInfoFragmentSubcomponentFactory(AppComponentImpl component, ActivityComponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	/**
	 * Factory for AddDocumentsFragment under the YooFinesActivity graph.
	 * AddDocumentsFragmentSubcomponentFactory serves the same fragment type under OnAuthActivity.
	 * Both must be kept in step when the fragment's dependencies change.
	 */
	private static final class YooFinesAddDocumentsFragmentSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AddDocumentsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private YooFinesAddDocumentsFragmentSubcomponentFactory(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	private static final class FineDetailMoneyFragmentSubcomponentFactory implements FineDetailMoneyFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public FineDetailMoneyFragmentSubcomponent create(FineDetailMoneyFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A new FineArgumentReader is created for each fragment subcomponent, so readers are
			// never shared between two detail screens.
			return new FineDetailMoneySubcomponentImpl2(appComponentImpl, yooFinesSubcomponentImpl, new FineArgumentReader(), fragment);
		}

		private FineDetailMoneyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class DocumentEditFragmentSubcomponentFactory implements DocumentEditFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public DocumentEditFragmentSubcomponent create(DocumentEditFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocumentEditFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private DocumentEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class DocumentAddFragmentSubcomponentFactory implements DocumentAddFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public DocumentAddFragmentSubcomponent create(DocumentAddFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocumentAddFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private DocumentAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class AddDocumentsFragmentSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AddDocumentsFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private AddDocumentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new SettingsSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class FinesListFragmentSubcomponentFactory implements FinesListFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public FinesListFragmentSubcomponent create(FinesListFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new FinesListSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private FinesListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class WalletCreatedFragmentSubcomponentFactory implements WalletCreatedFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public WalletCreatedFragmentSubcomponent create(WalletCreatedFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new WalletCreatedSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private WalletCreatedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class SmsValidationFragmentSubcomponentFactory implements SmsValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public SmsValidationFragmentSubcomponent create(SMSValidationFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// Each SMS validation screen gets its own ConfirmDataExtractor; nothing is cached
			// across screens.
			return new SMSValidationSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new ConfirmDataExtractor(), fragment);
		}

		private SmsValidationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class RulesFragmentSubcomponentFactory implements RulesFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public RulesFragmentSubcomponent create(RulesFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A fresh FineItemReader per rules screen, created at the same time as the
			// subcomponent.
			return new RulesSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new FineItemReader(), fragment);
		}

		private RulesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class PhoneValidationFragmentSubcomponentFactory implements PhoneValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PhoneValidationFragmentSubcomponent create(PhoneValidationFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// The phone validation module is instantiated per screen rather than held by the
			// activity graph, so any state it keeps lives only as long as this subcomponent.
			return new PhoneValidationSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new fines.ui.FineItemReader(), fragment);
		}

		private PhoneValidationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class PaymentsWithoutTokenFragmentSubcomponentFactory implements PaymentsWithoutTokenFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PaymentsWithoutTokenFragmentSubcomponent create(PaymentsWithoutTokenFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A new FineItemFactory per payment-without-token screen.
			return new PaymentsWithoutTokenSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new FineItemFactory(), fragment);
		}

		private PaymentsWithoutTokenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class PayResultFragmentSubcomponentFactory implements PayResultFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PayResultFragmentSubcomponent create(PayResultFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new PayResultSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private PayResultFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class PaymentMethodListFragmentSubcomponentFactory implements PaymentMethodListFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PaymentMethodListFragmentSubcomponent create(PaymentMethodListFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A new FineBuilder per payment method list screen, so two open lists never share one
			// builder.
			return new PaymentMethodListSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new FineBuilder(), fragment);
		}

		private PaymentMethodListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class PaymentNewBankCardFragmentSubcomponentFactory implements PaymentNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PaymentNewBankCardFragmentSubcomponent create(PaymentNewBankCardFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new PaymentNewBankCardSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private PaymentNewBankCardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	/**
	 * Factory for WebPaymentFragment subcomponents under OnAuthActivity.
	 */
	private static final class WebPaymentFragmentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final ActivitySubcomponent activitySubcomponent;

		@Override
		public WebPaymentFragmentSubcomponent create(WebPaymentFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new WebPaymentFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private WebPaymentFragmentSubcomponentFactory(AppComponentImpl component, ActivitySubcomponent activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	private static final class PaymentInvoiceFragmentSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// Each payment invoice screen gets its own InvoiceDataExtractor.
			return new InvoiceSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, new InvoiceDataExtractor(), fragment);
		}

		private PaymentInvoiceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class HistoryInvoiceFragmentSubcomponentFactory implements HistoryInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public HistoryInvoiceFragmentSubcomponent create(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new HistoryInvoiceSubcomponent(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private HistoryInvoiceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class HistoryDetailFragmentSubcomponentFactory implements HistoryDetailFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public HistoryDetailFragmentSubcomponent create(HistoryDetailFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new HistoryDetailSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private HistoryDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class FineHistoryFragmentSubcomponentFactory implements FineHistoryFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public FineHistoryFragmentSubcomponent create(FineHistoryFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new FineHistorySubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private FineHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class DocumentsFragmentSubcomponentFactory implements DocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public DocumentsFragmentSubcomponent create(DocumentsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocumentsSubcomponent(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private DocumentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class CheckFragmentSubcomponentFactory implements CheckFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public CheckFragmentSubcomponent create(CheckFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new CheckSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private CheckFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class HelpFragmentSubcomponentFactory implements HelpFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public HelpFragmentSubcomponent create(HelpFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new HelpSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class FirstTimeFragmentSubcomponentFactory implements FirstTimeFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public FirstTimeFragmentSubcomponent create(FirstTimeFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new FirstTimeSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private FirstTimeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class FineNumberFragmentSubcomponentFactory implements FineNumberFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public FineNumberFragmentSubcomponent create(FineNumberFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new FineNumberSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private FineNumberFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class DebugFragmentSubcomponentFactory implements DebugFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public DebugFragmentSubcomponent create(DebugFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DebugSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private DebugFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class ConfirmCreateWalletFragmentSubcomponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new ConfirmCreateWalletSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private ConfirmCreateWalletFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class QrScannerFragmentSubcomponentFactory implements QrScannerFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public QrScannerFragmentSubcomponent create(QRScannerFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new QRScannerSubcomponent2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private QrScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class UnAuthNewBankCardFragmentSubcomponentFactory implements UnAuthNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public UnAuthNewBankCardFragmentSubcomponent create(UnAuthNewBankCardMoneyFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new UnAuthNewBankCardFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private UnAuthNewBankCardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class AutoPayInfoFragmentSubcomponentFactory implements AutoPayInfoFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AutoPayInfoActivitySubcomponent(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private AutoPayInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class NaviSettingsFragmentSubcomponentFactory implements NaviSettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public NaviSettingsFragmentSubcomponent create(NaviSettingsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new NaviSettingsFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private NaviSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class NotificationsFragmentSubcomponentFactory implements NotificationsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public NotificationsFragmentSubcomponent create(NotificationsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new NotificationsFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private NotificationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	/**
	 * Factory for the OnAuthActivity graph. It holds only the app component, because an activity
	 * subcomponent has no parent activity. The fragment factories above take the resulting
	 * ActivitySubcomponent as their parent.
	 */
	private static final class OnAuthActivitySubcomponentFactory implements OnAuthActivitySubcomponent.Factory {
		private final AppComponentImpl component;

		@Override
		public OnAuthActivitySubcomponent create(OnAuthActivity activity) {
			// A null activity fails here with a NullPointerException. Each call builds a new
			// activity subcomponent, so fragment graphs from two activity instances do not share
			// it.
			Preconditions.checkNotNull(activity);
			return new ActivitySubcomponent(component, activity);
		}

		private OnAuthActivitySubcomponentFactory(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * Factory for AutoPayNameFragment under the YooFinesActivity graph.
	 */
	private static final class AutoPayNameFragmentSubcomponentFactory implements AutoPayNameFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		@Override
		public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AutoPayNameFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private AutoPayNameFragmentSubcomponentFactory(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	/**
	 * Factory for AutoPayDialogsFragmentSubcomponentImpl. It passes the YooFinesActivity graph,
	 * whose fragment injector the dialog receives.
	 */
	private static final class AutoPayDialogsFragmentSubcomponentFactory implements AutoPayDialogsFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		@Override
		public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new AutoPayDialogsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private AutoPayDialogsFragmentSubcomponentFactory(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	/**
	 * Factory for DocsAutoPayFragment under the YooFinesActivity graph.
	 */
	private static final class DocsAutoPayFragmentSubcomponentFactory implements DocsAutoPayFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		@Override
		public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocsAutoPayFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private DocsAutoPayFragmentSubcomponentFactory(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	/**
	 * Factory for WebProcessingFragment under the YooFinesActivity graph.
	 */
	private static final class WebProcessingFragmentSubcomponentFactory implements WebProcessingFragmentSubcomponent.Factory {
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl activitySubcomponent;

		@Override
		public WebProcessingFragmentSubcomponent create(WebProcessingFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new WebProcessingFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
		}

		private WebProcessingFragmentSubcomponentFactory(AppComponentImpl component, YooFinesSubcomponentImpl activitySubcomponent) {
			this.component = component;
			this.activitySubcomponent = activitySubcomponent;
		}
	}

	private static final class PhotoGalleryFragmentSubcomponentImpl implements PhotoGalleryFragmentSubcomponent {
		/**
		 * Reference to this same subcomponent, kept in a field so that code inside this class can
		 * refer to it uniformly.
		 */
		private final PhotoGalleryFragmentSubcomponentImpl photoGalleryFragmentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment fragment) {
			// The injector comes from the activity-level subcomponent, so anything this fragment
			// injects in turn is resolved through the activity's graph rather than through the app
			// component directly.
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(yooFinesSubcomponentImpl));
			// A new presenter factory is requested on each injection. Nothing here carries a
			// dependency into the gallery presenter, so every gallery screen is independent of the
			// others.
			BaseFragmentMembersInjector.injectPresenter(fragment, PhotoGalleryPresenterFactory.getInstance());
			return fragment;
		}

		@Override
		public void inject(PhotoGalleryFragment fragment) {
			injectPhotoGalleryFragment(fragment);
		}

		/**
		 * The fragment parameter is accepted to match the factory's call but is not stored,
		 * because nothing in this subcomponent needs it after construction.
		 */
		private PhotoGalleryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl, PhotoGalleryFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	/**
	 * Additional-data screen hosted by the fines activity. Unlike the gallery screen it keeps a
	 * presenter provider built once in the constructor, and it also injects a dependency taken
	 * from the app component.
	 */
	private static final class YooFinesAdditionalDataSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
		private Provider<AdditionalDataPresenter> additionalDataPresenterProvider;
		private final YooFinesAdditionalDataSubcomponentImpl additionalDataSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		/**
		 * Runs from the constructor and reads appComponentImpl, so it must run after that field is
		 * assigned. If the order were swapped, the router provider would be looked up on a null
		 * component and throw NullPointerException.
		 */
		private void initialize(AdditionalDataFragment fragment) {
			// The presenter factory is wired to the router from the app-level component, so every
			// AdditionalDataPresenter made here navigates through that shared router rather than
			// one owned by this screen.
			additionalDataPresenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponentImpl));
		}

		private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
			// The same activity-level injector is given to every fragment in this graph, which
			// keeps nested injection consistent across screens.
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(yooFinesSubcomponentImpl));
			// The fragment gets the provider, not a presenter, so the presenter is only created
			// when the fragment asks for it. The provider was built once in initialize and is
			// shared by every fragment injected through this subcomponent.
			BaseFragmentMembersInjector.injectPresenter(fragment, additionalDataPresenterProvider);
			// The dependency is fetched from the app-level provider on every injection and cast to
			// m8.f_2. If that provider ever yields another type, this line throws
			// ClassCastException during injection. It runs after the presenter provider is set, so
			// the fragment holds both once inject returns.
			AdditionalDataMembersInjector.injectDataStore(fragment, (AdditionalDataRouter) AppComponentImpl.getRouterProvider(appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(AdditionalDataFragment fragment) {
			injectAdditionalDataFragment(fragment);
		}

		private YooFinesAdditionalDataSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl, AdditionalDataFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
			// Must stay after the two field assignments above, because initialize depends on
			// appComponentImpl being set.
			initialize(fragment);
		}
	}

	private static final class RulesWebViewFragmentSubcomponentImpl implements RulesWebViewFragmentSubcomponent {
		private final RulesWebViewFragmentSubcomponentImpl rulesWebViewFragmentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		private RulesWebViewFragment injectRulesWebViewFragment(RulesWebViewFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(yooFinesSubcomponentImpl));
			// The rules web view presenter factory takes no arguments, so this screen draws
			// nothing from the app component beyond the shared Android injector.
			BaseFragmentMembersInjector.injectPresenter(fragment, RulesWebViewPresenterFactory.create());
			return fragment;
		}

		@Override
		public void inject(RulesWebViewFragment fragment) {
			injectRulesWebViewFragment(fragment);
		}

		private RulesWebViewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl, RulesWebViewFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	/**
	 * Web payment screen hosted by the fines activity. The presenter provider is built once per
	 * subcomponent and reused for every injection through it.
	 */
	private static final class YooFinesWebPaymentSubcomponentImpl implements WebPaymentFragmentSubcomponent {
		private Provider<WebPaymentPresenter> webPaymentPresenterProvider;
		private final YooFinesWebPaymentSubcomponentImpl webPaymentSubcomponentImpl = this;
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		/**
		 * Same ordering rule as the additional-data screen: this reads appComponentImpl and must
		 * only be called once the constructor has stored it.
		 */
		private void initialize(WebPaymentFragment fragment) {
			// The web payment presenter gets two app-level dependencies, the router and the web
			// payment dependency provider. Both are resolved through the shared app component, so
			// every web payment screen sees the same instances those providers return.
			webPaymentPresenterProvider = WebPaymentPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(appComponentImpl));
		}

		private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.fragmentInjector(yooFinesSubcomponentImpl));
			// As with the other screens, a provider rather than a ready presenter is injected, so
			// presenter creation is left to the fragment's own lifecycle.
			BaseFragmentMembersInjector.injectPresenter(fragment, webPaymentPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(WebPaymentFragment fragment) {
			injectWebPaymentFragment(fragment);
		}

		private YooFinesWebPaymentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl, WebPaymentFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
			// Kept after the field assignments; moving it earlier would hand a null component to
			// the presenter factory.
			initialize(fragment);
		}
	}

	/**
	 * This factory and the one on line 258 both implement
	 * AdditionalDataFragmentSubcomponent.Factory. This one hangs off the payment activity
	 * subcomponent, the other off the fines activity subcomponent, so which graph a fragment joins
	 * depends on which parent's factory is called.
	 */
	private static final class PaymentAdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl paymentActivitySubcomponentImpl;

		@Override
		public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
			// A null fragment is rejected with NullPointerException before any subcomponent is
			// built. Every factory in this class applies the same check.
			Preconditions.checkNotNull(fragment);
			return new PaymentAdditionalDataFragmentSubcomponentImpl(appComponentImpl, paymentActivitySubcomponentImpl, fragment);
		}

		private PaymentAdditionalDataSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl paymentActivitySubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.paymentActivitySubcomponentImpl = paymentActivitySubcomponentImpl;
		}
	}

	/**
	 * Payment-activity counterpart of the factory on line 530. Both produce a
	 * WebPaymentFragmentSubcomponent, but from different parents, so the dependencies a web
	 * payment screen receives depend on the activity that hosts it.
	 */
	private static final class PaymentWebPaymentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final ActivityComponentImpl paymentActivitySubcomponentImpl;

		@Override
		public WebPaymentFragmentSubcomponent create(WebPaymentFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new WebPaymentFragmentComponent(appComponentImpl, paymentActivitySubcomponentImpl, fragment);
		}

		private PaymentWebPaymentSubcomponentFactory(AppComponentImpl appComponentImpl, ActivityComponentImpl paymentActivitySubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.paymentActivitySubcomponentImpl = paymentActivitySubcomponentImpl;
		}
	}

	private static final class PhotoGalleryFragmentSubcomponentFactory implements PhotoGalleryFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new PhotoGalleryFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private PhotoGalleryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class RulesWebViewFragmentSubcomponentFactory implements RulesWebViewFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public RulesWebViewFragmentSubcomponent create(RulesWebViewFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new RulesWebViewFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private RulesWebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class MigrationFragmentSubcomponentFactory implements MigrationFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public MigrationFragmentSubcomponent create(MigrationFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new MigrationSubcomponentImpl2(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private MigrationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	private static final class YooFinesWebPaymentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;
		private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

		@Override
		public WebPaymentFragmentSubcomponent create(WebPaymentFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new YooFinesWebPaymentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
		}

		private YooFinesWebPaymentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
		}
	}

	/**
	 * Although it implements the Builder interface, it exposes a single create call that takes the
	 * activity. Each call builds a new activity-level subcomponent, which then owns the factories
	 * for all the screens inside that activity.
	 */
	private static final class YooFinesActivityFactory implements YooFinesActivitySubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		@Override
		public YooFinesActivitySubcomponent create(YooFinesActivity activity) {
			// A null activity is rejected here with NullPointerException, so the activity
			// subcomponent is never built without one.
			Preconditions.checkNotNull(activity);
			return new YooFinesSubcomponentImpl(appComponentImpl, activity);
		}

		private YooFinesActivityFactory(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}
	}
	private static final class OnAuthDocumentsFragmentComponent implements DocumentsFragmentSubcomponent {
		private Provider<DocumentsPresenter> documentsPresenterProvider;
		private final OnAuthDocumentsFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthDocumentsFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final DocumentsFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The documents presenter needs only the router provider.
		 */
		private void initialize(final DocumentsFragment fragment) {
			this.documentsPresenterProvider = DocumentsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private DocumentsFragment injectMembers(final DocumentsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.documentsPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final DocumentsFragment fragment) {
			this.injectMembers(fragment);
		}
	}
	private static final class DocumentsFragmentComponentFactory implements DocumentsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public DocumentsFragmentSubcomponent create(DocumentsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthDocumentsFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private DocumentsFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class OnAuthFineHistoryFragmentComponent implements FineHistoryFragmentSubcomponent {
		private Provider<FineHistoryPresenter> fineHistoryPresenterProvider;
		private final OnAuthFineHistoryFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthFineHistoryFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final FineHistoryFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		private void initialize(final FineHistoryFragment fragment) {
			// The argument order here is history, router, auth. It must match
			// FineHistoryPresenterFactory.create.
			this.fineHistoryPresenterProvider = FineHistoryPresenterFactory.create(AppComponentImpl.getOperationsApiProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getAppConfigProvider(this.appComponentImpl));
		}

		private FineHistoryFragment injectMembers(final FineHistoryFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.fineHistoryPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final FineHistoryFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class FineHistoryFragmentComponentFactory implements FineHistoryFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public FineHistoryFragmentSubcomponent create(FineHistoryFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthFineHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private FineHistoryFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class OnAuthHistoryDetailFragmentComponent implements HistoryDetailFragmentSubcomponent {
		private Provider<HistoryDetailPresenter> historyDetailPresenterProvider;
		private final OnAuthHistoryDetailFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthHistoryDetailFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final HistoryDetailFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The history detail presenter is built from the router and history providers only.
		 */
		private void initialize(final HistoryDetailFragment fragment) {
			this.historyDetailPresenterProvider = HistoryDetailPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getOperationsApiProvider(this.appComponentImpl));
		}

		private HistoryDetailFragment injectMembers(final HistoryDetailFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.historyDetailPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final HistoryDetailFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class HistoryDetailFragmentComponentFactory implements HistoryDetailFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public HistoryDetailFragmentSubcomponent create(HistoryDetailFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthHistoryDetailFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private HistoryDetailFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class OnAuthInvoiceHistoryFragmentComponent implements HistoryInvoiceFragmentSubcomponent {
		private final OnAuthInvoiceHistoryFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthInvoiceHistoryFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		/**
		 * This is the history invoice screen, a different InvoiceFragment class from the payment
		 * one. It needs no stored providers: a new presenter factory is created on each injection.
		 */
		private ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment injectMembers(final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, InvoicePresenterFactory.create());
			// Picasso and the SDK value are both fetched with get() at injection time and cast. A
			// provider of another type throws ClassCastException here, not later in the fragment.
			InvoiceFragmentInjector.injectPicasso(fragment, (Picasso) AppComponentImpl.getPicassoProvider(this.appComponentImpl).get());
			InvoiceFragmentInjector.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class HistoryInvoiceFragmentComponentFactory implements HistoryInvoiceFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public HistoryInvoiceFragmentSubcomponent create(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthInvoiceHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private HistoryInvoiceFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class OnAuthPaymentNewBankCardFragmentComponent implements PaymentNewBankCardFragmentSubcomponent {
		private Provider<PaymentNewBankCardPresenter> paymentNewBankCardPresenterProvider;
		private final OnAuthPaymentNewBankCardFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthPaymentNewBankCardFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final PaymentNewBankCardFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The fragment argument is unused; the new-card presenter depends only on the SDK and
		 * router providers.
		 */
		private void initialize(final PaymentNewBankCardFragment fragment) {
			this.paymentNewBankCardPresenterProvider = PaymentNewBankCardPresenterFactory.create(AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private PaymentNewBankCardFragment injectMembers(final PaymentNewBankCardFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentNewBankCardPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentNewBankCardFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PaymentNewBankCardFragmentComponentFactory implements PaymentNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public PaymentNewBankCardFragmentSubcomponent create(PaymentNewBankCardFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthPaymentNewBankCardFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private PaymentNewBankCardFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Payment method list graph. Its charge item comes from fineBuilder applied to the bound
	 * fragment.
	 */
	private static final class OnAuthPaymentMethodListFragmentComponent implements PaymentMethodListFragmentSubcomponent {
		private Provider<PaymentMethodListFragment> paymentMethodListFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider4;
		private Provider<PaymentMethodListPresenter> paymentMethodListPresenterProvider;
		private final OnAuthPaymentMethodListFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthPaymentMethodListFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final FineBuilder fineBuilder, final PaymentMethodListFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineBuilder, fragment);
		}

		/**
		 * The fragment provider is assigned first because PaymentMethodItemFactory.create takes
		 * it. The resulting item provider is the second argument to the presenter factory.
		 */
		private void initialize(final FineBuilder fineBuilder, final PaymentMethodListFragment fragment) {
			this.paymentMethodListFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider4 = PaymentMethodItemFactory.create(fineBuilder, this.paymentMethodListFragmentProvider, AppComponentImpl.getPreferencesProvider(this.appComponentImpl));
			this.paymentMethodListPresenterProvider = PaymentMethodListPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), this.chargesItemProvider4, AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getGatewayApiProvider(this.appComponentImpl), AppComponentImpl.getLocalStorageProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private PaymentMethodListFragment injectMembers(final PaymentMethodListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentMethodListPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentMethodListFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PaymentMethodListFragmentComponentFactory implements PaymentMethodListFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public PaymentMethodListFragmentSubcomponent create(PaymentMethodListFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineBuilder is created for each subcomponent and handed to that fragment's graph
			// only.
			return new OnAuthPaymentMethodListFragmentComponent(finesComponent, paymentActivityComponent, new FineBuilder(), instance);
		}

		private PaymentMethodListFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Pay result graph. After the presenter is set, injection also attaches a callback built from
	 * the SDK value.
	 */
	private static final class OnAuthPayResultFragmentComponent implements PayResultFragmentSubcomponent {
		private Provider<PayResultPresenter> payResultPresenterProvider;
		private final OnAuthPayResultFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthPayResultFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final PayResultFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		private void initialize(final PayResultFragment fragment) {
			this.payResultPresenterProvider = PayResultPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getPreferencesInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl));
		}

		private PayResultFragment injectMembers(final PayResultFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.payResultPresenterProvider);
			// The SDK value is fetched with get() while the fragment is injected and cast to
			// SdkPreferences. A provider of another type fails here with ClassCastException.
			PayResultFragmentHelper.injectPreference(fragment, (SdkPreferences) AppComponentImpl.getPreferencesProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final PayResultFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PayResultFragmentComponentFactory implements PayResultFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public PayResultFragmentSubcomponent create(PayResultFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthPayResultFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private PayResultFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Graph for paying without a token. Its charge item is built from the fragment and SDK state.
	 */
	private static final class OnAuthPaymentsWithoutTokenFragmentComponent implements PaymentsWithoutTokenFragmentSubcomponent {
		private Provider<PaymentsWithoutTokenFragment> paymentsWithoutTokenFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider3;
		private Provider<PaymentsWithoutTokenPresenter> paymentsWithoutTokenPresenterProvider;
		private final OnAuthPaymentsWithoutTokenFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthPaymentsWithoutTokenFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final FineItemFactory fineItemFactory, final PaymentsWithoutTokenFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineItemFactory, fragment);
		}

		/**
		 * The fragment provider must exist before PaymentsWithoutTokenItemFactory.create. That
		 * factory also reads the SDK provider, so the charge item depends on both the fragment and
		 * SDK state.
		 */
		private void initialize(final FineItemFactory fineItemFactory, final PaymentsWithoutTokenFragment fragment) {
			this.paymentsWithoutTokenFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider3 = PaymentsWithoutTokenItemFactory.create(fineItemFactory, this.paymentsWithoutTokenFragmentProvider, AppComponentImpl.getPreferencesProvider(this.appComponentImpl));
			// Argument order must match the positional parameters of
			// PaymentsWithoutTokenPresenterFactory.create. Several parameters are providers from
			// the same component, so a swap may still compile and only fail at runtime.
			this.paymentsWithoutTokenPresenterProvider = PaymentsWithoutTokenPresenterFactory.create(this.chargesItemProvider3, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl), AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesInteractorProvider(this.appComponentImpl));
		}

		private PaymentsWithoutTokenFragment injectMembers(final PaymentsWithoutTokenFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.paymentsWithoutTokenPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PaymentsWithoutTokenFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PaymentsWithoutTokenFragmentComponentFactory implements PaymentsWithoutTokenFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public PaymentsWithoutTokenFragmentSubcomponent create(PaymentsWithoutTokenFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemFactory is created for each subcomponent.
			return new OnAuthPaymentsWithoutTokenFragmentComponent(finesComponent, paymentActivityComponent, new FineItemFactory(), instance);
		}

		private PaymentsWithoutTokenFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Phone validation graph. Its charge item is read from the injected fragment through
	 * fineItemReader.
	 */
	private static final class OnAuthPhoneValidationFragmentComponent implements PhoneValidationFragmentSubcomponent {
		private Provider<PhoneValidationFragment> phoneValidationFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider2;
		private Provider<PhoneValidationPresenter> phoneValidationPresenterProvider;
		private final OnAuthPhoneValidationFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthPhoneValidationFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final fines.ui.FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fineItemReader, fragment);
		}

		/**
		 * The fragment provider must be set before PhoneValidationItemFactory.create takes it as
		 * an argument. The item provider must be set before the presenter factory uses it.
		 */
		private void initialize(final fines.ui.FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
			this.phoneValidationFragmentProvider = InstanceFactory.create(fragment);
			this.chargesItemProvider2 = PhoneValidationItemFactory.create(fineItemReader, this.phoneValidationFragmentProvider);
			this.phoneValidationPresenterProvider = PhoneValidationPresenterFactory.create(this.chargesItemProvider2, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl));
		}

		private PhoneValidationFragment injectMembers(final PhoneValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.phoneValidationPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final PhoneValidationFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class PhoneValidationFragmentComponentFactory implements PhoneValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public PhoneValidationFragmentSubcomponent create(PhoneValidationFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemReader is created for each subcomponent.
			return new OnAuthPhoneValidationFragmentComponent(finesComponent, paymentActivityComponent, new fines.ui.FineItemReader(), instance);
		}

		private PhoneValidationFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Rules graph. The presenter gets a charge item read from the fragment by rulesItemReader.
	 */
	private static final class OnAuthRulesFragmentComponent implements RulesFragmentSubcomponent {
		private Provider<RulesFragment> rulesFragmentProvider;
		private Provider<StateChargesGetResponse.Item> chargesItemProvider;
		private Provider<RulesPresenter> rulesPresenterProvider;
		private final OnAuthRulesFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthRulesFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final FineItemReader rulesItemReader, final RulesFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(rulesItemReader, fragment);
		}

		/**
		 * Same order rule as the other per-fragment graphs: fragment provider, then the charge
		 * item read from it, then the presenter that consumes the item.
		 */
		private void initialize(final FineItemReader rulesItemReader, final RulesFragment fragment) {
			this.rulesFragmentProvider = InstanceFactory.create(fragment);
			// The charge item is produced by rulesItemReader from the bound fragment. Nothing in
			// this graph caches it, so the presenter factory may ask for it again.
			this.chargesItemProvider = RulesItemFactory.create(rulesItemReader, this.rulesFragmentProvider);
			this.rulesPresenterProvider = RulesPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), this.chargesItemProvider, AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl));
		}

		private RulesFragment injectMembers(final RulesFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.rulesPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final RulesFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class RulesFragmentComponentFactory implements RulesFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public RulesFragmentSubcomponent create(RulesFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new FineItemReader is created for each subcomponent, so no state carries over between
			// RulesFragment instances.
			return new OnAuthRulesFragmentComponent(finesComponent, paymentActivityComponent, new FineItemReader(), instance);
		}

		private RulesFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * SMS validation graph. The confirm data is extracted from the injected fragment and passed to
	 * the presenter.
	 */
	private static final class OnAuthSmsValidationFragmentComponent implements SmsValidationFragmentSubcomponent {
		private Provider<SMSValidationFragment> smsValidationFragmentProvider;
		private Provider<ConfirmData> confirmDataProvider;
		private Provider<SMSValidationPresenter> smsValidationPresenterProvider;
		private final OnAuthSmsValidationFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthSmsValidationFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final ConfirmDataExtractor confirmDataExtractor, final SMSValidationFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(confirmDataExtractor, fragment);
		}

		/**
		 * Order matters: the fragment provider must be assigned before ConfirmDataFactory.create
		 * receives it. ConfirmDataFactory.create then feeds the presenter factory. Swapping these
		 * lines would pass a null provider down the chain.
		 */
		private void initialize(final ConfirmDataExtractor confirmDataExtractor, final SMSValidationFragment fragment) {
			// InstanceFactory rejects a null instance and always returns this same fragment. The
			// confirm data is therefore derived from the fragment being injected.
			this.smsValidationFragmentProvider = InstanceFactory.create(fragment);
			this.confirmDataProvider = ConfirmDataFactory.create(confirmDataExtractor, this.smsValidationFragmentProvider);
			this.smsValidationPresenterProvider = SmsValidationPresenterFactory.create(this.confirmDataProvider, AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl));
		}

		private SMSValidationFragment injectMembers(final SMSValidationFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.smsValidationPresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final SMSValidationFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	private static final class SMSValidationFragmentComponentFactory implements SmsValidationFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public SmsValidationFragmentSubcomponent create(SMSValidationFragment instance) {
			Preconditions.checkNotNull(instance);
			// A new ConfirmDataExtractor is created for each subcomponent, so each SMSValidationFragment
			// gets its own instance rather than a shared one.
			return new OnAuthSmsValidationFragmentComponent(finesComponent, paymentActivityComponent, new ConfirmDataExtractor(), instance);
		}

		private SMSValidationFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class OnAuthWalletCreatedFragmentComponent implements WalletCreatedFragmentSubcomponent {
		private final OnAuthWalletCreatedFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthWalletCreatedFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final WalletCreatedFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		/**
		 * Nothing is kept in fields. Each injection call creates a fresh presenter factory that
		 * takes no dependencies.
		 */
		private WalletCreatedFragment injectFragment(final WalletCreatedFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, WalletCreatedPresenterFactory.create());
			return fragment;
		}

		@Override
		public void inject(final WalletCreatedFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	private static final class WalletCreatedFragmentComponentFactory implements WalletCreatedFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public WalletCreatedFragmentSubcomponent create(WalletCreatedFragment instance) {
			Preconditions.checkNotNull(instance);
			// The fragment is passed in but only checked for null. The subcomponent's wiring does not
			// depend on which instance it is.
			return new OnAuthWalletCreatedFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private WalletCreatedFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Wires the fines list screen. Besides the presenter provider, it also writes a router taken
	 * from the app component straight into the fragment.
	 */
	private static final class OnAuthFinesListFragmentComponent implements FinesListFragmentSubcomponent {
		private Provider<FinesListPresenter> finesListPresenterProvider;
		private final OnAuthFinesListFragmentComponent self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthFinesListFragmentComponent(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final FinesListFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(fragment);
		}

		/**
		 * The fragment argument is not used here. Every dependency of the list presenter comes
		 * from app-level providers.
		 */
		private void initialize(final FinesListFragment fragment) {
			this.finesListPresenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesInteractorProvider(this.appComponentImpl), AppComponentImpl.getPreferencesInteractorProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getContextStorageProvider(this.appComponentImpl), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl));
		}

		private FinesListFragment injectFragment(final FinesListFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.finesListPresenterProvider);
			// get() runs during injection, so the router is resolved when the fragment is
			// injected, not later. The cast throws ClassCastException if the router provider
			// yields anything that is not a FinesRouter.
			FinesListFragmentInjector.injectMessageNotifier(fragment, (FinesMessageNotifier) AppComponentImpl.getFinesRouterProvider(this.appComponentImpl).get());
			return fragment;
		}

		@Override
		public void inject(final FinesListFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	private static final class FinesListFragmentComponentFactory implements FinesListFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public FinesListFragmentSubcomponent create(FinesListFragment instance) {
			Preconditions.checkNotNull(instance);
			// One FinesListFragmentComponent is created per fragment instance, so its presenter provider
			// is never shared between fragments.
			return new OnAuthFinesListFragmentComponent(finesComponent, paymentActivityComponent, instance);
		}

		private FinesListFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Fragment subcomponent for SettingsFragment. Its presenter draws on settings, interactor,
	 * analytics, fines count and payment bindings from the app component.
	 */
	private static final class OnAuthSettingsSubcomponentImpl implements SettingsFragmentSubcomponent {
		private final OnAuthSettingsSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private Provider<SettingsPresenter> settingsPresenterProvider;
		private final ActivitySubcomponent parentComponent;

		private void initialize(SettingsFragment settingsFragment) {
			// The argument order must match SettingsPresenterFactory.create. Swapping two
			// providers of the same type would still compile but inject the wrong dependency.
			this.settingsPresenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsInteractorProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getLocalStorageProvider(this.component), AppComponentImpl.getFinesCountInteractorImplProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component));
		}

		private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(settingsFragment, ActivitySubcomponent.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(settingsFragment, this.settingsPresenterProvider);
			return settingsFragment;
		}

		@Override
		public void inject(SettingsFragment settingsFragment) {
			injectSettingsFragment(settingsFragment);
		}

		private OnAuthSettingsSubcomponentImpl(AppComponentImpl appComponentImpl, ActivitySubcomponent activityComponentImpl, SettingsFragment settingsFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			// initialize needs this.component set first.
			initialize(settingsFragment);
		}
	}

	private static final class SettingsFragmentComponentFactory implements SettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public SettingsFragmentSubcomponent create(SettingsFragment instance) {
			Preconditions.checkNotNull(instance);
			// The new subcomponent captures both parent graphs from this factory. Every SettingsFragment
			// injected through this factory therefore shares the same activity component.
			return new OnAuthSettingsSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private SettingsFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Fragment subcomponent for DocumentAddFragment. It is wired once per subcomponent from six
	 * app-level bindings.
	 */
	private static final class OnAuthDocumentAddSubcomponentImpl implements DocumentAddFragmentSubcomponent {
		private final OnAuthDocumentAddSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivitySubcomponent parentComponent;
		private Provider<DocumentAddPresenter> presenterProvider;

		private void initializePresenter(DocumentAddFragment documentAddFragment) {
			// The argument order follows DocumentAddPresenterFactory.create. The HTTP client is
			// passed as returned by getHttpClient, alongside the providers.
			this.presenterProvider = DocumentAddPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component));
		}

		private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment documentAddFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(documentAddFragment, ActivitySubcomponent.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(documentAddFragment, this.presenterProvider);
			return documentAddFragment;
		}

		@Override
		public void inject(DocumentAddFragment documentAddFragment) {
			injectDocumentAddFragment(documentAddFragment);
		}

		private OnAuthDocumentAddSubcomponentImpl(AppComponentImpl appComponentImpl, ActivitySubcomponent activityComponentImpl, DocumentAddFragment documentAddFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(documentAddFragment);
		}
	}

	/**
	 * Produces a DocumentAdd subcomponent per fragment under ActivitySubcomponent.
	 */
	private static final class DocumentAddFragmentComponentFactory implements DocumentAddFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent fragmentComponent;

		private DocumentAddFragmentComponentFactory(AppComponentImpl appComponent,
				ActivitySubcomponent fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public DocumentAddFragmentSubcomponent create(DocumentAddFragment documentAddFragment) {
			Preconditions.checkNotNull(documentAddFragment);
			return new OnAuthDocumentAddSubcomponentImpl(appComponent, fragmentComponent, documentAddFragment);
		}
	}

	/**
	 * Fragment subcomponent for DocumentEditFragment. Its wiring extends DocumentAdd's set with
	 * account state and unauth migration bindings.
	 */
	private static final class OnAuthDocumentEditSubcomponentImpl implements DocumentEditFragmentSubcomponent {
		private final OnAuthDocumentEditSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final ActivitySubcomponent parentComponent;
		private Provider<DocumentEditPresenter> presenterProvider;

		private void initializePresenter(DocumentEditFragment documentEditFragment) {
			// Eight dependencies in create's parameter order; the last two are what differ from
			// DocumentAdd.
			this.presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getDefaultApiProvider(this.component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.component));
		}

		private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment documentEditFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(documentEditFragment, ActivitySubcomponent.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(documentEditFragment, this.presenterProvider);
			return documentEditFragment;
		}

		@Override
		public void inject(DocumentEditFragment documentEditFragment) {
			injectDocumentEditFragment(documentEditFragment);
		}

		private OnAuthDocumentEditSubcomponentImpl(AppComponentImpl appComponentImpl, ActivitySubcomponent activityComponentImpl, DocumentEditFragment documentEditFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(documentEditFragment);
		}
	}

	/**
	 * Produces a DocumentEdit subcomponent per fragment under ActivitySubcomponent.
	 */
	private static final class DocumentEditFragmentComponentFactory implements DocumentEditFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent fragmentComponent;

		private DocumentEditFragmentComponentFactory(AppComponentImpl appComponent,
				ActivitySubcomponent fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public DocumentEditFragmentSubcomponent create(DocumentEditFragment documentEditFragment) {
			Preconditions.checkNotNull(documentEditFragment);
			return new OnAuthDocumentEditSubcomponentImpl(appComponent, fragmentComponent, documentEditFragment);
		}
	}

	/**
	 * Fragment subcomponent for FineDetailMoneyFragment. The Fine it shows is derived from this
	 * specific fragment instance, so each fragment needs its own subcomponent.
	 */
	private static final class OnAuthFineDetailMoneySubcomponentImpl implements FineDetailMoneyFragmentSubcomponent {
		private final OnAuthFineDetailMoneySubcomponentImpl self = this;
		private final AppComponentImpl component;
		private Provider<Fine> fineProvider;
		private final ActivitySubcomponent parentComponent;
		private Provider<FineDetailMoneyPresenter> presenterProvider;
		private Provider<FineDetailMoneyFragment> view2Provider;

		private void initializePresenters(FineArgumentReader fineArgumentReader, FineDetailMoneyFragment fineDetailMoneyFragment) {
			// This wraps the very fragment being injected, so providers below can read from it.
			// InstanceFactory rejects a null instance.
			this.view2Provider = InstanceFactory.create(fineDetailMoneyFragment);
			// The Fine is produced by reading from the fragment through the argument reader. This
			// must be set before the presenter provider, which takes fineProvider as an argument.
			this.fineProvider = FineProviderFactory.create(fineArgumentReader, this.view2Provider);
			// Twelve dependencies in FineDetailMoneyPresenterFactory.create order. Only
			// fineProvider is local to this subcomponent; the rest come from the app component.
			this.presenterProvider = FineDetailMoneyPresenterFactory.create(AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), this.fineProvider, AppComponentImpl.getPreferencesInteractorProvider(this.component), AppComponentImpl.getPhotoRepositoryProvider(this.component), AppComponentImpl.getAdditionalInfoRepositoryProvider(this.component), AppComponentImpl.getFinesCountInteractorImplProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getPhotoApiProvider(this.component), AppComponentImpl.getDefaultApiProvider(this.component), AppComponentImpl.getUnAuthMigrationInteractorImplProvider(this.component));
		}

		private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment fineDetailMoneyFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fineDetailMoneyFragment, ActivitySubcomponent.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(fineDetailMoneyFragment, this.presenterProvider);
			return fineDetailMoneyFragment;
		}

		@Override
		public void inject(FineDetailMoneyFragment fineDetailMoneyFragment) {
			injectFineDetailMoneyFragment(fineDetailMoneyFragment);
		}

		/**
		 * Both the argument reader and the fragment are needed up front, because the Fine binding
		 * is built in the constructor rather than on inject.
		 */
		private OnAuthFineDetailMoneySubcomponentImpl(AppComponentImpl appComponentImpl, ActivitySubcomponent activityComponentImpl, FineArgumentReader fineArgumentReader, FineDetailMoneyFragment fineDetailMoneyFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenters(fineArgumentReader, fineDetailMoneyFragment);
		}
	}

	/**
	 * Produces a FineDetailMoney subcomponent. Unlike the sibling builders, it also supplies a
	 * FineArgumentReader.
	 */
	private static final class FineDetailMoneyFragmentComponentFactory implements FineDetailMoneyFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent fragmentComponent;

		private FineDetailMoneyFragmentComponentFactory(AppComponentImpl appComponent,
				ActivitySubcomponent fragmentComponent) {
			this.appComponent = appComponent;
			this.fragmentComponent = fragmentComponent;
		}

		@Override
		public FineDetailMoneyFragmentSubcomponent create(FineDetailMoneyFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A fresh FineArgumentReader is created on every create() call, so no reader instance is
			// shared between fragments.
			return new OnAuthFineDetailMoneySubcomponentImpl(appComponent, fragmentComponent, new FineArgumentReader(), fragment);
		}
	}

	/**
	 * Injects a QRScannerFragment. Its presenter takes the QR code, SDK and router providers, in
	 * that order.
	 */
	private static final class QRScannerFragmentSubcomponentImpl implements QrScannerFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final QRScannerFragmentSubcomponentImpl self = this;

		private Provider<QRScannerPresenter> presenter;

		private QRScannerFragmentSubcomponentImpl(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, QRScannerFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(QRScannerFragment fragment) {
			this.presenter = QRScannerPresenterFactory.create(AppComponentImpl.getReferenceApiProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private QRScannerFragment injectFragment(QRScannerFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(QRScannerFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Like Help, the DebugFragment graph has no presenter field. A new factory is created on each
	 * inject.
	 */
	private static final class DebugSubcomponent implements DebugFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final DebugSubcomponent self = this;

		private DebugSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, DebugFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private DebugFragment injectFragment(DebugFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, DebugPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(DebugFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a FineNumberFragment. Its presenter needs five app-level providers.
	 */
	private static final class FineNumberSubcomponent implements FineNumberFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final FineNumberSubcomponent self = this;

		private Provider<FineNumberPresenter> presenter;

		private FineNumberSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, FineNumberFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FineNumberFragment fragment) {
			// Order is search, router, storage, auth subscription, SDK. Swapping two providers of
			// compatible types would compile but wire the wrong dependency.
			this.presenter = FineNumberPresenterProvider.create(AppComponentImpl.getContextStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getFinesCountInteractorImplProvider(appComponent), AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		private FineNumberFragment injectFragment(FineNumberFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FineNumberFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Injects a FirstTimeFragment under ActivityComponentImpl with a provider-backed presenter.
	 */
	private static final class FirstTimeSubcomponent implements FirstTimeFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final FirstTimeSubcomponent self = this;

		private Provider<FirstTimePresenter> presenter;

		private FirstTimeSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, FirstTimeFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FirstTimeFragment fragment) {
			// Argument order matters: the factory takes the subscription interactor, string resource and
			// router providers in this sequence.
			this.presenter = FirstTimePresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private FirstTimeFragment injectFragment(FirstTimeFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FirstTimeFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * The HelpFragment graph has no presenter field. The presenter factory is created on each inject
	 * call and passed straight in.
	 */
	private static final class HelpSubcomponent implements HelpFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final HelpSubcomponent self = this;

		private HelpSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, HelpFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private HelpFragment injectFragment(HelpFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			// A new HelpPresenterFactory is created for every injected fragment, so none is shared
			// across fragments.
			BaseFragmentMembersInjector.injectPresenter(instance, HelpPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(HelpFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * The CheckFragment graph keeps no presenter field and passes the factory's getInstance() result
	 * directly.
	 */
	private static final class CheckSubcomponent implements CheckFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivityComponentImpl activityComponent;

		private final CheckSubcomponent self = this;

		private CheckSubcomponent(AppComponentImpl appComponent,
				ActivityComponentImpl activityComponent, CheckFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private CheckFragment injectFragment(CheckFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.fragmentInjectorOf(activityComponent));
			// getInstance() is used instead of create(), so every CheckFragment is given the same
			// factory object.
			BaseFragmentMembersInjector.injectPresenter(instance, CheckPresenterFactory.getInstance());
			return instance;
		}

		@Override
		public void inject(CheckFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class NotificationsFragmentComponentFactory implements NotificationsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthNotificationsSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private NotificationsFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class NaviSettingsFragmentComponentFactory implements NaviSettingsFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public NaviSettingsFragmentSubcomponent create(NaviSettingsFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthNaviSettingsSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private NaviSettingsFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	private static final class QRScannerFragmentComponentFactory implements QrScannerFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public QrScannerFragmentSubcomponent create(QRScannerFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthQRScannerFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private QRScannerFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Injects a QRScannerFragment. Its presenter takes the QR code, SDK and router providers, in
	 * that order.
	 */
	private static final class OnAuthQRScannerFragmentSubcomponentImpl implements QrScannerFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthQRScannerFragmentSubcomponentImpl self = this;

		private Provider<QRScannerPresenter> presenter;

		private OnAuthQRScannerFragmentSubcomponentImpl(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, QRScannerFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(QRScannerFragment fragment) {
			this.presenter = QRScannerPresenterFactory.create(AppComponentImpl.getReferenceApiProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private QRScannerFragment injectFragment(QRScannerFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(QRScannerFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class DebugFragmentComponentFactory implements DebugFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public DebugFragmentSubcomponent create(DebugFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthDebugSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private DebugFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Like Help, the DebugFragment graph has no presenter field. A new factory is created on each
	 * inject.
	 */
	private static final class OnAuthDebugSubcomponent implements DebugFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthDebugSubcomponent self = this;

		private OnAuthDebugSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, DebugFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private DebugFragment injectFragment(DebugFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, DebugPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(DebugFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class FineNumberFragmentComponentFactory implements FineNumberFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public FineNumberFragmentSubcomponent create(FineNumberFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthFineNumberSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private FineNumberFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Injects a FineNumberFragment. Its presenter needs five app-level providers.
	 */
	private static final class OnAuthFineNumberSubcomponent implements FineNumberFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthFineNumberSubcomponent self = this;

		private Provider<FineNumberPresenter> presenter;

		private OnAuthFineNumberSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, FineNumberFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FineNumberFragment fragment) {
			// Order is search, router, storage, auth subscription, SDK. Swapping two providers of
			// compatible types would compile but wire the wrong dependency.
			this.presenter = FineNumberPresenterProvider.create(AppComponentImpl.getContextStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getFinesCountInteractorImplProvider(appComponent), AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		private FineNumberFragment injectFragment(FineNumberFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FineNumberFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class FirstTimeFragmentComponentFactory implements FirstTimeFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public FirstTimeFragmentSubcomponent create(FirstTimeFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthFirstTimeSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private FirstTimeFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * Injects a FirstTimeFragment under ActivitySubcomponent with a provider-backed presenter.
	 */
	private static final class OnAuthFirstTimeSubcomponent implements FirstTimeFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthFirstTimeSubcomponent self = this;

		private Provider<FirstTimePresenter> presenter;

		private OnAuthFirstTimeSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, FirstTimeFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(FirstTimeFragment fragment) {
			// Argument order matters: the factory takes the subscription interactor, string resource and
			// router providers in this sequence.
			this.presenter = FirstTimePresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		private FirstTimeFragment injectFragment(FirstTimeFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(FirstTimeFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class HelpFragmentComponentFactory implements HelpFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public HelpFragmentSubcomponent create(HelpFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthHelpSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private HelpFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * The HelpFragment graph has no presenter field. The presenter factory is created on each inject
	 * call and passed straight in.
	 */
	private static final class OnAuthHelpSubcomponent implements HelpFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthHelpSubcomponent self = this;

		private OnAuthHelpSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, HelpFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private HelpFragment injectFragment(HelpFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			// A new HelpPresenterFactory is created for every injected fragment, so none is shared
			// across fragments.
			BaseFragmentMembersInjector.injectPresenter(instance, HelpPresenterFactory.create());
			return instance;
		}

		@Override
		public void inject(HelpFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class CheckFragmentComponentFactory implements CheckFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public CheckFragmentSubcomponent create(CheckFragment instance) {
			Preconditions.checkNotNull(instance);
			// The fragment subcomponents below all share the same app and activity components taken from
			// this factory.
			return new OnAuthCheckSubcomponent(finesComponent, paymentActivityComponent, instance);
		}

		private CheckFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

	/**
	 * The CheckFragment graph keeps no presenter field and passes the factory's getInstance() result
	 * directly.
	 */
	private static final class OnAuthCheckSubcomponent implements CheckFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthCheckSubcomponent self = this;

		private OnAuthCheckSubcomponent(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, CheckFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;
		}

		private CheckFragment injectFragment(CheckFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			// getInstance() is used instead of create(), so every CheckFragment is given the same
			// factory object.
			BaseFragmentMembersInjector.injectPresenter(instance, CheckPresenterFactory.getInstance());
			return instance;
		}

		@Override
		public void inject(CheckFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Subcomponent for NotificationsFragment under OnAuth.
	 */
	private static final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentSubcomponent {
		private Provider<NotificationsPresenter> presenterProvider;
		private final NotificationsFragmentSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final HasFragmentInjector onAuthSubcomponent;

		private void initialize(NotificationsFragment fragment) {
			// Three app-wide providers feed the presenter, in this order: notification settings,
			// push token, message notifier. The order must match the parameter order of
			// NotificationsPresenterFactory.create.
			presenterProvider = NotificationsPresenterFactory.create(AppComponentImpl.getPushChannelRepositoryProvider(appComponent), AppComponentImpl.getLocalStorageProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent));
		}

		/**
		 * Child fragments are dispatched through the OnAuth parent's injector.
		 */
		private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, (DispatchingAndroidInjector<Fragment>) onAuthSubcomponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(NotificationsFragment fragment) {
			injectNotificationsFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private NotificationsFragmentSubcomponentImpl(AppComponentImpl appComponent, HasFragmentInjector onAuthSubcomponent,
				NotificationsFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Subcomponent for NaviSettingsFragment under OnAuth. Its presenter is built from the message
	 * notifier and the SDK preferences.
	 */
	private static final class NaviSettingsFragmentSubcomponentImpl implements NaviSettingsFragmentSubcomponent {
		private Provider<NaviSettingsPresenter> presenterProvider;
		private final NaviSettingsFragmentSubcomponentImpl subcomponent = this;
		private final AppComponentImpl appComponent;
		private final HasFragmentInjector onAuthSubcomponent;

		private void initialize(NaviSettingsFragment fragment) {
			presenterProvider = NaviSettingsPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent));
		}

		/**
		 * Child injector from the OnAuth parent, with the presenter passed as a provider.
		 */
		private NaviSettingsFragment injectNaviSettingsFragment(NaviSettingsFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, (DispatchingAndroidInjector<Fragment>) onAuthSubcomponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
			return fragment;
		}

		@Override
		public void inject(NaviSettingsFragment fragment) {
			injectNaviSettingsFragment(fragment);
		}

		/**
		 * The parents are assigned before initialize, which reads appComponent.
		 */
		private NaviSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent, HasFragmentInjector onAuthSubcomponent,
				NaviSettingsFragment fragment) {
			this.appComponent = appComponent;
			this.onAuthSubcomponent = onAuthSubcomponent;
			initialize(fragment);
		}
	}

	/**
	 * Payment invoice graph. Its presenter combines data extracted from the fragment with nine
	 * app-level providers.
	 */
	private static final class OnAuthInvoiceSubcomponentImpl implements PaymentInvoiceFragmentSubcomponent {
		private Provider<InvoiceFragment> invoiceFragmentProvider;
		private Provider<InvoiceData> invoiceDataProvider;
		private Provider<InvoicePresenter> invoicePresenterProvider;
		private final OnAuthInvoiceSubcomponentImpl self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private OnAuthInvoiceSubcomponentImpl(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final InvoiceDataExtractor invoiceDataExtractor, final InvoiceFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initialize(invoiceDataExtractor, fragment);
		}

		/**
		 * The fragment provider is bound first, then the invoice data is extracted from it, then
		 * the presenter is built on that data. Each step takes the previous field, so the order is
		 * fixed.
		 */
		private void initialize(final InvoiceDataExtractor invoiceDataExtractor, final InvoiceFragment fragment) {
			this.invoiceFragmentProvider = InstanceFactory.create(fragment);
			this.invoiceDataProvider = InvoiceDataFactory.create(invoiceDataExtractor, this.invoiceFragmentProvider);
			this.invoicePresenterProvider = InvoiceFragmentPresenterFactory.create(this.invoiceDataProvider, AppComponentImpl.getPaymentApiProvider(this.appComponentImpl), AppComponentImpl.getGatewayApiProvider(this.appComponentImpl), AppComponentImpl.getDefaultApiProvider(this.appComponentImpl), AppComponentImpl.getPreferencesProvider(this.appComponentImpl), AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getLocalStorageProvider(this.appComponentImpl), AppComponentImpl.getFinesApiProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private InvoiceFragment injectMembers(final InvoiceFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.invoicePresenterProvider);
			return fragment;
		}

		@Override
		public void inject(final InvoiceFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Hangs under the payment activity component, not the ordinary activity component. Child
	 * fragments are therefore resolved from the payment activity graph.
	 */
	private static final class MainConfirmCreateWalletSubcomponentImpl implements ConfirmCreateWalletFragmentSubcomponent {
		private final AppComponentImpl component;

		private final ActivitySubcomponent parentComponent;

		private final MainConfirmCreateWalletSubcomponentImpl self = this;

		private Provider<ConfirmCreateWalletPresenter> uiPresenterProvider;

		private MainConfirmCreateWalletSubcomponentImpl(AppComponentImpl component,
				ActivitySubcomponent parentComponent, ConfirmCreateWalletFragment arg2) {
			this.component = component;
			this.parentComponent = parentComponent;
			// The presenter provider is set before any inject() call can happen.
			initializePresenter(arg2);

		}

		@SuppressWarnings("unchecked")
		private void initializePresenter(final ConfirmCreateWalletFragment arg0) {
			this.uiPresenterProvider = ConfirmCreateWalletPresenterFactory.create(AppComponentImpl.getPreferencesProvider(component), AppComponentImpl.getFinesRouterProvider(component), AppComponentImpl.getDefaultApiProvider(component));

		}

		@Override
		public void inject(ConfirmCreateWalletFragment arg0) {
			injectConfirmCreateWalletFragment(arg0);
		}

		private ConfirmCreateWalletFragment injectConfirmCreateWalletFragment(
				ConfirmCreateWalletFragment instance) {
			// The child injector comes from ActivitySubcomponent. Passing the other activity
			// component here would resolve nested fragments from a different graph.
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(parentComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, uiPresenterProvider);
			return instance;
		}
	}

	/**
	 * Injects the UnAuthNewBankCardMoneyFragment, which is bound through
	 * UnAuthNewBankCardFragmentSubcomponent.
	 */
	private static final class UnAuthNewBankCardFragmentSubcomponentImpl implements UnAuthNewBankCardFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final HasFragmentInjector activityComponent;

		private final UnAuthNewBankCardFragmentSubcomponentImpl self = this;

		private Provider<UnAuthNewBankCardPresenter> presenter;

		private UnAuthNewBankCardFragmentSubcomponentImpl(AppComponentImpl appComponent,
				HasFragmentInjector activityComponent, UnAuthNewBankCardMoneyFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(UnAuthNewBankCardMoneyFragment fragment) {
			// Order is unauth, router, SDK, main, payment. The factory relies on this positional order.
			this.presenter = UnAuthNewBankCardPresenterFactory.create(AppComponentImpl.getUnAuthPaymentsInteractorProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesApiProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent));
		}

		private UnAuthNewBankCardMoneyFragment injectFragment(UnAuthNewBankCardMoneyFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, (DispatchingAndroidInjector<Fragment>) activityComponent.getFragmentInjector());
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(UnAuthNewBankCardMoneyFragment fragment) {
			injectFragment(fragment);
		}
	}

	/**
	 * Fragment subcomponent for DocumentAddFragment. It is wired once per subcomponent from six
	 * app-level bindings.
	 */
	private static final class DocumentAddFragmentSubcomponentImpl implements DocumentAddFragmentSubcomponent {
		private final DocumentAddFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl parentComponent;
		private Provider<DocumentAddPresenter> presenterProvider;

		private void initializePresenter(DocumentAddFragment documentAddFragment) {
			// The argument order follows DocumentAddPresenterFactory.create. The HTTP client is
			// passed as returned by getHttpClient, alongside the providers.
			this.presenterProvider = DocumentAddPresenterFactory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getResourceManagerProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getContextStorageProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component));
		}

		private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment documentAddFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(documentAddFragment, YooFinesSubcomponentImpl.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(documentAddFragment, this.presenterProvider);
			return documentAddFragment;
		}

		@Override
		public void inject(DocumentAddFragment documentAddFragment) {
			injectDocumentAddFragment(documentAddFragment);
		}

		private DocumentAddFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl activityComponentImpl, DocumentAddFragment documentAddFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(documentAddFragment);
		}
	}

	private static final class WebPaymentFragmentSubcomponentImpl implements WebPaymentFragmentSubcomponent {
		private Provider<WebPaymentPresenter> presenterProvider;
		private final WebPaymentFragmentSubcomponentImpl self = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivitySubcomponent activityComponentImpl;

		private WebPaymentFragmentSubcomponentImpl(final AppComponentImpl appComponentImpl, final ActivitySubcomponent activityComponentImpl, final WebPaymentFragment fragment) {
			this.appComponentImpl = appComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			this.initPresenter(fragment);
		}

		/**
		 * The web payment presenter takes the router and the unauth provider, in that order.
		 */
		private void initPresenter(final WebPaymentFragment fragment) {
			this.presenterProvider = WebPaymentPresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.appComponentImpl), AppComponentImpl.getUnAuthPaymentsInteractorProvider(this.appComponentImpl));
		}

		private WebPaymentFragment injectFragment(final WebPaymentFragment fragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivitySubcomponent.fragmentInjector(this.activityComponentImpl));
			BaseFragmentMembersInjector.injectPresenter(fragment, this.presenterProvider);
			return fragment;
		}

		@Override
		public void inject(final WebPaymentFragment fragment) {
			this.injectFragment(fragment);
		}
	}

	/**
	 * Fragment subcomponent for AutoPayNameFragment, which is a dialog fragment. Its presenter
	 * depends on the interactor and SDK bindings.
	 */
	private static final class AutoPayNameFragmentSubcomponentImpl implements AutoPayNameFragmentSubcomponent {
		private final AutoPayNameFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl fragmentComponent;
		private Provider<AutoPayNamePresenter> presenterProvider;

		private void initialize(AutoPayNameFragment autoPayNameFragment) {
			// The argument order follows AutoPayNamePresenterFactory.create: interactor first,
			// then SDK.
			this.presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component));
		}

		private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment autoPayNameFragment) {
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(autoPayNameFragment, YooFinesSubcomponentImpl.fragmentInjector(this.fragmentComponent));
			BaseDialogFragmentMembersInjector.injectPresenter(autoPayNameFragment, this.presenterProvider);
			return autoPayNameFragment;
		}

		@Override
		public void inject(AutoPayNameFragment autoPayNameFragment) {
			injectAutoPayNameFragment(autoPayNameFragment);
		}

		private AutoPayNameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl activityComponentImpl, AutoPayNameFragment autoPayNameFragment) {
			this.component = appComponentImpl;
			this.fragmentComponent = activityComponentImpl;
			initialize(autoPayNameFragment);
		}
	}

	/**
	 * Fragment subcomponent for DocsAutoPayFragment. The presenter combines auth subscription,
	 * auto-pay, interactor, payment repository and SDK bindings.
	 */
	private static final class DocsAutoPayFragmentSubcomponentImpl implements DocsAutoPayFragmentSubcomponent {
		private final DocsAutoPayFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl parentComponent;
		private Provider<DocsAutoPayPresenter> presenterProvider;

		private void initializePresenter(DocsAutoPayFragment docsAutoPayFragment) {
			// The argument order must match DocsAutoPayPresenter_Factory.create. All five values
			// are providers, so nothing is resolved until the presenter is created.
			this.presenterProvider = DocsAutoPayPresenter_Factory.create(AppComponentImpl.getSubscriptionInteractorProvider(this.component), AppComponentImpl.getDocsAutoPayInteractorProvider(this.component), AppComponentImpl.getFinesRouterProvider(this.component), AppComponentImpl.getAutoPaymentRepositoryImplProvider(this.component), AppComponentImpl.getPreferencesProvider(this.component));
		}

		private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment docsAutoPayFragment) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(docsAutoPayFragment, YooFinesSubcomponentImpl.fragmentInjector(this.parentComponent));
			BaseFragmentMembersInjector.injectPresenter(docsAutoPayFragment, this.presenterProvider);
			return docsAutoPayFragment;
		}

		@Override
		public void inject(DocsAutoPayFragment docsAutoPayFragment) {
			injectDocsAutoPayFragment(docsAutoPayFragment);
		}

		private DocsAutoPayFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl activityComponentImpl, DocsAutoPayFragment docsAutoPayFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
			initializePresenter(docsAutoPayFragment);
		}
	}

	/**
	 * Fragment subcomponent for WebProcessingFragment under a payment activity. It needs no
	 * app-level bindings for its presenter.
	 */
	private static final class WebProcessingFragmentSubcomponentImpl implements WebProcessingFragmentSubcomponent {
		private final WebProcessingFragmentSubcomponentImpl self = this;
		private final AppComponentImpl component;
		private final YooFinesSubcomponentImpl parentComponent;

		private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment webProcessingFragment) {
			// Child fragments of this dialog resolve their injectors through the parent activity's
			// dispatching injector, so they use the payment activity's fragment map.
			BaseDialogFragmentMembersInjector.injectChildFragmentInjector(webProcessingFragment, YooFinesSubcomponentImpl.fragmentInjector(this.parentComponent));
			// A new presenter factory is made on every inject call rather than once in the
			// constructor. This works because the presenter has no dependencies.
			BaseDialogFragmentMembersInjector.injectPresenter(webProcessingFragment, WebProcessingPresenterFactory.create());
			return webProcessingFragment;
		}

		@Override
		public void inject(WebProcessingFragment webProcessingFragment) {
			injectWebProcessingFragment(webProcessingFragment);
		}

		/**
		 * The fragment argument is accepted but not stored; injection always uses the instance
		 * passed to inject.
		 */
		private WebProcessingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl activityComponentImpl, WebProcessingFragment webProcessingFragment) {
			this.component = appComponentImpl;
			this.parentComponent = activityComponentImpl;
		}
	}

	private static final class DocsAutoPayFromPaymentFactory implements DocsAutoPayFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivityComponentImpl mainActivityComponent;

		@Override
		public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
			Preconditions.checkNotNull(fragment);
			return new DocsAutoPaySubcomponentImpl(finesComponent, mainActivityComponent, fragment);
		}

		private DocsAutoPayFromPaymentFactory(AppComponentImpl finesComponent,
				ActivityComponentImpl mainActivityComponent) {
			this.finesComponent = finesComponent;
			this.mainActivityComponent = mainActivityComponent;
		}
	}

	private static final class AutoPayDialogsFromPaymentFactory implements AutoPayDialogsFragmentSubcomponent.Factory {
		private final AppComponentImpl appComponentImpl;

		private final ActivityComponentImpl dialogComponentImpl;

		@Override
		public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
			// A null fragment is rejected here, before any subcomponent is created.
			Preconditions.checkNotNull(fragment);
			return new AutoPayDialogsSubcomponentImpl(appComponentImpl, dialogComponentImpl, fragment);
		}

		private AutoPayDialogsFromPaymentFactory(AppComponentImpl appComponentImpl,
				ActivityComponentImpl dialogComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.dialogComponentImpl = dialogComponentImpl;
		}
	}

	/**
	 * Injects the UnAuthNewBankCardMoneyFragment, which is bound through
	 * UnAuthNewBankCardFragmentSubcomponent.
	 */
	private static final class OnAuthUnAuthNewBankCardFragmentSubcomponentImpl implements UnAuthNewBankCardFragmentSubcomponent {
		private final AppComponentImpl appComponent;

		private final ActivitySubcomponent activityComponent;

		private final OnAuthUnAuthNewBankCardFragmentSubcomponentImpl self = this;

		private Provider<UnAuthNewBankCardPresenter> presenter;

		private OnAuthUnAuthNewBankCardFragmentSubcomponentImpl(AppComponentImpl appComponent,
				ActivitySubcomponent activityComponent, UnAuthNewBankCardMoneyFragment fragment) {
			this.appComponent = appComponent;
			this.activityComponent = activityComponent;

			injectPresenter(fragment);
		}

		@SuppressWarnings("unchecked")
		private void injectPresenter(UnAuthNewBankCardMoneyFragment fragment) {
			// Order is unauth, router, SDK, main, payment. The factory relies on this positional order.
			this.presenter = UnAuthNewBankCardPresenterFactory.create(AppComponentImpl.getUnAuthPaymentsInteractorProvider(appComponent), AppComponentImpl.getFinesRouterProvider(appComponent), AppComponentImpl.getPreferencesProvider(appComponent), AppComponentImpl.getFinesApiProvider(appComponent), AppComponentImpl.getDefaultApiProvider(appComponent));
		}

		private UnAuthNewBankCardMoneyFragment injectFragment(UnAuthNewBankCardMoneyFragment instance) {
			BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.fragmentInjector(activityComponent));
			BaseFragmentMembersInjector.injectPresenter(instance, presenter);
			return instance;
		}

		@Override
		public void inject(UnAuthNewBankCardMoneyFragment fragment) {
			injectFragment(fragment);
		}
	}

	private static final class UnAuthNewBankCardFragmentComponentFactory implements UnAuthNewBankCardFragmentSubcomponent.Factory {
		private final AppComponentImpl finesComponent;

		private final ActivitySubcomponent paymentActivityComponent;

		@Override
		public UnAuthNewBankCardFragmentSubcomponent create(UnAuthNewBankCardMoneyFragment instance) {
			Preconditions.checkNotNull(instance);
			return new OnAuthUnAuthNewBankCardFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
		}

		private UnAuthNewBankCardFragmentComponentFactory(AppComponentImpl finesComponent,
				ActivitySubcomponent paymentActivityComponent) {
			this.finesComponent = finesComponent;
			this.paymentActivityComponent = paymentActivityComponent;
		}
	}

}
