package app.fines.di2;

import android.content.Context;
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import app.fines.rules.FineItemReader;
import app.fines.ui.DocumentEditPresenterFactory;
import app.paymentmethods.FineBuilder;
import dagger.internal.Preconditions;
import fines.detailmoney.FineArgumentReader;
import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import invoice.view.InvoiceDataExtractor;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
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
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;
import sms.view.ConfirmDataExtractor;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayDialogsFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import yoo.fines.di.AutoPayNameFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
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
import yoo.fines.di.NaviSettingsFragmentSubcomponent;
import yoo.fines.di.NotificationsFragmentSubcomponent;
import yoo.fines.di.OnAuthActivitySubcomponent;
import yoo.fines.di.PayResultFragmentSubcomponent;
import yoo.fines.di.PaymentInvoiceFragmentSubcomponent;
import yoo.fines.di.PaymentMethodListFragmentSubcomponent;
import yoo.fines.di.PaymentNewBankCardFragmentSubcomponent;
import yoo.fines.di.PaymentsWithoutTokenFragmentSubcomponent;
import yoo.fines.di.PhoneValidationFragmentSubcomponent;
import yoo.fines.di.QrScannerFragmentSubcomponent;
import yoo.fines.di.RulesFragmentSubcomponent;
import yoo.fines.di.SettingsFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;

public final class DaggerFinesComponent {

    /**
     * Subcomponent for one AdditionalDataFragment. It holds the app-wide component and the
     * OnAuthActivity subcomponent it was created under, and builds the presenter provider once in
     * the constructor. Every fragment injected through this instance shares that provider.
     */
    private static final class AdditionalDataFragmentSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
        private Provider<AdditionalDataPresenter> presenterProvider;
        private final AdditionalDataFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        /**
         * Runs from the constructor only after component and activitySubcomponent are assigned. It
         * reads component, so calling it earlier would pass a null component into
         * AppComponentImpl.routerProvider.
         */
        private void initialize(AdditionalDataFragment fragment) {
            // The presenter gets only the router. The fragment receives the Provider rather than a
            // presenter, so the presenter is not built until the fragment asks for it.
            presenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.routerProvider(component));
        }

        /**
         * The order follows the class hierarchy: base-fragment members first (android injector,
         * presenter provider), then the members declared on AdditionalDataFragment. The fragment
         * is returned so the call can be chained.
         */
        private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
            // The fragment gets the activity subcomponent's injector, not an app-wide one. Child
            // fragments it hosts are therefore resolved against the OnAuthActivity graph.
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, OnAuthActivitySubcomponentImpl.fragmentInjector(activitySubcomponent));
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
            // The resource provider is fetched with get() right now, so the fragment holds one
            // fixed instance from the moment of injection. The cast narrows the provider's
            // declared type to the field type expected by AdditionalDataMembersInjector.
            AdditionalDataMembersInjector.injectResourceProvider(fragment, (resources.ResourceProvider) AppComponentImpl.resourcesProvider(component).get());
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
        private AdditionalDataFragmentSubcomponentImpl(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent, AdditionalDataFragment fragment) {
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
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        /**
         * Must run after the two fields are set in the constructor, because every provider here is
         * read through component.
         */
        private void initialize(DocumentEditFragment fragment) {
            // The argument order must match the DocumentEditPresenterFactory.create signature
            // exactly. Several arguments are providers of unrelated types, but any two that share
            // a type would still compile if swapped.
            presenterProvider = DocumentEditPresenterFactory.create(AppComponentImpl.documentsRepositoryProvider(component), AppComponentImpl.contextProvider(component), AppComponentImpl.routerProvider(component), AppComponentImpl.documentsInteractorProvider(component), AppComponentImpl.settingsInteractorProvider(component), AppComponentImpl.analyticsProvider(component), AppComponentImpl.preferencesProvider(component), AppComponentImpl.schedulersProvider(component));
        }

        /**
         * Only the base-fragment members are injected here. DocumentEditFragment declares no extra
         * injected fields of its own.
         */
        private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment fragment) {
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, OnAuthActivitySubcomponentImpl.fragmentInjector(activitySubcomponent));
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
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
        private DocumentEditFragmentSubcomponentImpl(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent, DocumentEditFragment fragment) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Subcomponent for AutoPayDialogsFragment. Unlike the fragments above, it hangs off
     * YooFinesActivitySubcomponentImpl, so its child injector comes from that activity's graph,
     * not from OnAuthActivity.
     */
    private static final class AutoPayDialogsFragmentSubcomponentImpl implements AutoPayDialogsFragmentSubcomponent {
        private Provider<AutoPayDialogsPresenter> presenterProvider;
        private final AutoPayDialogsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        /**
         * Called from the constructor after component is assigned. It builds a presenter provider
         * over router, settings interactor, preferences and schedulers.
         */
        private void initialize(AutoPayDialogsFragment fragment) {
            presenterProvider = AutoPayDialogsPresenterFactory.create(AppComponentImpl.routerProvider(component), AppComponentImpl.settingsInteractorProvider(component), AppComponentImpl.preferencesProvider(component), AppComponentImpl.schedulersProvider(component));
        }

        /**
         * AutoPayDialogsFragment is a dialog fragment, so the base-class injection goes through
         * BaseDialogFragmentMembersInjector rather than BaseFragmentMembersInjector. Using the
         * other injector would not match its base type.
         */
        private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment fragment) {
            BaseDialogFragmentMembersInjector.injectAndroidInjector(fragment, YooFinesActivitySubcomponentImpl.fragmentInjector(activitySubcomponent));
            BaseDialogFragmentMembersInjector.injectPresenterProvider(fragment, presenterProvider);
            // The settings interactor is resolved once with get() and stored on the fragment. The
            // presenter gets the same interactor through its own provider. Whether the two are the
            // same instance depends on the scope of settingsInteractorProvider.
            AutoPayDialogsFragmentMembersInjector.injectSettingsInteractor(fragment, (settings.SettingsInteractor) AppComponentImpl.settingsInteractorProvider(component).get());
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
        private AutoPayDialogsFragmentSubcomponentImpl(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent, AutoPayDialogsFragment fragment) {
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
        private final PaymentActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
            // A null fragment fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(fragment);
            return new PaymentAutoPayInfoFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private PaymentAutoPayInfoFragmentSubcomponentFactory(AppComponentImpl component, PaymentActivitySubcomponentImpl activitySubcomponent) {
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
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new YooFinesAddDocumentsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private YooFinesAddDocumentsFragmentSubcomponentFactory(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Builder for the whole fines graph. Both context and dependencies are required. Setters
     * reject null at once, and build() rejects a missing value.
     */
    private static final class Builder extends FinesComponent.FinesComponentBuilder {
        private FinesDependencies dependencies;
        private Context context;

        @Override
        Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public FinesComponent build() {
            // If dependencies was never set, this throws an IllegalStateException that names
            // FinesDependencies. A missing context is reported by the next line in the same way.
            Preconditions.checkBuilderRequirement(dependencies, FinesDependencies.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Every build() creates fresh module instances and a new AppComponentImpl. Two builds
            // give two independent graphs, and scoped objects are not shared between them.
            return new AppComponentImpl(new FinesModule(), new network.NetworkModule(), new repository.RepositoryModule(), new payment.PaymentModule(), new account.AccountModule(), new analytics.AnalyticsModule(),
                    new migration2.MigrationModule(), new storage.StorageModule(), new config.ConfigModule(), new navigation.NavigationModule(), new scheduler.SchedulerModule(), new history.HistoryModule(),
                    new database.DatabaseModule(), dependencies, context);
        }

        @Override
        public void dependencies(FinesDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
        }
    }

    /**
     * Factory for FineDetailMoneyFragment subcomponents under OnAuthActivity.
     */
    private static final class FineDetailMoneyFragmentSubcomponentFactory implements FineDetailMoneyFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public FineDetailMoneyFragmentSubcomponent create(FineDetailMoneyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each create call builds a new FineArgumentReader. No reader is shared between two
            // fragment subcomponents.
            return new FineDetailMoneyFragmentSubcomponentImpl(component, activitySubcomponent, new FineArgumentReader(), fragment);
        }

        private FineDetailMoneyFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for DocumentEditFragmentSubcomponentImpl. It only checks the fragment and forwards
     * the captured component and activity graph.
     */
    private static final class DocumentEditFragmentSubcomponentFactory implements DocumentEditFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public DocumentEditFragmentSubcomponent create(DocumentEditFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DocumentEditFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private DocumentEditFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for DocumentAddFragment subcomponents under OnAuthActivity.
     */
    private static final class DocumentAddFragmentSubcomponentFactory implements DocumentAddFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public DocumentAddFragmentSubcomponent create(DocumentAddFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DocumentAddFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private DocumentAddFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for AddDocumentsFragment under OnAuthActivity. The YooFinesActivity counterpart is
     * YooFinesAddDocumentsFragmentSubcomponentFactory.
     */
    private static final class AddDocumentsFragmentSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddDocumentsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private AddDocumentsFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for SettingsFragment subcomponents under OnAuthActivity.
     */
    private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SettingsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private SettingsFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for FinesListFragment subcomponents under OnAuthActivity.
     */
    private static final class FinesListFragmentSubcomponentFactory implements FinesListFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public FinesListFragmentSubcomponent create(FinesListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FinesListFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private FinesListFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for WalletCreatedFragment subcomponents under OnAuthActivity.
     */
    private static final class WalletCreatedFragmentSubcomponentFactory implements WalletCreatedFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public WalletCreatedFragmentSubcomponent create(WalletCreatedFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WalletCreatedFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private WalletCreatedFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the SMS validation screen. The fragment class is SMSValidationFragment, while
     * the subcomponent is named SmsValidation.
     */
    private static final class SmsValidationFragmentSubcomponentFactory implements SmsValidationFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public SmsValidationFragmentSubcomponent create(SMSValidationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new ConfirmDataExtractor is made for each subcomponent, so its state, if any,
            // lives only as long as that fragment's graph.
            return new SmsValidationFragmentSubcomponentImpl(component, activitySubcomponent, new ConfirmDataExtractor(), fragment);
        }

        private SmsValidationFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for RulesFragment subcomponents.
     */
    private static final class RulesFragmentSubcomponentFactory implements RulesFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public RulesFragmentSubcomponent create(RulesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new FineItemReader is created on each create call and passed to the subcomponent.
            return new RulesFragmentSubcomponentImpl(component, activitySubcomponent, new FineItemReader(), fragment);
        }

        private RulesFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for PhoneValidationFragment subcomponents.
     */
    private static final class PhoneValidationFragmentSubcomponentFactory implements PhoneValidationFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PhoneValidationFragmentSubcomponent create(PhoneValidationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The PhoneValidationModule is instantiated per subcomponent, so whatever it provides
            // is not shared across fragment instances.
            return new PhoneValidationFragmentSubcomponentImpl(component, activitySubcomponent, new phonevalidation.PhoneValidationModule(), fragment);
        }

        private PhoneValidationFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for PaymentsWithoutTokenFragment subcomponents.
     */
    private static final class PaymentsWithoutTokenFragmentSubcomponentFactory implements PaymentsWithoutTokenFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PaymentsWithoutTokenFragmentSubcomponent create(PaymentsWithoutTokenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new PaymentsWithoutTokenModule is made for each fragment subcomponent.
            return new PaymentsWithoutTokenFragmentSubcomponentImpl(component, activitySubcomponent, new withouttoken.PaymentsWithoutTokenModule(), fragment);
        }

        private PaymentsWithoutTokenFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for PayResultFragment subcomponents under OnAuthActivity.
     */
    private static final class PayResultFragmentSubcomponentFactory implements PayResultFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PayResultFragmentSubcomponent create(PayResultFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PayResultFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private PayResultFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for PaymentMethodListFragment subcomponents.
     */
    private static final class PaymentMethodListFragmentSubcomponentFactory implements PaymentMethodListFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PaymentMethodListFragmentSubcomponent create(PaymentMethodListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each create call gets its own FineBuilder instance.
            return new PaymentMethodListFragmentSubcomponentImpl(component, activitySubcomponent, new FineBuilder(), fragment);
        }

        private PaymentMethodListFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for PaymentNewBankCardFragment subcomponents under OnAuthActivity.
     */
    private static final class PaymentNewBankCardFragmentSubcomponentFactory implements PaymentNewBankCardFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PaymentNewBankCardFragmentSubcomponent create(PaymentNewBankCardFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentNewBankCardFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private PaymentNewBankCardFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for WebPaymentFragment subcomponents under OnAuthActivity.
     */
    private static final class WebPaymentFragmentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public WebPaymentFragmentSubcomponent create(WebPaymentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebPaymentFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private WebPaymentFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the payment-flow InvoiceFragment, which is the imported one. A new
     * InvoiceDataExtractor is supplied on each create.
     */
    private static final class PaymentInvoiceFragmentSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentInvoiceFragmentSubcomponentImpl(component, activitySubcomponent, new InvoiceDataExtractor(), fragment);
        }

        private PaymentInvoiceFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the history-flow InvoiceFragment. It is named by its full package because the
     * simple name InvoiceFragment already refers to the payment-flow class in this file.
     */
    private static final class HistoryInvoiceFragmentSubcomponentFactory implements HistoryInvoiceFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public HistoryInvoiceFragmentSubcomponent create(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HistoryInvoiceFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private HistoryInvoiceFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for HistoryDetailFragment subcomponents under OnAuthActivity.
     */
    private static final class HistoryDetailFragmentSubcomponentFactory implements HistoryDetailFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public HistoryDetailFragmentSubcomponent create(HistoryDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HistoryDetailFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private HistoryDetailFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for FineHistoryFragment subcomponents under OnAuthActivity.
     */
    private static final class FineHistoryFragmentSubcomponentFactory implements FineHistoryFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public FineHistoryFragmentSubcomponent create(FineHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FineHistoryFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private FineHistoryFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for DocumentsFragment subcomponents under OnAuthActivity.
     */
    private static final class DocumentsFragmentSubcomponentFactory implements DocumentsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public DocumentsFragmentSubcomponent create(DocumentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DocumentsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private DocumentsFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for CheckFragment subcomponents under OnAuthActivity.
     */
    private static final class CheckFragmentSubcomponentFactory implements CheckFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public CheckFragmentSubcomponent create(CheckFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CheckFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private CheckFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for HelpFragment subcomponents under OnAuthActivity.
     */
    private static final class HelpFragmentSubcomponentFactory implements HelpFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public HelpFragmentSubcomponent create(HelpFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HelpFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private HelpFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for FirstTimeFragment subcomponents under OnAuthActivity.
     */
    private static final class FirstTimeFragmentSubcomponentFactory implements FirstTimeFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public FirstTimeFragmentSubcomponent create(FirstTimeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FirstTimeFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private FirstTimeFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for FineNumberFragment subcomponents under OnAuthActivity.
     */
    private static final class FineNumberFragmentSubcomponentFactory implements FineNumberFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public FineNumberFragmentSubcomponent create(FineNumberFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FineNumberFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private FineNumberFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for DebugFragment subcomponents under OnAuthActivity.
     */
    private static final class DebugFragmentSubcomponentFactory implements DebugFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public DebugFragmentSubcomponent create(DebugFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DebugFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private DebugFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for ConfirmCreateWalletFragment subcomponents under OnAuthActivity.
     */
    private static final class ConfirmCreateWalletFragmentSubcomponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ConfirmCreateWalletFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private ConfirmCreateWalletFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the QR scanner. The fragment class is QRScannerFragment, while the subcomponent
     * is QrScanner.
     */
    private static final class QrScannerFragmentSubcomponentFactory implements QrScannerFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public QrScannerFragmentSubcomponent create(QRScannerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new QrScannerFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private QrScannerFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the unauthenticated bank-card screen. The fragment class is
     * UnAuthNewBankCardMoneyFragment, while the subcomponent name drops "Money".
     */
    private static final class UnAuthNewBankCardFragmentSubcomponentFactory implements UnAuthNewBankCardFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public UnAuthNewBankCardFragmentSubcomponent create(UnAuthNewBankCardMoneyFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new UnAuthNewBankCardFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private UnAuthNewBankCardFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for AutoPayInfoFragment under OnAuthActivity. The PaymentActivity graph uses
     * PaymentAutoPayInfoFragmentSubcomponentFactory instead.
     */
    private static final class AutoPayInfoFragmentSubcomponentFactory implements AutoPayInfoFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AutoPayInfoFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private AutoPayInfoFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for NaviSettingsFragment subcomponents under OnAuthActivity.
     */
    private static final class NaviSettingsFragmentSubcomponentFactory implements NaviSettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public NaviSettingsFragmentSubcomponent create(NaviSettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NaviSettingsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private NaviSettingsFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for NotificationsFragment subcomponents under OnAuthActivity.
     */
    private static final class NotificationsFragmentSubcomponentFactory implements NotificationsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final OnAuthActivitySubcomponentImpl activitySubcomponent;

        @Override
        public NotificationsFragmentSubcomponent create(NotificationsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NotificationsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private NotificationsFragmentSubcomponentFactory(AppComponentImpl component, OnAuthActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for the OnAuthActivity graph. It holds only the app component, because an activity
     * subcomponent has no parent activity. The fragment factories above take the resulting
     * OnAuthActivitySubcomponentImpl as their parent.
     */
    private static final class OnAuthActivitySubcomponentFactory implements OnAuthActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OnAuthActivitySubcomponent create(OnAuthActivity activity) {
            // A null activity fails here with a NullPointerException. Each call builds a new
            // activity subcomponent, so fragment graphs from two activity instances do not share
            // it.
            Preconditions.checkNotNull(activity);
            return new OnAuthActivitySubcomponentImpl(component, activity);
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
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AutoPayNameFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private AutoPayNameFragmentSubcomponentFactory(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent) {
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
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        @Override
        public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AutoPayDialogsFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private AutoPayDialogsFragmentSubcomponentFactory(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for DocsAutoPayFragment under the YooFinesActivity graph.
     */
    private static final class DocsAutoPayFragmentSubcomponentFactory implements DocsAutoPayFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        @Override
        public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DocsAutoPayFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private DocsAutoPayFragmentSubcomponentFactory(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }

    /**
     * Factory for WebProcessingFragment under the YooFinesActivity graph.
     */
    private static final class WebProcessingFragmentSubcomponentFactory implements WebProcessingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        private final YooFinesActivitySubcomponentImpl activitySubcomponent;

        @Override
        public WebProcessingFragmentSubcomponent create(WebProcessingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebProcessingFragmentSubcomponentImpl(component, activitySubcomponent, fragment);
        }

        private WebProcessingFragmentSubcomponentFactory(AppComponentImpl component, YooFinesActivitySubcomponentImpl activitySubcomponent) {
            this.component = component;
            this.activitySubcomponent = activitySubcomponent;
        }
    }
}
