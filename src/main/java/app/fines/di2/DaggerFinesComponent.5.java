package app.fines.di2;

import java.util.Map;
import app.fines.autopay.AutoPayDialogsFragmentMembersInjector;
import app.fines.autopay.AutoPayDialogsPresenterFactory;
import app.auth4.AutoPayNamePresenterFactory;
import app.checkout.SdkPreferences;
import dagger.android.AndroidInjector;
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
import yoo.fines.di.MigrationFragmentSubcomponent;
import cards.design.NaviSettingsFragmentSubcomponent;
import cards.design.NotificationsFragmentSubcomponent;
import yoo.fines.di.OnAuthActivitySubcomponent;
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
import cards.design.UnAuthNewBankCardFragmentSubcomponent;
import yoo.fines.di.WalletCreatedFragmentSubcomponent;
import yoo.fines.di.WebPaymentFragmentSubcomponent;
import yoo.fines.di.WebProcessingFragmentSubcomponent;
import payment.ActivityMembersInjector;
import payment.OnAuthActivityPresenterFactory;
import webpayment.WebPaymentPresenterFactory;
import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity;
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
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
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNamePresenter;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;

public final class DaggerFinesComponent {
  private static final class ActivitySubcomponent implements OnAuthActivitySubcomponent {
    private g6.a_2<WalletCreatedFragmentSubcomponent.Builder> walletCreatedInjector;

    private g6.a_2<FinesListFragmentSubcomponent.Builder> finesListInjector;

    private g6.a_2<SettingsFragmentSubcomponent.Builder> settingsInjector;

    private g6.a_2<AddDocumentsFragmentSubcomponent.Builder> addDocumentsInjector;

    private g6.a_2<DocumentAddFragmentSubcomponent.Builder> documentAddInjector;

    private g6.a_2<DocumentEditFragmentSubcomponent.Builder> documentEditInjector;

    private g6.a_2<FineDetailMoneyFragmentSubcomponent.Builder> fineDetailInjector;

    private g6.a_2<MigrationFragmentSubcomponent.Builder> migrationInjector;

    private g6.a_2<RulesWebViewFragmentSubcomponent.Builder> rulesWebViewInjector;

    private g6.a_2<AdditionalDataFragmentSubcomponent.Builder> additionalDataInjector;

    private g6.a_2<PhotoGalleryFragmentSubcomponent.Builder> photoGalleryInjector;

    private g6.a_2<WebProcessingFragmentSubcomponent.Builder> webProcessingInjector;

    private g6.a_2<DocsAutoPayFragmentSubcomponent.Builder> docsAutoPayInjector;

    private g6.a_2<AutoPayDialogsFragmentSubcomponent.Builder> autoPayDialogsInjector;

    private g6.a_2<AutoPayNameFragmentSubcomponent.Builder> autoPayNameInjector;

    private g6.a_2<NotificationsFragmentSubcomponent.Builder> notificationsInjector;

    private g6.a_2<NaviSettingsFragmentSubcomponent.Builder> naviSettingsInjector;

    private g6.a_2<AutoPayInfoFragmentSubcomponent.Builder> autoPayInfoInjector;

    private g6.a_2<UnAuthNewBankCardFragmentSubcomponent.Builder> unAuthBankCardInjector;

    private g6.a_2<QrScannerFragmentSubcomponent.Builder> qrScannerInjector;

    private g6.a_2<ConfirmCreateWalletFragmentSubcomponent.Builder> confirmCreateWalletInjector;

    private g6.a_2<DebugFragmentSubcomponent.Builder> debugInjector;

    private g6.a_2<FineNumberFragmentSubcomponent.Builder> fineNumberInjector;

    private g6.a_2<FirstTimeFragmentSubcomponent.Builder> firstTimeInjector;

    private g6.a_2<HelpFragmentSubcomponent.Builder> helpInjector;

    private g6.a_2<CheckFragmentSubcomponent.Builder> checkInjector;

    private g6.a_2<DocumentsFragmentSubcomponent.Builder> documentsInjector;

    private g6.a_2<FineHistoryFragmentSubcomponent.Builder> fineHistoryInjector;

    private g6.a_2<HistoryDetailFragmentSubcomponent.Builder> historyDetailInjector;

    private g6.a_2<HistoryInvoiceFragmentSubcomponent.Builder> historyInvoiceInjector;

    private g6.a_2<PaymentInvoiceFragmentSubcomponent.Builder> invoiceInjector;

    private g6.a_2<WebPaymentFragmentSubcomponent.Builder> webPaymentInjector;

    private g6.a_2<PaymentNewBankCardFragmentSubcomponent.Builder> paymentBankCardInjector;

    private g6.a_2<PaymentMethodListFragmentSubcomponent.Builder> paymentMethodListInjector;

    private g6.a_2<PayResultFragmentSubcomponent.Builder> payResultInjector;

    private g6.a_2<PaymentsWithoutTokenFragmentSubcomponent.Builder>
        paymentsWithoutTokenInjector;

    private g6.a_2<PhoneValidationFragmentSubcomponent.Builder> phoneValidationInjector;

    private g6.a_2<RulesFragmentSubcomponent.Builder> rulesInjector;

    private g6.a_2<SmsValidationFragmentSubcomponent.Builder> smsValidationInjector;

    /**
     * mainComponent must be assigned before initInjectors runs. The anonymous providers read it
     * only when get() is called, but every builder they create captures it, and an unset field
     * would then carry null into each fragment subcomponent.
     */
    private ActivitySubcomponent(AppComponentImpl mainComponent, OnAuthActivity instance) {
      this.mainComponent = mainComponent;

      initInjectors(instance);
    }

    /**
     * Every provider built here returns a brand-new builder or factory on each get(). No builder
     * is ever shared, so two fragments of the same type, or the same fragment injected twice, each
     * get a separate subcomponent. The instance parameter is not read; it is kept only so the
     * signature matches the constructor call.
     */
    private void initInjectors(OnAuthActivity instance) {
      // The order of assignment does not matter for correctness. Each field is read only later,
      // when the map is built, and every field is assigned before initInjectors returns.
      this.notificationsInjector =
          new g6.a_2<NotificationsFragmentSubcomponent.Builder>() {
            @Override
            public NotificationsFragmentSubcomponent.Builder get() {
              return new NotificationsFragmentComponentFactory(mainComponent, self);
            }
          };

      this.naviSettingsInjector =
          new g6.a_2<NaviSettingsFragmentSubcomponent.Builder>() {
            @Override
            public NaviSettingsFragmentSubcomponent.Builder get() {
              return new NaviSettingsFragmentComponentFactory(mainComponent, self);
            }
          };

      this.autoPayInfoInjector =
          new g6.a_2<AutoPayInfoFragmentSubcomponent.Builder>() {
            @Override
            public AutoPayInfoFragmentSubcomponent.Builder get() {
              return new AutoPayInfoFragmentComponentFactory(mainComponent, self);
            }
          };

      this.unAuthBankCardInjector =
          new g6.a_2<UnAuthNewBankCardFragmentSubcomponent.Builder>() {
            @Override
            public UnAuthNewBankCardFragmentSubcomponent.Builder get() {
              return new UnAuthNewBankCardFragmentComponentFactory(mainComponent, self);
            }
          };

      this.qrScannerInjector =
          new g6.a_2<QrScannerFragmentSubcomponent.Builder>() {
            @Override
            public QrScannerFragmentSubcomponent.Builder get() {
              return new QRScannerFragmentComponentFactory(mainComponent, self);
            }
          };

      this.confirmCreateWalletInjector =
          new g6.a_2<ConfirmCreateWalletFragmentSubcomponent.Builder>() {
            @Override
            public ConfirmCreateWalletFragmentSubcomponent.Builder get() {
              return new ConfirmCreateWalletFragmentComponentFactory(mainComponent, self);
            }
          };

      this.debugInjector =
          new g6.a_2<DebugFragmentSubcomponent.Builder>() {
            @Override
            public DebugFragmentSubcomponent.Builder get() {
              return new DebugFragmentComponentFactory(mainComponent, self);
            }
          };

      this.fineNumberInjector =
          new g6.a_2<FineNumberFragmentSubcomponent.Builder>() {
            @Override
            public FineNumberFragmentSubcomponent.Builder get() {
              return new FineNumberFragmentComponentFactory(mainComponent, self);
            }
          };

      this.firstTimeInjector =
          new g6.a_2<FirstTimeFragmentSubcomponent.Builder>() {
            @Override
            public FirstTimeFragmentSubcomponent.Builder get() {
              return new FirstTimeFragmentComponentFactory(mainComponent, self);
            }
          };

      this.helpInjector =
          new g6.a_2<HelpFragmentSubcomponent.Builder>() {
            @Override
            public HelpFragmentSubcomponent.Builder get() {
              return new HelpFragmentComponentFactory(mainComponent, self);
            }
          };

      this.checkInjector =
          new g6.a_2<CheckFragmentSubcomponent.Builder>() {
            @Override
            public CheckFragmentSubcomponent.Builder get() {
              return new CheckFragmentComponentFactory(mainComponent, self);
            }
          };

      this.documentsInjector =
          new g6.a_2<DocumentsFragmentSubcomponent.Builder>() {
            @Override
            public DocumentsFragmentSubcomponent.Builder get() {
              return new DocumentsFragmentComponentFactory(mainComponent, self);
            }
          };

      this.fineHistoryInjector =
          new g6.a_2<FineHistoryFragmentSubcomponent.Builder>() {
            @Override
            public FineHistoryFragmentSubcomponent.Builder get() {
              return new FineHistoryFragmentComponentFactory(mainComponent, self);
            }
          };

      this.historyDetailInjector =
          new g6.a_2<HistoryDetailFragmentSubcomponent.Builder>() {
            @Override
            public HistoryDetailFragmentSubcomponent.Builder get() {
              return new HistoryDetailFragmentComponentFactory(mainComponent, self);
            }
          };

      this.historyInvoiceInjector =
          new g6.a_2<HistoryInvoiceFragmentSubcomponent.Builder>() {
            @Override
            public HistoryInvoiceFragmentSubcomponent.Builder get() {
              return new HistoryInvoiceFragmentComponentFactory(mainComponent, self);
            }
          };

      this.invoiceInjector =
          new g6.a_2<PaymentInvoiceFragmentSubcomponent.Builder>() {
            @Override
            public PaymentInvoiceFragmentSubcomponent.Builder get() {
              return new InvoiceFragmentComponentFactory(mainComponent, self);
            }
          };

      this.webPaymentInjector =
          new g6.a_2<WebPaymentFragmentSubcomponent.Builder>() {
            @Override
            public WebPaymentFragmentSubcomponent.Builder get() {
              return new WebPaymentFragmentComponentFactory(mainComponent, self);
            }
          };

      this.paymentBankCardInjector =
          new g6.a_2<PaymentNewBankCardFragmentSubcomponent.Builder>() {
            @Override
            public PaymentNewBankCardFragmentSubcomponent.Builder get() {
              return new PaymentNewBankCardFragmentComponentFactory(mainComponent, self);
            }
          };

      this.paymentMethodListInjector =
          new g6.a_2<PaymentMethodListFragmentSubcomponent.Builder>() {
            @Override
            public PaymentMethodListFragmentSubcomponent.Builder get() {
              return new PaymentMethodListFragmentComponentFactory(mainComponent, self);
            }
          };

      this.payResultInjector =
          new g6.a_2<PayResultFragmentSubcomponent.Builder>() {
            @Override
            public PayResultFragmentSubcomponent.Builder get() {
              return new PayResultFragmentComponentFactory(mainComponent, self);
            }
          };

      this.paymentsWithoutTokenInjector =
          new g6.a_2<PaymentsWithoutTokenFragmentSubcomponent.Builder>() {
            @Override
            public PaymentsWithoutTokenFragmentSubcomponent.Builder get() {
              return new PaymentsWithoutTokenFragmentComponentFactory(mainComponent, self);
            }
          };

      this.phoneValidationInjector =
          new g6.a_2<PhoneValidationFragmentSubcomponent.Builder>() {
            @Override
            public PhoneValidationFragmentSubcomponent.Builder get() {
              return new PhoneValidationFragmentComponentFactory(mainComponent, self);
            }
          };

      this.rulesInjector =
          new g6.a_2<RulesFragmentSubcomponent.Builder>() {
            @Override
            public RulesFragmentSubcomponent.Builder get() {
              return new RulesFragmentComponentFactory(mainComponent, self);
            }
          };

      this.smsValidationInjector =
          new g6.a_2<SmsValidationFragmentSubcomponent.Builder>() {
            @Override
            public SmsValidationFragmentSubcomponent.Builder get() {
              return new SMSValidationFragmentComponentFactory(mainComponent, self);
            }
          };

      this.walletCreatedInjector =
          new g6.a_2<WalletCreatedFragmentSubcomponent.Builder>() {
            @Override
            public WalletCreatedFragmentSubcomponent.Builder get() {
              return new WalletCreatedFragmentComponentFactory(mainComponent, self);
            }
          };

      this.finesListInjector =
          new g6.a_2<FinesListFragmentSubcomponent.Builder>() {
            @Override
            public FinesListFragmentSubcomponent.Builder get() {
              return new FinesListFragmentComponentFactory(mainComponent, self);
            }
          };

      this.settingsInjector =
          new g6.a_2<SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentSubcomponent.Builder get() {
              return new SettingsFragmentComponentFactory(mainComponent, self);
            }
          };

      // This entry uses AddDocumentsSubcomponentBuilder, while most others use a ComponentFactory
      // class. Only the returned type, AddDocumentsFragmentSubcomponent.Builder, matters to the
      // map.
      this.addDocumentsInjector =
          new g6.a_2<AddDocumentsFragmentSubcomponent.Builder>() {
            @Override
            public AddDocumentsFragmentSubcomponent.Builder get() {
              return new AddDocumentsSubcomponentBuilder(mainComponent, self);
            }
          };

      this.documentAddInjector =
          new g6.a_2<DocumentAddFragmentSubcomponent.Builder>() {
            @Override
            public DocumentAddFragmentSubcomponent.Builder get() {
              return new DocumentAddFragmentComponentFactory(mainComponent, self);
            }
          };

      this.documentEditInjector =
          new g6.a_2<DocumentEditFragmentSubcomponent.Builder>() {
            @Override
            public DocumentEditFragmentSubcomponent.Builder get() {
              return new DocumentEditFragmentComponentFactory(mainComponent, self);
            }
          };

      this.fineDetailInjector =
          new g6.a_2<FineDetailMoneyFragmentSubcomponent.Builder>() {
            @Override
            public FineDetailMoneyFragmentSubcomponent.Builder get() {
              return new FineDetailMoneyFragmentComponentFactory(mainComponent, self);
            }
          };

      // Migration, rules web view, additional data, photo gallery, web processing, docs autopay,
      // autopay dialogs and autopay name use SubcomponentFactory classes. They are still created
      // with the same two arguments, mainComponent and self.
      this.migrationInjector =
          new g6.a_2<MigrationFragmentSubcomponent.Builder>() {
            @Override
            public MigrationFragmentSubcomponent.Builder get() {
              return new MigrationSubcomponentFactory(mainComponent, self);
            }
          };

      this.rulesWebViewInjector =
          new g6.a_2<RulesWebViewFragmentSubcomponent.Builder>() {
            @Override
            public RulesWebViewFragmentSubcomponent.Builder get() {
              return new RulesWebViewSubcomponentFactory(mainComponent, self);
            }
          };

      this.additionalDataInjector =
          new g6.a_2<AdditionalDataFragmentSubcomponent.Builder>() {
            @Override
            public AdditionalDataFragmentSubcomponent.Builder get() {
              return new AdditionalDataSubcomponentFactory(mainComponent, self);
            }
          };

      this.photoGalleryInjector =
          new g6.a_2<PhotoGalleryFragmentSubcomponent.Builder>() {
            @Override
            public PhotoGalleryFragmentSubcomponent.Builder get() {
              return new PhotoGallerySubcomponentFactory(mainComponent, self);
            }
          };

      this.webProcessingInjector =
          new g6.a_2<WebProcessingFragmentSubcomponent.Builder>() {
            @Override
            public WebProcessingFragmentSubcomponent.Builder get() {
              return new WebProcessingSubcomponentFactory(mainComponent, self);
            }
          };

      this.docsAutoPayInjector =
          new g6.a_2<DocsAutoPayFragmentSubcomponent.Builder>() {
            @Override
            public DocsAutoPayFragmentSubcomponent.Builder get() {
              return new DocsAutoPaySubcomponentFactory(mainComponent, self);
            }
          };

      this.autoPayDialogsInjector =
          new g6.a_2<AutoPayDialogsFragmentSubcomponent.Builder>() {
            @Override
            public AutoPayDialogsFragmentSubcomponent.Builder get() {
              return new AutoPayDialogsSubcomponentFactory(mainComponent, self);
            }
          };

      this.autoPayNameInjector =
          new g6.a_2<AutoPayNameFragmentSubcomponent.Builder>() {
            @Override
            public AutoPayNameFragmentSubcomponent.Builder get() {
              return new AutoPayNameSubcomponentFactory(mainComponent, self);
            }
          };
    }

    /**
     * The fragment injector is set first so that fragments attached by this activity can resolve
     * their builders through getMapOfClassOfAndProviderOfFactoryOf. The presenter provider comes
     * from a factory that takes no dependencies.
     */
    private OnAuthActivity injectOnAuthActivity(OnAuthActivity instance) {
      // The injector comes from getDispatchingInjector and not the raw map. Child fragments
      // therefore use the same lookup as the activity.
      ActivityMembersInjector.setFragmentInjector(instance, getDispatchingInjector());
      ActivityMembersInjector.setPresenterProvider(instance, OnAuthActivityPresenterFactory.create());
      return instance;
    }

    /**
     * The 42 passed in equals the number of entries added below: 3 activity bindings from the app
     * component plus 39 fragment bindings from this component. Keep the two in step when a screen
     * is added or removed.
     */
    private Map<Class<?>, g6.a_2<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Map keys are exact classes. A fragment is only served if its own class is listed here;
      // registering a base class does not cover its subclasses. A fragment with no entry cannot be
      // injected through this activity's dispatching injector.
      return e5.e.<Class<?>, g6.a_2<AndroidInjector.Factory<?>>>b(42)
          .c(YooFinesActivity.class, (g6.a_2) mainComponent.getBindsAndroidInjectorFactoryProvider())
          .c(OnAuthActivity.class, (g6.a_2) mainComponent.getBindsAndroidInjectorFactoryProvider2())
          .c(PaymentActivity.class, (g6.a_2) mainComponent.getBindsAndroidInjectorFactoryProvider3())
          .c(NotificationsFragment.class, (g6.a_2) notificationsInjector)
          .c(NaviSettingsFragment.class, (g6.a_2) naviSettingsInjector)
          .c(AutoPayInfoFragment.class, (g6.a_2) autoPayInfoInjector)
          .c(UnAuthNewBankCardMoneyFragment.class, (g6.a_2) unAuthBankCardInjector)
          .c(QRScannerFragment.class, (g6.a_2) qrScannerInjector)
          .c(ConfirmCreateWalletFragment.class, (g6.a_2) confirmCreateWalletInjector)
          .c(DebugFragment.class, (g6.a_2) debugInjector)
          .c(FineNumberFragment.class, (g6.a_2) fineNumberInjector)
          .c(FirstTimeFragment.class, (g6.a_2) firstTimeInjector)
          .c(HelpFragment.class, (g6.a_2) helpInjector)
          .c(CheckFragment.class, (g6.a_2) checkInjector)
          .c(DocumentsFragment.class, (g6.a_2) documentsInjector)
          .c(FineHistoryFragment.class, (g6.a_2) fineHistoryInjector)
          .c(HistoryDetailFragment.class, (g6.a_2) historyDetailInjector)
          .c(
              ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.class,
              (g6.a_2) historyInvoiceInjector)
          .c(InvoiceFragment.class, (g6.a_2) invoiceInjector)
          .c(WebPaymentFragment.class, (g6.a_2) webPaymentInjector)
          .c(PaymentNewBankCardFragment.class, (g6.a_2) paymentBankCardInjector)
          .c(PaymentMethodListFragment.class, (g6.a_2) paymentMethodListInjector)
          .c(PayResultFragment.class, (g6.a_2) payResultInjector)
          .c(PaymentsWithoutTokenFragment.class, (g6.a_2) paymentsWithoutTokenInjector)
          .c(PhoneValidationFragment.class, (g6.a_2) phoneValidationInjector)
          .c(RulesFragment.class, (g6.a_2) rulesInjector)
          .c(SMSValidationFragment.class, (g6.a_2) smsValidationInjector)
          .c(WalletCreatedFragment.class, (g6.a_2) walletCreatedInjector)
          .c(FinesListFragment.class, (g6.a_2) finesListInjector)
          .c(SettingsFragment.class, (g6.a_2) settingsInjector)
          .c(AddDocumentsFragment.class, (g6.a_2) addDocumentsInjector)
          .c(DocumentAddFragment.class, (g6.a_2) documentAddInjector)
          .c(DocumentEditFragment.class, (g6.a_2) documentEditInjector)
          .c(FineDetailMoneyFragment.class, (g6.a_2) fineDetailInjector)
          .c(MigrationFragment.class, (g6.a_2) migrationInjector)
          .c(RulesWebViewFragment.class, (g6.a_2) rulesWebViewInjector)
          .c(AdditionalDataFragment.class, (g6.a_2) additionalDataInjector)
          .c(PhotoGalleryFragment.class, (g6.a_2) photoGalleryInjector)
          .c(WebProcessingFragment.class, (g6.a_2) webProcessingInjector)
          .c(DocsAutoPayFragment.class, (g6.a_2) docsAutoPayInjector)
          .c(AutoPayDialogsFragment.class, (g6.a_2) autoPayDialogsInjector)
          .c(AutoPayNameFragment.class, (g6.a_2) autoPayNameInjector)
          .a();
    }

    /**
     * Injecting the activity only delegates to injectOnAuthActivity. The returned instance is
     * discarded because the activity is filled in place.
     */
    @Override
    public void inject(OnAuthActivity activity) {
      injectOnAuthActivity(activity);
    }
  }

  /**
   * This is the fragment subcomponent for AutoPayDialogsFragment when it hangs off
   * ActivitySubcomponentImpl. AutoPayDialogsActivitySubcomponent is the same wiring when it hangs
   * off ActivitySubcomponent. Only the parent type differs, so changes to the presenter
   * dependencies must be made in both.
   */
  private static final class AutoPayDialogsSubcomponent
      implements AutoPayDialogsFragmentSubcomponent {
    private g6.a_2<AutoPayDialogsPresenter> presenterProvider;

    private final AppComponentImpl appComponent;

    private final ActivitySubcomponentImpl activityComponent;

    private final AutoPayDialogsSubcomponent self = this;

    /**
     * The fragment instance is not used; the presenter is built only from app-wide providers. The
     * provider is stored rather than a presenter, so the fragment decides when to obtain one.
     */
    private void initPresenter(AutoPayDialogsFragment instance) {
      this.presenterProvider =
          AutoPayDialogsPresenterFactory.create(
              appComponent.routerProvider(),
              appComponent.sdkProvider(),
              appComponent.autoPayInteractorProvider(),
              appComponent.unauthMigrationProvider());
    }

    /**
     * Three values are injected in this order: the child fragment injector from the enclosing
     * activity component, the presenter provider, then SdkPreferences. The child injector comes
     * from the activity, so nested fragments resolve through the activity's map and not a
     * per-fragment one.
     */
    private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
          instance, activityComponent.getDispatchingInjector());
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      // sdkProvider().get() is called on every injection, and the result is cast to
      // SdkPreferences. The cast throws ClassCastException if that provider yields any other type.
      // The same provider is also passed to the presenter factory in initPresenter.
      AutoPayDialogsFragmentMembersInjector.injectPresenter(
          instance, (SdkPreferences) appComponent.sdkProvider().get());
      return instance;
    }

    @Override
    public void inject(AutoPayDialogsFragment fragment) {
      injectAutoPayDialogsFragment(fragment);
    }

    /**
     * The parents are stored before initPresenter because initPresenter reads appComponent;
     * reversing the two steps would dereference a null field.
     */
    private AutoPayDialogsSubcomponent(
        AppComponentImpl appComponent,
        ActivitySubcomponentImpl activityComponent,
        AutoPayDialogsFragment instance) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initPresenter(instance);
    }
  }

  /**
   * This mirrors AutoPayDialogsSubcomponent but keeps an ActivitySubcomponent as its parent. The
   * child fragment injector therefore comes from that activity's map.
   */
  private static final class AutoPayDialogsActivitySubcomponent
      implements AutoPayDialogsFragmentSubcomponent {
    private g6.a_2<AutoPayDialogsPresenter> presenterProvider;

    private final AppComponentImpl parent;

    private final ActivitySubcomponent activityComponent;

    private final AutoPayDialogsActivitySubcomponent self = this;

    /**
     * The instance is not used. The four providers are the same as in AutoPayDialogsSubcomponent,
     * and the order must match the parameters of AutoPayDialogsPresenterFactory.create.
     */
    private void initPresenter(AutoPayDialogsFragment instance) {
      this.presenterProvider =
          AutoPayDialogsPresenterFactory.create(
              parent.routerProvider(),
              parent.sdkProvider(),
              parent.autoPayInteractorProvider(),
              parent.unauthMigrationProvider());
    }

    private AutoPayDialogsFragment injectAutoPayDialogsFragment(AutoPayDialogsFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
          instance, activityComponent.getDispatchingInjector());
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      // The SdkPreferences value is fetched and cast on each injection, as in the sibling class. A
      // provider of another type fails here at run time, not at compile time.
      AutoPayDialogsFragmentMembersInjector.injectPresenter(
          instance, (SdkPreferences) parent.sdkProvider().get());
      return instance;
    }

    @Override
    public void inject(AutoPayDialogsFragment fragment) {
      injectAutoPayDialogsFragment(fragment);
    }

    /**
     * parent must be set before initPresenter, which reads it.
     */
    private AutoPayDialogsActivitySubcomponent(
        AppComponentImpl parent,
        ActivitySubcomponent activityComponent,
        AutoPayDialogsFragment instance) {
      this.parent = parent;
      this.activityComponent = activityComponent;
      initPresenter(instance);
    }
  }

  /**
   * The autopay name dialog needs only the router and sdk providers. Unlike the autopay dialogs
   * fragment, it receives no extra SdkPreferences injection after the base injector.
   */
  private static final class AutoPayNameSubcomponent
      implements AutoPayNameFragmentSubcomponent {
    private g6.a_2<AutoPayNamePresenter> presenterProvider;

    private final AppComponentImpl appComponent;

    private final ActivitySubcomponentImpl activityComponent;

    private final AutoPayNameSubcomponent self = this;

    /**
     * The instance is not used; only app-wide providers feed the presenter.
     */
    private void initPresenter(AutoPayNameFragment instance) {
      this.presenterProvider =
          AutoPayNamePresenterFactory.create(appComponent.routerProvider(), appComponent.sdkProvider());
    }

    /**
     * The child injector is taken from the activity component so that dialogs opened from this
     * fragment resolve through the activity's map.
     */
    private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
          instance, activityComponent.getDispatchingInjector());
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      return instance;
    }

    @Override
    public void inject(AutoPayNameFragment fragment) {
      injectAutoPayNameFragment(fragment);
    }

    /**
     * appComponent is assigned first because initPresenter reads it.
     */
    private AutoPayNameSubcomponent(
        AppComponentImpl appComponent,
        ActivitySubcomponentImpl activityComponent,
        AutoPayNameFragment instance) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      initPresenter(instance);
    }
  }

  /**
   * This is the same wiring as AutoPayNameSubcomponent, for an ActivitySubcomponent parent. Keep
   * the two in step when the presenter's dependencies change.
   */
  private static final class AutoPayNameActivitySubcomponent
      implements AutoPayNameFragmentSubcomponent {
    private g6.a_2<AutoPayNamePresenter> presenterProvider;

    private final AppComponentImpl parent;

    private final ActivitySubcomponent activityComponent;

    private final AutoPayNameActivitySubcomponent self = this;

    private void initPresenter(AutoPayNameFragment instance) {
      this.presenterProvider = AutoPayNamePresenterFactory.create(parent.routerProvider(), parent.sdkProvider());
    }

    /**
     * The order matches the sibling class: the child injector first, then the presenter provider.
     */
    private AutoPayNameFragment injectAutoPayNameFragment(AutoPayNameFragment instance) {
      BaseDialogFragmentMembersInjector.injectChildFragmentInjector(
          instance, activityComponent.getDispatchingInjector());
      BaseDialogFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      return instance;
    }

    @Override
    public void inject(AutoPayNameFragment fragment) {
      injectAutoPayNameFragment(fragment);
    }

    /**
     * parent must be set before initPresenter, which reads it.
     */
    private AutoPayNameActivitySubcomponent(
        AppComponentImpl parent,
        ActivitySubcomponent activityComponent,
        AutoPayNameFragment instance) {
      this.parent = parent;
      this.activityComponent = activityComponent;
      initPresenter(instance);
    }
  }

  /**
   * This is the web payment fragment subcomponent under ActivitySubcomponentImpl. It uses
   * BaseFragmentMembersInjector rather than the dialog variant because the target is a regular
   * fragment.
   */
  private static final class WebPaymentFragmentComponent
      implements WebPaymentFragmentSubcomponent {
    private g6.a_2<WebPaymentPresenter> presenterProvider;

    private final AppComponentImpl appComponentImpl;

    private final ActivitySubcomponentImpl activityComponentImpl;

    private final WebPaymentFragmentComponent self;

    private WebPaymentFragmentComponent(
        AppComponentImpl appComponentImpl,
        ActivitySubcomponentImpl activityComponentImpl,
        WebPaymentFragment instance) {
      // self is final and assigned in the constructor, so it is never null once construction
      // finishes. The other fragment subcomponents instead set it in the field initializer.
      this.self = this;
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

      // The two parent fields are assigned before initPresenter because it reads appComponentImpl.
      initPresenter(instance);
    }

    /**
     * The web payment presenter takes the router and the unauth provider, not the sdk provider
     * used by the autopay presenters. The instance is not read.
     */
    private void initPresenter(WebPaymentFragment instance) {
      this.presenterProvider =
          WebPaymentPresenterFactory.create(appComponentImpl.routerProvider(), appComponentImpl.unauthProvider());
    }

    /**
     * The child fragment injector comes from the enclosing activity component; the presenter
     * provider is handed over as is.
     */
    private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment instance) {
      BaseFragmentMembersInjector.injectChildFragmentInjector(
          instance, activityComponentImpl.getDispatchingInjector());
      BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
      return instance;
    }

    @Override
    public void inject(WebPaymentFragment fragment) {
      injectWebPaymentFragment(fragment);
    }
  }
}
