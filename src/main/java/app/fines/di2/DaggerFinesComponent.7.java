package app.fines.di2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import fines.di2.ApiFactory;
import payment.external.ApiClientProvider;
import app.fines.provider.AutoPaymentApiFactory;
import app.auth4.AutoPayNamePresenterFactory;
import app.barcode2.BarcodeApiFactory;
import payment.ActivityMembersInjector;
import checks.Preconditions;
import network.api.di.ConfigApiFactory;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import cards.design.AutoPayNameFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import cards.design.CheckFragmentSubcomponent;
import cards.design.ConfirmCreateWalletFragmentSubcomponent;
import cards.design.DebugFragmentSubcomponent;
import yoo.fines.di.DocsAutoPayFragmentSubcomponent;
import yoo.fines.di.DocumentAddFragmentSubcomponent;
import yoo.fines.di.DocumentEditFragmentSubcomponent;
import yoo.fines.di.DocumentsFragmentSubcomponent;
import yoo.fines.di.FineDetailMoneyFragmentSubcomponent;
import yoo.fines.di.FineHistoryFragmentSubcomponent;
import cards.design.FineNumberFragmentSubcomponent;
import yoo.fines.di.FinesListFragmentSubcomponent;
import cards.design.FirstTimeFragmentSubcomponent;
import cards.design.HelpFragmentSubcomponent;
import yoo.fines.di.HistoryDetailFragmentSubcomponent;
import yoo.fines.di.HistoryInvoiceFragmentSubcomponent;
import cards.design.InvoiceFragmentSubcomponent;
import yoo.fines.di.MigrationFragmentSubcomponent;
import cards.design.NaviSettingsFragmentSubcomponent;
import cards.design.NotificationsFragmentSubcomponent;
import yoo.fines.di.PayResultFragmentSubcomponent;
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
import cards.design.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import yoo.fines.di.YooFinesActivitySubcomponent;
import markers.AddDocumentsPresenterFactory;
import markers.AutoPayInfoPresenterFactory;
import app.api.di.FinesServiceProvider;
import inject.Provider;
import invoice.view.InvoiceDataExtractor;
import licenseplates.LicensePlateApiProvider;
import fines.di3.YandexFinesPresenterFactory;
import fines.di3.YooFinesActivityInjector;
import migration2.MigrationModule;
import navisettings.NaviSettingsPresenterFactory;
import app.di.network.FinesApiClientFactory;
import app.notifications.state.NotificationsPresenterFactory;
import app.checkout.SdkPreferences;
import router.AdditionalDataRouter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.mainscreen.YandexFinesPresenter;
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsPresenter;
import api.factories.BindSavedCardApiFactory;
import app.nordelor.NordeLorApiFactory;
import app.uuid.UuidApiFactory;

/**
 * Holds the fines injection graph: an application-level component, one subcomponent per activity,
 * and one subcomponent per fragment or dialog, each built through a factory that receives its
 * parent.
 */
public final class DaggerFinesComponent {

    /**
     * Subcomponent for AutoPayNameFragment when it is shown under the payment subcomponent. Child
     * fragments of this dialog are injected through the payment subcomponent's dispatching
     * injector.
     */
    private static final class PaymentAutoPayNameSubcomponentImpl implements AutoPayNameFragmentSubcomponent {
        private Provider<AutoPayNamePresenter> presenterProvider;
        private final PaymentAutoPayNameSubcomponentImpl subcomponent = this;
        private final AppComponentImpl appComponent;
        private final PaymentSubcomponentImpl paymentSubcomponent;

        /**
         * The presenter provider is built from two app-wide providers: the message notifier and
         * the SDK preferences. No presenter is created at this point.
         */
        private void initialize(AutoPayNameFragment fragment) {
            presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.messageNotifierProvider(appComponent),
                    AppComponentImpl.sdkPreferencesProvider(appComponent));
        }

        /**
         * The child injector is taken from the parent payment subcomponent. Fragments nested in
         * this dialog are therefore resolved against the payment-level map, not a map of their
         * own.
         */
        private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment fragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, PaymentSubcomponentImpl.fragmentInjector(paymentSubcomponent));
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
        private PaymentAutoPayNameSubcomponentImpl(AppComponentImpl appComponent, PaymentSubcomponentImpl paymentSubcomponent,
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
        private final PaymentSubcomponentImpl paymentSubcomponent;

        private void initialize(AddDocumentsFragment fragment) {
            presenterProvider = AddDocumentsPresenterFactory.create(AppComponentImpl.fineDetailMoneyRouterProvider(appComponent));
        }

        /**
         * As with the other dialogs, the child injector comes from the payment parent and the
         * presenter is passed as a provider.
         */
        private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, PaymentSubcomponentImpl.fragmentInjector(paymentSubcomponent));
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
        private PaymentAddDocumentsSubcomponentImpl(AppComponentImpl appComponent, PaymentSubcomponentImpl paymentSubcomponent,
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
        private final OnAuthSubcomponentImpl onAuthSubcomponent;

        private void initialize(AdditionalDataFragment fragment) {
            presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.messageNotifierProvider(appComponent));
        }

        /**
         * Injection order: child injector, presenter provider, then router. The router is resolved
         * eagerly, one object per inject call.
         */
        private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, OnAuthSubcomponentImpl.fragmentInjector(onAuthSubcomponent));
            BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            // The router comes from the fine detail money router binding and is cast to
            // AdditionalDataRouter. That binding's object must implement AdditionalDataRouter, or
            // injection throws ClassCastException.
            AdditionalDataMembersInjector.injectRouter(fragment,
                    (AdditionalDataRouter) AppComponentImpl.fineDetailMoneyRouterProvider(appComponent).get());
            return fragment;
        }

        @Override
        public void inject(AdditionalDataFragment fragment) {
            injectAdditionalDataFragment(fragment);
        }

        /**
         * The parents are assigned before initialize, which reads appComponent.
         */
        private OnAuthAdditionalDataSubcomponentImpl(AppComponentImpl appComponent, OnAuthSubcomponentImpl onAuthSubcomponent,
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
    private static final class PaymentAutoPayNameSubcomponentFactory implements AutoPayNameFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final PaymentSubcomponentImpl paymentSubcomponent;

        @Override
        public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
            // A null fragment is rejected before any subcomponent is constructed.
            Preconditions.checkNotNull(fragment);
            return new PaymentAutoPayNameSubcomponentImpl(appComponent, paymentSubcomponent, fragment);
        }

        private PaymentAutoPayNameSubcomponentFactory(AppComponentImpl appComponent, PaymentSubcomponentImpl paymentSubcomponent) {
            this.appComponent = appComponent;
            this.paymentSubcomponent = paymentSubcomponent;
        }
    }

    /**
     * Factory for invoice subcomponents under OnAuth.
     */
    private static final class OnAuthInvoiceSubcomponentFactory implements InvoiceFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final OnAuthSubcomponentImpl onAuthSubcomponent;

        @Override
        public InvoiceFragmentSubcomponent create(InvoiceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Every create builds a new InvoiceDataExtractor, so invoice subcomponents never share
            // an extractor.
            return new OnAuthInvoiceSubcomponentImpl(appComponent, onAuthSubcomponent, new InvoiceDataExtractor(), fragment);
        }

        private OnAuthInvoiceSubcomponentFactory(AppComponentImpl appComponent, OnAuthSubcomponentImpl onAuthSubcomponent) {
            this.appComponent = appComponent;
            this.onAuthSubcomponent = onAuthSubcomponent;
        }
    }

    /**
     * Factory for AdditionalData subcomponents when the parent is the YooFines activity, not
     * OnAuth.
     */
    private static final class YooFinesAdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Builder {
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
    private static final class YooFinesAddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;
        private final YooFinesSubcomponentImpl yooFinesSubcomponent;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            // A null fragment is rejected before the subcomponent is built.
            Preconditions.checkNotNull(fragment);
            return new YooFinesAddDocumentsSubcomponentImpl(appComponent, yooFinesSubcomponent, fragment);
        }

        private YooFinesAddDocumentsSubcomponentFactory(AppComponentImpl appComponent, YooFinesSubcomponentImpl yooFinesSubcomponent) {
            this.appComponent = appComponent;
            this.yooFinesSubcomponent = yooFinesSubcomponent;
        }
    }

    /**
     * Builder for the root component. Both the application and the context are required, and each
     * setter rejects null.
     */
    private static final class FinesComponentBuilder extends FinesComponent.FinesComponentBuilder {
        private InjectingApplication app;
        private Context context;

        @Override
        FinesComponentBuilder setContext(Context context) {
            // A null context fails here at once, not later at build time.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public FinesComponent build() {
            // Both the application and the context must be set before building
            Preconditions.checkBuilderRequirement(app, InjectingApplication.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Every build call makes fresh module and factory instances. Two builds therefore
            // produce two independent graphs that share only the given app and context.
            return new AppComponentImpl(new AppModule(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(),
                    new FinesServiceProvider(), new BarcodeApiFactory(), new FinesApiClientFactory(), new AutoPaymentApiFactory(),
                    new NordeLorApiFactory(), new UuidApiFactory(), new ApiClientProvider(), new MigrationModule(),
                    new ConfigApiFactory(), app, context);
        }

        @Override
        public void application(InjectingApplication app) {
            // A null application fails here at once, not later at build time.
            this.app = Preconditions.checkNotNull(app);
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
        private final OnAuthSubcomponentImpl onAuthSubcomponent;

        private void initialize(AutoPayInfoFragment fragment) {
            presenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.messageNotifierProvider(appComponent));
        }

        /**
         * Child fragments of this dialog are injected through the OnAuth subcomponent's
         * dispatching injector.
         */
        private AutoPayInfoFragment injectAutoPayInfoFragment(AutoPayInfoFragment fragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, OnAuthSubcomponentImpl.fragmentInjector(onAuthSubcomponent));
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
        private OnAuthAutoPayInfoSubcomponentImpl(AppComponentImpl appComponent, OnAuthSubcomponentImpl onAuthSubcomponent,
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
        private final OnAuthSubcomponentImpl onAuthSubcomponent;

        private void initialize(NaviSettingsFragment fragment) {
            presenterProvider = NaviSettingsPresenterFactory.create(AppComponentImpl.messageNotifierProvider(appComponent),
                    AppComponentImpl.sdkPreferencesProvider(appComponent));
        }

        /**
         * Child injector from the OnAuth parent, with the presenter passed as a provider.
         */
        private NaviSettingsFragment injectNaviSettingsFragment(NaviSettingsFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, OnAuthSubcomponentImpl.fragmentInjector(onAuthSubcomponent));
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
        private OnAuthNaviSettingsSubcomponentImpl(AppComponentImpl appComponent, OnAuthSubcomponentImpl onAuthSubcomponent,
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
        private final OnAuthSubcomponentImpl onAuthSubcomponent;

        private void initialize(NotificationsFragment fragment) {
            // Three app-wide providers feed the presenter, in this order: notification settings,
            // push token, message notifier. The order must match the parameter order of
            // NotificationsPresenterFactory.create.
            presenterProvider = NotificationsPresenterFactory.create(AppComponentImpl.notificationSettingsProvider(appComponent),
                    AppComponentImpl.pushTokenProvider(appComponent), AppComponentImpl.messageNotifierProvider(appComponent));
        }

        /**
         * Child fragments are dispatched through the OnAuth parent's injector.
         */
        private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, OnAuthSubcomponentImpl.fragmentInjector(onAuthSubcomponent));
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
        private OnAuthNotificationsSubcomponentImpl(AppComponentImpl appComponent, OnAuthSubcomponentImpl onAuthSubcomponent,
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
    private static final class YooFinesSubcomponentImpl implements YooFinesActivitySubcomponent {
        private Provider<WebPaymentFragmentSubcomponent.Builder> webPaymentFactoryProvider;
        private Provider<FinesListFragmentSubcomponent.Builder> finesListFactoryProvider;
        private Provider<UnAuthNewBankCardFragmentSubcomponent.Builder> unAuthNewBankCardFactoryProvider;
        private Provider<AddDocumentsFragmentSubcomponent.Builder> addDocumentsFactoryProvider;
        private Provider<DocsAutoPayFragmentSubcomponent.Builder> docsAutoPayFactoryProvider;
        private Provider<DocumentAddFragmentSubcomponent.Builder> documentAddFactoryProvider;
        private Provider<FineDetailMoneyFragmentSubcomponent.Builder> fineDetailMoneyFactoryProvider;
        private Provider<PayResultFragmentSubcomponent.Builder> payResultFactoryProvider;
        private Provider<SmsValidationFragmentSubcomponent.Builder> smsValidationFactoryProvider;
        private Provider<AdditionalDataFragmentSubcomponent.Builder> additionalDataFactoryProvider;
        private Provider<RulesFragmentSubcomponent.Builder> rulesFactoryProvider;
        private Provider<WebProcessingFragmentSubcomponent.Builder> webProcessingFactoryProvider;
        private Provider<DocumentEditFragmentSubcomponent.Builder> documentEditFactoryProvider;
        private Provider<AutoPayDialogsFragmentSubcomponent.Builder> autoPayDialogsFactoryProvider;
        private Provider<AutoPayNameFragmentSubcomponent.Builder> autoPayNameFactoryProvider;
        private Provider<YandexFinesPresenter> yandexFinesPresenterProvider;
        private Provider<NotificationsFragmentSubcomponent.Builder> notificationsFactoryProvider;
        private Provider<NaviSettingsFragmentSubcomponent.Builder> naviSettingsFactoryProvider;
        private Provider<AutoPayInfoFragmentSubcomponent.Builder> autoPayInfoFactoryProvider;
        private Provider<WalletCreatedFragmentSubcomponent.Builder> walletCreatedFactoryProvider;
        private Provider<RulesWebViewFragmentSubcomponent.Builder> rulesWebViewFactoryProvider;
        private Provider<ConfirmCreateWalletFragmentSubcomponent.Builder> confirmCreateWalletFactoryProvider;
        private Provider<DebugFragmentSubcomponent.Builder> debugFactoryProvider;
        private Provider<FineNumberFragmentSubcomponent.Builder> fineNumberFactoryProvider;
        private Provider<FirstTimeFragmentSubcomponent.Builder> firstTimeFactoryProvider;
        private Provider<HelpFragmentSubcomponent.Builder> helpFactoryProvider;
        private Provider<HistoryDetailFragmentSubcomponent.Builder> historyDetailFactoryProvider;
        private Provider<DocumentsFragmentSubcomponent.Builder> documentsFactoryProvider;
        private Provider<FineHistoryFragmentSubcomponent.Builder> fineHistoryFactoryProvider;
        private Provider<HistoryInvoiceFragmentSubcomponent.Builder> historyInvoiceFactoryProvider;
        private Provider<MigrationFragmentSubcomponent.Builder> migrationFactoryProvider;
        private Provider<InvoiceFragmentSubcomponent.Builder> invoiceFactoryProvider;
        private Provider<CheckFragmentSubcomponent.Builder> checkFactoryProvider;
        private Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder> paymentsWithoutTokenFactoryProvider;
        private Provider<PaymentNewBankCardFragmentSubcomponent.Builder> paymentNewBankCardFactoryProvider;
        private Provider<PaymentMethodListFragmentSubcomponent.Builder> paymentMethodListFactoryProvider;
        private Provider<PhoneValidationFragmentSubcomponent.Builder> phoneValidationFactoryProvider;
        private Provider<QrScannerFragmentSubcomponent.Builder> qrScannerFactoryProvider;
        private Provider<SettingsFragmentSubcomponent.Builder> settingsFactoryProvider;
        private Provider<PhotoGalleryFragmentSubcomponent.Builder> photoGalleryFactoryProvider;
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
            notificationsFactoryProvider = new Provider<NotificationsFragmentSubcomponent.Builder>() {
                @Override
                public NotificationsFragmentSubcomponent.Builder get() {
                    return new YooFinesNotificationsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            naviSettingsFactoryProvider = new Provider<NaviSettingsFragmentSubcomponent.Builder>() {
                @Override
                public NaviSettingsFragmentSubcomponent.Builder get() {
                    return new YooFinesNaviSettingsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            autoPayInfoFactoryProvider = new Provider<AutoPayInfoFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayInfoFragmentSubcomponent.Builder get() {
                    return new YooFinesAutoPayInfoSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            walletCreatedFactoryProvider = new Provider<WalletCreatedFragmentSubcomponent.Builder>() {
                @Override
                public WalletCreatedFragmentSubcomponent.Builder get() {
                    return new YooFinesWalletCreatedSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            rulesWebViewFactoryProvider = new Provider<RulesWebViewFragmentSubcomponent.Builder>() {
                @Override
                public RulesWebViewFragmentSubcomponent.Builder get() {
                    return new YooFinesRulesWebViewSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            confirmCreateWalletFactoryProvider = new Provider<ConfirmCreateWalletFragmentSubcomponent.Builder>() {
                @Override
                public ConfirmCreateWalletFragmentSubcomponent.Builder get() {
                    return new YooFinesConfirmCreateWalletSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            debugFactoryProvider = new Provider<DebugFragmentSubcomponent.Builder>() {
                @Override
                public DebugFragmentSubcomponent.Builder get() {
                    return new YooFinesDebugSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            fineNumberFactoryProvider = new Provider<FineNumberFragmentSubcomponent.Builder>() {
                @Override
                public FineNumberFragmentSubcomponent.Builder get() {
                    return new YooFinesFineNumberSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            firstTimeFactoryProvider = new Provider<FirstTimeFragmentSubcomponent.Builder>() {
                @Override
                public FirstTimeFragmentSubcomponent.Builder get() {
                    return new YooFinesFirstTimeSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            helpFactoryProvider = new Provider<HelpFragmentSubcomponent.Builder>() {
                @Override
                public HelpFragmentSubcomponent.Builder get() {
                    return new YooFinesHelpSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            historyDetailFactoryProvider = new Provider<HistoryDetailFragmentSubcomponent.Builder>() {
                @Override
                public HistoryDetailFragmentSubcomponent.Builder get() {
                    return new YooFinesHistoryDetailSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            documentsFactoryProvider = new Provider<DocumentsFragmentSubcomponent.Builder>() {
                @Override
                public DocumentsFragmentSubcomponent.Builder get() {
                    return new YooFinesDocumentsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            fineHistoryFactoryProvider = new Provider<FineHistoryFragmentSubcomponent.Builder>() {
                @Override
                public FineHistoryFragmentSubcomponent.Builder get() {
                    return new YooFinesFineHistorySubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            historyInvoiceFactoryProvider = new Provider<HistoryInvoiceFragmentSubcomponent.Builder>() {
                @Override
                public HistoryInvoiceFragmentSubcomponent.Builder get() {
                    return new YooFinesHistoryInvoiceSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            migrationFactoryProvider = new Provider<MigrationFragmentSubcomponent.Builder>() {
                @Override
                public MigrationFragmentSubcomponent.Builder get() {
                    return new YooFinesMigrationSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            invoiceFactoryProvider = new Provider<InvoiceFragmentSubcomponent.Builder>() {
                @Override
                public InvoiceFragmentSubcomponent.Builder get() {
                    return new YooFinesInvoiceSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            checkFactoryProvider = new Provider<CheckFragmentSubcomponent.Builder>() {
                @Override
                public CheckFragmentSubcomponent.Builder get() {
                    return new YooFinesCheckSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            paymentsWithoutTokenFactoryProvider = new Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder>() {
                @Override
                public PaymentsWithoutTokenFragmentSubcomponent.Builder get() {
                    return new YooFinesPaymentsWithoutTokenSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            paymentNewBankCardFactoryProvider = new Provider<PaymentNewBankCardFragmentSubcomponent.Builder>() {
                @Override
                public PaymentNewBankCardFragmentSubcomponent.Builder get() {
                    return new YooFinesPaymentNewBankCardSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            paymentMethodListFactoryProvider = new Provider<PaymentMethodListFragmentSubcomponent.Builder>() {
                @Override
                public PaymentMethodListFragmentSubcomponent.Builder get() {
                    return new YooFinesPaymentMethodListSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            phoneValidationFactoryProvider = new Provider<PhoneValidationFragmentSubcomponent.Builder>() {
                @Override
                public PhoneValidationFragmentSubcomponent.Builder get() {
                    return new YooFinesPhoneValidationSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            qrScannerFactoryProvider = new Provider<QrScannerFragmentSubcomponent.Builder>() {
                @Override
                public QrScannerFragmentSubcomponent.Builder get() {
                    return new YooFinesQrScannerSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            settingsFactoryProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new YooFinesSettingsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            photoGalleryFactoryProvider = new Provider<PhotoGalleryFragmentSubcomponent.Builder>() {
                @Override
                public PhotoGalleryFragmentSubcomponent.Builder get() {
                    return new YooFinesPhotoGallerySubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            webPaymentFactoryProvider = new Provider<WebPaymentFragmentSubcomponent.Builder>() {
                @Override
                public WebPaymentFragmentSubcomponent.Builder get() {
                    return new YooFinesWebPaymentSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            finesListFactoryProvider = new Provider<FinesListFragmentSubcomponent.Builder>() {
                @Override
                public FinesListFragmentSubcomponent.Builder get() {
                    return new YooFinesFinesListSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            unAuthNewBankCardFactoryProvider = new Provider<UnAuthNewBankCardFragmentSubcomponent.Builder>() {
                @Override
                public UnAuthNewBankCardFragmentSubcomponent.Builder get() {
                    return new YooFinesUnAuthNewBankCardSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            addDocumentsFactoryProvider = new Provider<AddDocumentsFragmentSubcomponent.Builder>() {
                @Override
                public AddDocumentsFragmentSubcomponent.Builder get() {
                    return new YooFinesAddDocumentsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            docsAutoPayFactoryProvider = new Provider<DocsAutoPayFragmentSubcomponent.Builder>() {
                @Override
                public DocsAutoPayFragmentSubcomponent.Builder get() {
                    return new YooFinesDocsAutoPaySubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            documentAddFactoryProvider = new Provider<DocumentAddFragmentSubcomponent.Builder>() {
                @Override
                public DocumentAddFragmentSubcomponent.Builder get() {
                    return new YooFinesDocumentAddSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            fineDetailMoneyFactoryProvider = new Provider<FineDetailMoneyFragmentSubcomponent.Builder>() {
                @Override
                public FineDetailMoneyFragmentSubcomponent.Builder get() {
                    return new YooFinesFineDetailMoneySubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            payResultFactoryProvider = new Provider<PayResultFragmentSubcomponent.Builder>() {
                @Override
                public PayResultFragmentSubcomponent.Builder get() {
                    return new YooFinesPayResultSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            smsValidationFactoryProvider = new Provider<SmsValidationFragmentSubcomponent.Builder>() {
                @Override
                public SmsValidationFragmentSubcomponent.Builder get() {
                    return new YooFinesSmsValidationSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            additionalDataFactoryProvider = new Provider<AdditionalDataFragmentSubcomponent.Builder>() {
                @Override
                public AdditionalDataFragmentSubcomponent.Builder get() {
                    return new YooFinesAdditionalDataSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            rulesFactoryProvider = new Provider<RulesFragmentSubcomponent.Builder>() {
                @Override
                public RulesFragmentSubcomponent.Builder get() {
                    return new YooFinesRulesSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            webProcessingFactoryProvider = new Provider<WebProcessingFragmentSubcomponent.Builder>() {
                @Override
                public WebProcessingFragmentSubcomponent.Builder get() {
                    return new YooFinesWebProcessingSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            documentEditFactoryProvider = new Provider<DocumentEditFragmentSubcomponent.Builder>() {
                @Override
                public DocumentEditFragmentSubcomponent.Builder get() {
                    return new YooFinesDocumentEditSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            autoPayDialogsFactoryProvider = new Provider<AutoPayDialogsFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayDialogsFragmentSubcomponent.Builder get() {
                    return new YooFinesAutoPayDialogsSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            autoPayNameFactoryProvider = new Provider<AutoPayNameFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayNameFragmentSubcomponent.Builder get() {
                    return new YooFinesAutoPayNameSubcomponentFactory(YooFinesSubcomponentImpl.appComponent(YooFinesSubcomponentImpl.this),
                            YooFinesSubcomponentImpl.subcomponent(YooFinesSubcomponentImpl.this));
                }
            };
            // Assigned after all the fragment factory providers. Every argument is a provider
            // taken from the app component, so the presenter's dependencies are resolved only when
            // the provider is asked, not here.
            yandexFinesPresenterProvider = YandexFinesPresenterFactory.create(AppComponentImpl.restoreTokenUseCaseProvider(appComponent),
                    AppComponentImpl.authSubscriptionUseCaseProvider(appComponent), AppComponentImpl.appRestartInteractorProvider(appComponent),
                    AppComponentImpl.paymentInteractorProvider(appComponent), AppComponentImpl.vehicleMigrationInteractorProvider(appComponent),
                    AppComponentImpl.pushProcessorProvider(appComponent), AppComponentImpl.finesListProvider(appComponent),
                    AppComponentImpl.sharedPreferencesProvider(appComponent), AppComponentImpl.messageNotifierProvider(appComponent),
                    AppComponentImpl.notificationSettingsProvider(appComponent), AppComponentImpl.sdkPreferencesProvider(appComponent));
        }

        /**
         * Depends on initialize having run first. Otherwise yandexFinesPresenterProvider is still
         * null, and a null provider would be handed to the activity.
         */
        private YooFinesActivity injectYooFinesActivity(YooFinesActivity activity) {
            // The activity gets a new dispatching injector. Its fragments are later injected
            // through the map held by this subcomponent.
            ActivityMembersInjector.injectFragmentInjector(activity, createDispatchingInjector());
            // The activity receives the provider, not a presenter instance, so creating the
            // presenter is left to the activity.
            ActivityMembersInjector.injectPresenter(activity, yandexFinesPresenterProvider);
            // The cast fails with ClassCastException if the message notifier provider ever yields
            // an object that is not a FinesMessageNotifier.
            YooFinesActivityInjector.injectMessageNotifier(activity, (FinesMessageNotifier) AppComponentImpl.messageNotifierProvider(appComponent).get());
            // The cast fails with ClassCastException if the SDK preferences binding yields
            // anything but SdkPreferences.
            YooFinesActivityInjector.injectSdkPreferences(activity, (SdkPreferences) AppComponentImpl.sdkPreferencesProvider(appComponent).get());
            return activity;
        }
    }
}
