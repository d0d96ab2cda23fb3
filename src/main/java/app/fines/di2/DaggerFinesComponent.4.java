package app.fines.di2;

import android.content.Context;
import app.api.di.FinesServiceProvider;
import app.auth4.AutoPayNamePresenterFactory;
import app.barcode2.BarcodeApiFactory;
import app.cards2.PaymentsWithoutTokenPresenterFactory;
import app.checkout.SdkPreferences;
import app.di.network.FinesApiClientFactory;
import app.fines.RulesPresenterFactory;
import app.fines.historydetails.HistoryDetailPresenterFactory;
import app.fines.injection.FineItemFactory;
import app.fines.injection.PaymentsWithoutTokenItemFactory;
import app.fines.provider.AutoPaymentApiFactory;
import app.fines.rules.RulesItemFactory;
import app.fines.rules.RulesItemReader;
import app.fines.view.PaymentMethodListPresenterFactory;
import app.nordelor.NordeLorApiFactory;
import app.brarivex.FineHistoryPresenterFactory;
import app.invoice.di.InvoicePresenterFactory;
import app.invoice.inject.InvoiceFragmentInjector;
import app.payments.PayResultPresenterFactory;
import app.payresult.PayResultFragmentHelper;
import app.paymentmethods.FineBuilder;
import app.paymentmethods.PaymentMethodItemFactory;
import app.session.api.DocumentsPresenterFactory;
import app.ui.presentation.PaymentNewBankCardPresenterFactory;
import app.uuid.UuidApiFactory;
import api.factories.BindSavedCardApiFactory;
import com.squareup.picasso.Picasso;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import fines.di.AutoPayNameFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import fines.di.ConfirmCreateWalletFragmentSubcomponent;
import yoo.fines.di.DocumentsFragmentSubcomponent;
import yoo.fines.di.FineHistoryFragmentSubcomponent;
import yoo.fines.di.FinesListFragmentSubcomponent;
import yoo.fines.di.HistoryDetailFragmentSubcomponent;
import yoo.fines.di.HistoryInvoiceFragmentSubcomponent;
import yoo.fines.di.PayResultFragmentSubcomponent;
import yoo.fines.di.PaymentInvoiceFragmentSubcomponent;
import yoo.fines.di.PaymentMethodListFragmentSubcomponent;
import yoo.fines.di.PaymentNewBankCardFragmentSubcomponent;
import yoo.fines.di.PaymentsWithoutTokenFragmentSubcomponent;
import yoo.fines.di.PhoneValidationFragmentSubcomponent;
import yoo.fines.di.RulesFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import fines.di2.ApiFactory;
import fines.presentation.list.FinesListFragmentInjector;
import fines.presentation.list.FinesListPresenterFactory;
import fines.ui.FineItemReader;
import fines.ui.PhoneValidationItemFactory;
import fines.ui.PhoneValidationPresenterFactory;
import invoice.view.InvoiceDataExtractor;
import invoice.view.InvoiceDataFactory;
import invoice.view.InvoiceFragmentPresenterFactory;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import markers.AddDocumentsPresenterFactory;
import markers.AutoPayInfoPresenterFactory;
import migration2.MigrationModule;
import network.api.di.ConfigApiFactory;
import payment.external.ApiClientProvider;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardFragment;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardPresenter;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoicePresenter;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;
import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultPresenter;
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationPresenter;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationPresenter;
import ru.quasano.sdk.fines.presentation.rules.RulesPresenter;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import sms.view.ConfirmDataExtractor;
import sms.view.ConfirmDataFactory;
import sms.view.SmsValidationPresenterFactory;
import walletcreated.WalletCreatedPresenterFactory;
import webpayment.WebPaymentPresenterFactory;

// Dependency graph wiring: fragment subcomponents, their factories and the component builder.
public final class DaggerFinesComponent {
    /**
     * Dialog-fragment graph for the auto-pay name screen. Its presenter depends only on the app's
     * router and SDK providers.
     */
    private static final class AutoPayNameSubcomponent implements AutoPayNameFragmentSubcomponent {
        private Provider<AutoPayNamePresenter> presenterProvider;
        private final AutoPayNameSubcomponent self = this;
        private final AppComponentImpl component;
        private final ActivityComponentImpl fragmentComponent;

        private AutoPayNameSubcomponent(final AppComponentImpl component, final ActivityComponentImpl fragmentComponent, final AutoPayNameFragment fragment) {
            this.component = component;
            this.fragmentComponent = fragmentComponent;
            this.initialize(fragment);
        }

        /**
         * The fragment argument is not used; the presenter gets nothing from the fragment itself.
         */
        private void initialize(final AutoPayNameFragment fragment) {
            this.presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getRouterProvider(this.component), AppComponentImpl.getSdkProvider(this.component));
        }

        private AutoPayNameFragment injectFragment(final AutoPayNameFragment fragment) {
            // The child injector comes from the activity component, so fragments nested inside
            // this dialog resolve through the activity graph.
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.fragmentComponent));
            // A Provider, not a presenter instance, is handed over. When and how often the
            // presenter is created is up to the fragment's get() calls.
            BaseDialogFragmentMembersInjector.injectPresenter(fragment, this.presenterProvider);
            return fragment;
        }

        @Override
        public void inject(final AutoPayNameFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * Dialog-fragment graph for adding documents. The presenter takes a single app-level provider.
     */
    private static final class AddDocumentsSubcomponent implements AddDocumentsFragmentSubcomponent {
        private Provider<AddDocumentsPresenter> presenter;
        private final AddDocumentsSubcomponent self = this;
        private final AppComponentImpl component;
        private final ActivityComponentImpl parentComponent;

        private AddDocumentsSubcomponent(final AppComponentImpl component, final ActivityComponentImpl parentComponent, final AddDocumentsFragment fragment) {
            this.component = component;
            this.parentComponent = parentComponent;
            this.initialize(fragment);
        }

        private void initialize(final AddDocumentsFragment fragment) {
            this.presenter = AddDocumentsPresenterFactory.create(AppComponentImpl.getFragmentProvider(this.component));
        }

        private AddDocumentsFragment injectFragment(final AddDocumentsFragment fragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.parentComponent));
            BaseDialogFragmentMembersInjector.injectPresenter(fragment, this.presenter);
            return fragment;
        }

        @Override
        public void inject(final AddDocumentsFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * Despite the activity-style name, this graph hangs off the settings component. Its child
     * injector therefore comes from SettingsComponentImpl, not ActivityComponentImpl.
     */
    private static final class AutoPayInfoActivitySubcomponent implements AutoPayInfoFragmentSubcomponent {
        private Provider<AutoPayInfoPresenter> autoPayInfoPresenterProvider;
        private final AutoPayInfoActivitySubcomponent self = this;
        private final AppComponentImpl appComponent;
        private final SettingsComponentImpl activityComponent;

        private AutoPayInfoActivitySubcomponent(final AppComponentImpl appComponent, final SettingsComponentImpl activityComponent, final AutoPayInfoFragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.initialize(fragment);
        }

        private void initialize(final AutoPayInfoFragment fragment) {
            this.autoPayInfoPresenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponent));
        }

        private AutoPayInfoFragment injectFragment(final AutoPayInfoFragment fragment) {
            BaseDialogFragmentMembersInjector.injectChildFragmentInjector(fragment, SettingsComponentImpl.getDispatchingInjector(this.activityComponent));
            BaseDialogFragmentMembersInjector.injectPresenter(fragment, this.autoPayInfoPresenterProvider);
            return fragment;
        }

        @Override
        public void inject(final AutoPayInfoFragment fragment) {
            this.injectFragment(fragment);
        }
    }

    /**
     * Creates the confirm-create-wallet graph for one fragment, sharing the app and activity
     * components it was given.
     */
    private static final class ConfirmCreateWalletComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Builder {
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
            return new ConfirmCreateWalletFragmentComponent(appComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * One of two builders for AddDocumentsFragmentSubcomponent. This one is parented by an
     * ActivitySubcomponent and yields AddDocumentsFromOnAuthSubcomponent, so the graph you get
     * depends on which parent asked for it.
     */
    private static final class AddDocumentsSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;
        private final ActivitySubcomponent parentComponent;

        private AddDocumentsSubcomponentBuilder(final AppComponentImpl appComponentImpl, final ActivitySubcomponent parentComponent) {
            this.appComponentImpl = appComponentImpl;
            this.parentComponent = parentComponent;
        }

        @Override
        public AddDocumentsFragmentSubcomponent create(final AddDocumentsFragment fragment) {
            // A null fragment is rejected here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFromOnAuthSubcomponent(appComponentImpl, parentComponent, fragment);
        }
    }

    /**
     * Builds the auto-pay dialogs graph under the settings component, not the activity component.
     */
    private static final class AutoPayDialogsComponentBuilder implements AutoPayDialogsFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;
        private final SettingsComponentImpl dialogComponentImpl;

        private AutoPayDialogsComponentBuilder(final AppComponentImpl appComponentImpl, final SettingsComponentImpl dialogComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.dialogComponentImpl = dialogComponentImpl;
        }

        @Override
        public AutoPayDialogsFragmentSubcomponent create(final AutoPayDialogsFragment fragment) {
            // A null fragment is rejected with NullPointerException before the component is
            // constructed.
            Preconditions.checkNotNull(fragment);
            return new AutoPayDialogsFragmentComponent(appComponentImpl, dialogComponentImpl, fragment);
        }
    }

    /**
     * The settings-parented builder for the same subcomponent interface. It yields
     * AddDocumentsFragmentSubcomponentImpl.
     */
    private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final SettingsComponentImpl activityComponent;

        private AddDocumentsSubcomponentFactory(final AppComponentImpl component, final SettingsComponentImpl activityComponent) {
            this.component = component;
            this.activityComponent = activityComponent;
        }

        @Override
        public AddDocumentsFragmentSubcomponent create(final AddDocumentsFragment fragment) {
            // A null fragment is rejected here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFragmentSubcomponentImpl(this.component, this.activityComponent, fragment);
        }
    }

    /**
     * Collects the two required inputs before build. The API and client factories are created
     * fresh on each build, so every component gets its own instances of them.
     */
    private static final class FinesComponentBuilder extends FinesComponent.Builder {
        private InjectingApplication module;
        private Context context;

        @Override
        FinesComponentBuilder setContext(final Context context) {
            // A null context fails here with NullPointerException, not later in build.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public FinesComponent build() {
            // If setModule was not called, build throws IllegalStateException. The same check
            // follows for the context from setContext.
            Preconditions.checkBuilderRequirement(this.module, InjectingApplication.class);
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            // The constructor takes these arguments by position, so their order must match the
            // AppComponentImpl constructor.
            return new AppComponentImpl(new ApiModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(), new MigrationModule(), new ApiClientProvider(), new BarcodeApiFactory(), new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(), new ConfigApiFactory(), this.module, this.context);
        }

        @Override
        public void setModule(final InjectingApplication module) {
            // A null module is rejected at once with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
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
            this.finesListPresenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(this.appComponentImpl), AppComponentImpl.getFinesProvider(this.appComponentImpl), AppComponentImpl.getPushProvider(this.appComponentImpl), AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getSettingsProvider(this.appComponentImpl), AppComponentImpl.getUnauthMigrationProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl));
        }

        private FinesListFragment injectFragment(final FinesListFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
            BaseFragmentMembersInjector.injectPresenter(fragment, this.finesListPresenterProvider);
            // get() runs during injection, so the router is resolved when the fragment is
            // injected, not later. The cast throws ClassCastException if the router provider
            // yields anything that is not a FinesRouter.
            FinesListFragmentInjector.injectRouter(fragment, (FinesRouter) AppComponentImpl.getRouterProvider(this.appComponentImpl).get());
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
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.smsValidationPresenterProvider = SmsValidationPresenterFactory.create(this.confirmDataProvider, AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl), AppComponentImpl.getUnauthMigrationProvider(this.appComponentImpl));
        }

        private SMSValidationFragment injectMembers(final SMSValidationFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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

        private RulesFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final RulesItemReader rulesItemReader, final RulesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.initialize(rulesItemReader, fragment);
        }

        /**
         * Same order rule as the other per-fragment graphs: fragment provider, then the charge
         * item read from it, then the presenter that consumes the item.
         */
        private void initialize(final RulesItemReader rulesItemReader, final RulesFragment fragment) {
            this.rulesFragmentProvider = InstanceFactory.create(fragment);
            // The charge item is produced by rulesItemReader from the bound fragment. Nothing in
            // this graph caches it, so the presenter factory may ask for it again.
            this.chargesItemProvider = RulesItemFactory.create(rulesItemReader, this.rulesFragmentProvider);
            this.rulesPresenterProvider = RulesPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), this.chargesItemProvider, AppComponentImpl.getUnauthMigrationProvider(this.appComponentImpl));
        }

        private RulesFragment injectMembers(final RulesFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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

        private PhoneValidationFragmentComponent(final AppComponentImpl appComponentImpl, final ActivityComponentImpl activityComponentImpl, final FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.initialize(fineItemReader, fragment);
        }

        /**
         * The fragment provider must be set before PhoneValidationItemFactory.create takes it as
         * an argument. The item provider must be set before the presenter factory uses it.
         */
        private void initialize(final FineItemReader fineItemReader, final PhoneValidationFragment fragment) {
            this.phoneValidationFragmentProvider = InstanceFactory.create(fragment);
            this.chargesItemProvider2 = PhoneValidationItemFactory.create(fineItemReader, this.phoneValidationFragmentProvider);
            this.phoneValidationPresenterProvider = PhoneValidationPresenterFactory.create(this.chargesItemProvider2, AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl));
        }

        private PhoneValidationFragment injectMembers(final PhoneValidationFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.chargesItemProvider3 = PaymentsWithoutTokenItemFactory.create(fineItemFactory, this.paymentsWithoutTokenFragmentProvider, AppComponentImpl.getSdkProvider(this.appComponentImpl));
            // Argument order must match the positional parameters of
            // PaymentsWithoutTokenPresenterFactory.create. Several parameters are providers from
            // the same component, so a swap may still compile and only fail at runtime.
            this.paymentsWithoutTokenPresenterProvider = PaymentsWithoutTokenPresenterFactory.create(this.chargesItemProvider3, AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl), AppComponentImpl.getPaymentProvider(this.appComponentImpl), AppComponentImpl.getUnauthProvider(this.appComponentImpl), AppComponentImpl.getUnauthMigrationProvider(this.appComponentImpl), AppComponentImpl.getAuthSubscriptionProvider(this.appComponentImpl), AppComponentImpl.getFinesProvider(this.appComponentImpl));
        }

        private PaymentsWithoutTokenFragment injectMembers(final PaymentsWithoutTokenFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.payResultPresenterProvider = PayResultPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getPushProvider(this.appComponentImpl), AppComponentImpl.getRouterProvider(this.appComponentImpl));
        }

        private PayResultFragment injectMembers(final PayResultFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
            BaseFragmentMembersInjector.injectPresenter(fragment, this.payResultPresenterProvider);
            // The SDK value is fetched with get() while the fragment is injected and cast to
            // SdkPreferences. A provider of another type fails here with ClassCastException.
            PayResultFragmentHelper.attachCallback(fragment, (SdkPreferences) AppComponentImpl.getSdkProvider(this.appComponentImpl).get());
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
            this.chargesItemProvider4 = PaymentMethodItemFactory.create(fineBuilder, this.paymentMethodListFragmentProvider, AppComponentImpl.getSdkProvider(this.appComponentImpl));
            this.paymentMethodListPresenterProvider = PaymentMethodListPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponentImpl), this.chargesItemProvider4, AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getPaymentProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl), AppComponentImpl.getWalletProvider(this.appComponentImpl), AppComponentImpl.getCardsProvider(this.appComponentImpl), AppComponentImpl.getUnauthProvider(this.appComponentImpl));
        }

        private PaymentMethodListFragment injectMembers(final PaymentMethodListFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.paymentNewBankCardPresenterProvider = PaymentNewBankCardPresenterFactory.create(AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getRouterProvider(this.appComponentImpl));
        }

        private PaymentNewBankCardFragment injectMembers(final PaymentNewBankCardFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.presenterProvider = WebPaymentPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getUnauthProvider(this.appComponentImpl));
        }

        private WebPaymentFragment injectFragment(final WebPaymentFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.invoicePresenterProvider = InvoiceFragmentPresenterFactory.create(this.invoiceDataProvider, AppComponentImpl.getPaymentProvider(this.appComponentImpl), AppComponentImpl.getWalletProvider(this.appComponentImpl), AppComponentImpl.getReporterProvider(this.appComponentImpl), AppComponentImpl.getSdkProvider(this.appComponentImpl), AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getCardsProvider(this.appComponentImpl), AppComponentImpl.getMainProvider(this.appComponentImpl), AppComponentImpl.getUnauthProvider(this.appComponentImpl));
        }

        private InvoiceFragment injectMembers(final InvoiceFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
            BaseFragmentMembersInjector.injectPresenter(fragment, InvoicePresenterFactory.create());
            // Picasso and the SDK value are both fetched with get() at injection time and cast. A
            // provider of another type throws ClassCastException here, not later in the fragment.
            InvoiceFragmentInjector.injectPicasso(fragment, (Picasso) AppComponentImpl.getPicassoProvider(this.appComponentImpl).get());
            InvoiceFragmentInjector.injectRouter(fragment, (SdkPreferences) AppComponentImpl.getSdkProvider(this.appComponentImpl).get());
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
            this.historyDetailPresenterProvider = HistoryDetailPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getHistoryProvider(this.appComponentImpl));
        }

        private HistoryDetailFragment injectMembers(final HistoryDetailFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.fineHistoryPresenterProvider = FineHistoryPresenterFactory.create(AppComponentImpl.getHistoryProvider(this.appComponentImpl), AppComponentImpl.getRouterProvider(this.appComponentImpl), AppComponentImpl.getAuthProvider(this.appComponentImpl));
        }

        private FineHistoryFragment injectMembers(final FineHistoryFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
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
            this.documentsPresenterProvider = DocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(this.appComponentImpl));
        }

        private DocumentsFragment injectMembers(final DocumentsFragment fragment) {
            BaseFragmentMembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(this.activityComponentImpl));
            BaseFragmentMembersInjector.injectPresenter(fragment, this.documentsPresenterProvider);
            return fragment;
        }

        @Override
        public void inject(final DocumentsFragment fragment) {
            this.injectMembers(fragment);
        }
    }
}
