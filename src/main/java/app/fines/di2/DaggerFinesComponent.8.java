package app.fines.di2;

import android.content.Context;
import app.api.di.FinesServiceProvider;
import api.factories.BindSavedCardApiFactory;
import app.barcode2.BarcodeApiFactory;
import app.checkout.SdkPreferences;
import app.di.network.FinesApiClientFactory;
import app.nordelor.NordeLorApiFactory;
import app.fines.provider.AutoPaymentApiFactory;
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import app.fines.di.DocsAutoPayPresenter_Factory;
import app.fines.gallery.PhotoGalleryPresenterFactory;
import app.fines.router.AdditionalDataRouter;
import app.fines.rules.RulesWebViewPresenterFactory;
import app.fines.ui.DocumentEditPresenterFactory;
import app.auth4.AutoPayNamePresenterFactory;
import app.uuid.UuidApiFactory;
import app.selrevel.WebProcessingPresenterFactory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dialog.view.DocumentAddPresenterFactory;
import documents.MigrationPresenterFactory;
import fines.detailmoney.FineArgumentReader;
import fines.detailmoney.FineDetailMoneyPresenterFactory;
import fines.detailmoney.FineProviderFactory;
import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import fines.di2.ApiFactory;
import java.util.Map;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import markers.AddDocumentsPresenterFactory;
import migration2.MigrationModule;
import network.api.di.ConfigApiFactory;
import payment.external.ApiClientProvider;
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
import app.fines.di2.QRScannerFragmentSubcomponent;
import yoo.fines.di.RulesFragmentSubcomponent;
import yoo.fines.di.RulesWebViewFragmentSubcomponent;
import yoo.fines.di.SettingsFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import yoo.fines.di.YooFinesActivitySubcomponent;

@SuppressWarnings("all")
public final class DaggerFinesComponent {
  /**
   * Builder for the root component. Both the application module and the context must be set before
   * build() is called.
   */
  private static final class FinesComponentBuilder extends FinesComponent.FinesComponentBuilder {
    private InjectingApplication module;

    private Context context;

    @Override
    FinesComponentBuilder setContext(Context context) {
      // A null context is rejected here when it is set, not deferred to build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public FinesComponent build() {
      // Both checks throw if setModule or setContext was never called. This makes a missing
      // builder input fail at build time instead of surfacing later as a null dependency.
      Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // New module instances are created on every build, so each component gets its own module
      // objects. Only the application module and context come from the caller. The constructor's
      // argument order must match AppComponentImpl's parameters.
      return new AppComponentImpl(new FinesModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(), new MigrationModule(), new ApiClientProvider(), new BarcodeApiFactory(), new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(), new ConfigApiFactory(), module, context);
    }

    @Override
    public void setModule(InjectingApplication module) {
      // A null module is rejected at once. Calling this again replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Factory that binds one AutoPayInfoFragment to a new subcomponent under the given parent.
   */
  private static final class AutoPayInfoFragmentComponentFactory implements AutoPayInfoFragmentSubcomponent.Builder {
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
   * Factory that binds one AddDocumentsFragment to a new subcomponent under the given parent.
   */
  private static final class AddDocumentsSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivitySubcomponent parentComponent;

    @Override public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A null fragment is rejected here. The resulting subcomponent shares this factory's app and
      // parent components.
      return new AddDocumentsFromOnAuthSubcomponent(appComponent, parentComponent, fragment);
    }

    private AddDocumentsSubcomponentBuilder(AppComponentImpl appComponent,
        ActivitySubcomponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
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
      this.autoPayDialogsPresenter = AutoPayDialogsPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getAutoPayDependencyProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getUnauthMigrationProvider(appComponent));
    }

    private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
      // The child injector comes from the parent activity subcomponent. This lets fragments nested
      // inside this dialog resolve their own injectors from the same map.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      // The presenter is passed as a Provider rather than an instance, so the fragment decides
      // when the presenter is created.
      BaseDialogFragmentMembersInjector.injectPresenter(instance, autoPayDialogsPresenter);
      // The preferences are taken with get() at injection time, so the fragment holds one fixed
      // instance rather than a provider.
      AutoPayDialogsFragmentMembersInjector.injectPresenter(instance, (SdkPreferences) DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent).get());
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
   * Injects AddDocumentsFragment when the parent is ActivityComponentImpl.
   */
  private static final class AddDocumentsSubcomponent implements AddDocumentsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl parentComponent;

    private final AddDocumentsSubcomponent self = this;

    private Provider<AddDocumentsPresenter> presenter;

    private void initialize(final AddDocumentsFragment fragment) {
      this.presenter = AddDocumentsPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getFragmentProvider(appComponent));
    }

    private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
      // This variant takes its child injector from ActivityComponentImpl, not from the fines
      // activity subcomponent. The parent determines which injector map nested fragments will use.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.ActivityComponentImpl.getDispatchingInjector(parentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(AddDocumentsFragment fragment) {
      injectAddDocumentsFragment(fragment);
    }

    private AddDocumentsSubcomponent(AppComponentImpl appComponent,
        ActivityComponentImpl parentComponent, AddDocumentsFragment fragmentArg) {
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
      this.addDocumentsFragmentPresenter = AddDocumentsPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getFragmentProvider(appComponent));
    }

    private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
      // This variant takes its child injector from the fines activity subcomponent's map.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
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
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(subcomponent));
      // The presenter factory takes no dependencies, so it is created inline at each injection and
      // no field is kept for it.
      BaseFragmentMembersInjector.injectPresenter(instance, PhotoGalleryPresenterFactory.create());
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
   * Activity-level subcomponent. It owns one injector factory provider for each fragment screen
   * and exposes them through the injector map.
   */
  private static final class YooFinesSubcomponentImpl implements YooFinesActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl self = this;

    private Provider<AddDocumentsFragmentSubcomponent.Builder> addDocumentsProvider;

    private Provider<AdditionalDataFragmentSubcomponent.Builder> additionalDataProvider;

    private Provider<AutoPayInfoFragmentSubcomponent.Builder> autoPayInfoProvider;

    private Provider<AutoPayNameFragmentSubcomponent.Builder> autoPayNameProvider;

    private Provider<ConfirmCreateWalletFragmentSubcomponent.Builder> confirmCreateWalletProvider;

    private Provider<AutoPayDialogsFragmentSubcomponent.Builder> autoPayDialogsProvider;

    private Provider<CheckFragmentSubcomponent.Builder> checkProvider;

    private Provider<FinesListFragmentSubcomponent.Builder> finesListProvider;

    private Provider<DebugFragmentSubcomponent.Builder> debugProvider;

    private Provider<DocsAutoPayFragmentSubcomponent.Builder> docsAutoPayProvider;

    private Provider<DocumentAddFragmentSubcomponent.Builder> documentAddProvider;

    private Provider<DocumentEditFragmentSubcomponent.Builder> documentEditProvider;

    private Provider<DocumentsFragmentSubcomponent.Builder> documentsProvider;

    private Provider<FineDetailMoneyFragmentSubcomponent.Builder> fineDetailMoneyProvider;

    private Provider<FineHistoryFragmentSubcomponent.Builder> fineHistoryProvider;

    private Provider<FineNumberFragmentSubcomponent.Builder> fineNumberProvider;

    private Provider<FirstTimeFragmentSubcomponent.Builder> firstTimeProvider;

    private Provider<HelpFragmentSubcomponent.Builder> helpProvider;

    private Provider<HistoryDetailFragmentSubcomponent.Builder> historyDetailProvider;

    private Provider<HistoryInvoiceFragmentSubcomponent.Builder> historyInvoiceProvider;

    private Provider<PaymentInvoiceFragmentSubcomponent.Builder> invoiceProvider;

    private Provider<MigrationFragmentSubcomponent.Builder> migrationProvider;

    private Provider<NaviSettingsFragmentSubcomponent.Builder> naviSettingsProvider;

    private Provider<NotificationsFragmentSubcomponent.Builder> notificationsProvider;

    private Provider<PayResultFragmentSubcomponent.Builder> payResultProvider;

    private Provider<PaymentMethodListFragmentSubcomponent.Builder> paymentMethodListProvider;

    private Provider<PaymentsWithoutTokenFragmentSubcomponent.Builder> paymentsWithoutTokenProvider;

    private Provider<PaymentNewBankCardFragmentSubcomponent.Builder> paymentNewBankCardProvider;

    private Provider<PhoneValidationFragmentSubcomponent.Builder> phoneValidationProvider;

    private Provider<PhotoGalleryFragmentSubcomponent.Builder> photoGalleryProvider;

    private Provider<QRScannerFragmentSubcomponent.Builder> qrScannerProvider;

    private Provider<RulesFragmentSubcomponent.Builder> rulesProvider;

    private Provider<RulesWebViewFragmentSubcomponent.Builder> rulesWebViewProvider;

    private Provider<SettingsFragmentSubcomponent.Builder> settingsProvider;

    private Provider<SmsValidationFragmentSubcomponent.Builder> smsValidationProvider;

    private Provider<UnAuthNewBankCardFragmentSubcomponent.Builder> unAuthNewBankCardProvider;

    private Provider<WalletCreatedFragmentSubcomponent.Builder> walletCreatedProvider;

    private Provider<WebPaymentFragmentSubcomponent.Builder> webPaymentProvider;

    private Provider<WebProcessingFragmentSubcomponent.Builder> webProcessingProvider;

    // Maps every injectable activity and fragment class to the provider of its injector factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
      // The map is sized for 42 entries, which matches the 42 put calls below; add or remove an
      // entry and this size must change with it. Each class key may appear only once. Activity
      // entries come from the app component and fragment entries from this subcomponent's fields.
      // Every field must be set before the map is built, or the map will hold a null provider for
      // that screen.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42)
          .put(YooFinesActivity.class, (Provider) DaggerFinesComponent.AppComponentImpl.getDelegateProvider(appComponent))
          .put(OnAuthActivity.class, (Provider) DaggerFinesComponent.AppComponentImpl.getOnAuthActivityInjectorProvider(appComponent))
          .put(PaymentActivity.class, (Provider) DaggerFinesComponent.AppComponentImpl.getPaymentActivityInjectorProvider(appComponent))
          .put(NotificationsFragment.class, (Provider) notificationsProvider)
          .put(NaviSettingsFragment.class, (Provider) naviSettingsProvider)
          .put(AutoPayInfoFragment.class, (Provider) autoPayInfoProvider)
          .put(UnAuthNewBankCardMoneyFragment.class, (Provider) unAuthNewBankCardProvider)
          .put(QRScannerFragment.class, (Provider) qrScannerProvider)
          .put(ConfirmCreateWalletFragment.class, (Provider) confirmCreateWalletProvider)
          .put(DebugFragment.class, (Provider) debugProvider)
          .put(FineNumberFragment.class, (Provider) fineNumberProvider)
          .put(FirstTimeFragment.class, (Provider) firstTimeProvider)
          .put(HelpFragment.class, (Provider) helpProvider)
          .put(CheckFragment.class, (Provider) checkProvider)
          .put(DocumentsFragment.class, (Provider) documentsProvider)
          .put(FineHistoryFragment.class, (Provider) fineHistoryProvider)
          .put(HistoryDetailFragment.class, (Provider) historyDetailProvider)
          .put(ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class, (Provider) historyInvoiceProvider)
          .put(InvoiceFragment.class, (Provider) invoiceProvider)
          .put(WebPaymentFragment.class, (Provider) webPaymentProvider)
          .put(PaymentNewBankCardFragment.class, (Provider) paymentNewBankCardProvider)
          .put(PaymentMethodListFragment.class, (Provider) paymentMethodListProvider)
          .put(PayResultFragment.class, (Provider) payResultProvider)
          .put(PaymentsWithoutTokenFragment.class, (Provider) paymentsWithoutTokenProvider)
          .put(PhoneValidationFragment.class, (Provider) phoneValidationProvider)
          .put(RulesFragment.class, (Provider) rulesProvider)
          .put(SMSValidationFragment.class, (Provider) smsValidationProvider)
          .put(WalletCreatedFragment.class, (Provider) walletCreatedProvider)
          .put(FinesListFragment.class, (Provider) finesListProvider)
          .put(SettingsFragment.class, (Provider) settingsProvider)
          .put(AddDocumentsFragment.class, (Provider) addDocumentsProvider)
          .put(DocumentAddFragment.class, (Provider) documentAddProvider)
          .put(DocumentEditFragment.class, (Provider) documentEditProvider)
          .put(FineDetailMoneyFragment.class, (Provider) fineDetailMoneyProvider)
          .put(MigrationFragment.class, (Provider) migrationProvider)
          .put(RulesWebViewFragment.class, (Provider) rulesWebViewProvider)
          .put(AdditionalDataFragment.class, (Provider) additionalDataProvider)
          .put(PhotoGalleryFragment.class, (Provider) photoGalleryProvider)
          .put(WebProcessingFragment.class, (Provider) webProcessingProvider)
          .put(DocsAutoPayFragment.class, (Provider) docsAutoPayProvider)
          .put(AutoPayDialogsFragment.class, (Provider) autoPayDialogsProvider)
          .put(AutoPayNameFragment.class, (Provider) autoPayNameProvider)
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
      initializeFactories(activity);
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
      this.public_ru_quasano_sdk_fines_presentation_migrationfromyamoney_MigrationPresenterProvider = MigrationPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPaymentInteractor(appComponent), DaggerFinesComponent.AppComponentImpl.getHttpClient(appComponent), DaggerFinesComponent.AppComponentImpl.getMainProvider(appComponent));
    }

    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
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
   * Injects WebProcessingFragment as a dialog fragment.
   */
  private static final class WebProcessingSubcomponentImpl implements WebProcessingFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final WebProcessingSubcomponentImpl self = this;

    private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      // The presenter factory takes no dependencies, so a fresh factory is created at each
      // injection instead of being stored in a field.
      BaseDialogFragmentMembersInjector.injectPresenter(instance, WebProcessingPresenterFactory.create());
      return instance;
    }

    @Override
    public void inject(WebProcessingFragment fragment) {
      injectWebProcessingFragment(fragment);
    }

    private WebProcessingSubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, WebProcessingFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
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
      this.fineDetailMoneyPresenterProvider = FineDetailMoneyPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getFineDataProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), public_ru_quasano_sdk_fines_presentation_detailmoney_FineProvider, DaggerFinesComponent.AppComponentImpl.getPushProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPhotoProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPhotoDelegate(appComponent), DaggerFinesComponent.AppComponentImpl.getFinesCountInteractorProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPaymentRepository(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getDocsInteractorProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getAutoPayDependencyProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getUnauthMigrationProvider(appComponent));
    }

    private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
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
      this.fineDetailPresenter = AdditionalDataPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getCommonProvider(component));
    }

    private AdditionalDataFragment injectAdditionalDataFragment(AdditionalDataFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(subcomponent));
      BaseFragmentMembersInjector.injectPresenter(instance, fineDetailPresenter);
      // The router is read from the fragment provider and cast to AdditionalDataRouter. If that
      // provider's object does not implement the router type, this throws ClassCastException
      // during injection.
      AdditionalDataMembersInjector.injectRouter(instance, (AdditionalDataRouter) DaggerFinesComponent.AppComponentImpl.getFragmentProvider(component).get());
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
   * Injects RulesWebViewFragment.
   */
  private static final class RulesWebViewSubcomponentImpl implements RulesWebViewFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final RulesWebViewSubcomponentImpl self = this;

    private RulesWebViewFragment injectRulesWebViewFragment(RulesWebViewFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      // This presenter factory needs no dependencies, so it is created inline at every injection.
      BaseFragmentMembersInjector.injectPresenter(instance, RulesWebViewPresenterFactory.create());
      return instance;
    }

    @Override
    public void inject(RulesWebViewFragment fragment) {
      injectRulesWebViewFragment(fragment);
    }

    private RulesWebViewSubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, RulesWebViewFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Injects AutoPayNameFragment as a dialog fragment.
   */
  private static final class AutoPayNameSubcomponentImpl implements AutoPayNameFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final AutoPayNameSubcomponentImpl self = this;

    private Provider<AutoPayNamePresenter> autoPayNamePresenter;

    private void initialize(final AutoPayNameFragment fragment) {
      // The presenter depends only on the common and SDK providers.
      this.autoPayNamePresenter = AutoPayNamePresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent));
    }

    private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, autoPayNamePresenter);
      return instance;
    }

    @Override
    public void inject(AutoPayNameFragment fragment) {
      injectAutoPayNameFragment(fragment);
    }

    private AutoPayNameSubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, AutoPayNameFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      initialize(fragmentArg);
    }
  }

  /**
   * Injects DocsAutoPayFragment.
   */
  private static final class DocsAutoPaySubcomponentImpl implements DocsAutoPayFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final DocsAutoPaySubcomponentImpl self = this;

    private Provider<DocsAutoPayPresenter> public_ru_quasano_sdk_fines_presentation_settings_money_docsautopay_DocsAutoPayPresenterProvider;

    private void initialize(final DocsAutoPayFragment fragment) {
      // The order of these five providers must match the presenter factory's parameters.
      this.public_ru_quasano_sdk_fines_presentation_settings_money_docsautopay_DocsAutoPayPresenterProvider = DocsAutoPayPresenter_Factory.create(DaggerFinesComponent.AppComponentImpl.getAuthSubscriptionProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getDocsAutoPayDependencyProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPaymentRepository(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent));
    }

    private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, public_ru_quasano_sdk_fines_presentation_settings_money_docsautopay_DocsAutoPayPresenterProvider);
      return instance;
    }

    @Override
    public void inject(DocsAutoPayFragment fragment) {
      injectDocsAutoPayFragment(fragment);
    }

    private DocsAutoPaySubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, DocsAutoPayFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      initialize(fragmentArg);
    }
  }

  /**
   * Injects DocumentAddFragment.
   */
  private static final class DocumentAddSubcomponentImpl implements DocumentAddFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final DocumentAddSubcomponentImpl self = this;

    private Provider<DocumentAddPresenter> documentAddPresenter;

    private void initialize(final DocumentAddFragment fragment) {
      // These six providers are passed in the factory's parameter order. The edit screen below
      // uses the same six plus two more.
      this.documentAddPresenter = DocumentAddPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getAuthSubscriptionProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getHttpClient(appComponent), DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getFineDataProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPaymentRepository(appComponent));
    }

    private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, documentAddPresenter);
      return instance;
    }

    @Override
    public void inject(DocumentAddFragment fragment) {
      injectDocumentAddFragment(fragment);
    }

    private DocumentAddSubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, DocumentAddFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      initialize(fragmentArg);
    }
  }

  /**
   * Injects DocumentEditFragment.
   */
  private static final class DocumentEditSubcomponentImpl implements DocumentEditFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl parentComponent;

    private final DocumentEditSubcomponentImpl self = this;

    private Provider<DocumentEditPresenter> documentEditPresenter;

    private void initialize(final DocumentEditFragment fragment) {
      // The same providers as the add screen come first, followed by the auto-pay and migration
      // providers. The order is fixed by the factory.
      this.documentEditPresenter = DocumentEditPresenterFactory.create(DaggerFinesComponent.AppComponentImpl.getAuthSubscriptionProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getHttpClient(appComponent), DaggerFinesComponent.AppComponentImpl.getCommonProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getFineDataProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getSdkProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getPaymentRepository(appComponent), DaggerFinesComponent.AppComponentImpl.getAutoPayDependencyProvider(appComponent), DaggerFinesComponent.AppComponentImpl.getUnauthMigrationProvider(appComponent));
    }

    private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, DaggerFinesComponent.YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, documentEditPresenter);
      return instance;
    }

    @Override
    public void inject(DocumentEditFragment fragment) {
      injectDocumentEditFragment(fragment);
    }

    private DocumentEditSubcomponentImpl(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl parentComponent, DocumentEditFragment fragmentArg) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      initialize(fragmentArg);
    }
  }
}
