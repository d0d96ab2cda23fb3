package app.fines.di2;

import additionaldata.AdditionalDataFragment_MembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import android.content.Context;
import fines.di2.ApiFactory;
import app.fines.provider.AutoPaymentApiFactory;
import app.auth4.AutoPayNamePresenterFactory;
import app.ui.presentation.PaymentNewBankCardPresenterFactory;
import app.barcode2.BarcodeApiFactory;
import api.factories.BindSavedCardApiFactory;
import app.checkout.SdkPreferences;
import com.squareup.picasso.Picasso;
import network.api.di.ConfigApiFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import markers.AddDocumentsPresenterFactory;
import markers.AutoPayInfoPresenterFactory;
import payment.external.ApiClientProvider;
import fines.presentation.list.FinesListFragmentInjector;
import fines.presentation.list.FinesListPresenterFactory;
import app.fines.historydetails.HistoryDetailPresenterFactory;
import app.invoice.inject.InvoiceFragmentInjector;
import app.invoice.di.InvoicePresenterFactory;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import injection.AutoPayNameFragmentSubcomponent;
import injection.BaseDialogFragment_MembersInjector;
import injection.BaseFragment_MembersInjector;
import injection.ConfirmCreateWalletFragmentSubcomponent;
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
import yoo.fines.di.SettingsFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import invoice.view.InvoiceDataExtractor;
import invoice.InvoiceDataFactory;
import invoice.PaymentInvoicePresenterFactory;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import migration2.MigrationModule;
import navigation.AdditionalDataRouter;
import app.di.network.FinesApiClientFactory;
import app.fines.view.PaymentMethodListPresenterFactory;
import app.paymentmethods.FineBuilder;
import paymentmethods.FineBuilderFactory;
import app.payments.PayResultPresenterFactory;
import app.cards2.PaymentsWithoutTokenPresenterFactory;
import app.payresult.PayResultFragmentHelper;
import fines.ui.PhoneValidationItemFactory;
import fines.ui.PhoneValidationPresenterFactory;
import app.fines.RulesPresenterFactory;
import rulesdata.FineItemReader;
import rulesdata.RulesFineItemFactory;
import app.api.di.FinesServiceProvider;
import settings.SettingsPresenterFactory;
import sms.view.ConfirmDataExtractor;
import sms.ConfirmDataFactory;
import sms.SmsValidationPresenterFactory;
import app.nordelor.NordeLorApiFactory;
import app.fines.injection.FineItemFactory;
import app.fines.injection.PaymentsWithoutTokenItemFactory;
import app.uuid.UuidApiFactory;
import walletcreated.WalletCreatedPresenterFactory;
import webpayment.WebPaymentPresenterFactory;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;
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
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;

/**
 * Dagger-style component that wires each fines screen to its presenter. Every nested subcomponent
 * follows the same pattern: the constructor stores the parent components, then builds the provider
 * graph in initialize, and inject() later writes the members into a fragment. Provider graphs are
 * built once per subcomponent instance, while presenters are only created when a fragment calls
 * get() on the Provider it receives.
 */
public final class DaggerFinesComponent {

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
            presenterProvider = AutoPayNamePresenterFactory.create(AppComponentImpl.getRouterProvider(component), 
                    AppComponentImpl.getSdkProvider(component));
        }

        /**
         * The child fragment injector comes from the parent component, so fragments nested inside
         * this dialog are resolved through the parent's dispatching map, not through this
         * subcomponent. The presenter Provider is handed over unresolved, so nothing in the
         * presenter graph runs during injection.
         */
        private AutoPayNameFragment injectFragment(AutoPayNameFragment fragment) {
            BaseDialogFragment_MembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(fragmentComponent));
            BaseDialogFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.getRouterProvider(component)
            );
        }

        /**
         * Unlike the presenter, the router is fetched with get() right now, so whatever the
         * provider returns at injection time is fixed for the life of this fragment. The cast
         * throws ClassCastException if the bound object is not an AdditionalDataRouter.
         */
        private AdditionalDataFragment injectFragment(AdditionalDataFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(fineDetailsComponent));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
            AdditionalDataFragment_MembersInjector.injectRouter(fragment, (AdditionalDataRouter) AppComponentImpl.getFragmentProvider(component).get());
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
            presenter = AddDocumentsPresenterFactory.create(AppComponentImpl.getFragmentProvider(component));
        }

        /**
         * Nested fragments are resolved through the parent component's dispatching injector.
         */
        private AddDocumentsFragment injectFragment(AddDocumentsFragment fragment) {
            BaseDialogFragment_MembersInjector.injectChildFragmentInjector(fragment, ActivityComponentImpl.getDispatchingInjector(parentComponent));
            BaseDialogFragment_MembersInjector.injectPresenter(fragment, presenter);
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
            autoPayInfoPresenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
        }

        private AutoPayInfoFragment injectFragment(AutoPayInfoFragment fragment) {
            BaseDialogFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
            BaseDialogFragment_MembersInjector.injectPresenter(fragment, autoPayInfoPresenterProvider);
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
     * Builder-style factory that captures its parents once and stamps out a fresh subcomponent for
     * each fragment.
     */
    private static final class ConfirmCreateWalletFragmentComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Builder {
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
     * Factory for AddDocuments subcomponents that is bound to a fines-level parent component.
     */
    private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
        private final AppComponentImpl component;
        private final YooFinesSubcomponentImpl activityComponent;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            // Null is rejected up front so the subcomponent constructor never sees a null
            // fragment.
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFragmentSubcomponentImpl(component, activityComponent, fragment);
        }

        private AddDocumentsSubcomponentFactory(AppComponentImpl component,
                YooFinesSubcomponentImpl activityComponent) {
            this.component = component;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builder for the root component. Both the application module and the context are required.
     * Every other module is created fresh inside build().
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
            // The check throws IllegalStateException if setModule was never called. Setters reject
            // null values, so this only fires when a setter was skipped entirely.
            Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // The argument order must match the AppComponentImpl constructor parameter for
            // parameter. Several arguments are module objects whose types are checked only at
            // compile time, so reordering same-typed arguments would compile silently.
            return new AppComponentImpl(new ApiModule(),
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
                    module,
                    context);
        }

        @Override
        public void setModule(InjectingApplication module) {
            this.module = Preconditions.checkNotNull(module);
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
            presenterProvider = SettingsPresenterFactory.create(AppComponentImpl.getSettingsProvider(component), 
                    AppComponentImpl.getRouterProvider(component), 
                    AppComponentImpl.getWalletProvider(component), 
                    AppComponentImpl.getFinesCountInteractorProvider(component), 
                    AppComponentImpl.getUserStateProvider(component));
        }

        /**
         * The child fragment injector comes from the fines-level parent component.
         */
        private SettingsFragment injectMembers(SettingsFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            presenterProvider = FinesListPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(component), 
                    AppComponentImpl.getFinesProvider(component), 
                    AppComponentImpl.getPushProvider(component), 
                    AppComponentImpl.getRouterProvider(component), 
                    AppComponentImpl.getSdkProvider(component), 
                    AppComponentImpl.getUserStateProvider(component), 
                    AppComponentImpl.getUnauthMigrationProvider(component), 
                    AppComponentImpl.getAnalyticsProvider(component));
        }

        /**
         * The router is resolved eagerly with get() and cast, so a binding of another type fails
         * with ClassCastException during injection, not later during navigation.
         */
        private FinesListFragment injectMembers(FinesListFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
            FinesListFragmentInjector.injectRouter(fragment, (FinesRouter) AppComponentImpl.getRouterProvider(component).get());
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
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, WalletCreatedPresenterFactory.create());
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
            presenterProvider = SmsValidationPresenterFactory.create(confirmDataProvider, AppComponentImpl.getRouterProvider(component), AppComponentImpl.getSdkProvider(component), AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.getUnauthMigrationProvider(component));
        }

        private SMSValidationFragment injectFragment(SMSValidationFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            this.itemProvider = RulesFineItemFactory.create(fineItemReader, fragmentProvider);
            // The item provider sits fourth in the argument list, between sdk and unauth
            // migration, to match the factory signature.
            presenterProvider = RulesPresenterFactory.create(AppComponentImpl.getRouterProvider(component), AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.getSdkProvider(component), itemProvider, AppComponentImpl.getUnauthMigrationProvider(component));
        }

        private RulesFragment injectMembers(RulesFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
     * from the fragment. The reader type is phone.FineItemReader, not the rulesdata one.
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
        private void initialize(phone.FineItemReader fineItemReader,
                PhoneValidationFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.itemProvider = PhoneValidationItemFactory.create(fineItemReader, fragmentProvider);
            // Here the item provider comes first, ahead of router, sdk and analytics.
            presenterProvider = PhoneValidationPresenterFactory.create(itemProvider, AppComponentImpl.getRouterProvider(component), AppComponentImpl.getSdkProvider(component), AppComponentImpl.getAnalyticsProvider(component));
        }

        private PhoneValidationFragment injectMembers(PhoneValidationFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
                YooFinesSubcomponentImpl membersInjector, phone.FineItemReader fineItemReader,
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
            this.itemProvider = PaymentsWithoutTokenItemFactory.create(fineItemFactory, fragmentProvider, AppComponentImpl.getSdkProvider(component));
            // Nine positional providers, with the item first. Their order must follow the factory
            // signature exactly.
            presenterProvider = PaymentsWithoutTokenPresenterFactory.create(itemProvider, AppComponentImpl.getRouterProvider(component), AppComponentImpl.getSdkProvider(component), AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getUnauthProvider(component), AppComponentImpl.getUnauthMigrationProvider(component), AppComponentImpl.getAuthSubscriptionProvider(component), AppComponentImpl.getFinesProvider(component));
        }

        private PaymentsWithoutTokenFragment injectMembers(PaymentsWithoutTokenFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            presenterProvider = PayResultPresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(component), AppComponentImpl.getSdkProvider(component), AppComponentImpl.getPushProvider(component), AppComponentImpl.getRouterProvider(component));
        }

        /**
         * The presenter Provider is injected before the callback is attached. The sdk preferences
         * are resolved eagerly with get() and cast, so a binding of another type fails here.
         */
        private PayResultFragment injectMembers(PayResultFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
            PayResultFragmentHelper.attachCallback(fragment, (SdkPreferences) AppComponentImpl.getSdkProvider(component).get());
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
         * fragmentProvider must exist before FineBuilderFactory captures it, and itemProvider
         * before the presenter factory does.
         */
        private void initialize(FineBuilder fineBuilder, PaymentMethodListFragment fragment) {
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.itemProvider = FineBuilderFactory.create(fineBuilder, fragmentProvider, AppComponentImpl.getSdkProvider(component));
            // In this factory the router comes first and the item second, unlike the other
            // fine-item screens, where the item leads.
            presenterProvider = PaymentMethodListPresenterFactory.create(AppComponentImpl.getRouterProvider(component), itemProvider, AppComponentImpl.getSdkProvider(component), AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.getPaymentMethodsProvider(component), AppComponentImpl.getWalletProvider(component), AppComponentImpl.getUnauthProvider(component));
        }

        private PaymentMethodListFragment injectMembers(PaymentMethodListFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            presenterProvider = PaymentNewBankCardPresenterFactory.create(AppComponentImpl.getSdkProvider(component), AppComponentImpl.getRouterProvider(component));
        }

        private PaymentNewBankCardFragment injectMembers(PaymentNewBankCardFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            presenter = WebPaymentPresenterFactory.create(AppComponentImpl.getRouterProvider(component), AppComponentImpl.getUnauthProvider(component));
        }

        private WebPaymentFragment injectMembers(WebPaymentFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenter);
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
            presenterProvider = PaymentInvoicePresenterFactory.create(dataProvider, AppComponentImpl.getPaymentApiProvider(component), AppComponentImpl.getPaymentMethodsProvider(component), AppComponentImpl.getAnalyticsProvider(component), AppComponentImpl.getSdkProvider(component), AppComponentImpl.getRouterProvider(component), AppComponentImpl.getWalletProvider(component), AppComponentImpl.getMainProvider(component), AppComponentImpl.getUnauthProvider(component));
        }

        private InvoiceFragment injectMembers(InvoiceFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, InvoicePresenterFactory.create());
            InvoiceFragmentInjector.injectPicasso(fragment, (Picasso) AppComponentImpl.getPicassoProvider(component).get());
            InvoiceFragmentInjector.injectRouter(fragment, (SdkPreferences) AppComponentImpl.getSdkProvider(component).get());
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
            presenterProvider = HistoryDetailPresenterFactory.create(AppComponentImpl.getRouterProvider(component), AppComponentImpl.getHistoryProvider(component));
        }

        private HistoryDetailFragment injectMembers(HistoryDetailFragment fragment) {
            BaseFragment_MembersInjector.injectChildFragmentInjector(fragment, YooFinesSubcomponentImpl.getDispatchingInjector(membersInjector));
            BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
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
}
