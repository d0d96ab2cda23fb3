package app.fines.di2;

import android.content.Context;
import app.fines.provider.AutoPaymentApiFactory;
import app.auth4.AutoPayNamePresenterFactory;
import bankcard.UnAuthNewBankCardPresenterFactory;
import app.barcode2.BarcodeApiFactory;
import fines.di2.ApiFactory;
import api.factories.BindSavedCardApiFactory;
import app.di.check.CheckPresenterFactory;
import network.api.di.ConfigApiFactory;
import fines.di4.ConfirmCreateWalletPresenterFactory;
import dagger.internal.Preconditions;
import app.debugui.DebugPresenterFactory;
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
import cards.design.FirstTimeFragmentSubcomponent;
import cards.design.HelpFragmentSubcomponent;
import yoo.fines.di.MigrationFragmentSubcomponent;
import cards.design.NaviSettingsFragmentSubcomponent;
import cards.design.NotificationsFragmentSubcomponent;
import yoo.fines.di.PhotoGalleryFragmentSubcomponent;
import yoo.fines.di.QrScannerFragmentSubcomponent;
import yoo.fines.di.RulesWebViewFragmentSubcomponent;
import cards.design.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import app.session.api.DocumentsPresenterFactory;
import markers.AddDocumentsPresenterFactory;
import markers.AutoPayInfoPresenterFactory;
import fines.finebynumber.factory.FineNumberPresenterProvider;
import fines.detailmoney.FineArgumentReader;
import finehistory.FineHistoryPresenterFactory;
import firsttime.FirstTimePresenterFactory;
import help.HelpPresenterFactory;
import javax.inject.Provider;
import licenseplates.LicensePlateApiProvider;
import migration2.MigrationModule;
import navisettings.NaviSettingsPresenterFactory;
import app.di.network.FinesApiClientFactory;
import app.notifications.state.NotificationsPresenterFactory;
import payment.external.ApiClientProvider;
import app.di.qrscanner.QRScannerPresenterFactory;
import app.api.di.FinesServiceProvider;
import app.nordelor.NordeLorApiFactory;
import app.uuid.UuidApiFactory;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletPresenter;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberPresenter;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimePresenter;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money.UnAuthNewBankCardMoneyFragment;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerFragment;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerPresenter;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsPresenter;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsPresenter;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;

// Nested subcomponents, builders and factories that inject fragments and set up their presenters.
public final class DaggerFinesComponent {
  /**
   * Collects the two caller-supplied inputs, the InjectingApplication and the Context, before
   * build(). Both are required and both must be non-null.
   */
  private static final class FinesComponentBuilder extends FinesComponent.Builder {
    private InjectingApplication module;

    private Context context;

    private FinesComponentBuilder() {
    }

    @Override
    FinesComponentBuilder setContext(Context context) {
      // A null context is rejected at once with an exception, so build() never sees a half-set
      // builder from a null argument.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public FinesComponent build() {
      // Both checks throw if module(...) or setContext(...) was never called, so a missing setter
      // fails here at build time and not later when a dependency is first requested.
      Preconditions.checkBuilderRequirement(module, InjectingApplication.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every module and API factory is created anew on each build, so two components built from
      // this builder share none of them; only module and context come from the caller.
      return new AppComponentImpl(new FinesModule(), new FinesApiClientFactory(), new ApiFactory(), new LicensePlateApiProvider(), new BindSavedCardApiFactory(), new MigrationModule(), new ApiClientProvider(), new BarcodeApiFactory(), new AutoPaymentApiFactory(), new UuidApiFactory(), new FinesServiceProvider(), new NordeLorApiFactory(), new ConfigApiFactory(), module, context);
    }

    @Override
    public void module(InjectingApplication module) {
      // As with setContext, a null module fails here rather than passing the later requirement
      // check.
      this.module = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Injects an AutoPayInfoFragment hosted under ActivityComponentImpl. It wires the same presenter
   * as the other two AutoPayInfo subcomponents, but child fragments are injected through this
   * parent's dispatching injector.
   */
  private static final class AutoPayInfoAppSubcomponent implements AutoPayInfoFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private final AutoPayInfoAppSubcomponent self = this;

    private Provider<AutoPayInfoPresenter> presenter;

    private AutoPayInfoAppSubcomponent(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent, AutoPayInfoFragment autoPayInfoFragmentArg) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;

      // The provider is built in the constructor, so it already exists when inject() is called.
      // Moving this into inject() would hand the fragment a null provider on the first call.
      initializePresenter(autoPayInfoFragmentArg);
    }

    @SuppressWarnings("unchecked")
    private void initializePresenter(AutoPayInfoFragment autoPayInfoFragmentArg) {
      // Stores a Provider, not a presenter, so the fragment decides when the presenter is
      // obtained. The presenter depends only on the router from the app component.
      this.presenter = AutoPayInfoPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
    }

    private AutoPayInfoFragment injectFragment(AutoPayInfoFragment instance) {
      // Child fragments of this dialog are injected by the parent's injector, which keeps them
      // inside the same activity-level graph as this fragment.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getDispatchingInjector(fragmentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(AutoPayInfoFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Same binding as AutoPayInfoAppSubcomponent, but for the YooFinesSubcomponentImpl parent. The
   * only difference is which injector the child fragments receive.
   */
  private static final class AutoPayInfoActivitySubcomponent implements AutoPayInfoFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final AutoPayInfoActivitySubcomponent self = this;

    private Provider<AutoPayInfoPresenter> autoPayInfoPresenterProvider;

    private AutoPayInfoActivitySubcomponent(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, AutoPayInfoFragment autoPayInfoFragmentArg) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      initialize(autoPayInfoFragmentArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AutoPayInfoFragment autoPayInfoFragmentArg) {
      this.autoPayInfoPresenterProvider = AutoPayInfoPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
    }

    private AutoPayInfoFragment injectFragment(AutoPayInfoFragment instance) {
      // Children are resolved through YooFinesSubcomponentImpl, not ActivityComponentImpl, so they
      // see the bindings of this parent.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, autoPayInfoPresenterProvider);
      return instance;
    }

    @Override
    public void inject(AutoPayInfoFragment autoPayInfoFragment) {
      injectFragment(autoPayInfoFragment);
    }
  }

  /**
   * Third AutoPayInfo variant, for the ActivitySubcomponent parent. Its child injector comes from
   * getAndroidInjector, not getDispatchingInjector.
   */
  private static final class AutoPayInfoSettingsSubcomponent implements AutoPayInfoFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivitySubcomponent fragmentComponent;

    private final AutoPayInfoSettingsSubcomponent self = this;

    private Provider<AutoPayInfoPresenter> presenter;

    private AutoPayInfoSettingsSubcomponent(AppComponentImpl appComponent,
        ActivitySubcomponent fragmentComponent, AutoPayInfoFragment autoPayInfoFragmentArg) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;

      initializeFragment(autoPayInfoFragmentArg);
    }

    @SuppressWarnings("unchecked")
    private void initializeFragment(AutoPayInfoFragment autoPayInfoFragmentArg) {
      this.presenter = AutoPayInfoPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
    }

    private AutoPayInfoFragment injectAutoPayInfoFragment(AutoPayInfoFragment instance) {
      // The child-fragment injector is taken from the ActivitySubcomponent this instance was
      // created with.
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.getAndroidInjector(fragmentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(AutoPayInfoFragment fragment) {
      injectAutoPayInfoFragment(fragment);
    }
  }

  /**
   * Injects an AutoPayNameFragment under ActivitySubcomponent. Its presenter needs both the router
   * and the SDK provider from the app component.
   */
  private static final class AutoPayNameSettingsSubcomponent implements AutoPayNameFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivitySubcomponent activityComponent;

    private final AutoPayNameSettingsSubcomponent self = this;

    private Provider<AutoPayNamePresenter> presenter;

    private AutoPayNameSettingsSubcomponent(AppComponentImpl appComponent,
        ActivitySubcomponent activityComponent, AutoPayNameFragment autoPayNameFragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      initPresenter(autoPayNameFragment);
    }

    @SuppressWarnings("unchecked")
    private void initPresenter(AutoPayNameFragment autoPayNameFragment) {
      // Both providers come from the app component. Nothing here is scoped to the activity except
      // the child-fragment injector.
      this.presenter = AutoPayNamePresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getSdkProvider(appComponent));
    }

    private AutoPayNameFragment injectFragment(AutoPayNameFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivitySubcomponent.getAndroidInjector(activityComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(AutoPayNameFragment autoPayNameFragment) {
      injectFragment(autoPayNameFragment);
    }
  }

  /**
   * Creates the AutoPayNameFragment subcomponent for the ActivityComponentImpl parent. A null
   * fragment is rejected before anything is built.
   */
  private static final class AutoPayNameFragmentSubcomponentBuilder implements AutoPayNameFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private AutoPayNameFragmentSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public AutoPayNameFragmentSubcomponent create(AutoPayNameFragment autoPayNameFragment) {
      // A null fragment throws here, so the subcomponent constructors never receive null.
      Preconditions.checkNotNull(autoPayNameFragment);
      return new AutoPayNameSubcomponentImpl(appComponent, fragmentComponent, autoPayNameFragment);
    }
  }

  /**
   * Each create() call returns a new subcomponent, so every DocsAutoPayFragment instance gets its
   * own graph under the shared app and activity components.
   */
  private static final class DocsAutoPaySubcomponentFactory implements DocsAutoPayFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private DocsAutoPaySubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public DocsAutoPayFragmentSubcomponent create(DocsAutoPayFragment fragment) {
      // Null fragments are rejected before a subcomponent is constructed.
      Preconditions.checkNotNull(fragment);
      return new DocsAutoPaySubcomponentImpl(appComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds one AutoPayDialogs subcomponent per fragment, bound to the ActivityComponentImpl parent
   * held here.
   */
  private static final class AutoPayDialogsSubcomponentFactory implements AutoPayDialogsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl activityComponent;

    private AutoPayDialogsSubcomponentFactory(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AutoPayDialogsFragmentSubcomponent create(AutoPayDialogsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AutoPayDialogsSubcomponentImpl(appComponent, activityComponent, fragment);
    }
  }

  /**
   * Produces WebProcessing subcomponents for the ActivityComponentImpl parent. A null fragment
   * throws before construction.
   */
  private static final class WebProcessingSubcomponentBuilder implements WebProcessingFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private WebProcessingSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public WebProcessingFragmentSubcomponent create(WebProcessingFragment webProcessingFragment) {
      Preconditions.checkNotNull(webProcessingFragment);
      return new WebProcessingSubcomponentImpl2(appComponent, fragmentComponent, webProcessingFragment);
    }
  }

  /**
   * Produces a PhotoGallery subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class PhotoGallerySubcomponentBuilder implements PhotoGalleryFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private PhotoGallerySubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public PhotoGalleryFragmentSubcomponent create(PhotoGalleryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoGallerySubcomponentImpl(appComponent, fragmentComponent, fragment);
    }
  }

  /**
   * Produces an AdditionalData subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class AdditionalDataSubcomponentBuilder implements AdditionalDataFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private AdditionalDataSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public AdditionalDataFragmentSubcomponent create(AdditionalDataFragment additionalDataFragment) {
      Preconditions.checkNotNull(additionalDataFragment);
      return new AdditionalDataSubcomponent(appComponent, fragmentComponent, additionalDataFragment);
    }
  }

  /**
   * Produces a RulesWebView subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class RulesWebViewSubcomponentBuilder implements RulesWebViewFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private RulesWebViewSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public RulesWebViewFragmentSubcomponent create(RulesWebViewFragment rulesWebViewFragment) {
      Preconditions.checkNotNull(rulesWebViewFragment);
      return new RulesWebViewSubcomponentImpl(appComponent, fragmentComponent, rulesWebViewFragment);
    }
  }

  /**
   * Produces a Migration subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class MigrationSubcomponentBuilder implements MigrationFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private MigrationSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public MigrationFragmentSubcomponent create(MigrationFragment migrationFragment) {
      Preconditions.checkNotNull(migrationFragment);
      return new MigrationSubcomponentImpl(appComponent, fragmentComponent, migrationFragment);
    }
  }

  /**
   * Produces a FineDetailMoney subcomponent. Unlike the sibling builders, it also supplies a
   * FineArgumentReader.
   */
  private static final class FineDetailMoneySubcomponentBuilder implements FineDetailMoneyFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private FineDetailMoneySubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public FineDetailMoneyFragmentSubcomponent create(FineDetailMoneyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A fresh FineArgumentReader is created on every create() call, so no reader instance is
      // shared between fragments.
      return new FineDetailMoneySubcomponentImpl(appComponent, fragmentComponent, new FineArgumentReader(), fragment);
    }
  }

  /**
   * Produces a DocumentEdit subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class DocumentEditSubcomponentBuilder implements DocumentEditFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private DocumentEditSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public DocumentEditFragmentSubcomponent create(DocumentEditFragment documentEditFragment) {
      Preconditions.checkNotNull(documentEditFragment);
      return new DocumentEditSubcomponentImpl(appComponent, fragmentComponent, documentEditFragment);
    }
  }

  /**
   * Produces a DocumentAdd subcomponent per fragment under ActivityComponentImpl.
   */
  private static final class DocumentAddSubcomponentBuilder implements DocumentAddFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private DocumentAddSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public DocumentAddFragmentSubcomponent create(DocumentAddFragment documentAddFragment) {
      Preconditions.checkNotNull(documentAddFragment);
      return new DocumentAddSubcomponentImpl(appComponent, fragmentComponent, documentAddFragment);
    }
  }

  /**
   * Builds AddDocumentsSubcomponent, below, for the ActivityComponentImpl parent.
   */
  private static final class AddDocumentsFragmentSubcomponentBuilder implements AddDocumentsFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private AddDocumentsFragmentSubcomponentBuilder(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment addDocumentsFragment) {
      Preconditions.checkNotNull(addDocumentsFragment);
      return new AddDocumentsSubcomponent(appComponent, fragmentComponent, addDocumentsFragment);
    }
  }

  /**
   * Injects an AddDocumentsFragment under ActivityComponentImpl. Its presenter depends on the app
   * component's fragment provider rather than the router.
   */
  private static final class AddDocumentsSubcomponent implements AddDocumentsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final ActivityComponentImpl fragmentComponent;

    private final AddDocumentsSubcomponent self = this;

    private Provider<AddDocumentsPresenter> presenter;

    private AddDocumentsSubcomponent(AppComponentImpl appComponent,
        ActivityComponentImpl fragmentComponent, AddDocumentsFragment addDocumentsFragmentArg) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;

      initialize(addDocumentsFragmentArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AddDocumentsFragment addDocumentsFragmentArg) {
      // getFragmentProvider is the only input, so this presenter has no router dependency, unlike
      // the AutoPayInfo presenters.
      this.presenter = AddDocumentsPresenterFactory.create(AppComponentImpl.getFragmentProvider(appComponent));
    }

    private AddDocumentsFragment injectFragment(AddDocumentsFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(instance, ActivityComponentImpl.getDispatchingInjector(fragmentComponent));
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(AddDocumentsFragment addDocumentsFragment) {
      injectFragment(addDocumentsFragment);
    }
  }

  /**
   * Builds AddDocuments subcomponents for the YooFinesSubcomponentImpl parent. The
   * ActivityComponentImpl parent is covered by AddDocumentsFragmentSubcomponentBuilder.
   */
  private static final class AddDocumentsSubcomponentFactory implements AddDocumentsFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private final YooFinesSubcomponentImpl activityComponent;

    private AddDocumentsSubcomponentFactory(AppComponentImpl component,
        YooFinesSubcomponentImpl activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }

    @Override
    public AddDocumentsFragmentSubcomponent create(AddDocumentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddDocumentsFragmentSubcomponentImpl(component, activityComponent, fragment);
    }
  }

  /**
   * Injects a FirstTimeFragment under YooFinesSubcomponentImpl with a provider-backed presenter.
   */
  private static final class FirstTimeSubcomponent2 implements FirstTimeFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final FirstTimeSubcomponent2 self = this;

    private Provider<FirstTimePresenter> presenter;

    private FirstTimeSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, FirstTimeFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(FirstTimeFragment fragment) {
      // Argument order matters: the factory takes the auth subscription, user repository and HTTP
      // client providers in this sequence.
      this.presenter = FirstTimePresenterFactory.create(AppComponentImpl.getAuthSubscriptionProvider(appComponent), AppComponentImpl.getUserRepository(appComponent), AppComponentImpl.getHttpClient(appComponent));
    }

    private FirstTimeFragment injectFragment(FirstTimeFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(FirstTimeFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * The HelpFragment graph has no presenter field. The presenter factory is created on each inject
   * call and passed straight in.
   */
  private static final class HelpSubcomponent2 implements HelpFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final HelpSubcomponent2 self = this;

    private HelpSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, HelpFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    private HelpFragment injectFragment(HelpFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      // A new HelpPresenterFactory is created for every injected fragment, so none is shared
      // across fragments.
      BaseFragmentMembersInjector.injectPresenter(instance, HelpPresenterFactory.create());
      return instance;
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * The CheckFragment graph keeps no presenter field and passes the factory's getInstance() result
   * directly.
   */
  private static final class CheckSubcomponent2 implements CheckFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final CheckSubcomponent2 self = this;

    private CheckSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, CheckFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    private CheckFragment injectFragment(CheckFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      // getInstance() is used instead of create(), so every CheckFragment is given the same
      // factory object.
      BaseFragmentMembersInjector.injectPresenter(instance, CheckPresenterFactory.getInstance());
      return instance;
    }

    @Override
    public void inject(CheckFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a DocumentsFragment under YooFinesSubcomponentImpl. Its presenter needs only the
   * router.
   */
  private static final class DocumentsSubcomponent implements DocumentsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final DocumentsSubcomponent self = this;

    private Provider<DocumentsPresenter> presenter;

    private DocumentsSubcomponent(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, DocumentsFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(DocumentsFragment fragment) {
      this.presenter = DocumentsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent));
    }

    private DocumentsFragment injectFragment(DocumentsFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(DocumentsFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a FineHistoryFragment. Its presenter combines the fines repository, router and auth
   * providers from the app component.
   */
  private static final class FineHistorySubcomponent2 implements FineHistoryFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final FineHistorySubcomponent2 self = this;

    private Provider<FineHistoryPresenter> presenter;

    private FineHistorySubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, FineHistoryFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(FineHistoryFragment fragment) {
      // The three providers are passed in the factory's parameter order: repository, router, auth.
      this.presenter = FineHistoryPresenterFactory.create(AppComponentImpl.getFinesRepositoryProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getAuthProvider(appComponent));
    }

    private FineHistoryFragment injectFragment(FineHistoryFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(FineHistoryFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a FineNumberFragment. Its presenter needs five app-level providers.
   */
  private static final class FineNumberSubcomponent2 implements FineNumberFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final FineNumberSubcomponent2 self = this;

    private Provider<FineNumberPresenter> presenter;

    private FineNumberSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, FineNumberFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(FineNumberFragment fragment) {
      // Order is search, router, storage, auth subscription, SDK. Swapping two providers of
      // compatible types would compile but wire the wrong dependency.
      this.presenter = FineNumberPresenterProvider.create(AppComponentImpl.getFineSearchProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getFineStorageProvider(appComponent), AppComponentImpl.getAuthSubscriptionProvider(appComponent), AppComponentImpl.getSdkProvider(appComponent));
    }

    private FineNumberFragment injectFragment(FineNumberFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(FineNumberFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a ConfirmCreateWalletFragment. Its presenter uses the SDK, router and payment
   * providers.
   */
  private static final class ConfirmCreateWalletSubcomponent2 implements ConfirmCreateWalletFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final ConfirmCreateWalletSubcomponent2 self = this;

    private Provider<ConfirmCreateWalletPresenter> presenter;

    private ConfirmCreateWalletSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, ConfirmCreateWalletFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(ConfirmCreateWalletFragment fragment) {
      this.presenter = ConfirmCreateWalletPresenterFactory.create(AppComponentImpl.getSdkProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getPaymentProvider(appComponent));
    }

    private ConfirmCreateWalletFragment injectFragment(ConfirmCreateWalletFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(ConfirmCreateWalletFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Like Help, the DebugFragment graph has no presenter field. A new factory is created on each
   * inject.
   */
  private static final class DebugSubcomponent2 implements DebugFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final DebugSubcomponent2 self = this;

    private DebugSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, DebugFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    private DebugFragment injectFragment(DebugFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, DebugPresenterFactory.create());
      return instance;
    }

    @Override
    public void inject(DebugFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects the UnAuthNewBankCardMoneyFragment, which is bound through
   * UnAuthNewBankCardFragmentSubcomponent.
   */
  private static final class UnAuthNewBankCardSubcomponent2 implements UnAuthNewBankCardFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final UnAuthNewBankCardSubcomponent2 self = this;

    private Provider<UnAuthNewBankCardPresenter> presenter;

    private UnAuthNewBankCardSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, UnAuthNewBankCardMoneyFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(UnAuthNewBankCardMoneyFragment fragment) {
      // Order is unauth, router, SDK, main, payment. The factory relies on this positional order.
      this.presenter = UnAuthNewBankCardPresenterFactory.create(AppComponentImpl.getUnauthProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getSdkProvider(appComponent), AppComponentImpl.getMainProvider(appComponent), AppComponentImpl.getPaymentProvider(appComponent));
    }

    private UnAuthNewBankCardMoneyFragment injectFragment(UnAuthNewBankCardMoneyFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(UnAuthNewBankCardMoneyFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a NaviSettingsFragment. Its presenter takes the router and SDK providers.
   */
  private static final class NaviSettingsSubcomponent2 implements NaviSettingsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final NaviSettingsSubcomponent2 self = this;

    private Provider<NaviSettingsPresenter> presenter;

    private NaviSettingsSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, NaviSettingsFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(NaviSettingsFragment fragment) {
      this.presenter = NaviSettingsPresenterFactory.create(AppComponentImpl.getRouterProvider(appComponent), AppComponentImpl.getSdkProvider(appComponent));
    }

    private NaviSettingsFragment injectFragment(NaviSettingsFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(NaviSettingsFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a NotificationsFragment. Its presenter reads notifications and notification settings
   * and navigates through the router.
   */
  private static final class NotificationsSubcomponent2 implements NotificationsFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final NotificationsSubcomponent2 self = this;

    private Provider<NotificationsPresenter> presenter;

    private NotificationsSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, NotificationsFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(NotificationsFragment fragment) {
      this.presenter = NotificationsPresenterFactory.create(AppComponentImpl.getNotificationsProvider(appComponent), AppComponentImpl.getNotificationSettingsProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent));
    }

    private NotificationsFragment injectFragment(NotificationsFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a QRScannerFragment. Its presenter takes the QR code, SDK and router providers, in
   * that order.
   */
  private static final class QRScannerSubcomponent2 implements QrScannerFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final YooFinesSubcomponentImpl activityComponent;

    private final QRScannerSubcomponent2 self = this;

    private Provider<QRScannerPresenter> presenter;

    private QRScannerSubcomponent2(AppComponentImpl appComponent,
        YooFinesSubcomponentImpl activityComponent, QRScannerFragment fragment) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

      injectPresenter(fragment);
    }

    @SuppressWarnings("unchecked")
    private void injectPresenter(QRScannerFragment fragment) {
      this.presenter = QRScannerPresenterFactory.create(AppComponentImpl.getQrCodeProvider(appComponent), AppComponentImpl.getSdkProvider(appComponent), AppComponentImpl.getRouterProvider(appComponent));
    }

    private QRScannerFragment injectFragment(QRScannerFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(instance, YooFinesSubcomponentImpl.getDispatchingInjector(activityComponent));
      BaseFragmentMembersInjector.injectPresenter(instance, presenter);
      return instance;
    }

    @Override
    public void inject(QRScannerFragment fragment) {
      injectFragment(fragment);
    }
  }
}
