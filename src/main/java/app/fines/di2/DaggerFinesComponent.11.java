package app.fines.di2;

import analytics.AnalyticsModule;
import android.content.Context;
import api.ApiModule;
import auth.AuthModule;
import markers.AutoPayInfoPresenterFactory;
import billing.BillingModule;
import config.ConfigModule;
import core.CoreModule;
import dagger.internal.Preconditions;
import fines.presentation.list.FinesListFragmentInjector;
import fines.presentation.list.FinesListPresenterFactory;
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
import yoo.fines.di.DocumentsFragmentSubcomponent;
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
import interactor.InteractorModule;
import invoice.view.InvoiceDataExtractor;
import javax.inject.Provider;
import migration2.MigrationModule;
import network.NetworkModule;
import notifications.NotificationsModule;
import payment.PaymentItemBuilder;
import app.paymentmethods.FineBuilder;
import phone.PhoneFineItemReader;
import repository.RepositoryModule;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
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
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;
import rules.FineItemReader;
import settings.SettingsPresenterFactory;
import sms.view.ConfirmDataExtractor;
import storage.StorageModule;
import walletcreated.WalletCreatedPresenterFactory;
import app.fines.injection.FineItemFactory;

/**
 * Holds the Dagger wiring for the fines feature. FinesComponentBuilder creates the app-level graph
 * (FinesComponentImpl). PaymentActivitySubcomponentFactory creates one ActivitySubcomponentImpl
 * per activity. The nested *Factory classes then create one fragment subcomponent per fragment
 * instance. Each factory keeps references to its parent components, so every subcomponent it
 * creates reads from those same parent graphs.
 */
public final class DaggerFinesComponent {

  private static final class SettingsSubcomponentImpl implements SettingsFragmentSubcomponent {
    private Provider<SettingsPresenter> presenterProvider;

    private final SettingsSubcomponentImpl settingsSubcomponentImpl = this;

    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    private void initialize(SettingsFragment settingsFragment) {
      // The presenter provider is built once per subcomponent, which means once per fragment
      // instance. A Dagger factory built this way creates a new SettingsPresenter on every get().
      // The app-level providers passed in decide whether the inner dependencies are shared across
      // fragments. The argument order must match the parameter order of
      // SettingsPresenterFactory.create.
      this.presenterProvider = SettingsPresenterFactory.create(FinesComponentImpl.getSettingsProvider(finesComponent), FinesComponentImpl.getFinesMessageNotifierProvider(finesComponent), FinesComponentImpl.getPaymentSettingsProvider(finesComponent), FinesComponentImpl.getFinesCountInteractorProvider(finesComponent), FinesComponentImpl.getAccountStateProvider(finesComponent));
    }

    private SettingsFragment injectFragment(SettingsFragment instance) {
      // The child injector comes from the owning activity subcomponent. Nested fragments are
      // therefore injected from the same activity graph as this fragment.
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponentImpl.getDispatchingInjector(paymentActivityComponent));
      // The fragment receives the provider itself, not a presenter. Nothing is built until the
      // fragment calls get(), so no presenter is created during injection.
      BaseFragmentMembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }

    @Override
    public void inject(SettingsFragment instance) {
      // The return value of injectFragment is dropped because injection changes the fragment in
      // place.
      injectFragment(instance);
    }

    private SettingsSubcomponentImpl(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent,
        SettingsFragment settingsFragment) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
      // initialize reads finesComponent, so the two field assignments above must run first. If
      // initialize were moved above them, every getXxxProvider call would receive null.
      initialize(settingsFragment);
    }
  }

  private static final class FinesListFragmentComponent implements FinesListFragmentSubcomponent {
    private Provider<FinesListPresenter> finesListPresenterProvider;

    private final FinesListFragmentComponent finesListFragmentComponent = this;

    private final FinesComponentImpl appComponentImpl;

    private final ActivitySubcomponentImpl activityComponentImpl;

    private void initialize(FinesListFragment finesListFragment) {
      // This provider needs eight app-level providers, passed in the order
      // FinesListPresenterFactory.create expects. Adding a dependency to the presenter means
      // adding a matching getter call here, in the same position.
      this.finesListPresenterProvider = FinesListPresenterFactory.create(FinesComponentImpl.getAuthSubscriptionProvider(appComponentImpl), FinesComponentImpl.getFinesProvider(appComponentImpl), FinesComponentImpl.getPushProvider(appComponentImpl), FinesComponentImpl.getFinesMessageNotifierProvider(appComponentImpl), FinesComponentImpl.getSdkProvider(appComponentImpl), FinesComponentImpl.getAccountStateProvider(appComponentImpl), FinesComponentImpl.getUnauthMigrationProvider(appComponentImpl), FinesComponentImpl.getFinesListConfigProvider(appComponentImpl));
    }

    private FinesListFragment injectFragment(FinesListFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponentImpl.getDispatchingInjector(activityComponentImpl));
      BaseFragmentMembersInjector.injectPresenterProvider(instance, finesListPresenterProvider);
      // Unlike the presenter, this value is fetched with get() at injection time. Whatever the
      // provider returns at that moment is stored in the fragment. The cast fixes the static type
      // expected by injectRouter.
      FinesListFragmentInjector.injectRouter(instance, (FinesMessageNotifier) FinesComponentImpl.getFinesMessageNotifierProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(FinesListFragment instance) {
      injectFragment(instance);
    }

    private FinesListFragmentComponent(FinesComponentImpl appComponentImpl,
        ActivitySubcomponentImpl activityComponentImpl,
        FinesListFragment finesListFragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // Both fields are assigned before initialize because it reads appComponentImpl.
      initialize(finesListFragment);
    }
  }

  private static final class WalletCreatedFragmentComponent implements WalletCreatedFragmentSubcomponent {
    private final WalletCreatedFragmentComponent walletCreatedFragmentComponent = this;

    private final FinesComponentImpl appComponentImpl;

    private final ActivitySubcomponentImpl activityComponentImpl;

    private WalletCreatedFragment injectFragment(WalletCreatedFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponentImpl.getDispatchingInjector(activityComponentImpl));
      // WalletCreatedPresenterFactory.create() takes no arguments, so this presenter gets nothing
      // from the app or activity graph. A fresh factory is created on each injection, so nothing
      // is cached in this subcomponent.
      BaseFragmentMembersInjector.injectPresenterProvider(instance, WalletCreatedPresenterFactory.create());
      return instance;
    }

    @Override
    public void inject(WalletCreatedFragment instance) {
      injectFragment(instance);
    }

    private WalletCreatedFragmentComponent(FinesComponentImpl appComponentImpl,
        ActivitySubcomponentImpl activityComponentImpl,
        WalletCreatedFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  private static final class AutoPayInfoActivitySubcomponent implements AutoPayInfoFragmentSubcomponent {
    private Provider<AutoPayInfoPresenter> autoPayInfoPresenterProvider;

    private final AutoPayInfoActivitySubcomponent self = this;

    private final FinesComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private void initialize(AutoPayInfoFragment autoPayInfoFragment) {
      // This presenter depends only on the message notifier provider.
      this.autoPayInfoPresenterProvider = AutoPayInfoPresenterFactory.create(FinesComponentImpl.getFinesMessageNotifierProvider(appComponent));
    }

    private AutoPayInfoFragment injectFragment(AutoPayInfoFragment instance) {
      // Unlike most fragment subcomponents here, this one gets its child injector from a
      // YooFinesSubcomponentImpl. Because the fragment is a dialog fragment, it is injected
      // through BaseDialogFragmentMembersInjector.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseDialogFragmentMembersInjector.injectPresenterProvider(instance, autoPayInfoPresenterProvider);
      return instance;
    }

    @Override
    public void inject(AutoPayInfoFragment instance) {
      injectFragment(instance);
    }

    private AutoPayInfoActivitySubcomponent(FinesComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent,
        AutoPayInfoFragment autoPayInfoFragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      // Fields are set before initialize because initialize reads appComponent.
      initialize(autoPayInfoFragment);
    }
  }

  /**
   * This factory keeps the activity component typed as the ActivitySubcomponent interface.
   * ConfirmCreateWalletComponentFactory implements the same Builder but keeps
   * ActivitySubcomponentImpl. Each one creates a different subcomponent class.
   */
  private static final class MainConfirmCreateWalletComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
      // Passing a null fragment throws NullPointerException here, before any subcomponent exists.
      // The same check guards every create method in this file.
      Preconditions.checkNotNull(fragment);
      return new MainConfirmCreateWalletSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private MainConfirmCreateWalletComponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
    private final FinesComponentImpl component;

    private final YooFinesSubcomponentImpl activityComponent;

    @Override
    public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment dialogFragment) {
      // The fragment is a dialog, but it is still rejected if null, the same as the fragments.
      Preconditions.checkNotNull(dialogFragment);
      return new AddDocumentsFragmentSubcomponentImpl(component, activityComponent, dialogFragment);
    }

    private AddDocumentsSubcomponentFactory(FinesComponentImpl component,
        YooFinesSubcomponentImpl activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  private static final class FinesComponentBuilder extends FinesComponent.Builder {
    private FinesDependencies dependencies;

    private Context context;

    @Override
    FinesComponentBuilder context(Context context) {
      // A null Context fails here, in the setter, rather than later in build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public FinesComponent build() {
      // If dependencies() was never called, this throws IllegalStateException naming
      // FinesDependencies. Both required inputs are checked before anything is constructed.
      Preconditions.checkBuilderRequirement(dependencies, FinesDependencies.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every build() call creates new module instances and a new FinesComponentImpl. Two builds
      // give two separate graphs that share nothing, so build() should be called once per intended
      // app-level scope. The module order must match the FinesComponentImpl constructor.
      return new FinesComponentImpl(new FinesModule(), new CoreModule(), new ApiModule(), new NetworkModule(), new StorageModule(), new RepositoryModule(),
          new InteractorModule(), new AnalyticsModule(), new AuthModule(), new BillingModule(), new MigrationModule(), new NotificationsModule(),
          new ConfigModule(), dependencies, context);
    }

    @Override
    public void dependencies(FinesDependencies dependencies) {
      // A null argument is rejected immediately. A second call replaces the earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
    }
  }

  private static final class SettingsSubcomponentFactory implements SettingsFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      // The new subcomponent captures both parent graphs from this factory. Every SettingsFragment
      // injected through this factory therefore shares the same activity component.
      return new SettingsSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
    }

    private SettingsSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class FinesListSubcomponentFactory implements FinesListFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public FinesListFragmentSubcomponent create(FinesListFragment instance) {
      Preconditions.checkNotNull(instance);
      // One FinesListFragmentComponent is created per fragment instance, so its presenter provider
      // is never shared between fragments.
      return new FinesListFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private FinesListSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class WalletCreatedSubcomponentFactory implements WalletCreatedFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public WalletCreatedFragmentSubcomponent create(WalletCreatedFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment is passed in but only checked for null. The subcomponent's wiring does not
      // depend on which instance it is.
      return new WalletCreatedFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private WalletCreatedSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class SMSValidationSubcomponentFactory implements SmsValidationFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public SmsValidationFragmentSubcomponent create(SMSValidationFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new ConfirmDataExtractor is created for each subcomponent, so each SMSValidationFragment
      // gets its own instance rather than a shared one.
      return new SmsValidationFragmentComponent(finesComponent, paymentActivityComponent, new ConfirmDataExtractor(), instance);
    }

    private SMSValidationSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class RulesSubcomponentFactory implements RulesFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public RulesFragmentSubcomponent create(RulesFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new FineItemReader is created for each subcomponent, so no state carries over between
      // RulesFragment instances.
      return new RulesFragmentComponent(finesComponent, paymentActivityComponent, new FineItemReader(), instance);
    }

    private RulesSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class PhoneValidationSubcomponentFactory implements PhoneValidationFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PhoneValidationFragmentSubcomponent create(PhoneValidationFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new PhoneFineItemReader is created for each subcomponent.
      return new PhoneValidationFragmentComponent(finesComponent, paymentActivityComponent, new PhoneFineItemReader(), instance);
    }

    private PhoneValidationSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class PaymentsWithoutTokenSubcomponentFactory implements PaymentsWithoutTokenFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PaymentsWithoutTokenFragmentSubcomponent create(PaymentsWithoutTokenFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new FineItemFactory is created for each subcomponent.
      return new PaymentsWithoutTokenFragmentComponent(finesComponent, paymentActivityComponent, new FineItemFactory(), instance);
    }

    private PaymentsWithoutTokenSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class PayResultSubcomponentFactory implements PayResultFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PayResultFragmentSubcomponent create(PayResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PayResultFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private PayResultSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class PaymentMethodListSubcomponentFactory implements PaymentMethodListFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PaymentMethodListFragmentSubcomponent create(PaymentMethodListFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new FineBuilder is created for each subcomponent and handed to that fragment's graph
      // only.
      return new PaymentMethodListFragmentComponent(finesComponent, paymentActivityComponent, new FineBuilder(), instance);
    }

    private PaymentMethodListSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class PaymentNewBankCardSubcomponentFactory implements PaymentNewBankCardFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PaymentNewBankCardFragmentSubcomponent create(PaymentNewBankCardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentNewBankCardFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private PaymentNewBankCardSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class WebPaymentSubcomponentFactory implements WebPaymentFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public WebPaymentFragmentSubcomponent create(WebPaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WebPaymentFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private WebPaymentSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class InvoiceSubcomponentFactory implements PaymentInvoiceFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public PaymentInvoiceFragmentSubcomponent create(InvoiceFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new InvoiceDataExtractor is created for each payment invoice subcomponent.
      return new InvoiceFragmentComponent(finesComponent, paymentActivityComponent, new InvoiceDataExtractor(), instance);
    }

    private InvoiceSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class HistoryInvoiceSubcomponentFactory implements HistoryInvoiceFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public HistoryInvoiceFragmentSubcomponent create(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new InvoiceHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private HistoryInvoiceSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class HistoryDetailSubcomponentFactory implements HistoryDetailFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public HistoryDetailFragmentSubcomponent create(HistoryDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HistoryDetailFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private HistoryDetailSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class FineHistorySubcomponentFactory implements FineHistoryFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public FineHistoryFragmentSubcomponent create(FineHistoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FineHistoryFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private FineHistorySubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class DocumentsSubcomponentFactory implements DocumentsFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public DocumentsFragmentSubcomponent create(DocumentsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DocumentsFragmentComponent(finesComponent, paymentActivityComponent, instance);
    }

    private DocumentsSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class CheckSubcomponentFactory implements CheckFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public CheckFragmentSubcomponent create(CheckFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment subcomponents below all share the same app and activity components taken from
      // this factory.
      return new CheckSubcomponent(finesComponent, paymentActivityComponent, instance);
    }

    private CheckSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class HelpSubcomponentFactory implements HelpFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public HelpFragmentSubcomponent create(HelpFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HelpSubcomponent(finesComponent, paymentActivityComponent, instance);
    }

    private HelpSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class FirstTimeSubcomponentFactory implements FirstTimeFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public FirstTimeFragmentSubcomponent create(FirstTimeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FirstTimeSubcomponent(finesComponent, paymentActivityComponent, instance);
    }

    private FirstTimeSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class FineNumberSubcomponentFactory implements FineNumberFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public FineNumberFragmentSubcomponent create(FineNumberFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FineNumberSubcomponent(finesComponent, paymentActivityComponent, instance);
    }

    private FineNumberSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class DebugSubcomponentFactory implements DebugFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public DebugFragmentSubcomponent create(DebugFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DebugSubcomponent(finesComponent, paymentActivityComponent, instance);
    }

    private DebugSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class ConfirmCreateWalletComponentFactory implements ConfirmCreateWalletFragmentSubcomponent.Builder {
    private final FinesComponentImpl appComponentImpl;

    private final ActivitySubcomponentImpl activityComponentImpl;

    @Override
    public ConfirmCreateWalletFragmentSubcomponent create(ConfirmCreateWalletFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // This variant creates ConfirmCreateWalletFragmentSubcomponentImpl with the concrete
      // activity component. MainConfirmCreateWalletComponentFactory creates
      // MainConfirmCreateWalletSubcomponentImpl instead.
      return new ConfirmCreateWalletFragmentSubcomponentImpl(appComponentImpl, activityComponentImpl, fragment);
    }

    private ConfirmCreateWalletComponentFactory(FinesComponentImpl appComponentImpl,
        ActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  private static final class QRScannerSubcomponentFactory implements QrScannerFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public QrScannerFragmentSubcomponent create(QRScannerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new QRScannerFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
    }

    private QRScannerSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class UnAuthNewBankCardSubcomponentFactory implements UnAuthNewBankCardFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public UnAuthNewBankCardFragmentSubcomponent create(UnAuthNewBankCardMoneyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UnAuthNewBankCardFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
    }

    private UnAuthNewBankCardSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class AutoPayInfoSubcomponentFactory implements AutoPayInfoFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // This creates AutoPayInfoAppSubcomponent from the activity component. It is a different
      // class from AutoPayInfoActivitySubcomponent above, which reads from a
      // YooFinesSubcomponentImpl.
      return new AutoPayInfoAppSubcomponent(finesComponent, paymentActivityComponent, fragment);
    }

    private AutoPayInfoSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class NaviSettingsSubcomponentFactory implements NaviSettingsFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public NaviSettingsFragmentSubcomponent create(NaviSettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NaviSettingsFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
    }

    private NaviSettingsSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  private static final class NotificationsSubcomponentFactory implements NotificationsFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponentImpl paymentActivityComponent;

    @Override
    public NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsFragmentSubcomponentImpl(finesComponent, paymentActivityComponent, instance);
    }

    private NotificationsSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponentImpl paymentActivityComponent) {
      this.finesComponent = finesComponent;
      this.paymentActivityComponent = paymentActivityComponent;
    }
  }

  /**
   * This is the only factory that needs just the app component. Every ActivitySubcomponentImpl,
   * and through it every fragment factory that uses one, starts here.
   */
  private static final class PaymentActivitySubcomponentFactory implements PaymentActivitySubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    @Override
    public PaymentActivitySubcomponent create(PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new PaymentItemBuilder is created for each activity instance. All fragments injected
      // under that activity share it through the activity graph.
      return new ActivitySubcomponentImpl(finesComponent, new PaymentItemBuilder(), activity);
    }

    private PaymentActivitySubcomponentFactory(FinesComponentImpl finesComponent) {
      this.finesComponent = finesComponent;
    }
  }

  private static final class AutoPayNameSubcomponentFactory implements AutoPayNameFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // From here down, the factories keep the activity component typed as the
      // ActivitySubcomponent interface rather than ActivitySubcomponentImpl. Their subcomponents
      // must accept that interface type.
      return new AutoPayNameSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private AutoPayNameSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class AutoPayDialogsSubcomponentFactory implements AutoPayDialogsFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AutoPayDialogsSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private AutoPayDialogsSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class DocsAutoPaySubcomponentFactory implements DocsAutoPayFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DocsAutoPaySubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private DocsAutoPaySubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class WebProcessingSubcomponentFactory implements WebProcessingFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public WebProcessingFragmentSubcomponent create(WebProcessingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebProcessingSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private WebProcessingSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class PhotoGallerySubcomponentFactory implements PhotoGalleryFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Null is rejected before the gallery subcomponent is built.
      return new PhotoGallerySubcomponent(finesComponent, mainActivityComponent, fragment);
    }

    private PhotoGallerySubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class AdditionalDataSubcomponentFactory implements AdditionalDataFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AdditionalDataSubcomponentImpl(finesComponent, mainActivityComponent, fragment);
    }

    private AdditionalDataSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class RulesWebViewSubcomponentFactory implements RulesWebViewFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public RulesWebViewFragmentSubcomponent create(RulesWebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RulesWebViewSubcomponent(finesComponent, mainActivityComponent, fragment);
    }

    private RulesWebViewSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }

  private static final class MigrationSubcomponentFactory implements MigrationFragmentSubcomponent.Builder {
    private final FinesComponentImpl finesComponent;

    private final ActivitySubcomponent mainActivityComponent;

    @Override
    public MigrationFragmentSubcomponent create(MigrationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The migration subcomponent, like the ones above, is bound to the parent graphs this
      // factory was created with.
      return new MigrationSubcomponent(finesComponent, mainActivityComponent, fragment);
    }

    private MigrationSubcomponentFactory(FinesComponentImpl finesComponent,
        ActivitySubcomponent mainActivityComponent) {
      this.finesComponent = finesComponent;
      this.mainActivityComponent = mainActivityComponent;
    }
  }
}
