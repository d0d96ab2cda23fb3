package app.fines.di2;

import java.util.Map;
import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import markers.AddDocumentsPresenterFactory;
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import app.auth4.AutoPayNamePresenterFactory;
import fines.detailmoney.FineArgumentReader;
import detailmoney.FineDetailMoneyPresenterFactory;
import detailmoney.FineProviderFactory;
import app.fines.di.DocsAutoPayPresenter_Factory;
import dialog.view.DocumentAddPresenterFactory;
import app.fines.ui.DocumentEditPresenterFactory;
import documents.MigrationPresenterFactory;
import navigation.AdditionalDataRouter;
import payment.PaymentItemBuilder;
import app.fines.gallery.PhotoGalleryPresenterFactory;
import app.checkout.SdkPreferences;
import ruleswebview.RulesWebViewPresenterFactory;
import settings.SettingsPresenterFactory;
import app.selrevel.WebProcessingPresenterFactory;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import injection.AutoPayNameFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import injection.CheckFragmentSubcomponent;
import injection.ConfirmCreateWalletFragmentSubcomponent;
import injection.DebugFragmentSubcomponent;
import yoo.fines.di.DocsAutoPayFragmentSubcomponent;
import yoo.fines.di.DocumentAddFragmentSubcomponent;
import yoo.fines.di.DocumentEditFragmentSubcomponent;
import yoo.fines.di.DocumentsFragmentSubcomponent;
import yoo.fines.di.FineDetailMoneyFragmentSubcomponent;
import yoo.fines.di.FineHistoryFragmentSubcomponent;
import injection.FineNumberFragmentSubcomponent;
import yoo.fines.di.FinesListFragmentSubcomponent;
import injection.FirstTimeFragmentSubcomponent;
import injection.HelpFragmentSubcomponent;
import yoo.fines.di.HistoryDetailFragmentSubcomponent;
import yoo.fines.di.HistoryInvoiceFragmentSubcomponent;
import yoo.fines.di.MigrationFragmentSubcomponent;
import injection.NaviSettingsFragmentSubcomponent;
import injection.NotificationsFragmentSubcomponent;
import yoo.fines.di.PayResultFragmentSubcomponent;
import yoo.fines.di.PaymentActivitySubcomponent;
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
import injection.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;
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
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;

public final class DaggerFinesComponent {

    private static final class ActivityComponentImpl implements PaymentActivitySubcomponent {
        private final ActivityComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private Provider<DocumentAddFragmentSubcomponent.Builder> documentAddInjector;
        private Provider<DocumentEditFragmentSubcomponent.Builder> documentEditInjector;
        private Provider<FineDetailMoneyFragmentSubcomponent.Builder> fineDetailMoneyInjector;
        private Provider<MigrationFragmentSubcomponent.Builder> migrationInjector;
        private Provider<RulesWebViewFragmentSubcomponent.Builder> rulesWebViewInjector;
        private Provider<AdditionalDataFragmentSubcomponent.Builder> additionalDataInjector;
        private Provider<PhotoGalleryFragmentSubcomponent.Builder> photoGalleryInjector;
        private Provider<WebProcessingFragmentSubcomponent.Builder> webProcessingInjector;
        private Provider<DocsAutoPayFragmentSubcomponent.Builder> docsAutoPayInjector;
        private Provider<AutoPayDialogsFragmentSubcomponent.Builder> autoPayDialogsInjector;
        private Provider<AutoPayNameFragmentSubcomponent.Builder> autoPayNameInjector;
        private Provider<NotificationsFragmentSubcomponent.Builder> notificationsInjector;
        private Provider<NaviSettingsFragmentSubcomponent.Builder> naviSettingsInjector;
        private Provider<AutoPayInfoFragmentSubcomponent.Builder> autoPayInfoInjector;
        private Provider<UnAuthNewBankCardFragmentSubcomponent.Builder> unAuthBankCardInjector;
        private Provider<QrScannerFragmentSubcomponent.Builder> qrScannerInjector;
        private Provider<ConfirmCreateWalletFragmentSubcomponent.Builder> confirmCreateWalletInjector;
        private Provider<DebugFragmentSubcomponent.Builder> debugInjector;
        private Provider<FineNumberFragmentSubcomponent.Builder> fineNumberInjector;
        private Provider<FirstTimeFragmentSubcomponent.Builder> firstTimeInjector;
        private Provider<HelpFragmentSubcomponent.Builder> helpInjector;
        private Provider<CheckFragmentSubcomponent.Builder> checkInjector;
        private Provider<DocumentsFragmentSubcomponent.Builder> documentsInjector;
        private Provider<FineHistoryFragmentSubcomponent.Builder> fineHistoryInjector;
        private Provider<HistoryDetailFragmentSubcomponent.Builder> historyDetailInjector;
        private Provider<HistoryInvoiceFragmentSubcomponent.Builder> historyInvoiceInjector;
        private Provider<PaymentInvoiceFragmentSubcomponent.Builder> invoiceInjector;
        private Provider<WebPaymentFragmentSubcomponent.Builder> webPaymentInjector;
        private Provider<PaymentNewBankCardFragmentSubcomponent.Builder> paymentNewBankCardInjector;
        private Provider<PaymentMethodListFragmentSubcomponent.Builder> paymentMethodListInjector;
        private Provider<PayResultFragmentSubcomponent.Builder> payResultInjector;
        private Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder> paymentsWithoutTokenInjector;
        private Provider<PhoneValidationFragmentSubcomponent.Builder> phoneValidationInjector;
        private Provider<RulesFragmentSubcomponent.Builder> rulesInjector;
        private Provider<SmsValidationFragmentSubcomponent.Builder> smsValidationInjector;
        private Provider<WalletCreatedFragmentSubcomponent.Builder> walletCreatedInjector;
        private Provider<FinesListFragmentSubcomponent.Builder> finesListInjector;
        private Provider<SettingsFragmentSubcomponent.Builder> settingsInjector;
        private Provider<AddDocumentsFragmentSubcomponent.Builder> addDocumentsInjector;

        // Injector factories keyed by the activity or fragment class they serve.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            // The capacity of 42 matches the number of put calls below, so adding or removing an
            // entry should change it too. Each key is the exact runtime class of the activity or
            // fragment, so a subclass gets no injector unless it is listed itself. The three
            // activity entries come from the app component; every fragment entry comes from this
            // activity's own fields, so fragments injected through this map get builders scoped to
            // this payment activity. The raw Provider casts only widen a typed builder provider to
            // the map's value type; the builder types themselves are not checked here.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(YooFinesActivity.class, AppComponentImpl.getDelegateProvider(appComponent)).put(OnAuthActivity.class, AppComponentImpl.getOnAuthActivityInjectorProvider(appComponent)).put(PaymentActivity.class, AppComponentImpl.getPaymentActivityInjectorProvider(appComponent)).put(NotificationsFragment.class, (Provider) this.notificationsInjector).put(NaviSettingsFragment.class, (Provider) this.naviSettingsInjector).put(AutoPayInfoFragment.class, (Provider) this.autoPayInfoInjector).put(UnAuthNewBankCardMoneyFragment.class, (Provider) this.unAuthBankCardInjector).put(QRScannerFragment.class, (Provider) this.qrScannerInjector).put(ConfirmCreateWalletFragment.class, (Provider) this.confirmCreateWalletInjector).put(DebugFragment.class, (Provider) this.debugInjector).put(FineNumberFragment.class, (Provider) this.fineNumberInjector).put(FirstTimeFragment.class, (Provider) this.firstTimeInjector).put(HelpFragment.class, (Provider) this.helpInjector).put(CheckFragment.class, (Provider) this.checkInjector).put(DocumentsFragment.class, (Provider) this.documentsInjector).put(FineHistoryFragment.class, (Provider) this.fineHistoryInjector).put(HistoryDetailFragment.class, (Provider) this.historyDetailInjector).put(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class, (Provider) this.historyInvoiceInjector).put(InvoiceFragment.class, (Provider) this.invoiceInjector).put(WebPaymentFragment.class, (Provider) this.webPaymentInjector).put(PaymentNewBankCardFragment.class, (Provider) this.paymentNewBankCardInjector).put(PaymentMethodListFragment.class, (Provider) this.paymentMethodListInjector).put(PayResultFragment.class, (Provider) this.payResultInjector).put(PaymentsWithoutTokenFragment.class, (Provider) this.paymentsWithoutTokenInjector).put(PhoneValidationFragment.class, (Provider) this.phoneValidationInjector).put(RulesFragment.class, (Provider) this.rulesInjector).put(SMSValidationFragment.class, (Provider) this.smsValidationInjector).put(WalletCreatedFragment.class, (Provider) this.walletCreatedInjector).put(FinesListFragment.class, (Provider) this.finesListInjector).put(SettingsFragment.class, (Provider) this.settingsInjector).put(AddDocumentsFragment.class, (Provider) this.addDocumentsInjector).put(DocumentAddFragment.class, (Provider) this.documentAddInjector).put(DocumentEditFragment.class, (Provider) this.documentEditInjector).put(FineDetailMoneyFragment.class, (Provider) this.fineDetailMoneyInjector).put(MigrationFragment.class, (Provider) this.migrationInjector).put(RulesWebViewFragment.class, (Provider) this.rulesWebViewInjector).put(AdditionalDataFragment.class, (Provider) this.additionalDataInjector).put(PhotoGalleryFragment.class, (Provider) this.photoGalleryInjector).put(WebProcessingFragment.class, (Provider) this.webProcessingInjector).put(DocsAutoPayFragment.class, (Provider) this.docsAutoPayInjector).put(AutoPayDialogsFragment.class, (Provider) this.autoPayDialogsInjector).put(AutoPayNameFragment.class, (Provider) this.autoPayNameInjector).build();
        }

        /**
         * Subcomponent for one PaymentActivity; its fragment subcomponents reach shared bindings
         * through the app component and child injectors through this instance.
         */
        private ActivityComponentImpl(AppComponentImpl appComponentImpl, PaymentItemBuilder paymentItemBuilder, PaymentActivity paymentActivity) {
            // The app component must be stored before initializeProviders runs, because the
            // providers it builds read from it.
            this.appComponent = appComponentImpl;
            initializeProviders(paymentItemBuilder, paymentActivity);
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
        private final ActivityComponentImpl parentComponent;

        private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment webProcessingFragment) {
            // Child fragments of this dialog resolve their injectors through the parent activity's
            // dispatching injector, so they use the payment activity's fragment map.
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(webProcessingFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
        private WebProcessingSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, WebProcessingFragment webProcessingFragment) {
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
            BaseFragmentMembersInjector.injectChildFragmentInjector(photoGalleryFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
            // A fresh dependency-free presenter factory is made per injection.
            BaseFragmentMembersInjector.injectPresenter(photoGalleryFragment, PhotoGalleryPresenterFactory.create());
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
     * Fragment subcomponent for AdditionalDataFragment. The presenter provider is built once, in
     * the constructor, and reused for every inject call on this instance.
     */
    private static final class AdditionalDataSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
        private Provider<AdditionalDataPresenter> presenterProvider;
        private final AdditionalDataSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final ActivityComponentImpl parentComponent;

        private void initializePresenter(AdditionalDataFragment additionalDataFragment) {
            // The presenter depends only on the app-level interactor provider. The fragment
            // parameter is not used.
            this.presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getInteractorProvider(this.component));
        }

        private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment additionalDataFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(additionalDataFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
            // The presenter is handed over as a provider, not as an instance, so the fragment
            // decides when the presenter is created.
            BaseFragmentMembersInjector.injectPresenter(additionalDataFragment, this.presenterProvider);
            // The router is resolved eagerly with get() at injection time and cast to
            // AdditionalDataRouter. The cast fails with a ClassCastException if the app's fragment
            // provider returns some other type.
            AdditionalDataMembersInjector.injectRouter(additionalDataFragment, (AdditionalDataRouter) AppComponentImpl.getFragmentProvider(this.component).get());
            return additionalDataFragment;
        }

        @Override
        public void inject(AdditionalDataFragment additionalDataFragment) {
            injectAdditionalDataFragment(additionalDataFragment);
        }

        private AdditionalDataSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, AdditionalDataFragment additionalDataFragment) {
            this.component = appComponentImpl;
            this.parentComponent = activityComponentImpl;
            // This must run in the constructor; until it does, presenterProvider is null and
            // inject would pass null to the fragment.
            initializePresenter(additionalDataFragment);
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
            BaseFragmentMembersInjector.injectChildFragmentInjector(rulesWebViewFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
            this.presenterProvider = MigrationPresenterFactory.create(AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getMigrationInteractorProvider(this.component), AppComponentImpl.getHttpClient(this.component), AppComponentImpl.getMigrationPreferencesProvider(this.component));
        }

        private MigrationFragment injectMigrationFragment(MigrationFragment migrationFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(migrationFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
            this.settingsPresenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsProvider(this.component), AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getAnalytics(this.component), AppComponentImpl.getFinesCountInteractorProvider(this.component), AppComponentImpl.getPaymentInteractor(this.component));
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(settingsFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
            this.addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getFragmentProvider(this.component));
        }

        private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment addDocumentsFragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(addDocumentsFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
     * Builder for AddDocumentsFragment that is parented by an ActivitySubcomponent. It always
     * produces the OnAuth variant of the subcomponent, never AddDocumentsFromPaymentSubcomponent.
     */
    private static final class AddDocumentsSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Builder {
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
            this.addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.getFragmentProvider(this.component));
        }

        private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment addDocumentsFragment) {
            // The child injector comes from ActivitySubcomponent, not ActivityComponentImpl, so
            // nested fragments use that activity's injector map.
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(addDocumentsFragment, ActivitySubcomponent.getAndroidInjector(this.parentComponent));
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
     * Builder for AddDocumentsFragment under YooFinesSubcomponentImpl. It keeps the activity
     * component so the created subcomponent is tied to that activity.
     */
    private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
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
     * Fragment subcomponent for AutoPayDialogsFragment. Its presenter provider is built once, from
     * interactor, SDK, account state and migration bindings.
     */
    private static final class AutoPayDialogsSubcomponentImpl implements AutoPayDialogsFragmentSubcomponent {
        private final AutoPayDialogsSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final ActivityComponentImpl fragmentComponent;
        private Provider<AutoPayDialogsPresenter> presenterProvider;

        private void initPresenter(AutoPayDialogsFragment autoPayDialogsFragment) {
            this.presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getSdkProvider(this.component), AppComponentImpl.getAccountStateProvider(this.component), AppComponentImpl.getUnauthMigrationProvider(this.component));
        }

        private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment autoPayDialogsFragment) {
            // fragmentComponent is the owning payment activity component, despite its name. It
            // supplies the dispatching injector for child fragments.
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(autoPayDialogsFragment, ActivityComponentImpl.getDispatchingInjector(this.fragmentComponent));
            // Two separate members are injected. First the presenter provider goes through the
            // base dialog injector.
            BaseDialogFragmentMembersInjector.injectPresenter(autoPayDialogsFragment, this.presenterProvider);
            // Second, the SDK preferences are resolved eagerly with get() and cast to
            // SdkPreferences. This fails at injection time if the SDK provider yields another
            // type.
            AutoPayDialogsFragmentMembersInjector.injectPresenter(autoPayDialogsFragment, (SdkPreferences) AppComponentImpl.getSdkProvider(this.component).get());
            return autoPayDialogsFragment;
        }

        @Override
        public void inject(AutoPayDialogsFragment autoPayDialogsFragment) {
            injectAutoPayDialogsFragment(autoPayDialogsFragment);
        }

        private AutoPayDialogsSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, AutoPayDialogsFragment autoPayDialogsFragment) {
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
        private final ActivityComponentImpl fragmentComponent;
        private Provider<AutoPayNamePresenter> presenterProvider;

        private void initialize(AutoPayNameFragment autoPayNameFragment) {
            // The argument order follows AutoPayNamePresenterFactory.create: interactor first,
            // then SDK.
            this.presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getSdkProvider(this.component));
        }

        private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment autoPayNameFragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(autoPayNameFragment, ActivityComponentImpl.getDispatchingInjector(this.fragmentComponent));
            BaseDialogFragmentMembersInjector.injectPresenter(autoPayNameFragment, this.presenterProvider);
            return autoPayNameFragment;
        }

        @Override
        public void inject(AutoPayNameFragment autoPayNameFragment) {
            injectAutoPayNameFragment(autoPayNameFragment);
        }

        private AutoPayNameSubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, AutoPayNameFragment autoPayNameFragment) {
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
        private final ActivityComponentImpl parentComponent;
        private Provider<DocsAutoPayPresenter> presenterProvider;

        private void initializePresenter(DocsAutoPayFragment docsAutoPayFragment) {
            // The argument order must match DocsAutoPayPresenter_Factory.create. All five values
            // are providers, so nothing is resolved until the presenter is created.
            this.presenterProvider = DocsAutoPayPresenter_Factory.create(AppComponentImpl.getAuthSubscriptionProvider(this.component), AppComponentImpl.getAutoPayProvider(this.component), AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getPaymentRepository(this.component), AppComponentImpl.getSdkProvider(this.component));
        }

        private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment docsAutoPayFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(docsAutoPayFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
            BaseFragmentMembersInjector.injectPresenter(docsAutoPayFragment, this.presenterProvider);
            return docsAutoPayFragment;
        }

        @Override
        public void inject(DocsAutoPayFragment docsAutoPayFragment) {
            injectDocsAutoPayFragment(docsAutoPayFragment);
        }

        private DocsAutoPaySubcomponentImpl(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl, DocsAutoPayFragment docsAutoPayFragment) {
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
            this.presenterProvider = DocumentAddPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(this.component), AppComponentImpl.getHttpClient(this.component), AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getPaymentInteractor(this.component), AppComponentImpl.getSdkProvider(this.component), AppComponentImpl.getPaymentRepository(this.component));
        }

        private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment documentAddFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(documentAddFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
            this.presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(this.component), AppComponentImpl.getHttpClient(this.component), AppComponentImpl.getInteractorProvider(this.component), AppComponentImpl.getPaymentInteractor(this.component), AppComponentImpl.getSdkProvider(this.component), AppComponentImpl.getPaymentRepository(this.component), AppComponentImpl.getAccountStateProvider(this.component), AppComponentImpl.getUnauthMigrationProvider(this.component));
        }

        private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment documentEditFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(documentEditFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
            this.presenterProvider = FineDetailMoneyPresenterFactory.create(AppComponentImpl.getPaymentInteractor(this.component), AppComponentImpl.getInteractorProvider(this.component), this.fineProvider, AppComponentImpl.getPushProvider(this.component), AppComponentImpl.getPhotoProvider(this.component), AppComponentImpl.getPhotoDelegate(this.component), AppComponentImpl.getFinesCountInteractorProvider(this.component), AppComponentImpl.getPaymentRepository(this.component), AppComponentImpl.getSdkProvider(this.component), AppComponentImpl.getDocsInteractorProvider(this.component), AppComponentImpl.getAccountStateProvider(this.component), AppComponentImpl.getUnauthMigrationProvider(this.component));
        }

        private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment fineDetailMoneyFragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fineDetailMoneyFragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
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
}
