package app.fines.di2;

import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import android.content.Context;
import fines.di2.ApiFactory;
import payment.external.ApiClientProvider;
import app.fines.provider.AutoPaymentApiFactory;
import app.barcode2.BarcodeApiFactory;
import api.factories.BindSavedCardApiFactory;
import network.api.di.ConfigApiFactory;
import dagger.internal.Preconditions;
import fines.detailmoney.FineArgumentReader;
import app.di.network.FinesApiClientFactory;
import app.api.di.FinesServiceProvider;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import yoo.fines.di.BaseFragmentMembersInjector;
import injection.CheckFragmentSubcomponent;
import injection.ConfirmCreateWalletFragmentSubcomponent;
import injection.DebugFragmentSubcomponent;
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
import yoo.fines.di.YooFinesActivitySubcomponent;
import invoice.view.InvoiceDataExtractor;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import migration2.MigrationModule;
import app.paymentmethods.FineBuilder;
import app.fines.injection.FineItemFactory;
import phonevalidation.PhoneValidationModule;
import app.fines.gallery.PhotoGalleryPresenterFactory;
import rules.FineItemReader;
import ruleswebview.RulesWebViewPresenterFactory;
import sms.view.ConfirmDataExtractor;
import app.nordelor.NordeLorApiFactory;
import app.uuid.UuidApiFactory;
import webpayment.WebPaymentPresenterFactory;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardFragment;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money.UnAuthNewBankCardMoneyFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerFragment;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;

// Dependency graph of the fines screens: per-screen subcomponent factories and implementations.
public final class DaggerFinesComponent {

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
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, YooFinesSubcomponentImpl.dispatchingAndroidInjector(yooFinesSubcomponentImpl));
            // A new presenter factory is requested on each injection. Nothing here carries a
            // dependency into the gallery presenter, so every gallery screen is independent of the
            // others.
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, PhotoGalleryPresenterFactory.create());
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
            additionalDataPresenterProvider = AdditionalDataPresenterFactory.create(AppComponentImpl.routerProvider(appComponentImpl));
        }

        private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment fragment) {
            // The same activity-level injector is given to every fragment in this graph, which
            // keeps nested injection consistent across screens.
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, YooFinesSubcomponentImpl.dispatchingAndroidInjector(yooFinesSubcomponentImpl));
            // The fragment gets the provider, not a presenter, so the presenter is only created
            // when the fragment asks for it. The provider was built once in initialize and is
            // shared by every fragment injected through this subcomponent.
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, additionalDataPresenterProvider);
            // The dependency is fetched from the app-level provider on every injection and cast to
            // m8.f_2. If that provider ever yields another type, this line throws
            // ClassCastException during injection. It runs after the presenter provider is set, so
            // the fragment holds both once inject returns.
            AdditionalDataMembersInjector.injectDependency(fragment, (m8.f_2) AppComponentImpl.additionalDataDependencyProvider(appComponentImpl).get());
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
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, YooFinesSubcomponentImpl.dispatchingAndroidInjector(yooFinesSubcomponentImpl));
            // The rules web view presenter factory takes no arguments, so this screen draws
            // nothing from the app component beyond the shared Android injector.
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, RulesWebViewPresenterFactory.create());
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
            webPaymentPresenterProvider = WebPaymentPresenterFactory.create(AppComponentImpl.routerProvider(appComponentImpl), AppComponentImpl.webPaymentDependencyProvider(appComponentImpl));
        }

        private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment fragment) {
            BaseFragmentMembersInjector.injectAndroidInjector(fragment, YooFinesSubcomponentImpl.dispatchingAndroidInjector(yooFinesSubcomponentImpl));
            // As with the other screens, a provider rather than a ready presenter is injected, so
            // presenter creation is left to the fragment's own lifecycle.
            BaseFragmentMembersInjector.injectPresenterProvider(fragment, webPaymentPresenterProvider);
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
        private final PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl;

        @Override
        public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
            // A null fragment is rejected with NullPointerException before any subcomponent is
            // built. Every factory in this class applies the same check.
            Preconditions.checkNotNull(fragment);
            return new PaymentAdditionalDataSubcomponentImpl(appComponentImpl, paymentActivitySubcomponentImpl, fragment);
        }

        private PaymentAdditionalDataSubcomponentFactory(AppComponentImpl appComponentImpl, PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl) {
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
        private final PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl;

        @Override
        public WebPaymentFragmentSubcomponent create(WebPaymentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentWebPaymentSubcomponentImpl(appComponentImpl, paymentActivitySubcomponentImpl, fragment);
        }

        private PaymentWebPaymentSubcomponentFactory(AppComponentImpl appComponentImpl, PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl) {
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

    private static final class YooFinesAdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

        @Override
        public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new YooFinesAdditionalDataSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
        }

        private YooFinesAdditionalDataSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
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
            return new MigrationFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
        }

        private MigrationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.yooFinesSubcomponentImpl = yooFinesSubcomponentImpl;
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
            return new FineDetailMoneyFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new FineArgumentReader(), fragment);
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
            return new SettingsFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new FinesListFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new WalletCreatedFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new SmsValidationFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new ConfirmDataExtractor(), fragment);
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
            return new RulesFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new FineItemReader(), fragment);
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
            return new PhoneValidationFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new PhoneValidationModule(), fragment);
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
            return new PaymentsWithoutTokenFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new FineItemFactory(), fragment);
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
            return new PayResultFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new PaymentMethodListFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new FineBuilder(), fragment);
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
            return new PaymentNewBankCardFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
        }

        private PaymentNewBankCardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, YooFinesSubcomponentImpl yooFinesSubcomponentImpl) {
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

    private static final class PaymentInvoiceFragmentSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final YooFinesSubcomponentImpl yooFinesSubcomponentImpl;

        @Override
        public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each payment invoice screen gets its own InvoiceDataExtractor.
            return new PaymentInvoiceFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, new InvoiceDataExtractor(), fragment);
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
            return new HistoryInvoiceFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new HistoryDetailFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new FineHistoryFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new DocumentsFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new CheckFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new HelpFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new FirstTimeFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new FineNumberFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new DebugFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new ConfirmCreateWalletFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new QrScannerFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
            return new AutoPayInfoFragmentSubcomponentImpl(appComponentImpl, yooFinesSubcomponentImpl, fragment);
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
     * Although it implements the Builder interface, it exposes a single create call that takes the
     * activity. Each call builds a new activity-level subcomponent, which then owns the factories
     * for all the screens inside that activity.
     */
    private static final class YooFinesActivityFactory implements YooFinesActivitySubcomponent.Builder {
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

    /**
     * Collects the two values the caller must supply, the application module and the Android
     * context, and builds the root component from them. Both setters may be called in any order,
     * but build must come last.
     */
    private static final class FinesComponentBuilder extends FinesComponent.FinesComponentBuilder {
        private InjectingApplication module;
        private Context context;

        @Override
        FinesComponentBuilder setContext(Context context) {
            // A null context is rejected right away with NullPointerException, so by the time
            // build runs a non-null field always means a caller supplied a real context.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public FinesComponent build() {
            // Fails with IllegalStateException when setModule was never called. Building without
            // the application module is rejected here rather than surfacing later as a null inside
            // the graph.
            Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
            // The same rule applies to the context: setContext must have been called before build,
            // otherwise this throws instead of producing a component.
            Preconditions.checkBuilderRequirement(context, Context.class);
            // A new instance of every module and API factory is created on each build call, so two
            // components built from separate builders share none of the objects these modules
            // hold. Only the application module and the context come from the caller; they are
            // passed last and must already have passed the checks above.
            return new AppComponentImpl(new FinesModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(), new MigrationModule(),
                    new ApiClientProvider(), new BarcodeApiFactory(), new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(),
                    new ConfigApiFactory(), module, context);
        }

        @Override
        public void setModule(InjectingApplication module) {
            // A null module is rejected with NullPointerException at the point of the call rather
            // than deferred to build. Calling this again replaces the earlier module; only the
            // last one reaches the component.
            this.module = Preconditions.checkNotNull(module);
        }
    }
}
