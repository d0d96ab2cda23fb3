package app.fines.di2;

import fines.detailmoney2.AdditionalDataMembersInjector;
import fines.detailmoney2.AdditionalDataPresenterFactory;
import android.content.Context;
import fines.di2.ApiFactory;
import payment.external.ApiClientProvider;
import app.fines.provider.AutoPaymentApiFactory;
import app.barcode2.BarcodeApiFactory;
import network.api.di.ConfigApiFactory;
import fines.di4.ConfirmCreateWalletPresenterFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.fines.di.DocsAutoPayPresenter_Factory;
import dialog.view.DocumentAddPresenterFactory;
import markers.AddDocumentsPresenterFactory;
import app.fines.ui.DocumentEditPresenterFactory;
import fines.detailmoney.FineArgumentReader;
import finedetailmoney.FineDetailMoneyItemFactory;
import finedetailmoney.FineDetailMoneyPresenterFactory;
import fines.presentation.list.FinesListFragmentInjector;
import fines.presentation.list.FinesListPresenterFactory;
import app.api.di.FinesServiceProvider;
import yoo.fines.di.AddDocumentsFragmentSubcomponent;
import yoo.fines.di.AdditionalDataFragmentSubcomponent;
import yoo.fines.di.AutoPayInfoFragmentSubcomponent;
import yoo.fines.di.BaseDialogFragmentMembersInjector;
import yoo.fines.di.BaseFragmentMembersInjector;
import injectors.ConfirmCreateWalletFragmentSubcomponent;
import yoo.fines.di.DocsAutoPayFragmentSubcomponent;
import yoo.fines.di.DocumentAddFragmentSubcomponent;
import yoo.fines.di.DocumentEditFragmentSubcomponent;
import yoo.fines.di.FineDetailMoneyFragmentSubcomponent;
import yoo.fines.di.FinesListFragmentSubcomponent;
import yoo.fines.di.MigrationFragmentSubcomponent;
import yoo.fines.di.PaymentsWithoutTokenFragmentSubcomponent;
import yoo.fines.di.PhoneValidationFragmentSubcomponent;
import yoo.fines.di.PhotoGalleryFragmentSubcomponent;
import yoo.fines.di.RulesFragmentSubcomponent;
import yoo.fines.di.RulesWebViewFragmentSubcomponent;
import yoo.fines.di.SettingsFragmentSubcomponent;
import yoo.fines.di.SmsValidationFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import documents.MigrationPresenterFactory;
import migration2.MigrationModule;
import app.di.network.FinesApiClientFactory;
import app.cards2.PaymentsWithoutTokenPresenterFactory;
import app.fines.injection.FineItemFactory;
import app.fines.injection.PaymentsWithoutTokenItemFactory;
import phone.FineItemReader;
import fines.ui.PhoneValidationItemFactory;
import fines.ui.PhoneValidationPresenterFactory;
import app.fines.gallery.PhotoGalleryPresenterFactory;
import app.fines.RulesPresenterFactory;
import rulesmoney.RulesItemFactory;
import rulesmoney.RulesItemReader;
import ruleswebview.RulesWebViewPresenterFactory;
import api.factories.BindSavedCardApiFactory;
import settings.SettingsPresenterFactory;
import sms.view.ConfirmDataExtractor;
import sms.ConfirmDataFactory;
import sms.SmsValidationPresenterFactory;
import app.nordelor.NordeLorApiFactory;
import app.uuid.UuidApiFactory;
import walletcreated.WalletCreatedPresenterFactory;
import app.selrevel.WebProcessingPresenterFactory;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationPresenter;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationPresenter;
import ru.quasano.sdk.fines.presentation.rules.RulesPresenter;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditPresenter;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;

// Generated fines component: the nested subcomponent and injector classes that wire
// presenters and their dependencies into fragments.
public final class DaggerFinesComponent {
  /**
   * Collects the two caller-supplied values for the fines component. build() may run only after
   * both setters have been called.
   */
  private static final class FinesComponentBuilder extends FinesComponent.FinesComponentBuilder {
    private InjectingApplication module;

    private Context context;

    @Override
    FinesComponentBuilder setContext(Context arg0) {
      // A null context fails here with NullPointerException, so build() never sees a null it could
      // mistake for "not set".
      this.context = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public void setModule(InjectingApplication applicationModule) {
      // A null module is rejected at the setter, the same as the context.
      this.module = Preconditions.checkNotNull(applicationModule);
    }

    @Override
    public FinesComponent build() {
      // Throws IllegalStateException when setModule was never called. The setters already reject
      // null, so this catches only a missing call.
      Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
      // Same check for the context: build() fails unless setContext ran first.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Only the module and the context come from the caller. Every other module is a new instance
      // per build(), so two components built here share none of them.
      return new FinesComponentImpl(new FinesModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(), new MigrationModule(), new ApiClientProvider(), new BarcodeApiFactory(), new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(), new ConfigApiFactory(), module, context);
    }
  }

  /**
   * Creates an AutoPayInfo subcomponent per fragment. It holds the fines component and the
   * activity component so the new subcomponent can reach both.
   */
  private static final class AutoPayInfoFragmentComponentFactory implements AutoPayInfoFragmentSubcomponent.Builder {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private AutoPayInfoFragmentComponentFactory(FinesComponentImpl component,
        ActivityComponentImpl parentComponent) {
      this.component = component;
      this.parentComponent = parentComponent;
    }

    @Override
    public AutoPayInfoFragmentSubcomponent create(AutoPayInfoFragment arg0) {
      // A null fragment is rejected before any subcomponent is made, so the subcomponent can rely
      // on a non-null fragment.
      Preconditions.checkNotNull(arg0);
      return new AutoPayInfoSettingsSubcomponent(component, parentComponent, arg0);
    }
  }

  /**
   * Per-fragment graph for DocsAutoPayFragment. The presenter provider is built once per
   * subcomponent from the fines-wide bindings.
   */
  private static final class DocsAutoPaySubcomponent implements DocsAutoPayFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final DocsAutoPaySubcomponent self = this;

    private Provider<DocsAutoPayPresenter> docsAutoPayPresenterProvider;

    private DocsAutoPaySubcomponent(FinesComponentImpl component,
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
      this.docsAutoPayPresenterProvider = DocsAutoPayPresenter_Factory.create(FinesComponentImpl.getAuthSubscriptionProvider(component), FinesComponentImpl.getAutoPayInteractorProvider(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getPaymentRepository(component), FinesComponentImpl.getSdkProvider(component));

    }

    @Override
    public void inject(DocsAutoPayFragment arg0) {
      injectDocsAutoPayFragment(arg0);
    }

    private DocsAutoPayFragment injectDocsAutoPayFragment(DocsAutoPayFragment instance) {
      // The child fragment injector is taken from the activity component, so fragments nested in
      // this one are injected from the activity graph.
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, docsAutoPayPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for SettingsFragment; its presenter depends only on fines-wide bindings.
   */
  private static final class SettingsSubcomponent implements SettingsFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final SettingsSubcomponent self = this;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private SettingsSubcomponent(FinesComponentImpl component, ActivityComponentImpl parentComponent,
        SettingsFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsFragment arg0) {
      this.settingsPresenterProvider = SettingsPresenterFactory.create(FinesComponentImpl.getSettingsProvider(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getNotificationSettingsProvider(component), FinesComponentImpl.getFinesCountInteractorProvider(component), FinesComponentImpl.getPreferencesProvider(component));

    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, settingsPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for DocumentAddFragment.
   */
  private static final class DocumentAddSubcomponent implements DocumentAddFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final DocumentAddSubcomponent self = this;

    private Provider<DocumentAddPresenter> documentAddPresenterProvider;

    private DocumentAddSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, DocumentAddFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocumentAddFragment arg0) {
      this.documentAddPresenterProvider = DocumentAddPresenterFactory.create(FinesComponentImpl.getAuthSubscriptionProvider(component), FinesComponentImpl.getHttpClient(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getPreferencesProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getPaymentRepository(component));

    }

    @Override
    public void inject(DocumentAddFragment arg0) {
      injectDocumentAddFragment(arg0);
    }

    private DocumentAddFragment injectDocumentAddFragment(DocumentAddFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, documentAddPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for DocumentEditFragment. Its presenter takes the same inputs as the add
   * screen, plus the reporter and the unauth migration provider.
   */
  private static final class DocumentEditFragmentComponent implements DocumentEditFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final DocumentEditFragmentComponent self = this;

    private Provider<DocumentEditPresenter> presenterProvider;

    private DocumentEditFragmentComponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, DocumentEditFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocumentEditFragment arg0) {
      this.presenterProvider = DocumentEditPresenterFactory.create(FinesComponentImpl.getAuthSubscriptionProvider(component), FinesComponentImpl.getHttpClient(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getPreferencesProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getPaymentRepository(component), FinesComponentImpl.getReporterProvider(component), FinesComponentImpl.getUnauthMigrationProvider(component));

    }

    @Override
    public void inject(DocumentEditFragment arg0) {
      injectDocumentEditFragment(arg0);
    }

    private DocumentEditFragment injectDocumentEditFragment(DocumentEditFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for FineDetailMoneyFragment. The fine shown is read from the fragment
   * itself through FineArgumentReader, so each fragment instance gets its own fine.
   */
  private static final class FineDetailMoneySubcomponent implements FineDetailMoneyFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final FineDetailMoneySubcomponent self = this;

    private Provider<FineDetailMoneyPresenter> fineDetailMoneyPresenterProvider;

    private Provider<FineDetailMoneyFragment> fragmentProvider;

    private Provider<Fine> fineProvider;

    private FineDetailMoneySubcomponent(FinesComponentImpl component,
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
      this.fineProvider = FineDetailMoneyItemFactory.create(arg0, fragmentProvider);
      this.fineDetailMoneyPresenterProvider = FineDetailMoneyPresenterFactory.create(FinesComponentImpl.getPreferencesProvider(component), FinesComponentImpl.getFinesRouterProvider(component), fineProvider, FinesComponentImpl.getPushProvider(component), FinesComponentImpl.getPhotoProvider(component), FinesComponentImpl.getPhotoDelegate(component), FinesComponentImpl.getFinesCountInteractorProvider(component), FinesComponentImpl.getPaymentRepository(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getDocsInteractorProvider(component), FinesComponentImpl.getReporterProvider(component), FinesComponentImpl.getUnauthMigrationProvider(component));

    }

    @Override
    public void inject(FineDetailMoneyFragment arg0) {
      injectFineDetailMoneyFragment(arg0);
    }

    private FineDetailMoneyFragment injectFineDetailMoneyFragment(FineDetailMoneyFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, fineDetailMoneyPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for FinesListFragment. Besides the presenter, it also injects a router
   * directly.
   */
  private static final class FinesListSubcomponent implements FinesListFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final FinesListSubcomponent self = this;

    private Provider<FinesListPresenter> finesListPresenterProvider;

    private FinesListSubcomponent(FinesComponentImpl component, ActivityComponentImpl parentComponent,
        FinesListFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FinesListFragment arg0) {
      this.finesListPresenterProvider = FinesListPresenterFactory.create(FinesComponentImpl.getAuthSubscriptionProvider(component), FinesComponentImpl.getFinesProvider(component), FinesComponentImpl.getPushProvider(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getPreferencesProvider(component), FinesComponentImpl.getUnauthMigrationProvider(component), FinesComponentImpl.getReporterProvider(component));

    }

    @Override
    public void inject(FinesListFragment arg0) {
      injectFinesListFragment(arg0);
    }

    private FinesListFragment injectFinesListFragment(FinesListFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, finesListPresenterProvider);
      // The router is resolved with get() at injection time and stored as an instance, unlike the
      // presenter, which is handed over as a Provider. So each injection pulls the router from the
      // component once, and the cast to FinesRouter fails at runtime if the component's provider
      // is rebound to another type.
      FinesListFragmentInjector.injectRouter(instance, (FinesRouter) FinesComponentImpl.getFinesRouterProvider(component).get());
      return instance;
    }
  }

  /**
   * The presenter needs no dependencies, so no provider field is kept and the fragment object is
   * unused.
   */
  private static final class PhotoGallerySubcomponent implements PhotoGalleryFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final PhotoGallerySubcomponent self = this;

    private PhotoGallerySubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, PhotoGalleryFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(PhotoGalleryFragment arg0) {
      injectPhotoGalleryFragment(arg0);
    }

    private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      // A shared factory instance is used instead of one built per subcomponent, since the
      // presenter takes no inputs.
      BaseFragmentMembersInjector.injectPresenter(instance, PhotoGalleryPresenterFactory.getInstance());

      return instance;
    }
  }

  /**
   * Per-fragment graph for RulesFragment. The state-charges item is read from the fragment through
   * RulesItemReader.
   */
  private static final class RulesSubcomponent implements RulesFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final RulesSubcomponent self = this;

    private Provider<RulesPresenter> rulesPresenterProvider;

    private Provider<StateChargesGetResponse.Item> itemProvider;

    private Provider<RulesFragment> fragmentProvider;

    private RulesSubcomponent(FinesComponentImpl component, ActivityComponentImpl parentComponent,
        RulesItemReader arg2, RulesFragment arg3) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2, arg3);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RulesItemReader arg0, final RulesFragment arg1) {
      this.fragmentProvider = InstanceFactory.create(arg1);
      // Same order as the fine detail graph: the rules item is read from the wrapped fragment, so
      // fragmentProvider has to exist before this line.
      this.itemProvider = RulesItemFactory.create(arg0, fragmentProvider);
      this.rulesPresenterProvider = RulesPresenterFactory.create(FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getReporterProvider(component), FinesComponentImpl.getSdkProvider(component), itemProvider, FinesComponentImpl.getUnauthMigrationProvider(component));

    }

    @Override
    public void inject(RulesFragment arg0) {
      injectRulesFragment(arg0);
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, rulesPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for PhoneValidationFragment. The item is read from the fragment through
   * FineItemReader.
   */
  private static final class PhoneValidationSubcomponent implements PhoneValidationFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final PhoneValidationSubcomponent self = this;

    private Provider<PhoneValidationFragment> fragmentProvider;

    private Provider<PhoneValidationPresenter> phoneValidationPresenterProvider;

    private Provider<StateChargesGetResponse.Item> itemProvider;

    private PhoneValidationSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, FineItemReader arg2,
        PhoneValidationFragment arg3) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2, arg3);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FineItemReader arg0, final PhoneValidationFragment arg1) {
      this.fragmentProvider = InstanceFactory.create(arg1);
      // The item comes from the fragment wrapped just above, so it must be assigned after
      // fragmentProvider and before the presenter that consumes it.
      this.itemProvider = PhoneValidationItemFactory.create(arg0, fragmentProvider);
      this.phoneValidationPresenterProvider = PhoneValidationPresenterFactory.create(itemProvider, FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getReporterProvider(component));

    }

    @Override
    public void inject(PhoneValidationFragment arg0) {
      injectPhoneValidationFragment(arg0);
    }

    private PhoneValidationFragment injectPhoneValidationFragment(PhoneValidationFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, phoneValidationPresenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for SMSValidationFragment. The confirmation data is taken from the fragment
   * through ConfirmDataExtractor.
   */
  private static final class SMSValidationSubcomponent implements SmsValidationFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final SMSValidationSubcomponent self = this;

    private Provider<SMSValidationPresenter> presenterProvider;

    private Provider<SMSValidationFragment> fragmentProvider;

    private Provider<ConfirmData> confirmDataProvider;

    private SMSValidationSubcomponent(FinesComponentImpl component,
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
      this.presenterProvider = SmsValidationPresenterFactory.create(confirmDataProvider, FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getReporterProvider(component), FinesComponentImpl.getUnauthMigrationProvider(component));

    }

    @Override
    public void inject(SMSValidationFragment arg0) {
      injectSMSValidationFragment(arg0);
    }

    private SMSValidationFragment injectSMSValidationFragment(SMSValidationFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

      return instance;
    }
  }

  /**
   * Injects a dialog fragment, so the BaseDialogFragment injectors are used rather than the
   * BaseFragment ones.
   */
  private static final class WebProcessingSubcomponent implements WebProcessingFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final WebProcessingSubcomponent self = this;

    private WebProcessingSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, WebProcessingFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(WebProcessingFragment arg0) {
      injectWebProcessingFragment(arg0);
    }

    private WebProcessingFragment injectWebProcessingFragment(WebProcessingFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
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
    private final FinesComponentImpl component;

    private final PaymentActivityComponentImpl parentComponent;

    private final ConfirmCreateWalletSubcomponent self = this;

    private Provider<ConfirmCreateWalletPresenter> uiPresenterProvider;

    private ConfirmCreateWalletSubcomponent(FinesComponentImpl component,
        PaymentActivityComponentImpl parentComponent, ConfirmCreateWalletFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      // The presenter provider is set before any inject() call can happen.
      initializePresenter(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initializePresenter(final ConfirmCreateWalletFragment arg0) {
      this.uiPresenterProvider = ConfirmCreateWalletPresenterFactory.create(FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getReporterProvider(component));

    }

    @Override
    public void inject(ConfirmCreateWalletFragment arg0) {
      injectConfirmCreateWalletFragment(arg0);
    }

    private ConfirmCreateWalletFragment injectConfirmCreateWalletFragment(
        ConfirmCreateWalletFragment instance) {
      // The child injector comes from PaymentActivityComponentImpl. Passing the other activity
      // component here would resolve nested fragments from a different graph.
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, PaymentActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, uiPresenterProvider);
      return instance;
    }
  }

  /**
   * The presenter has no inputs, so nothing is built up front.
   */
  private static final class WalletCreatedSubcomponent implements WalletCreatedFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final WalletCreatedSubcomponent self = this;

    private WalletCreatedSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, WalletCreatedFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(WalletCreatedFragment arg0) {
      injectWalletCreatedFragment(arg0);
    }

    private WalletCreatedFragment injectWalletCreatedFragment(WalletCreatedFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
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
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final RulesWebViewSubcomponent self = this;

    private RulesWebViewSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, RulesWebViewFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
    }

    @Override
    public void inject(RulesWebViewFragment arg0) {
      injectRulesWebViewFragment(arg0);
    }

    private RulesWebViewFragment injectRulesWebViewFragment(RulesWebViewFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, RulesWebViewPresenterFactory.create());

      return instance;
    }
  }

  /**
   * Here the fines component is stored as appComponent and the activity component as
   * fragmentComponent. The child injector still comes from the activity component.
   */
  private static final class AdditionalDataSubcomponentImpl implements AdditionalDataFragmentSubcomponent {
    private final FinesComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private final AdditionalDataSubcomponentImpl self = this;

    private Provider<AdditionalDataPresenter> presenterProvider;

    private AdditionalDataSubcomponentImpl(FinesComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent, AdditionalDataFragment arg2) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
      initPresenter(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initPresenter(final AdditionalDataFragment arg0) {
      // The presenter depends only on the fines router provider.
      this.presenterProvider = AdditionalDataPresenterFactory.create(FinesComponentImpl.getFinesRouterProvider(appComponent));

    }

    @Override
    public void inject(AdditionalDataFragment arg0) {
      injectAdditionalDataFragment(arg0);
    }

    private AdditionalDataFragment injectAdditionalDataFragment(
        AdditionalDataFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(fragmentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      // The router comes from getFragmentProvider, not getFinesRouterProvider, and is cast to
      // m8.f_2 at injection time. A binding of another type there fails with ClassCastException
      // when the fragment is injected, not when the graph is built.
      AdditionalDataMembersInjector.injectRouter(instance, (m8.f_2) FinesComponentImpl.getFragmentProvider(appComponent).get());

      return instance;
    }
  }

  /**
   * Per-fragment graph for MigrationFragment. It uses the payment interactor and the HTTP client
   * from the fines component.
   */
  private static final class MigrationSubcomponent implements MigrationFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final MigrationSubcomponent self = this;

    private Provider<MigrationPresenter> migrationPresenterProvider;

    private MigrationSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, MigrationFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MigrationFragment arg0) {
      this.migrationPresenterProvider = MigrationPresenterFactory.create(FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getPaymentInteractor(component), FinesComponentImpl.getHttpClient(component), FinesComponentImpl.getMainProvider(component));

    }

    @Override
    public void inject(MigrationFragment arg0) {
      injectMigrationFragment(arg0);
    }

    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, migrationPresenterProvider);

      return instance;
    }
  }

  /**
   * One of three AddDocumentsFragment graphs. They share the presenter wiring and differ only in
   * which parent supplies the child fragment injector; this one uses the activity component.
   */
  private static final class AddDocumentsFromOnAuthSubcomponent implements AddDocumentsFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final AddDocumentsFromOnAuthSubcomponent self = this;

    private Provider<AddDocumentsPresenter> addDocumentsPresenterProvider;

    private AddDocumentsFromOnAuthSubcomponent(FinesComponentImpl component,
        ActivityComponentImpl parentComponent, AddDocumentsFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddDocumentsFragment arg0) {
      this.addDocumentsPresenterProvider = AddDocumentsPresenterFactory.create(FinesComponentImpl.getFragmentProvider(component));

    }

    @Override
    public void inject(AddDocumentsFragment arg0) {
      injectAddDocumentsFragment(arg0);
    }

    private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
      // A dialog fragment, so the BaseDialogFragment injectors apply.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, addDocumentsPresenterProvider);

      return instance;
    }
  }

  /**
   * Builds the AddDocuments graph that hangs under YooFinesSubcomponentImpl.
   */
  private static final class AddDocumentsFragmentComponentFactory1 implements AddDocumentsFragmentSubcomponent.Builder {
    private final FinesComponentImpl component;

    private final YooFinesSubcomponentImpl activityComponent;

    private AddDocumentsFragmentComponentFactory1(FinesComponentImpl component,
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
   * AddDocuments graph under YooFinesSubcomponentImpl. Nested fragments are injected through its
   * dispatching injector.
   */
  private static final class AddDocumentsFragmentSubcomponentImpl implements AddDocumentsFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final YooFinesSubcomponentImpl parentComponent;

    private final AddDocumentsFragmentSubcomponentImpl self = this;

    private Provider<AddDocumentsPresenter> addDocumentsFragmentPresenterProvider;

    private AddDocumentsFragmentSubcomponentImpl(FinesComponentImpl component,
        YooFinesSubcomponentImpl parentComponent, AddDocumentsFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddDocumentsFragment arg0) {
      this.addDocumentsFragmentPresenterProvider = AddDocumentsPresenterFactory.create(FinesComponentImpl.getFragmentProvider(component));

    }

    @Override
    public void inject(AddDocumentsFragment arg0) {
      injectAddDocumentsFragment(arg0);
    }

    private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
      // The child injector is the YooFines dispatching injector, not an activity component
      // injector.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(parentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, addDocumentsFragmentPresenterProvider);

      return instance;
    }
  }

  /**
   * AddDocuments graph under the payment activity component, with the same presenter wiring as the
   * other two.
   */
  private static final class AddDocumentsSubcomponent implements AddDocumentsFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final PaymentActivityComponentImpl parentComponent;

    private final AddDocumentsSubcomponent self = this;

    private Provider<AddDocumentsPresenter> presenterProvider;

    private AddDocumentsSubcomponent(FinesComponentImpl component,
        PaymentActivityComponentImpl parentComponent, AddDocumentsFragment arg2) {
      this.component = component;
      this.parentComponent = parentComponent;
      initialize(arg2);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddDocumentsFragment arg0) {
      this.presenterProvider = AddDocumentsPresenterFactory.create(FinesComponentImpl.getFragmentProvider(component));

    }

    @Override
    public void inject(AddDocumentsFragment arg0) {
      injectAddDocumentsFragment(arg0);
    }

    private AddDocumentsFragment injectAddDocumentsFragment(AddDocumentsFragment instance) {
      // Nested fragments resolve from the payment activity graph.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, PaymentActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);

      return instance;
    }
  }

  /**
   * Per-fragment graph for PaymentsWithoutTokenFragment. The item is built from the fragment by
   * FineItemFactory together with the SDK provider.
   */
  private static final class PaymentsWithoutTokenSubcomponent implements PaymentsWithoutTokenFragmentSubcomponent {
    private final FinesComponentImpl component;

    private final ActivityComponentImpl parentComponent;

    private final PaymentsWithoutTokenSubcomponent self = this;

    private Provider<PaymentsWithoutTokenFragment> fragmentProvider;

    private Provider<PaymentsWithoutTokenPresenter> presenterProvider;

    private Provider<StateChargesGetResponse.Item> itemProvider;

    private PaymentsWithoutTokenSubcomponent(FinesComponentImpl component,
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
      this.itemProvider = PaymentsWithoutTokenItemFactory.create(arg0, fragmentProvider, FinesComponentImpl.getSdkProvider(component));
      // The presenter takes the item above plus payment methods, unauth, migration, auth
      // subscription and fines providers, all from the fines component.
      this.presenterProvider = PaymentsWithoutTokenPresenterFactory.create(itemProvider, FinesComponentImpl.getFinesRouterProvider(component), FinesComponentImpl.getSdkProvider(component), FinesComponentImpl.getReporterProvider(component), FinesComponentImpl.getPaymentMethodsProvider(component), FinesComponentImpl.getUnauthProvider(component), FinesComponentImpl.getUnauthMigrationProvider(component), FinesComponentImpl.getAuthSubscriptionProvider(component), FinesComponentImpl.getFinesProvider(component));

    }

    @Override
    public void inject(PaymentsWithoutTokenFragment arg0) {
      injectPaymentsWithoutTokenFragment(arg0);
    }

    private PaymentsWithoutTokenFragment injectPaymentsWithoutTokenFragment(
        PaymentsWithoutTokenFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getAndroidInjector(parentComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

      return instance;
    }
  }
}
