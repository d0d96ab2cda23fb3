package app.fines.di2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import app.fines.provider.AutoPaymentApiFactory;
import app.barcode2.BarcodeApiFactory;
import api.factories.BindSavedCardApiFactory;
import app.checkout.SdkPreferences;
import network.api.di.ConfigApiFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import markers.AddDocumentsPresenterFactory;
import payment.external.ApiClientProvider;
import fines.di2.ApiFactory;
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
import javax.inject.Provider;
import java.util.Collections;
import licenseplates.LicensePlateApiProvider;
import migration2.MigrationModule;
import app.di.network.FinesApiClientFactory;
import payment.ActivityMembersInjector;
import payment.ChargeItemFactory;
import payment.PaymentActivityInjector;
import payment.PaymentActivityModule;
import payment.PaymentActivityPresenterFactory;
import routing.AdditionalDataRouter;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.domain.migration.vehicleinfo.VehicleInfoMigrationInteractorImpl;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivityPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import app.api.di.FinesServiceProvider;
import app.nordelor.NordeLorApiFactory;
import app.uuid.UuidApiFactory;

public final class DaggerFinesComponent {

    private static final class AddDocumentsFragmentSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
        private Provider<AddDocumentsPresenter> addDocumentsPresenterProvider;

        private final AddDocumentsFragmentSubcomponentImpl addDocumentsFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * The fragment argument is not used; the presenter provider depends only on the app-level
         * router provider, so every fragment injected by this subcomponent shares that dependency.
         */
        private void initialize(AddDocumentsFragment fragment) {
            addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(
                    AppComponentImpl.routerProviderOf(appComponentImpl));
        }

        private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
            // Dialog fragments get the activity-level fragment injector so fragments they host can
            // be injected through the same activity subcomponent.
            BaseDialogFragmentMembersInjector.injectFragmentInjector(fragment,
                    ActivityComponentImpl.fragmentInjectorOf(activityComponentImpl));
            BaseDialogFragmentMembersInjector.injectPresenterProvider(fragment, addDocumentsPresenterProvider);
            return fragment;
        }

        @Override
        public void inject(AddDocumentsFragment fragment) {
            injectAddDocumentsFragment(fragment);
        }

        private AddDocumentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                ActivityComponentImpl activityComponentImpl, AddDocumentsFragment addDocumentsFragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            initialize(addDocumentsFragment);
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
            additionalDataPresenterProvider = AdditionalDataPresenterFactory.create(
                    AppComponentImpl.sessionProviderOf(appComponentImpl));
        }

        private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
            BaseFragmentMembersInjector.injectFragmentInjector(fragment,
                    ActivitySubcomponent.fragmentInjectorOf(parentComponent));
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, additionalDataPresenterProvider);
            // The router is taken from the app-level provider once, during injection, and cast to
            // AdditionalDataRouter; a router of another type makes injection throw
            // ClassCastException.
            AdditionalDataMembersInjector.injectRouter(fragment,
                    (AdditionalDataRouter) AppComponentImpl.routerProviderOf(appComponentImpl).get());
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
     * Same bindings as AddDocumentsFragmentSubcomponentImpl, but the fragment injector comes from
     * an ActivitySubcomponent parent instead of ActivityComponentImpl.
     */
    private static final class AddDocumentsFromOnAuthSubcomponent implements AddDocumentsFragmentSubcomponent {
        private Provider<AddDocumentsPresenter> addDocumentsPresenterProvider;

        private final AddDocumentsFromOnAuthSubcomponent addDocumentsFromOnAuthSubcomponent = this;

        private final AppComponentImpl appComponentImpl;

        private final ActivitySubcomponent parentComponent;

        private void initialize(AddDocumentsFragment fragment) {
            addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(
                    AppComponentImpl.routerProviderOf(appComponentImpl));
        }

        private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment fragment) {
            BaseDialogFragmentMembersInjector.injectFragmentInjector(fragment,
                    ActivitySubcomponent.fragmentInjectorOf(parentComponent));
            BaseDialogFragmentMembersInjector.injectPresenterProvider(fragment, addDocumentsPresenterProvider);
            return fragment;
        }

        @Override
        public void inject(AddDocumentsFragment fragment) {
            injectAddDocumentsFragment(fragment);
        }

        private AddDocumentsFromOnAuthSubcomponent(AppComponentImpl appComponentImpl, ActivitySubcomponent parentComponent, AddDocumentsFragment addDocumentsFragment) {
            this.appComponentImpl = appComponentImpl;
            this.parentComponent = parentComponent;
            initialize(addDocumentsFragment);
        }
    }

    /**
     * Creates AddDocumentsFromOnAuthSubcomponent instances bound to one app component and one
     * ActivitySubcomponent parent.
     */
    private static final class AddDocumentsSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private final ActivitySubcomponent parentComponent;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            // A null fragment is rejected here, before any subcomponent is created.
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFromOnAuthSubcomponent(appComponentImpl, parentComponent, fragment);
        }

        private AddDocumentsSubcomponentBuilder(AppComponentImpl appComponentImpl, ActivitySubcomponent parentComponent) {
            this.appComponentImpl = appComponentImpl;
            this.parentComponent = parentComponent;
        }
    }

    private static final class AutoPayDialogsComponentBuilder implements AutoPayDialogsFragmentSubcomponent.Builder {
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
     * Creates AddDocumentsFromYooFinesSubcomponent instances bound to one app component and one
     * YooFinesSubcomponentImpl parent.
     */
    private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private final YooFinesSubcomponentImpl activityComponentImpl;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            // A null fragment is rejected here, before any subcomponent is created.
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFromYooFinesSubcomponent(appComponentImpl, activityComponentImpl, fragment);
        }

        private AddDocumentsSubcomponentFactory(AppComponentImpl appComponentImpl,
                YooFinesSubcomponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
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
                    new ApiModule(),
                    new FinesApiClientFactory(),
                    new ApiFactory(),
                    new LicensePlateApiProvider(),
                    new BindSavedCardApiFactory(),
                    new MigrationModule(),
                    new ApiClientProvider(),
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

    private static final class AppComponentImpl implements FinesComponent {
        private Provider<VehicleInfoMigrationInteractorImpl> vehicleInfoMigrationInteractorProvider;

        private AppComponentImpl(ApiModule apiModuleParam,
                FinesApiClientFactory finesApiClientFactoryParam,
                ApiFactory apiFactoryParam,
                LicensePlateApiProvider licensePlateApiProviderParam,
                BindSavedCardApiFactory bindSavedCardApiFactoryParam,
                MigrationModule migrationModuleParam,
                ApiClientProvider apiClientProviderParam,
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
            this.apiModule = apiModuleParam;
            this.finesApiClientFactory = finesApiClientFactoryParam;
            this.nordeLorApiFactory = nordeLorApiFactoryParam;
            this.configApiFactory = configApiFactoryParam;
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

        private final NordeLorApiFactory nordeLorApiFactory;

        private final ConfigApiFactory configApiFactory;

        private final ApiModule apiModule;

        private final FinesApiClientFactory finesApiClientFactory;
    }

    private static final class ActivityComponentImpl implements PaymentActivitySubcomponent {
        private final ActivityComponentImpl activityComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<WalletCreatedFragmentSubcomponent.Builder> walletCreatedFragmentSubcomponentBuilderProvider;

        private Provider<FinesListFragmentSubcomponent.Builder> finesListFragmentSubcomponentBuilderProvider;

        private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

        private Provider<AddDocumentsFragmentSubcomponent.Builder> addDocumentsFragmentSubcomponentBuilderProvider;

        private Provider<DocumentAddFragmentSubcomponent.Builder> documentAddFragmentSubcomponentBuilderProvider;

        private Provider<DocumentEditFragmentSubcomponent.Builder> documentEditFragmentSubcomponentBuilderProvider;

        private Provider<FineDetailMoneyFragmentSubcomponent.Builder> fineDetailMoneyFragmentSubcomponentBuilderProvider;

        private Provider<MigrationFragmentSubcomponent.Builder> migrationFragmentSubcomponentBuilderProvider;

        private Provider<RulesWebViewFragmentSubcomponent.Builder> rulesWebViewFragmentSubcomponentBuilderProvider;

        private Provider<AdditionalDataFragmentSubcomponent.Builder> additionalDataFragmentSubcomponentBuilderProvider;

        private Provider<PhotoGalleryFragmentSubcomponent.Builder> photoGalleryFragmentSubcomponentBuilderProvider;

        private Provider<WebProcessingFragmentSubcomponent.Builder> webProcessingFragmentSubcomponentBuilderProvider;

        private Provider<DocsAutoPayFragmentSubcomponent.Builder> docsAutoPayFragmentSubcomponentBuilderProvider;

        private Provider<AutoPayDialogsFragmentSubcomponent.Builder> autoPayDialogsFragmentSubcomponentBuilderProvider;

        private Provider<AutoPayNameFragmentSubcomponent.Builder> autoPayNameFragmentSubcomponentBuilderProvider;

        private Provider<NotificationsFragmentSubcomponent.Builder> notificationsFragmentSubcomponentBuilderProvider;

        private Provider<NaviSettingsFragmentSubcomponent.Builder> naviSettingsFragmentSubcomponentBuilderProvider;

        private Provider<AutoPayInfoFragmentSubcomponent.Builder> autoPayInfoFragmentSubcomponentBuilderProvider;

        private Provider<UnAuthNewBankCardFragmentSubcomponent.Builder> unAuthNewBankCardFragmentSubcomponentBuilderProvider;

        private Provider<QrScannerFragmentSubcomponent.Builder> qrScannerFragmentSubcomponentBuilderProvider;

        private Provider<ConfirmCreateWalletFragmentSubcomponent.Builder> confirmCreateWalletFragmentSubcomponentBuilderProvider;

        private Provider<DebugFragmentSubcomponent.Builder> debugFragmentSubcomponentBuilderProvider;

        private Provider<FineNumberFragmentSubcomponent.Builder> fineNumberFragmentSubcomponentBuilderProvider;

        private Provider<FirstTimeFragmentSubcomponent.Builder> firstTimeFragmentSubcomponentBuilderProvider;

        private Provider<HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider;

        private Provider<CheckFragmentSubcomponent.Builder> checkFragmentSubcomponentBuilderProvider;

        private Provider<DocumentsFragmentSubcomponent.Builder> documentsFragmentSubcomponentBuilderProvider;

        private Provider<FineHistoryFragmentSubcomponent.Builder> fineHistoryFragmentSubcomponentBuilderProvider;

        private Provider<HistoryDetailFragmentSubcomponent.Builder> historyDetailFragmentSubcomponentBuilderProvider;

        private Provider<HistoryInvoiceFragmentSubcomponent.Builder> historyInvoiceFragmentSubcomponentBuilderProvider;

        private Provider<PaymentInvoiceFragmentSubcomponent.Builder> paymentInvoiceFragmentSubcomponentBuilderProvider;

        private Provider<WebPaymentFragmentSubcomponent.Builder> webPaymentFragmentSubcomponentBuilderProvider;

        private Provider<PaymentNewBankCardFragmentSubcomponent.Builder> paymentNewBankCardFragmentSubcomponentBuilderProvider;

        private Provider<PaymentMethodListFragmentSubcomponent.Builder> paymentMethodListFragmentSubcomponentBuilderProvider;

        private Provider<PayResultFragmentSubcomponent.Builder> payResultFragmentSubcomponentBuilderProvider;

        private Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder> paymentsWithoutTokenFragmentSubcomponentBuilderProvider;

        private Provider<PhoneValidationFragmentSubcomponent.Builder> phoneValidationFragmentSubcomponentBuilderProvider;

        private Provider<RulesFragmentSubcomponent.Builder> rulesFragmentSubcomponentBuilderProvider;

        private Provider<SmsValidationFragmentSubcomponent.Builder> smsValidationFragmentSubcomponentBuilderProvider;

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
            return dagger.android.b_2.a(injectorFactories(), Collections.emptyMap());
        }

        private void initialize(PaymentActivityModule module, PaymentActivity activity) {
            // Each get() returns a new builder bound to this activity component and its app
            // component, so every fragment injection starts from a fresh builder.
            notificationsFragmentSubcomponentBuilderProvider = new Provider<NotificationsFragmentSubcomponent.Builder>() {
                @Override
                public NotificationsFragmentSubcomponent.Builder get() {
                    return new NotificationsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            naviSettingsFragmentSubcomponentBuilderProvider = new Provider<NaviSettingsFragmentSubcomponent.Builder>() {
                @Override
                public NaviSettingsFragmentSubcomponent.Builder get() {
                    return new NaviSettingsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            autoPayInfoFragmentSubcomponentBuilderProvider = new Provider<AutoPayInfoFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayInfoFragmentSubcomponent.Builder get() {
                    return new AutoPayInfoFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            unAuthNewBankCardFragmentSubcomponentBuilderProvider = new Provider<UnAuthNewBankCardFragmentSubcomponent.Builder>() {
                @Override
                public UnAuthNewBankCardFragmentSubcomponent.Builder get() {
                    return new UnAuthNewBankCardFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            qrScannerFragmentSubcomponentBuilderProvider = new Provider<QrScannerFragmentSubcomponent.Builder>() {
                @Override
                public QrScannerFragmentSubcomponent.Builder get() {
                    return new QrScannerFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            confirmCreateWalletFragmentSubcomponentBuilderProvider = new Provider<ConfirmCreateWalletFragmentSubcomponent.Builder>() {
                @Override
                public ConfirmCreateWalletFragmentSubcomponent.Builder get() {
                    return new ConfirmCreateWalletFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            debugFragmentSubcomponentBuilderProvider = new Provider<DebugFragmentSubcomponent.Builder>() {
                @Override
                public DebugFragmentSubcomponent.Builder get() {
                    return new DebugFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            fineNumberFragmentSubcomponentBuilderProvider = new Provider<FineNumberFragmentSubcomponent.Builder>() {
                @Override
                public FineNumberFragmentSubcomponent.Builder get() {
                    return new FineNumberFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            firstTimeFragmentSubcomponentBuilderProvider = new Provider<FirstTimeFragmentSubcomponent.Builder>() {
                @Override
                public FirstTimeFragmentSubcomponent.Builder get() {
                    return new FirstTimeFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            helpFragmentSubcomponentBuilderProvider = new Provider<HelpFragmentSubcomponent.Builder>() {
                @Override
                public HelpFragmentSubcomponent.Builder get() {
                    return new HelpFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            checkFragmentSubcomponentBuilderProvider = new Provider<CheckFragmentSubcomponent.Builder>() {
                @Override
                public CheckFragmentSubcomponent.Builder get() {
                    return new CheckFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            documentsFragmentSubcomponentBuilderProvider = new Provider<DocumentsFragmentSubcomponent.Builder>() {
                @Override
                public DocumentsFragmentSubcomponent.Builder get() {
                    return new DocumentsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            fineHistoryFragmentSubcomponentBuilderProvider = new Provider<FineHistoryFragmentSubcomponent.Builder>() {
                @Override
                public FineHistoryFragmentSubcomponent.Builder get() {
                    return new FineHistoryFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            historyDetailFragmentSubcomponentBuilderProvider = new Provider<HistoryDetailFragmentSubcomponent.Builder>() {
                @Override
                public HistoryDetailFragmentSubcomponent.Builder get() {
                    return new HistoryDetailFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            historyInvoiceFragmentSubcomponentBuilderProvider = new Provider<HistoryInvoiceFragmentSubcomponent.Builder>() {
                @Override
                public HistoryInvoiceFragmentSubcomponent.Builder get() {
                    return new HistoryInvoiceFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            paymentInvoiceFragmentSubcomponentBuilderProvider = new Provider<PaymentInvoiceFragmentSubcomponent.Builder>() {
                @Override
                public PaymentInvoiceFragmentSubcomponent.Builder get() {
                    return new PaymentInvoiceFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            webPaymentFragmentSubcomponentBuilderProvider = new Provider<WebPaymentFragmentSubcomponent.Builder>() {
                @Override
                public WebPaymentFragmentSubcomponent.Builder get() {
                    return new WebPaymentFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            paymentNewBankCardFragmentSubcomponentBuilderProvider = new Provider<PaymentNewBankCardFragmentSubcomponent.Builder>() {
                @Override
                public PaymentNewBankCardFragmentSubcomponent.Builder get() {
                    return new PaymentNewBankCardFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            paymentMethodListFragmentSubcomponentBuilderProvider = new Provider<PaymentMethodListFragmentSubcomponent.Builder>() {
                @Override
                public PaymentMethodListFragmentSubcomponent.Builder get() {
                    return new PaymentMethodListFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            payResultFragmentSubcomponentBuilderProvider = new Provider<PayResultFragmentSubcomponent.Builder>() {
                @Override
                public PayResultFragmentSubcomponent.Builder get() {
                    return new PayResultFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            paymentsWithoutTokenFragmentSubcomponentBuilderProvider = new Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder>() {
                @Override
                public PaymentsWithoutTokenFragmentSubcomponent.Builder get() {
                    return new PaymentsWithoutTokenFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            phoneValidationFragmentSubcomponentBuilderProvider = new Provider<PhoneValidationFragmentSubcomponent.Builder>() {
                @Override
                public PhoneValidationFragmentSubcomponent.Builder get() {
                    return new PhoneValidationFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            rulesFragmentSubcomponentBuilderProvider = new Provider<RulesFragmentSubcomponent.Builder>() {
                @Override
                public RulesFragmentSubcomponent.Builder get() {
                    return new RulesFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            smsValidationFragmentSubcomponentBuilderProvider = new Provider<SmsValidationFragmentSubcomponent.Builder>() {
                @Override
                public SmsValidationFragmentSubcomponent.Builder get() {
                    return new SmsValidationFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            walletCreatedFragmentSubcomponentBuilderProvider = new Provider<WalletCreatedFragmentSubcomponent.Builder>() {
                @Override
                public WalletCreatedFragmentSubcomponent.Builder get() {
                    return new WalletCreatedFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            finesListFragmentSubcomponentBuilderProvider = new Provider<FinesListFragmentSubcomponent.Builder>() {
                @Override
                public FinesListFragmentSubcomponent.Builder get() {
                    return new FinesListFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
                @Override
                public SettingsFragmentSubcomponent.Builder get() {
                    return new SettingsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            addDocumentsFragmentSubcomponentBuilderProvider = new Provider<AddDocumentsFragmentSubcomponent.Builder>() {
                @Override
                public AddDocumentsFragmentSubcomponent.Builder get() {
                    return new AddDocumentsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            documentAddFragmentSubcomponentBuilderProvider = new Provider<DocumentAddFragmentSubcomponent.Builder>() {
                @Override
                public DocumentAddFragmentSubcomponent.Builder get() {
                    return new DocumentAddFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            documentEditFragmentSubcomponentBuilderProvider = new Provider<DocumentEditFragmentSubcomponent.Builder>() {
                @Override
                public DocumentEditFragmentSubcomponent.Builder get() {
                    return new DocumentEditFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            fineDetailMoneyFragmentSubcomponentBuilderProvider = new Provider<FineDetailMoneyFragmentSubcomponent.Builder>() {
                @Override
                public FineDetailMoneyFragmentSubcomponent.Builder get() {
                    return new FineDetailMoneyFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            migrationFragmentSubcomponentBuilderProvider = new Provider<MigrationFragmentSubcomponent.Builder>() {
                @Override
                public MigrationFragmentSubcomponent.Builder get() {
                    return new MigrationFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            rulesWebViewFragmentSubcomponentBuilderProvider = new Provider<RulesWebViewFragmentSubcomponent.Builder>() {
                @Override
                public RulesWebViewFragmentSubcomponent.Builder get() {
                    return new RulesWebViewFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            additionalDataFragmentSubcomponentBuilderProvider = new Provider<AdditionalDataFragmentSubcomponent.Builder>() {
                @Override
                public AdditionalDataFragmentSubcomponent.Builder get() {
                    return new AdditionalDataFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            photoGalleryFragmentSubcomponentBuilderProvider = new Provider<PhotoGalleryFragmentSubcomponent.Builder>() {
                @Override
                public PhotoGalleryFragmentSubcomponent.Builder get() {
                    return new PhotoGalleryFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            webProcessingFragmentSubcomponentBuilderProvider = new Provider<WebProcessingFragmentSubcomponent.Builder>() {
                @Override
                public WebProcessingFragmentSubcomponent.Builder get() {
                    return new WebProcessingFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            docsAutoPayFragmentSubcomponentBuilderProvider = new Provider<DocsAutoPayFragmentSubcomponent.Builder>() {
                @Override
                public DocsAutoPayFragmentSubcomponent.Builder get() {
                    return new DocsAutoPayFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            autoPayDialogsFragmentSubcomponentBuilderProvider = new Provider<AutoPayDialogsFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayDialogsFragmentSubcomponent.Builder get() {
                    return new AutoPayDialogsFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            autoPayNameFragmentSubcomponentBuilderProvider = new Provider<AutoPayNameFragmentSubcomponent.Builder>() {
                @Override
                public AutoPayNameFragmentSubcomponent.Builder get() {
                    return new AutoPayNameFromPaymentFactory(ActivityComponentImpl.appComponentOf(ActivityComponentImpl.this),
                            ActivityComponentImpl.selfOf(ActivityComponentImpl.this));
                }
            };
            // The activity instance factory is assigned inside the argument list so the same
            // provider is stored in paymentActivityProvider and used by ChargeItemFactory; both
            // must refer to one InstanceFactory for the activity passed to initialize.
            paymentActivityModuleProvider = ChargeItemFactory.create(module,
                    paymentActivityProvider = InstanceFactory.create(activity),
                    AppComponentImpl.sdkPreferencesProviderOf(appComponentImpl));
            // paymentActivityModuleProvider must be built before this line, because the presenter
            // factory captures the provider reference at creation time and would hold null if the
            // order were swapped.
            paymentActivityPresenterProvider = PaymentActivityPresenterFactory.create(
                    AppComponentImpl.sessionProviderOf(appComponentImpl),
                    AppComponentImpl.sdkPreferencesProviderOf(appComponentImpl),
                    paymentActivityModuleProvider,
                    AppComponentImpl.paymentServiceProviderOf(appComponentImpl),
                    AppComponentImpl.paymentStateProviderOf(appComponentImpl));
        }

        private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
            // The fragment injector is set before the presenter provider and the app-level values;
            // all of them are written onto the activity before it returns, so the activity must
            // not read these members before inject completes.
            ActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            ActivityMembersInjector.injectPresenterProvider(activity, paymentActivityPresenterProvider);
            // The provider result is cast to SdkPreferences; if the app component ever bound a
            // different type under this provider, this line would fail with a ClassCastException
            // at injection time.
            PaymentActivityInjector.injectSdkPreferences(activity,
                    (SdkPreferences) AppComponentImpl.sdkPreferencesProviderOf(appComponentImpl).get());
            PaymentActivityInjector.injectSession(activity,
                    (FinesSession) AppComponentImpl.sessionProviderOf(appComponentImpl).get());
            return activity;
        }
    }
}
