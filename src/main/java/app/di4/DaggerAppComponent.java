package app.di4;

import app.common.messages.ResourceFailureMessageProvider;
import app.remoteconfig.RemoteConfigState;
import app.feature.article.ShoppingNavigatorImpl;
import ru.quasano.money.shopping.di.ShoppingModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;
import shopping.ShoppingSearchProvider;
import app.card.injection.ContactlessModule;
import app.card.injection.ContactlessRepositoryFactory;
import app.cards.injection.CommonCardsModule_ProvideCardsApiFactory;
import app.cards.navigation.ScreenPresenterFactory;
import app.di.auth.AuthFeatureComponent;
import app.di2.GalraTraEventFactory;
import app.di3.FeatureComponentFactory;
import app.di5.AppDependencies;
import app.di6.ScreenFactory;
import app.identification.di2.StoreModule;
import app.mainmenu.MainMenuDependenciesFactory;
import app.marketing.HandlerFactory;
import app.results.di.ResultsInteractorFactory;
import app.shortcut.di.ImageSourceFactory;
import bonuses.di.BonusesPresenterFactory;
import cashback.di2.CashbackPerCheckProvider;
import cashback.di2.IsCashbackEnabledUseCaseProvider;
import commonfeature.CommonFeatureProvider;
import content2.StaticContentFactory;
import favorites.FavoritesViewModelFactory;
import kotlinx.coroutines.Dispatchers;
import loyalty.di.PresenterFactory;
import milanor.MilaNorDependenciesFactory;
import onboarding.OnboardingFeatureDependenciesProvider;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import ru.quasano.money.di.ModulesFeatureDependenciesProviderImpl;
import ru.quasano.money.di.PaymentApiProviderModule;
import ru.quasano.money.di.ShowcaseScreenIntegrationModule;
import ru.quasano.money.di.SuggestionApiProviderModule;
import ru.quasano.money.onboarding.OnboardingIntegrationImpl;
import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;
import shopping.ShoppingPresenterProvider;
import showcase.dialog.injection.ManualInputPresenterFactory;
import showcase.dialog.injection.ShowcaseFormModule;
import showcase.dialog.injection.SuggestionsModuleFactory;
import abtesting.AbTestingRepository;
import abtesting.walletqr.WalletQrExperiment;
import account.AccountProvider;
import account.prefs.AccountPrefsManager;
import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;
import account2.AccountRepository;
import accountsettings.AccountSettings;
import analytics4.AnalyticsListener;
import analytics4.CrashReporter;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import api.result.UserAgentProvider;
import app.auth.jaldalin.JaldaLinStateMapper;
import app.cards.client.CardApi;
import app.config3.ConfigManager;
import app.credit.injection.MiteRoActivityInjector;
import app.logout.LogoutUseCase;
import app.credit.injection.MiteRoActivity_MembersInjector;
import app.credit.injection.MiteRoDetailsActivityInjector;
import app.credit.injection.MiteRoDetailsActivity_MembersInjector;
import app.dao.LocalCategoriesStorage;
import app.dao.McbpCardDao;
import app.dao.OperationDao;
import app.dao.PaymentDao;
import app.dao.ShowcaseDao;
import app.dao.YmAccountRepository;
import app.datetime.format.MoneyFormatter;
import app.di.subcomponents2.EntryPointActivitySubcomponent;
import app.di.subcomponents2.WalletActivitySubcomponent;
import app.entrypoint.di.EntryPointActivity_MembersInjector;
import app.events.IntentHandler;
import app.experiments.ExperimentStore;
import app.hosts.HostConfig;
import app.hosts.HostsConfigManager;
import app.identification.di2.WalletModule;
import identification3.PrepareConfirmationFragmentInjector;
import transfers.sng.di.TransfersToSngFragmentInjector;
import transfers.sng.di.TransfersToSngFragmentSubcomponent;
import ru.quasano.money.transfers.transfersToSng.di.TransfersToSngModule;
import ru.quasano.money.transfers.transfersToSng.presentation.TransfersToSngFragment;
import garterel.di.GarteRelMembersInjector;
import garterel.di.GarteRelModuleProvider;
import garterel.di.GarteRelSubcomponent;
import ru.quasano.money.garteRel.GarteRelActivity;
import ru.quasano.money.garteRel.GarteRelDaggerModule;
import di.UnacceptedTransfersFragmentSubcomponent;
import unaccepted.transfers.injection.UnacceptedTransfersFragmentInjector;
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersFragment;
import cashback.di2.CashbackPerCheckWebViewFragmentSubcomponent;
import app.cashback.injection.CashbackPerCheckWebViewFragmentMembersInjector;
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewFragment;
import identification3.PrepareConfirmationFragmentSubcomponent;
import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationFragment;
import app.currencyaccount.injection.CurrencyAccountDetailsInjector;
import app.injection.fragments.CurrencyAccountDetailsActivitySubcomponent;
import app.injection.topup.TopUpWidgetApiFactory;
import app.injection.topup.TopUpWidgetInteractorFactory;
import app.injection.topup.TopUpWidgetRepositoryFactory;
import app.migration.di.MigrationAccountManagerFactory;
import app.notifications22.SoltaNorRepository;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import app.session.SessionProvider;
import app.settings.BooleanFlag;
import app.startup.StartupInteractor;
import app.wallet.FoodStateStorage;
import auth.jaldalin.injection.JaldaLinInjector;
import cards.design.InjectingLifecycleCallbacks;
import cashback.di2.CashbackFeatureModule;
import cashback.di2.CashbackStoreProvider;
import cashback.ui.WalletFragmentInjector;
import com.google.gson.Gson;
import content.ContentApi;
import content2.StaticContentRepositoryFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import debug.hosts.GarroTroRepository;
import deviceid.DeviceIdSupplier;
import di.JaldaLinFragmentSubcomponent;
import di.WalletFragmentSubcomponent;
import experiments.abtesting.ButtonCatalogPaymentsExperiment;
import flags.FlagHolder;
import createinvoice.CreateInvoiceActivityInjector;
import app.accountcheck.AccountCheckerFragmentInjector;
import di.AccountCheckerFragmentSubcomponent;
import di.CreateInvoiceActivitySubcomponent;
import di.SettingsFragmentSubcomponent;
import identification.api.ConfirmationApi;
import identification.data.PersonalDataRepository;
import java.util.Collections;
import informer.flow.InformerActions;
import ru.quasano.money.settings.sbp.di.SbpSettingsModule;
import settings.sbp.factories.SbpSettingsPresenterFactory;
import settings.sbp.factories.SbpSettingsViewModelFactory;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import logging.di.LoggingProvider;
import logging.di.LogsPresenterFactory;
import marketing.pushstate.VallaNexStateStore;
import navigation.Navigator;
import network.converter.ApiClient;
import network.converter.InternalApiClient;
import notifications.settings.NotificationsSettingsCommands;
import okhttp3.OkHttpClient;
import prirofen.PriroFenExperimentProvider;
import push.notifications.PushNotificationsInitializer;
import repository.CurrencyAccountsInfoRepository;
import repository.CurrencyExchangeRepository;
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi;
import ru.evtatia.sdk.wallet_api_marketing_specification.api.MarketingApi;
import ru.evtatia.sdk.yooprofiler.YooProfiler;
import ru.quasano.money.App;
import ru.quasano.money.AppInjector;
import ru.quasano.money.EvtaTia;
import ru.quasano.money.abtesting.di.ABExperimentsModule;
import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory;
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinFragment;
import ru.quasano.money.auth.worker.AccountInfoWorker;
import ru.quasano.money.auth.worker.AccountInfoWorkerFactory_Factory;
import ru.quasano.money.credit.view.miteRo.MiteRoActivity;
import ru.quasano.money.credit.view.miteRo.MiteRoDetailsActivity;
import ru.quasano.money.database.AppDatabase;
import ru.quasano.money.databaseDebug.DebugAppDatabase;
import ru.quasano.money.di.AppModule;
import ru.quasano.money.di.RemoteConfigProviderModule;
import ru.quasano.money.di.TransferApiProviderModule;
import ru.quasano.money.di.WalletFragmentModule;
import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory;
import ru.quasano.money.entryPoint.presentation.EntryPointActivity;
import ru.quasano.money.galraTra.worker.GetAvailablePollWorker;
import ru.quasano.money.galraTra.worker.SurveySubmitResultWorker;
import ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker;
import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.immutable.content.di.StaticContentModule;
import ru.quasano.money.migration_account.di.MigrationAccountModule;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.notifications.pushes.HmsTokenHelperImpl;
import ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker;
import ru.quasano.money.rateme.RateMeWorker;
import ru.quasano.money.settings.marketing.di.NotificationsSettingsModule;
import ru.quasano.money.soltaNor.di.SoltaNorModule;
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;
import ru.quasano.money.utils.ThemeNameResolver;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.utils.logging.LogBuffer;
import payment.factory.MobileActivitySubcomponent;
import payment.factory.PreparePaymentActivitySubcomponent;
import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity;
import ru.quasano.money.invoice.create.CreateInvoiceActivity;
import ru.quasano.money.payments.payment.MobileActivity;
import ru.quasano.money.payments.payment.preparepayment.PreparePaymentActivity;
import ru.quasano.money.renreMex.di.CurrencyExchangeModule;
import ru.quasano.money.renreMex.di.CurrencyModule;
import ru.quasano.money.migration_update.MigrationUpdateBottomSheetDialog;
import ru.quasano.money.migration_update.MigrationUpdateFragment;
import ru.quasano.money.migration_update.di.MigrationUpdateModule;
import ru.quasano.money.settings.logoutAllDevices.di.LogoutAllDevicesSettingsModule;
import ru.quasano.money.account.AccountCheckerFragment;
import ru.quasano.money.payments.payment.PaymentsActivity;
import payment.factory.PaymentsActivitySubcomponent;
import ru.quasano.money.view.AccessCodeActivity;
import ru.quasano.money.view.AccessCodeActivityInjector;
import ru.quasano.money.view.AutoLockActivity;
import ru.quasano.money.view.AutoLockActivityInjector;
import di.AutoLockActivitySubcomponent;
import app.di.subcomponents2.AccessCodeActivitySubcomponent;
import ru.quasano.money.allAccounts.AllAccountsActivity;
import di.AllAccountsActivitySubcomponent;
import ru.quasano.money.view.fragments.ShowcasesFragment;
import di.ShowcasesFragmentSubcomponent;
import app.allaccounts.currency.CurrencyAccountFragmentInjector;
import cashback.ui.ShoppingFragmentInjector;
import app.card.injection.RentaLixActivitySubcomponent;
import app.catalog.injection.CatalogFragmentMembersInjector;
import app.di.subcomponents.CatalogFragmentSubcomponent;
import app.di.subcomponents.TransferActivitySubcomponent;
import app.identification.di2.IdentificationModule;
import payment.factory.LinkBankCardActivitySubcomponent;
import ru.quasano.money.card.rentaLix.presentation.RentaLixActivity;
import ru.quasano.money.catalog.main.presentation.CatalogFragment;
import ru.quasano.money.identification.onboarding.OnboardingIdentificationFragment;
import ru.quasano.money.identification.onboarding.di.OnboardingIdentificationModule;
import ru.quasano.money.payments.payment.galvaRen.LinkBankCardActivity;
import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule;
import ru.quasano.money.transfers.TransferActivity;
import ru.quasano.money.visa_alias.di.BrabeNorModule;
import talmevio.AliasCardRepository;
import transfer.ui.BaseTransfersActivityInjector;
import app.injection.auth2.EmailRequestFragmentInjector;
import app.state2.ForcedLogoutInjector;
import app.wallet.auth.WalletAuthApiFactory;
import auth.injection.AuthFragmentSubcomponent;
import auth.injection.ForcedLogoutAlertActivitySubcomponent;
import email.di.EmailRequestSubcomponent;
import enrollment.EnrollmentApiFactoryKt;
import network.ApiClientBuildersKt;
import ru.quasano.money.auth.controller.AuthFragment;
import ru.quasano.money.auth.controller.email.EmailRequestFragment;
import ru.quasano.money.auth.controller.email.di.EmailRequestModule;
import ru.quasano.money.auth.di.ForcedLogoutAlertModule;
import ru.quasano.money.auth.logout.ForcedLogoutAlertActivity;
import ru.quasano.money.zalbeVel.ZalbeVelActivity;
import payment.factory.ShowcaseFragmentSubcomponent;
import payment.factory.XmlShowcaseFragmentSubcomponent;
import ru.quasano.money.payments.payment.ShowcaseFragment;
import ru.quasano.money.payments.payment.XmlShowcaseFragment;
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeFragment;
import ru.quasano.money.payments.barcodeRecognize.di.BarcodeRecognizeModule;
import app.di.subcomponents2.OnboardingSelectThemeActivitySubcomponent;
import ru.quasano.money.view.onboarding.OnboardingSelectThemeActivity;
import app.di.subcomponents2.OnboardingMainMenuButtonsActivitySubcomponent;
import ru.quasano.money.view.onboarding.OnboardingMainMenuButtonsActivity;
import app.di.subcomponents.TransferFormActivitySubcomponent;
import ru.quasano.money.transfers.form.TransferFormActivity;
import app.di.subcomponents.TransferRepeatActivitySubcomponent;
import ru.quasano.money.transfers.form.TransferRepeatActivity;
import di.P2pFragmentSubcomponent;
import ru.quasano.money.payments.payment.PaymentFieldInjector;
import ru.quasano.money.transfers.p2p.view.P2pFragment;
import ru.quasano.money.profile.presentation.UserProfileActivity;
import ru.quasano.money.profile.presentation.UserProfileFragment;
import app.transfer.di.TransferItemFactory;
import ru.quasano.money.transfers.TransfersApiFactory;
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl;
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl;
import app.transfer.di.Me2MeBanksListFragmentSubcomponent;
import app.me2me.injectors.Me2MeBanksListFragmentInjector;
import ru.quasano.money.transfers.me2me.banksList.presentation.Me2MeBanksListFragment;
import ru.quasano.money.transfers.me2me.di.Me2MeBanksListModule;
import app.transfer.di.Me2MeConfirmationBanksListFragmentSubcomponent;
import ru.quasano.money.transfers.me2me.confirmationBanksList.presentation.Me2MeConfirmationBanksListFragment;
import ru.quasano.money.transfers.me2me.di.Me2MeConfirmationBanksListModule;
import app.transfer.di.Me2MeStatusDetailsFragmentSubcomponent;
import solvomex.Me2MeStatusDetailsInjector;
import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsFragment;
import app.transfer.di.Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent;
import me2me.confirm.inject.Me2MeConfirmationFragmentInjector;
import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationFragment;
import app.transfer.di.Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent;
import app.transfers.me2me.Me2MeAcceptanceFragmentInjector;
import app.wallet.provider.WalletFacadeFactory;
import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceFragment;
import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule;
import app.network.CategoryDetailsFragmentSubcomponent;
import app.lorvolix.CategoryDetailsInjector;
import ru.quasano.money.pfm.categoryDetails.di.CategoryDetailsModule;
import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsFragment;
import di.GalveTraListActivitySubcomponent;
import galvetra.GalveTraInjector;
import ru.quasano.money.galveTra.GalveTraListActivity;
import di.ShowcaseCategoriesFragmentSubcomponent;
import cashback.ui.ShowcaseCategoriesFragmentInjector;
import ru.quasano.money.view.fragments.main.ShowcaseCategoriesFragment;
import catalog.di2.CatalogLifestyleFragmentSubcomponent;
import catalog.injection.CatalogLifestyleFragmentInjector;
import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleFragment;
import catalog.di2.CatalogPaymentFragmentSubcomponent;
import catalog.di.CatalogPaymentInjector;
import ru.quasano.money.catalog.payment.presentation.CatalogPaymentFragment;
import app.di.subcomponents.AddFundsListFragmentSubcomponent;
import transfers.AddFundsListInjector;
import ru.quasano.money.transfers.addFunds.AddFundsListFragment;
import di.HistoryEntryPointFragmentSubcomponent;
import historypreview.injection.HistoryEntryPointFragmentMembersInjector;
import ru.quasano.money.historyPreview.di.HistoryEntryPointModule;
import ru.quasano.money.historyPreview.presentation.HistoryEntryPointFragment;
import app.contacts.ContactsFragmentSubcomponent;
import app.contacts.ContactsStorageFactory;
import app.contacts.di.ContactsFragmentInjector;
import ru.quasano.money.contacts.di.ContactsModule;
import ru.quasano.money.contacts.view.ContactsFragment;
import app.di.subcomponents.UinBillShowcaseFragmentSubcomponent;
import payment.factory.UinBillShowcaseVmFactoryProvider;
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseInteractorImpl;
import ru.quasano.money.payments.payment.bill.uin.view.UinBillShowcaseFragment;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;
import app.identification.di2.FnsModule;
import app.identification.di2.ShareModule;
import app.identification.di2.ModuleDataStoreFactory;
import app.identification.di2.FnsInputPersonalDataFragmentSubcomponent;
import ru.quasano.money.identification.fns.inputPersonalData.presentation.IdentificationFnsInputPersonalDataShowcaseFragment;
import ru.quasano.money.identification.di.IdentificationFnsInputPersonalDataModule;
import app.identification.di2.FnsInputSecondDocumentFragmentSubcomponent;
import app.identification2.ShowcaseFragmentInjector;
import ru.quasano.money.identification.fns.inputSecondDocument.presentation.IdentificationFnsInputSecondDocumentShowcaseFragment;
import ru.quasano.money.identification.di.IdentificationFnsInputSecondDocumentModule;
import app.identification.di2.FnsConfirmFragmentSubcomponent;
import identification.confirm.FnsConfirmFragmentInjector;
import ru.quasano.money.identification.fns.quickcheck.confirm.presentation.IdentificationFnsConfirmFragment;
import ru.quasano.money.identification.di.IdentificationFnsConfirmModule;
import app.identification.di2.FnsConfirmInnFragmentSubcomponent;
import ru.quasano.money.identification.fns.quickcheck.confirminn.presentation.IdentificationFnsConfirmInnFragment;
import ru.quasano.money.identification.di.IdentificationFnsConfirmInnModule;
import app.identification.di2.FnsSuccessFragmentSubcomponent;
import identification.success.args.IdentificationFnsSuccessFragment_MembersInjector;
import ru.quasano.money.identification.fns.identificationSuccess.presentation.IdentificationFnsSuccessFragment;
import ru.quasano.money.identification.di.IdentificationFnsSuccessModule;
import app.identification.di2.IdentificationEsiaPersonalDataFragmentSubcomponent;
import ru.quasano.money.identification.esia.personaldata.presentation.IdentificationEsiaPersonalDataFragment;
import ru.quasano.money.identification.di.IdentificationEsiaPersonalDataModule;
import payment.factory.SelectCompanyFragmentSubcomponent;
import ru.quasano.money.payments.payment.receipts.selectCompany.SelectCompanyFragment;
import di.SearchCompaniesFragmentSubcomponent;
import ru.quasano.money.payments.payment.receipts.searchBillCompanies.SearchCompaniesFragment;
import payment.factory.RegionSelectionFragmentSubcomponent;
import ru.quasano.money.payments.payment.receipts.regionSelection.RegionSelectionFragment;
import app.factory.LinkGoogleComponent;
import app.factory.LinkGoogleProvidesFactory;
import app.factory.LinkGoogleRepositoryProvider;
import app.factory.LinkGoogleViewModelProvider;
import app.factory.ProviderFactory;
import ru.quasano.money.linkGoogle.LinkGoogleFragment;
import ru.quasano.money.linkGoogle.di.LinkGoogleModule;
import di.InformerEntryPointFragmentSubcomponent;
import ru.quasano.money.informer.presentation.InformerEntryPointFragment;
import ru.quasano.money.view.fragments.main.operations.HistoryEntryPointRepositoryImpl;
import ru.quasano.money.authenticator.api.di.AuthenticatorApiModule;
import di.AutoPaymentByDateFragmentSubcomponent;
import ru.quasano.money.velviren.view.AutoPaymentByDateFragment;
import app.card.injection.ContactlessActivitySubcomponent;
import ru.quasano.money.card.contactless.ContactlessActivity;
import app.identification.di2.IdentificationMethodsFragmentSubcomponent;
import ru.quasano.money.identification.identificationMethods.IdentificationMethodsFragment;
import app.identification.di2.IdentificationStatusesFragmentSubcomponent;
import ru.quasano.money.identification.status.IdentificationStatusesFragment;
import identification.status.IdentificationStatusesInjector;
import app.identification.di2.IdentificationEsiaAuthorizationFragmentSubcomponent;
import ru.quasano.money.identification.esia.authorization.presentation.IdentificationEsiaAuthorizationFragment;
import ru.quasano.money.identification.di.IdentificationEsiaAuthorizationModule;
import app.identification.di2.IdentificationEsiaAuthorizationInteractorFactory;
import app.identification.di2.EsiaModule;
import ru.quasano.money.auth.di.EnrollmentModule;
import ru.quasano.money.push_notifications.messages.NotificationTrampolineActivity;
import ru.quasano.money.push_notifications.messages.NotificationTrampolineActivityInjector;
import ru.quasano.money.result.details.DetailsResultFragment;
import ru.quasano.money.valreRa.ValreRaFragment;
import ru.quasano.money.valreRa.repository.ValreRaRepositoryImpl;
import app.injection.details.DetailsResultFragmentInjector;
import app.network.CreateBudgetFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetFragment;
import repository.BudgetRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;
import app.network.PfmGatewayFactory;
import app.network.RalriRexFactory;
import app.network.PfmServiceFactory;
import app.network.PfmNetworkModule;
import ru.quasano.money.di.OperationHistoryProviderModule;
import spending.FilterRepository;
import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.di.ZenbeNorModule;
import zenbeNor.ZenbeNorViewModelFactory;
import ru.quasano.money.pfm.periodDetails.di.PeriodDetailsModule;
import ru.quasano.money.pfm.qualaVex.topSpending.di.TopSpendingBlockModule;
import app.network.SelectBudgetValueFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.createBudget.selectValue.SelectBudgetValueFragment;
import app.network.EditBudgetValueFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueFragment;
import app.network.EditBudgetFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetFragment;
import app.network.MyBudgetsPeriodFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.myBudgets.presentation.MyBudgetsPeriodFragment;
import app.network.ZenbeNorFragmentSubcomponent;
import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.presentation.ZenbeNorFragment;
import app.network.PeriodDetailsFragmentSubcomponent;
import ru.quasano.money.pfm.periodDetails.view.PeriodDetailsFragment;
import app.network.ChangeOperationCategoryActivitySubcomponent;
import ru.quasano.money.pfm.categoryDetails.changeCategory.presentation.ChangeOperationCategoryActivity;
import app.network.TopSpendingBlockFragmentSubcomponent;
import ru.quasano.money.pfm.qualaVex.topSpending.view.TopSpendingBlockFragment;
import app.network.CalmeVikFragmentSubcomponent;
import ru.quasano.money.pfm.qualaVex.unitingScreen.CalmeVikFragment;
import app.network.MelneRioFragmentSubcomponent;
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioFragment;
import ru.quasano.money.pfm.qualaVex.periodSpendings.di.MelneRioModule;
import app.network.BudgetFragmentSubcomponent;
import ru.quasano.money.pfm.qualaVex.budget.view.BudgetFragment;
import ru.quasano.money.pfm.qualaVex.budget.di.BudgetModule;
import di.OperationsFragmentSubcomponent;
import ru.quasano.money.history.presentation.OperationsFragment;
import ru.quasano.money.soltaNor.history.presentation.SoltaNorFragment;
import ru.quasano.money.soltaNor.di.SoltaNorHistoryModule;
import obdelor.SoltaNorFragmentInjector;
import ru.quasano.money.soltaNor.profile.presentation.SoltaNorProfileFragment;
import ru.quasano.money.soltaNor.di.SoltaNorProfileModule;
import obdelor.SoltaNorProfileFragmentInjector;
import app.identification.di2.IdentificationEsiaSuccessFragmentSubcomponent;
import ru.quasano.money.identification.esia.success.presentation.IdentificationEsiaSuccessFragment;
import ru.quasano.money.identification.di.IdentificationEsiaSuccessModule;
import app.di.subcomponents.RecipientByPhoneFragmentSubcomponent;
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneFragment;
import ru.quasano.money.transfers.recipientByPhone.di.RecipientByPhoneAppModule;
import ru.quasano.money.di.SbpTransferModule;
import di.GalvaRenActivitySubcomponent;
import ru.quasano.money.galvaRen.GalvaRenActivity;
import app.cardupdate.GalvaRenInjector;
import app.bill.injection.QrCodeNotActiveBottomSheetDialogInjector;
import ru.quasano.money.bills.presentation.QrCodeNotActiveBottomSheetDialog;
import ru.quasano.money.bills.impl.QrCodeNotActiveViewModelFactoryImpl;
import bills.factory.QrCodeNotActiveViewModelFactoryProvider;
import identification.di.PeriodicConfirmSubcomponent;
import ru.quasano.money.account.periodicIdentification.confirm.presentation.PeriodicConfirmIdentificationShowcaseActivity;
import identification.di.IdentificationDetailsSubcomponent;
import identification.details.di.IdentificationDetailsInjector;
import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsFragment;
import ru.quasano.money.account.presentation.ConfirmIdentificationShowcaseFragment;
import app.confirm.viewmodel.PeriodicConfirmIdentificationInjector;
import app.identification.di.ConfirmIdentificationShowcaseActivityInjector;
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity;
import app.inject.ConfirmIdentificationInjector;
import app.identification.di.IdentificationStatusesActivityInjector;
import ru.quasano.money.identification.IdentificationStatusesActivity;
import app.bill.injection.BillBarcodeScannerFragmentInjector;
import ru.quasano.money.bills.presentation.BillBarcodeScannerFragment;
import ru.quasano.money.di.WalletApiContentModule;
import app.auth.di2.AuthConfirmFragmentSubcomponent;
import ru.quasano.money.auth_confirm.presentation.AuthConfirmFragment;
import authconfirm.di.AuthConfirmFragmentInjector;
import shopping.article.auth.AccountAuthChecker;
import showcase.dialog.injection.SuggestionsManualInputDialogSubcomponent;
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog;
import app.push.integration.FlagChecker;
import app.push.integration.WalletNavigator;
import ru.quasano.money.push_notifications.messages.DismissNotificationService;
import ru.quasano.money.push_notifications.messages.DismissNotificationServiceInjector;
import ru.quasano.money.notifications.pushes.HmsMessagingServiceImpl;
import ru.quasano.money.appwidget.updater.PushWidgetUpdater;
import ru.quasano.money.notifications.pushes.FcmMessagingServiceImpl;
import ru.quasano.money.appwidget.loyalty_cards.LoyaltyCardWidgetService;
import appwidget.WidgetUpdaterFactory;
import ru.quasano.money.appwidget.di.AppWidgetsModule;
import ru.quasano.money.pfm.repository.FiltersRepositoryImpl;
import ru.quasano.money.appwidget.balance.BalanceWidgetProvider;
import ru.quasano.money.appwidget.favorite.FavoritesWidgetProvider;
import widget3.FavoritesWidgetProviderInjector;
import ru.quasano.money.appwidget.operation_history.OperationHistoryWidgetProvider;
import widget4.OperationHistoryWidgetInjector;
import ru.quasano.money.appwidget.spending.SpendingWidgetProvider;
import app.widgets.SpendingWidgetInjector;
import ru.quasano.money.appwidget.loyalty_cards.LoyaltyCardWidgetProvider;
import app.injection.topup.AddFundsSubcomponent;
import ru.quasano.money.topUpWidget.addFunds.presentation.AddFundsFragment;
import app.injection.topup.OptionsSubcomponent;
import ru.quasano.money.topUpWidget.options.presentation.OptionsFragment;
import app.injection.topup.TopUpWidgetCoordinatorSubcomponent;
import ru.quasano.money.topUpWidget.coordinator.TopUpWidgetCoordinatorFragment;
import vallanex.injection.VallaNexSubscribeFragmentSubcomponent;
import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeFragment;
import ru.quasano.money.vallaNex.di.VallaNexSubscribeModule;
import zw.VallaNexSubscribeInjector;
import appwidget.setup.factory.AppWidgetSetupFragmentSubcomponent;
import ru.quasano.money.appwidget.setup.ui.WidgetSetupFragment;
import ru.quasano.money.appwidget.setup.di.AppWidgetSetupModule;
import app.list.WidgetSetupFragmentInjector;
import app.migration.di.HardMigrationAccountFragmentInjector;
import ru.quasano.money.migration_account.HardMigrationAccountFragment;
import app.migration.di.SoftMigrationAccountFragmentInjector;
import ru.quasano.money.migration_account.SoftMigrationAccountFragment;
import app.migration.di.MigrationTransferredAccountFragmentInjector;
import ru.quasano.money.migration_account.MigrationTransferredAccountFragment;
import di.StartTransferFragmentSubcomponent;
import ru.quasano.money.tokenTransfer.startTransfer.presentation.StartTransferFragment;
import app.transfer.injection.StartTransferFragmentMembersInjector;
import payment.factory.YmCardPaymentsActivitySubcomponent;
import ru.quasano.money.card.order.view.YmCardPaymentsActivity;
import payment.factory.YmCardShowcasePaymentActivitySubcomponent;
import ru.quasano.money.card.order.view.YmCardShowcasePaymentActivity;
import di.AddBankCardFragmentSubcomponent;
import ru.quasano.money.payments.payment.AddBankCardFragment;
import di.EditBankCardFragmentSubcomponent;
import ru.quasano.money.payments.payment.EditBankCardFragment;
import ru.quasano.money.payments.payment.form.PaymentTrafficTicketActivity;
import di.VelviRenListFragmentSubcomponent;
import ru.quasano.money.velviren.view.VelviRenListFragment;
import app.autopay.VelviRenListFragmentInjector;
import di.PendingConfirmationsActivitySubcomponent;
import ru.quasano.money.pendingConfirmations.PendingConfirmationsActivity;
import app.datetime.format.CurrencyFormatter;
import app.di.subcomponents.SbpRecipientActivitySubcomponent;
import ru.quasano.money.transfers.sbprecipient.SbpRecipientActivity;
import app.contacts.AddressBookFactory;
import app.di.subcomponents2.AutoPaymentCreationActivitySubcomponent;
import ru.quasano.money.velviren.view.AutoPaymentCreationActivity;
import app.autopay.BaseAutoPaymentActivityInjector;
import app.di.subcomponents2.AutoPaymentEditActivitySubcomponent;
import ru.quasano.money.velviren.view.AutoPaymentEditActivity;
import cashback.di2.CashbackPerCheckWebViewActivitySubcomponent;
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity;
import app.cashback.injection.CashbackPerCheckWebViewActivityMembersInjector;
import cashback.di2.CashbackPerCheckOnBoardingSubcomponent;
import ru.quasano.money.cashback.cashbackForCheckOnBoarding.CashbackPerCheckOnBoardingFragment;
import cashback.injection.CashbackPerCheckOnBoardingFragmentInjector;
import visa.alias.di.BrabeNorFragmentSubcomponent;
import ru.quasano.money.visa_alias.view.BrabeNorFragment;
import app.shortcut.diff.BrabeNorFragmentInjector;
import ru.quasano.money.visa_alias.di.BrabeNorCardsModule;
import catalog.di2.TorneNexFragmentSubcomponent;
import ru.quasano.money.catalog.transfer.presentation.TorneNexFragment;
import app.injection.fragments.BonusesFragmentSubcomponent;
import ru.quasano.money.allAccounts.bonuses.BonusesFragment;
import app.bonuses.di.BonusesFragmentInjector;
import zalbevel.ZalbeVelMembersInjector;
import zalbeVel.di.ZalbeVelActivitySubcomponent;
import transfer.ui.TransferActivityInjector;
import catalog.di2.CatalogLifestyleModule;
import app.di.subcomponents.InnBillShowcaseFragmentSubcomponent;
import app.di.subcomponents.RecipientByPhoneControllerFragmentSubcomponent;
import app.di.subcomponents.SbpDefaultBankActivitySubcomponent;
import app.di.subcomponents2.MainMenuButtonsActivitySubcomponent;
import app.help.ui.HelpActivityInjector;
import app.injection.fragments.CreditsFragmentSubcomponent;
import auth.injection.AuthActivitySubcomponent;
import creditlist.CreditsFragmentInjector;
import di.HelpActivitySubcomponent;
import di.ShoppingFragmentSubcomponent;
import di.UnacceptedTransfersActivitySubcomponent;
import payment.factory.AddBankCardActivitySubcomponent;
import payment.factory.ShowcasePaymentsActivitySubcomponent;
import payment.factory.SimilarPaymentsFragmentSubcomponent;
import ru.quasano.money.allAccounts.credit.CreditsFragment;
import ru.quasano.money.auth.view.AuthActivity;
import ru.quasano.money.help.HelpActivity;
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity;
import ru.quasano.money.payments.payment.bill.inn.InnBillShowcaseFragment;
import ru.quasano.money.payments.payment.galvaRen.AddBankCardActivity;
import ru.quasano.money.payments.payment.similarPayments.SimilarPaymentsFragment;
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerFragment;
import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity;
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity;
import ru.quasano.money.view.MainMenuButtonsActivity;
import ru.quasano.money.view.MainMenuButtonsActivityInjector;
import ru.quasano.money.view.fragments.main.ShoppingFragment;
import app.dao.SbpBankDao;
import app.dao.SearchQueryDao;
import app.di.subcomponents.PelveNixActivitySubcomponent;
import app.di.subcomponents.TransferContractFragmentSubcomponent;
import app.di.subcomponents.TransferToCardActivitySubcomponent;
import app.hce.HceResultActivityInjector;
import app.injection.fragments.CurrencyAccountFragmentSubcomponent;
import app.sbp.banks.PelveNixActivityInjector;
import app.wallets.list.SuggestedCurrencyAccountListActivityMembersInjector;
import bank.lookup.BankFinder;
import di.HceResultActivitySubcomponent;
import renremex.di.CurrencyExchangeActivitySubcomponent;
import renremex.di.SuggestedCurrencyAccountListActivitySubcomponent;
import ru.quasano.money.allAccounts.renreMex.CurrencyAccountFragment;
import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity;
import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity;
import ru.quasano.money.result.HceResultActivity;
import ru.quasano.money.search.SearchActivity;
import ru.quasano.money.search.SearchResultsFragment;
import ru.quasano.money.search.StartSearchFragment;
import ru.quasano.money.transfers.TransferContractFragment;
import ru.quasano.money.payments.ContractFragment;
import ru.quasano.money.payments.ConfirmationFragment;
import ru.quasano.money.payments.valroVel.ValroVelFragment;
import payment.factory.PaymentModule;
import payment.factory.UinBillFactory;
import di.MobileFragmentSubcomponent;
import ru.quasano.money.payments.payment.MobileFragment;
import ru.quasano.money.payments.payment.MobileFieldInjector;
import ru.quasano.money.transfers.pelvenix.PelveNixActivity;
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity;
import search.di.SearchActivitySubcomponent;
import search.di.SearchResultsFragmentSubcomponent;
import search.di.StartSearchFragmentSubcomponent;
import transfer.ui.TransferContractFragmentInjector;
import transfer2card.di.TransferToCardActivityInjector;
import app.auth2.LoginActivityInjector;
import app.dao.AppWidgetDao;
import app.di.subcomponents.PersonalInfoShowcaseActivitySubcomponent;
import app.di.subcomponents2.EmailAdditionalRequestDialogSubcomponent;
import app.di.subcomponents2.SelectThemeActivitySubcomponent;
import app.injection.auth2.EmailRequestActivityInjector;
import app.injection.topup.CurtainBottomSheetSubcomponent;
import auth.injection.EmailRequestActivitySubcomponent;
import auth.injection.WalletEnrollmentActivitySubcomponent;
import di.EntertainmentShowcasesActivitySubcomponent;
import di.IdentificationMethodsActivitySubcomponent;
import di.InformerBottomSheetDialogSubcomponent;
import di.InvoiceListFragmentSubcomponent;
import di.LoginActivitySubcomponent;
import di.ShowcaseActivitySubcomponent;
import payment.factory.BarcodeRecognizeActivitySubcomponent;
import payment.factory.FiscalizationEmailFragmentSubcomponent;
import ru.quasano.money.auth.LoginActivity;
import ru.quasano.money.auth.controller.email.EmailRequestActivity;
import ru.quasano.money.auth.controller.enrollment.WalletEnrollmentActivity;
import ru.quasano.money.identification.IdentificationMethodsActivity;
import ru.quasano.money.informer.presentation.InformerBottomSheetDialog;
import ru.quasano.money.invoice.list.view.InvoiceListFragment;
import ru.quasano.money.payments.payment.ShowcaseActivity;
import ru.quasano.money.payments.payment.qr.BarcodeRecognizeActivity;
import ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation.FiscalizationEmailFragment;
import ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment;
import ru.quasano.money.transfers.personalinfo.PersonalInfoShowcaseActivity;
import ru.quasano.money.view.EmailAdditionalRequestDialog;
import ru.quasano.money.view.EmailAdditionalRequestDialogInjector;
import ru.quasano.money.view.EntertainmentShowcasesActivity;
import ru.quasano.money.view.EntertainmentShowcasesActivityInjector;
import ru.quasano.money.view.SelectThemeActivity;
import ru.quasano.money.view.SelectThemeActivityInjector;
import ru.quasano.money.view.WalletActivity;
import ru.quasano.money.view.WalletActivityInjector;
import ru.quasano.money.view.fragments.SettingsFragment;
import ru.quasano.money.view.fragments.main.WalletFragment;
import ru.quasano.money.view.worker.ChangeMainMenuButtonsWorker;
import ru.quasano.money.view.worker.ChangeSelectedThemeWorker;
import ru.quasano.money.view.worker.LoadMobileSettingsWorker;
import ru.quasano.money.wallet.di.WalletApiModule;
import seldador.SeldaDorSource;
import shopping.ShoppingIntegrationModule;
import shopping.ShoppingRepositoryProvider;
import shopping.ShoppingServiceProvider;
import shopping2.ShoppingNavigator;
import shops.repository.CatalogListRepository;
import shortcut.CashbackShortcutHelper;
import survey.state.SurveyActions;
import talrodex.LandaZaStatusSource;
import talrodex.TalroDexSource;
import ui.theme.ThemeRepository;
import vallanex.injection.VallaNexApiFactory;
import vallanex.injection.VallaNexStateStoreModule;
import wallet.api.services.ProfileRepository;
import wallet.api.services.ProfileService;

/**
 * Application graph behind {@link AppComponent2}, written in the form Dagger generates for a
 * component in fast-init mode: one {@link SwitchingProvider} per binding, calling the static
 * provide methods of the factories (or the module method where a binding has no
 * factory), with {@link DoubleCheck} around every {@code @Singleton} binding and
 * {@link SingleCheck} around the {@code @Reusable} database.
 *
 * <p>{@link #builder()} is the only entry point; {@code setApplication} must be called before
 * {@code build()}. {@code inject(App)} hands every object App needs to {@link AppInjector}.
 *
 * <p>Bindings from modules that are plain classes (StorageModule, HostsModule, ConfigModule and
 * the other unannotated ones) that hold app-wide state - the preferences, the account provider,
 * the host configuration and the remote config - are kept single so that App, EvtaTia and the API
 * client share one instance, as they would under the application scope.
 *
 * <p>The screens of the start path (EntryPointActivity, JaldaLinFragment, WalletActivity,
 * WalletFragment, MiteRoActivity and MiteRoDetailsActivity), the AccountCheckerFragment added to
 * every activity and the access code screen it opens, and the payment, transfer, home, account and
 * settings screens whose members nothing else sets, and the widget providers and services that
 * ask AppInitializer or AndroidInjection for their members, are injected through
 * {@link DispatchingAndroidInjector}: each has a subcomponent factory in
 * {@code mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()} and a subcomponent implementation
 * below that builds the screen's objects from this graph and the screen's own modules.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent2.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent2.Builder {
    private App setApplication;

    @Override
    public Builder setApplication(App application) {
      this.setApplication = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2 build() {
      Preconditions.checkBuilderRequirement(setApplication, App.class);
      return new AppComponent2Impl(new AppModule(), new DatabaseModule(), new StorageModule(),
          new HostsModule(), new ConfigModule(), new ConfigurationModule(),
          new AccountStateModule(), new AnalyticsSenderModule(), new WalletFragmentModule(),
          new RemoteConfigProviderModule(), new TopUpWidgetModule(), new ABExperimentsModule(),
          new WalletApiModule(), new CashbackFeatureModule(), new LoggingProvider(),
          new MigrationAccountModule(), new AnalyticsEntryMethodModule(), new ProfilerModule(),
          setApplication);
    }
  }

  private static final class AppComponent2Impl implements AppComponent2 {
    private final App setApplication;

    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    private final StorageModule storageModule;

    private final HostsModule hostsModule;

    private final ConfigModule configModule;

    private final ConfigurationModule configurationModule;

    private final AccountStateModule accountStateModule;

    private final AnalyticsSenderModule analyticsSenderModule;

    private final WalletFragmentModule walletFragmentModule;

    private final RemoteConfigProviderModule remoteConfigProviderModule;

    private final TopUpWidgetModule topUpWidgetModule;

    private final ABExperimentsModule aBExperimentsModule;

    private final WalletApiModule walletApiModule;

    private final CashbackFeatureModule cashbackFeatureModule;

    private final LoggingProvider loggingProvider;

    private final MigrationAccountModule migrationAccountModule;

    private final AnalyticsEntryMethodModule analyticsEntryMethodModule;

    private final ProfilerModule profilerModule;

    private final AppComponent2Impl appComponent2Impl = this;

    private Provider<Application> provideApplicationProvider;

    private Provider<DialogsController> provideDialogsControllerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppPreferences> providePrefsProvider;

    private Provider<AccountPrefsProvider> provideStorageProvider;

    private Provider<AccountProvider> provideConfigRepositoryProvider;

    private Provider<UserAgentProvider> provideUserAgentProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<SessionProvider> provideAccountStorageProvider;

    private Provider<AccountPrefsManager> provideAccountPrefsResolverProvider;

    private Provider<ThemeRepository> provideThemeResolverProvider;

    private Provider<EvtaTia> provideEvtaTiaProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideSecureHttpClientProvider;

    /**
     * The client that signs each request with the current account's access token, for the APIs that answer the
     * signed-in user.
     */
    private Provider<OkHttpClient> provideMediaHttpClientProvider;

    private Provider<DebugAppDatabase> provideDebugAppDatabaseProvider;

    private Provider<GarroTroRepository> provideDebugDatabaseRepositoryProvider;

    private Provider<HostsConfigManager> provideHostsConfigManagerProvider;

    private Provider<ConfigManager> provideHostsManagerProvider;

    private Provider<InternalApiClient> provideMoneyClientProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<OperationDao> provideDaoProvider;

    private Provider<ShowcaseDao> provideShowcaseReferenceRepositoryProvider;

    private Provider<LocalCategoriesStorage> provideShowcaseRepresentationRepositoryProvider;

    private Provider<YmAccountRepository> provideYmAccountRepositoryProvider;

    private Provider<PaymentDao> providePaymentRepositoryProvider;

    private Provider<McbpCardDao> provideMcbpCardRepositoryProvider;

    private Provider<RemoteConfigProvider> provideApplicationConfigProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<CashbackShortcutHelper> createCashbackShortcutHelperProvider;

    private Provider<CoroutineDispatcher> provideDispatcherProvider;

    private Provider<HostConfig> provideHostsProviderProvider;

    private Provider<ApiClient> provideNetworkClientProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<EntryPointActivitySubcomponent.Builder> entryPointActivitySubcomponentBuilderProvider;

    private Provider<JaldaLinFragmentSubcomponent.Factory> jaldaLinFragmentSubcomponentFactoryProvider;

    private Provider<FlagHolder> provideEntryMethodRepositoryProvider;

    private Provider<UrlOpener> provideWebViewConfigProvider;

    private Provider<WalletActivitySubcomponent.Builder> walletActivitySubcomponentBuilderProvider;

    private Provider<MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder> miteRoActivitySubcomponentBuilderProvider;

    private Provider<MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder> miteRoDetailsActivitySubcomponentBuilderProvider;

    private Provider<AccountSettings> provideAccountRepositoryProvider;

    private Provider<MoneyFormatter> provideEmptyAnalyticsProvider;

    private Provider<YooProfiler> provideYooProfilerProvider;

    private Provider<WalletFragmentSubcomponent.Factory> walletFragmentSubcomponentFactoryProvider;

    private Provider<SearchQueryDao> provideSearchQueryRepositoryProvider;

    private Provider<SbpBankDao> provideSbpBankDatabaseRepositoryProvider;

    private Provider<BankFinder> provideBanksComponentProvider;

    private Provider<AppWidgetDao> provideAppWidgetRepositoryProvider;

    private Provider<MobileActivitySubcomponent.Builder> mobileActivitySubcomponentBuilderProvider;

    private Provider<PreparePaymentActivitySubcomponent.Builder> preparePaymentActivitySubcomponentBuilderProvider;

    private Provider<CreateInvoiceActivitySubcomponent.Factory> createInvoiceActivitySubcomponentFactoryProvider;

    private Provider<CurrencyAccountDetailsActivitySubcomponent.Builder> currencyAccountDetailsActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<MigrationUpdateFragment>> migrationUpdateFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>> migrationUpdateBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<AccountCheckerFragmentSubcomponent.Factory> accountCheckerFragmentSubcomponentFactoryProvider;

    private Provider<PaymentsActivitySubcomponent.Builder> paymentsActivitySubcomponentBuilderProvider;

    private Provider<AccessCodeActivitySubcomponent.Builder> accessCodeActivitySubcomponentBuilderProvider;

    private Provider<AllAccountsActivitySubcomponent.Factory> allAccountsActivitySubcomponentFactoryProvider;

    private Provider<ShowcasesFragmentSubcomponent.Factory> showcasesFragmentSubcomponentFactoryProvider;

    private Provider<AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

    private Provider<MainMenuButtonsActivitySubcomponent.Builder> mainMenuButtonsActivitySubcomponentBuilderProvider;

    private Provider<ShowcasePaymentsActivitySubcomponent.Builder> showcasePaymentsActivitySubcomponentBuilderProvider;

    private Provider<AddBankCardActivitySubcomponent.Builder> addBankCardActivitySubcomponentBuilderProvider;

    private Provider<InnBillShowcaseFragmentSubcomponent.Builder> innBillShowcaseFragmentSubcomponentBuilderProvider;

    private Provider<SimilarPaymentsFragmentSubcomponent.Builder> similarPaymentsFragmentSubcomponentBuilderProvider;

    private Provider<SbpDefaultBankActivitySubcomponent.Builder> sbpDefaultBankActivitySubcomponentBuilderProvider;

    private Provider<RecipientByPhoneControllerFragmentSubcomponent.Builder> recipientByPhoneControllerFragmentSubcomponentBuilderProvider;

    private Provider<UnacceptedTransfersActivitySubcomponent.Factory> unacceptedTransfersActivitySubcomponentFactoryProvider;

    private Provider<CreditsFragmentSubcomponent.Builder> creditsFragmentSubcomponentBuilderProvider;

    private Provider<ShoppingFragmentSubcomponent.Factory> shoppingFragmentSubcomponentFactoryProvider;

    private Provider<HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

    private Provider<StartSearchFragmentSubcomponent.Builder> startSearchFragmentSubcomponentBuilderProvider;

    private Provider<SearchResultsFragmentSubcomponent.Builder> searchResultsFragmentSubcomponentBuilderProvider;

    private Provider<PelveNixActivitySubcomponent.Builder> pelveNixActivitySubcomponentBuilderProvider;

    private Provider<HceResultActivitySubcomponent.Factory> hceResultActivitySubcomponentFactoryProvider;

    private Provider<TransferContractFragmentSubcomponent.Builder> transferContractFragmentSubcomponentBuilderProvider;

    private Provider<TransferToCardActivitySubcomponent.Builder> transferToCardActivitySubcomponentBuilderProvider;

    private Provider<CurrencyAccountFragmentSubcomponent.Builder> currencyAccountFragmentSubcomponentBuilderProvider;

    private Provider<CurrencyExchangeActivitySubcomponent.Factory> currencyExchangeActivitySubcomponentFactoryProvider;

    private Provider<SuggestedCurrencyAccountListActivitySubcomponent.Factory> suggestedCurrencyAccountListActivitySubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<SelectThemeActivitySubcomponent.Builder> selectThemeActivitySubcomponentBuilderProvider;

    private Provider<BarcodeRecognizeActivitySubcomponent.Builder> barcodeRecognizeActivitySubcomponentBuilderProvider;

    private Provider<EmailRequestActivitySubcomponent.Builder> emailRequestActivitySubcomponentBuilderProvider;

    private Provider<WalletEnrollmentActivitySubcomponent.Builder> walletEnrollmentActivitySubcomponentBuilderProvider;

    private Provider<PersonalInfoShowcaseActivitySubcomponent.Builder> personalInfoShowcaseActivitySubcomponentBuilderProvider;

    private Provider<CurtainBottomSheetSubcomponent.Builder> curtainBottomSheetFragmentSubcomponentBuilderProvider;

    private Provider<FiscalizationEmailFragmentSubcomponent.Builder> fiscalizationEmailFragmentSubcomponentBuilderProvider;

    private Provider<InformerBottomSheetDialogSubcomponent.Factory> informerBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<InvoiceListFragmentSubcomponent.Factory> invoiceListFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationMethodsActivitySubcomponent.Factory> identificationMethodsActivitySubcomponentFactoryProvider;

    private Provider<ShowcaseActivitySubcomponent.Factory> showcaseActivitySubcomponentFactoryProvider;

    private Provider<EntertainmentShowcasesActivitySubcomponent.Factory> entertainmentShowcasesActivitySubcomponentFactoryProvider;

    private Provider<EmailAdditionalRequestDialogSubcomponent.Builder> emailAdditionalRequestDialogSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<OnboardingIdentificationFragment>> onboardingIdentificationFragmentSubcomponentFactoryProvider;

    private Provider<TransferActivitySubcomponent.Builder> transferActivitySubcomponentBuilderProvider;

    private Provider<LinkBankCardActivitySubcomponent.Builder> linkBankCardActivitySubcomponentBuilderProvider;

    private Provider<CatalogFragmentSubcomponent.Builder> catalogFragmentSubcomponentBuilderProvider;

    private Provider<RentaLixActivitySubcomponent.RentaLixActivitySubcomponentBuilder> rentaLixActivitySubcomponentBuilderProvider;

    private Provider<ZalbeVelActivitySubcomponent.Builder> zalbeVelActivitySubcomponentBuilderProvider;

    private Provider<ForcedLogoutAlertActivitySubcomponent.Builder> forcedLogoutAlertActivitySubcomponentBuilderProvider;

    private Provider<EmailRequestSubcomponent.Builder> emailRequestFragmentSubcomponentBuilderProvider;

    private Provider<AuthFragmentSubcomponent.Builder> authFragmentSubcomponentBuilderProvider;

    private Provider<ShowcaseFragmentSubcomponent.Builder> showcaseFragmentSubcomponentBuilderProvider;

    private Provider<XmlShowcaseFragmentSubcomponent.Builder> xmlShowcaseFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<BarcodeRecognizeFragment>> barcodeRecognizeFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ContractFragment>> contractFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ConfirmationFragment>> confirmationFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ValroVelFragment>> valroVelFragmentSubcomponentFactoryProvider;

    private Provider<MobileFragmentSubcomponent.Factory> mobileFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingSelectThemeActivitySubcomponent.Builder> onboardingSelectThemeActivitySubcomponentBuilderProvider;

    private Provider<OnboardingMainMenuButtonsActivitySubcomponent.Builder> onboardingMainMenuButtonsActivitySubcomponentBuilderProvider;

    private Provider<TransferFormActivitySubcomponent.Builder> transferFormActivitySubcomponentBuilderProvider;

    private Provider<TransferRepeatActivitySubcomponent.Builder> transferRepeatActivitySubcomponentBuilderProvider;

    private Provider<P2pFragmentSubcomponent.Factory> p2pFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<UserProfileActivity>> userProfileActivitySubcomponentFactoryProvider;

    private Provider<AutoLockActivitySubcomponent.Factory> autoLockActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<UserProfileFragment>> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<Me2MeBanksListFragmentSubcomponent.Builder> me2MeBanksListFragmentSubcomponentBuilderProvider;

    private Provider<Me2MeConfirmationBanksListFragmentSubcomponent.Builder> me2MeConfirmationBanksListFragmentSubcomponentBuilderProvider;

    private Provider<Me2MeStatusDetailsFragmentSubcomponent.Builder> me2MeStatusDetailsFragmentSubcomponentBuilderProvider;

    private Provider<Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent.Builder> me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent.Builder> me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilderProvider;

    private Provider<CategoryDetailsFragmentSubcomponent.CategoryDetailsFragmentSubcomponentBuilder> categoryDetailsFragmentSubcomponentBuilderProvider;

    private Provider<GalveTraListActivitySubcomponent.Factory> galveTraListActivitySubcomponentFactoryProvider;

    private Provider<ShowcaseCategoriesFragmentSubcomponent.Factory> showcaseCategoriesFragmentSubcomponentFactoryProvider;

    private Provider<CatalogLifestyleFragmentSubcomponent.Builder> catalogLifestyleFragmentSubcomponentBuilderProvider;

    private Provider<CatalogPaymentFragmentSubcomponent.Builder> catalogPaymentFragmentSubcomponentBuilderProvider;

    private Provider<PrepareConfirmationFragmentSubcomponent.Builder> prepareConfirmationFragmentSubcomponentBuilderProvider;

    private Provider<TransfersToSngFragmentSubcomponent.Builder> transfersToSngFragmentSubcomponentBuilderProvider;

    private Provider<GarteRelSubcomponent.Builder> garteRelSubcomponentBuilderProvider;

    private Provider<UnacceptedTransfersFragmentSubcomponent.Factory> unacceptedTransfersFragmentSubcomponentFactoryProvider;

    private Provider<CashbackPerCheckWebViewFragmentSubcomponent.CashbackPerCheckWebViewFragmentSubcomponentBuilder> cashbackPerCheckWebViewFragmentSubcomponentBuilderProvider;

    private Provider<AddFundsListFragmentSubcomponent.Builder> addFundsListFragmentSubcomponentBuilderProvider;

    private Provider<HistoryEntryPointFragmentSubcomponent.Factory> historyEntryPointFragmentSubcomponentFactoryProvider;

    private Provider<ContactsFragmentSubcomponent.Builder> contactsFragmentSubcomponentBuilderProvider;

    private Provider<UinBillShowcaseFragmentSubcomponent.Builder> uinBillShowcaseFragmentSubcomponentBuilderProvider;

    private Provider<FnsInputPersonalDataFragmentSubcomponent.Factory> identificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactoryProvider;

    private Provider<FnsInputSecondDocumentFragmentSubcomponent.Factory> identificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactoryProvider;

    private Provider<FnsConfirmFragmentSubcomponent.Factory> identificationFnsConfirmFragmentSubcomponentFactoryProvider;

    private Provider<FnsConfirmInnFragmentSubcomponent.Factory> identificationFnsConfirmInnFragmentSubcomponentFactoryProvider;

    private Provider<FnsSuccessFragmentSubcomponent.Factory> identificationFnsSuccessFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationEsiaPersonalDataFragmentSubcomponent.Builder> identificationEsiaPersonalDataFragmentSubcomponentBuilderProvider;

    private Provider<SelectCompanyFragmentSubcomponent.Builder> selectCompanyFragmentSubcomponentBuilderProvider;

    private Provider<SearchCompaniesFragmentSubcomponent.Factory> searchCompaniesFragmentSubcomponentFactoryProvider;

    private Provider<RegionSelectionFragmentSubcomponent.Builder> regionSelectionFragmentSubcomponentBuilderProvider;

    private Provider<LinkGoogleComponent.LinkGoogleSubcomponentBuilder> linkGoogleFragmentSubcomponentBuilderProvider;

    private Provider<InformerEntryPointFragmentSubcomponent.Factory> informerEntryPointFragmentSubcomponentFactoryProvider;

    private Provider<AutoPaymentByDateFragmentSubcomponent.Factory> autoPaymentByDateFragmentSubcomponentFactoryProvider;

    private Provider<ContactlessActivitySubcomponent.ContactlessActivitySubcomponentBuilder> contactlessActivitySubcomponentBuilderProvider;

    private Provider<IdentificationMethodsFragmentSubcomponent.Builder> identificationMethodsFragmentSubcomponentBuilderProvider;

    private Provider<IdentificationStatusesFragmentSubcomponent.Builder> identificationStatusesFragmentSubcomponentBuilderProvider;

    private Provider<IdentificationEsiaAuthorizationFragmentSubcomponent.Builder> identificationEsiaAuthorizationFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<NotificationTrampolineActivity>> notificationTrampolineActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<DetailsResultFragment>> detailsResultFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ValreRaFragment>> valreRaFragmentSubcomponentFactoryProvider;


    private Provider<CreateBudgetFragmentSubcomponent.CreateBudgetFragmentSubcomponentBuilder> createBudgetFragmentSubcomponentBuilderProvider;

    private Provider<SelectBudgetValueFragmentSubcomponent.SelectBudgetValueFragmentSubcomponentBuilder> selectBudgetValueFragmentSubcomponentBuilderProvider;

    private Provider<EditBudgetValueFragmentSubcomponent.EditBudgetValueFragmentSubcomponentBuilder> editBudgetValueFragmentSubcomponentBuilderProvider;

    private Provider<EditBudgetFragmentSubcomponent.EditBudgetFragmentSubcomponentBuilder> editBudgetFragmentSubcomponentBuilderProvider;

    private Provider<MyBudgetsPeriodFragmentSubcomponent.MyBudgetsPeriodFragmentSubcomponentBuilder> myBudgetsPeriodFragmentSubcomponentBuilderProvider;

    private Provider<ZenbeNorFragmentSubcomponent.ZenbeNorFragmentSubcomponentBuilder> zenbeNorFragmentSubcomponentBuilderProvider;

    private Provider<PeriodDetailsFragmentSubcomponent.PeriodDetailsFragmentSubcomponentBuilder> periodDetailsFragmentSubcomponentBuilderProvider;

    private Provider<ChangeOperationCategoryActivitySubcomponent.ChangeOperationCategoryActivitySubcomponentBuilder> changeOperationCategoryActivitySubcomponentBuilderProvider;

    private Provider<TopSpendingBlockFragmentSubcomponent.TopSpendingBlockFragmentSubcomponentBuilder> topSpendingBlockFragmentSubcomponentBuilderProvider;

    private Provider<CalmeVikFragmentSubcomponent.CalmeVikFragmentSubcomponentBuilder> calmeVikFragmentSubcomponentBuilderProvider;

    private Provider<MelneRioFragmentSubcomponent.MelneRioFragmentSubcomponentBuilder> melneRioFragmentSubcomponentBuilderProvider;

    private Provider<BudgetFragmentSubcomponent.BudgetFragmentSubcomponentBuilder> budgetFragmentSubcomponentBuilderProvider;

    private Provider<OperationsFragmentSubcomponent.Factory> operationsFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SoltaNorFragment>> soltaNorFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SoltaNorProfileFragment>> soltaNorProfileFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationEsiaSuccessFragmentSubcomponent.Builder> identificationEsiaSuccessFragmentSubcomponentBuilderProvider;

    private Provider<RecipientByPhoneFragmentSubcomponent.Builder> recipientByPhoneFragmentSubcomponentBuilderProvider;

    private Provider<GalvaRenActivitySubcomponent.Factory> galvaRenActivitySubcomponentFactoryProvider;

    private Provider<QrCodeNotActiveBottomSheetDialogInjector.QrCodeNotActiveBottomSheetDialogSubcomponentBuilder> qrCodeNotActiveBottomSheetDialogSubcomponentBuilderProvider;

    private Provider<PeriodicConfirmSubcomponent.Builder> periodicConfirmIdentificationShowcaseActivitySubcomponentBuilderProvider;

    private Provider<IdentificationDetailsSubcomponent.Builder> identificationDetailsFragmentSubcomponentBuilderProvider;

    private Provider<ConfirmIdentificationShowcaseActivityInjector.Builder> confirmIdentificationShowcaseActivitySubcomponentBuilderProvider;

    private Provider<IdentificationStatusesActivityInjector.Builder> identificationStatusesActivitySubcomponentBuilderProvider;

    private Provider<BillBarcodeScannerFragmentInjector.BillBarcodeScannerFragmentSubcomponentBuilder> billBarcodeScannerFragmentSubcomponentBuilderProvider;

    private Provider<AuthConfirmFragmentSubcomponent.Builder> authConfirmFragmentSubcomponentBuilderProvider;

    private Provider<SuggestionsManualInputDialogSubcomponent.Factory> suggestionsManualInputDialogSubcomponentFactoryProvider;

    private Provider<FlagChecker> provideCredentialsCheckerProvider;

    private Provider<WalletNavigator> provideFeatureProvider;

    private Provider<AndroidInjector.Factory<DismissNotificationService>> dismissNotificationServiceSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<HmsMessagingServiceImpl>> hmsMessagingServiceImplSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<FcmMessagingServiceImpl>> fcmMessagingServiceImplSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<LoyaltyCardWidgetService>> loyaltyCardWidgetServiceSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<BalanceWidgetProvider>> balanceWidgetProviderSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<FavoritesWidgetProvider>> favoritesWidgetProviderSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<OperationHistoryWidgetProvider>> operationHistoryWidgetProviderSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SpendingWidgetProvider>> spendingWidgetProviderSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<LoyaltyCardWidgetProvider>> loyaltyCardWidgetProviderSubcomponentFactoryProvider;

    private Provider<AddFundsSubcomponent.Builder> addFundsFragmentSubcomponentBuilderProvider;

    private Provider<OptionsSubcomponent.Builder> optionsFragmentSubcomponentBuilderProvider;

    private Provider<TopUpWidgetCoordinatorSubcomponent.Builder> topUpWidgetCoordinatorFragmentSubcomponentBuilderProvider;

    private Provider<VallaNexSubscribeFragmentSubcomponent.Builder> vallaNexSubscribeFragmentSubcomponentBuilderProvider;

    private Provider<AppWidgetSetupFragmentSubcomponent.Builder> widgetSetupFragmentSubcomponentBuilderProvider;

    private Provider<HardMigrationAccountFragmentInjector.Builder> hardMigrationAccountFragmentSubcomponentBuilderProvider;

    private Provider<SoftMigrationAccountFragmentInjector.Builder> softMigrationAccountFragmentSubcomponentBuilderProvider;

    private Provider<MigrationTransferredAccountFragmentInjector.Builder> migrationTransferredAccountFragmentSubcomponentBuilderProvider;

    private Provider<StartTransferFragmentSubcomponent.Factory> startTransferFragmentSubcomponentFactoryProvider;

    private Provider<YmCardPaymentsActivitySubcomponent.Builder> ymCardPaymentsActivitySubcomponentBuilderProvider;

    private Provider<YmCardShowcasePaymentActivitySubcomponent.Builder> ymCardShowcasePaymentActivitySubcomponentBuilderProvider;

    private Provider<AddBankCardFragmentSubcomponent.Factory> addBankCardFragmentSubcomponentFactoryProvider;

    private Provider<EditBankCardFragmentSubcomponent.Factory> editBankCardFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<PaymentTrafficTicketActivity>> paymentTrafficTicketActivitySubcomponentFactoryProvider;

    private Provider<VelviRenListFragmentSubcomponent.Factory> velviRenListFragmentSubcomponentFactoryProvider;

    private Provider<PendingConfirmationsActivitySubcomponent.Factory> pendingConfirmationsActivitySubcomponentFactoryProvider;

    private Provider<SbpRecipientActivitySubcomponent.Builder> sbpRecipientActivitySubcomponentBuilderProvider;

    private Provider<AutoPaymentCreationActivitySubcomponent.Builder> autoPaymentCreationActivitySubcomponentBuilderProvider;

    private Provider<AutoPaymentEditActivitySubcomponent.Builder> autoPaymentEditActivitySubcomponentBuilderProvider;

    private Provider<CashbackPerCheckWebViewActivitySubcomponent.CashbackPerCheckWebViewActivitySubcomponentBuilder> cashbackPerCheckWebViewActivitySubcomponentBuilderProvider;

    private Provider<CashbackPerCheckOnBoardingSubcomponent.CashbackPerCheckOnBoardingSubcomponentBuilder> cashbackPerCheckOnBoardingFragmentSubcomponentBuilderProvider;

    private Provider<BrabeNorFragmentSubcomponent.Builder> brabeNorFragmentSubcomponentBuilderProvider;

    private Provider<TorneNexFragmentSubcomponent.Builder> torneNexFragmentSubcomponentBuilderProvider;

    private Provider<BonusesFragmentSubcomponent.Builder> bonusesFragmentSubcomponentBuilderProvider;

    private AppComponent2Impl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
        StorageModule storageModuleParam, HostsModule hostsModuleParam,
        ConfigModule configModuleParam, ConfigurationModule configurationModuleParam,
        AccountStateModule accountStateModuleParam,
        AnalyticsSenderModule analyticsSenderModuleParam,
        WalletFragmentModule walletFragmentModuleParam,
        RemoteConfigProviderModule remoteConfigProviderModuleParam,
        TopUpWidgetModule topUpWidgetModuleParam, ABExperimentsModule aBExperimentsModuleParam,
        WalletApiModule walletApiModuleParam, CashbackFeatureModule cashbackFeatureModuleParam,
        LoggingProvider loggingProviderParam, MigrationAccountModule migrationAccountModuleParam,
        AnalyticsEntryMethodModule analyticsEntryMethodModuleParam,
        ProfilerModule profilerModuleParam, App setApplicationParam) {
      this.setApplication = setApplicationParam;
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      this.storageModule = storageModuleParam;
      this.hostsModule = hostsModuleParam;
      this.configModule = configModuleParam;
      this.configurationModule = configurationModuleParam;
      this.accountStateModule = accountStateModuleParam;
      this.analyticsSenderModule = analyticsSenderModuleParam;
      this.walletFragmentModule = walletFragmentModuleParam;
      this.remoteConfigProviderModule = remoteConfigProviderModuleParam;
      this.topUpWidgetModule = topUpWidgetModuleParam;
      this.aBExperimentsModule = aBExperimentsModuleParam;
      this.walletApiModule = walletApiModuleParam;
      this.cashbackFeatureModule = cashbackFeatureModuleParam;
      this.loggingProvider = loggingProviderParam;
      this.migrationAccountModule = migrationAccountModuleParam;
      this.analyticsEntryMethodModule = analyticsEntryMethodModuleParam;
      this.profilerModule = profilerModuleParam;
      initialize();
    }

    private DeviceIdSupplier deviceIdSupplier() {
      return AppServiceFactory.provideDeviceIdProvider(appModule, setApplication,
          providePrefsProvider.get());
    }

    private DialogsController dialogsController() {
      return provideDialogsControllerProvider.get();
    }

    private FoodStateStorage foodStateStorage() {
      return SettingsFactory.createFoodStateRepository(walletFragmentModule,
          SharedPreferencesFactory.provideSharedPreferences(walletFragmentModule,
              provideContextProvider.get()),
          provideGsonProvider.get());
    }

    private LogBuffer logBuffer() {
      return LogsPresenterFactory.newInstance(loggingProvider);
    }

    private BooleanFlag booleanFlag() {
      return TopUpWidgetApiFactory.provide(topUpWidgetModule);
    }

    /**
     * The marketing push process state kept in the app preferences file.
     */
    private VallaNexStateStore vallaNexStateStore() {
      return VallaNexApiFactory.provideVallaNexStateStore(new VallaNexStateStoreModule(),
          providePrefsProvider.get());
    }

    private AnalyticsListener analyticsListener() {
      return SessionStorageFactory.provideAnalyticsSender(analyticsSenderModule, setApplication);
    }

    private ExperimentStore experimentStore() {
      return aBExperimentsModule.provideLocalSource(
          aBExperimentsModule.provideSharedPreferences(provideContextProvider.get()));
    }

    private MarketingApi marketingApi() {
      return Preconditions.checkNotNullFromProvides(aBExperimentsModule.provideMarketingApi(
          provideOkHttpClientProvider.get(), provideHostsProviderProvider.get()));
    }

    /**
     * Not scoped: each injection gets a new repository over the shared experiment store.
     */
    private AbTestingRepository abTestingRepository() {
      return Preconditions.checkNotNullFromProvides(aBExperimentsModule.provideRepository(
          marketingApi(), experimentStore(), provideDispatcherProvider.get(),
          providePrefsProvider.get()));
    }

    private ButtonCatalogPaymentsExperiment buttonCatalogPaymentsExperiment() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsStateSource(experimentStore()));
    }

    private WalletQrExperiment walletQrExperiment() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsSource(experimentStore()));
    }

    private PriroFenExperimentProvider priroFenExperimentProvider() {
      return Preconditions.checkNotNullFromProvides(
          aBExperimentsModule.provideExperimentsWidgetSource(experimentStore()));
    }

    private ProfileService profileService() {
      return Preconditions.checkNotNullFromProvides(walletApiModule.provideProfileService(
          provideMediaHttpClientProvider.get(), provideHostsProviderProvider.get()));
    }

    private AccountRepository accountRepository() {
      return BoundedServiceFactory.provideAccountStateRepository(accountStateModule,
          provideConfigRepositoryProvider.get());
    }

    private CrashReporter crashReporter() {
      return NaServiceFactory.provideConfiguration(configurationModule);
    }

    /**
     * The feature component holders' dependencies: each holder gets a provider that builds its
     * dependencies from this graph when the feature first asks for them.
     */
    private Refreshable refreshable() {
      Provider<ShoppingNavigator> shoppingNavigator = () -> ShoppingServiceProvider.provideShoppingNavigator(
          new ShoppingIntegrationModule(), provideContextProvider.get(),
          ShoppingRepositoryProvider.provideRepository(new ShoppingIntegrationModule(), contentApi()));
      Provider<ResourceFailureMessageProvider> failureMessages =
          ContextualServiceFactory.create(appModule, provideContextProvider);
      Provider<IntentHandler> deeplinkRouter = () -> PaymentModuleFactory.provideDeeplinkRouter(
          new DeeplinkModule(), provideHostsProviderProvider.get(), shoppingNavigator.get(),
          provideApplicationConfigProvider.get());
      Provider<RemoteConfigState> remoteConfigState = () -> RemoteConfigManagerFactory.remoteConfigRepository(
          remoteConfigProviderModule, provideGsonProvider.get(),
          remoteConfigProviderModule.provideRemoteConfigPreferences(setApplication),
          provideApplicationConfigProvider.get(),
          RemoteConfigFactory.provideRemoteConfig(remoteConfigProviderModule, setApplication,
              provideOkHttpClientProvider.get(), provideHostsProviderProvider.get()),
          provideConfigRepositoryProvider.get(), providePrefsProvider.get());
      ModulesFeatureDependenciesProviderImpl impl = new ModulesFeatureDependenciesProviderImpl(
          () -> MainComponentFactory.newInstance(provideContextProvider.get(),
              analyticsListener(), Dispatchers.getDefault(), provideDispatcherProvider.get(),
              provideHostsProviderProvider.get(), provideEvtaTiaProvider.get().getAuthorizedHttpClient(),
              provideEvtaTiaProvider.get().getAuthCenterHttpClient(),
              provideEvtaTiaProvider.get().getImageHttpClient(),
              provideEvtaTiaProvider.get().getHttpClient(), provideYooProfilerProvider.get(),
              provideConfigRepositoryProvider.get(), provideThemeResolverProvider.get(), deeplinkRouter.get(),
              deviceIdSupplier(), provideAccountStorageProvider.get(), provideStorageProvider.get(),
              provideHostsConfigManagerProvider.get()),
          () -> FavoritesViewModelFactory.newInstance(setApplication,
              provideShowcaseReferenceRepositoryProvider.get(), provideShowcaseRepresentationRepositoryProvider.get(),
              TransferApiProviderModuleFactory.provideTransferApi(new TransferApiProviderModule(),
                  provideHostsProviderProvider.get(), provideOkHttpClientProvider.get()),
              PaymentApiFactory.providePaymentApi(new PaymentApiProviderModule(),
                  provideHostsProviderProvider.get(), provideMediaHttpClientProvider.get())),
          () -> HandlerFactory.newInstance(provideWebViewConfigProvider.get(), providePrefsProvider.get(),
              provideApplicationConfigProvider.get(), dialogsController()),
          () -> new AuthFeatureComponent(
              AuthModuleLegacyAuthFactory.provideLegacyAuth(new AuthRepositoriesModule()),
              AuthModuleWebAuthorizationRepositoryFactory.provideWebAuthorizationRepository(
                  new AuthRepositoriesModule(), setApplication, provideHostsProviderProvider.get(),
                  provideHostsManagerProvider.get()),
              provideUserAgentProvider.get()),
          () -> ScreenFactory.newInstance(setApplication, provideApplicationConfigProvider.get()),
          () -> CashbackPerCheckProvider.provideCashbackPerCheck(provideWebViewConfigProvider.get(),
              provideApplicationConfigProvider.get(),
              IsCashbackEnabledUseCaseProvider.provideIsCashbackEnabledUseCase(
                  cashbackFeatureModule, profileRepository(), provideAccountRepositoryProvider.get())),
          () -> BonusesPresenterFactory.newInstance(failureMessages.get()),
          () -> ShoppingPresenterProvider.provideShoppingDependenciesProvider(shoppingNavigator.get(),
              provideUserAgentProvider.get(), failureMessages.get()),
          () -> new MilaNorDependenciesFactory(articleShoppingNavigator(shoppingNavigator.get())),
          () -> ImageSourceFactory.newInstance(failureMessages.get(), provideImageLoaderProvider.get()),
          CommonFeatureProvider::new,
          () -> app.card.ContextFactory.newInstance(provideContextProvider.get()),
          () -> ResultsInteractorFactory.newInstance(
              ContextualServiceFactory2.provideResourcesWrapper(appModule, provideContextProvider.get())),
          () -> PresenterFactory.newInstance(provideImageLoaderProvider.get(),
              providePrefsProvider.get(), provideWebViewConfigProvider.get(),
              provideApplicationConfigProvider.get(), new StoreModule().provideStore()),
          () -> new FeatureComponentFactory(providePrefsProvider.get(), provideApplicationConfigProvider.get()),
          () -> GalraTraEventFactory.newInstance(providePrefsProvider.get(), provideApplicationConfigProvider.get()),
          () -> new OnboardingFeatureDependenciesProvider(
              new OnboardingIntegrationImpl(remoteConfigState.get(),
                  CommonCardsModule_ProvideCardsApiFactory.proxyProvideCardsApi(new CommonCardsModule(),
                      provideOkHttpClientProvider.get(), provideHostsProviderProvider.get()),
                  provideConfigRepositoryProvider.get(), provideWebViewConfigProvider.get(), deeplinkRouter.get()),
              settings.di.SettingsFactory.provideMainMenuButtonMapper(new MobileApplicationSettingsModule(),
                  new MainMenuDependenciesFactory().create().buttonTitleMapper()),
              provideAccountPrefsResolverProvider.get()),
          () -> app.presenter.PresenterFactory.newInstance(SuggestionApiFactory.provideSuggestionApi(
              new SuggestionApiProviderModule(), provideOkHttpClientProvider.get(),
              provideHostsProviderProvider.get())),
          () -> new AppDependencies(setApplication, provideYooProfilerProvider.get()),
          MainMenuDependenciesFactory::new,
          () -> ScreenPresenterFactory.newInstance(ProviderFactory5.provideInstance(new NavigationModule()),
              provideApplicationConfigProvider.get(), remoteConfigState.get(),
              SuggestionsModuleFactory.createShowcaseInteractor(new ShowcaseFormModule(),
                  provideNetworkClientProvider),
              ManualInputPresenterFactory.provideRenderer(new ShowcaseFormModule(),
                  ShowcaseIntegrationFactory.provideShowcaseIntegration(
                      new ShowcaseScreenIntegrationModule(), provideConfigRepositoryProvider.get(),
                      provideWebViewConfigProvider.get())),
              provideEmptyAnalyticsProvider.get(), providePrefsProvider.get(),
              StaticContentFactory.provideStaticContent(new StaticContentModule(),
                  provideContextProvider.get(), contentApi(), provideGsonProvider.get(),
                  provideDispatcherProvider.get()),
              ModuleProviderFactory.provideInstance(appModule), contentApi(),
              new ContactlessModule().provideStatusProvider(
                  ContactlessRepositoryFactory.provide(new ContactlessModule())),
              provideAccountRepositoryProvider.get(), ServiceFactory.provideHceService(appModule)));
      return ModulesProviderFactory.provideFeatureDependencies(appModule, impl);
    }

    /**
     * The shopping navigation that the stories feature opens articles and shops with.
     */
    private app.feature.article.ShoppingNavigator articleShoppingNavigator(ShoppingNavigator shoppingIntegration) {
      ShoppingModule shoppingModule = new ShoppingModule();
      YooshoppingShopApi shopApi = shoppingModule.provideYooshoppingShopApi(
          provideOkHttpClientProvider.get(), provideHostsProviderProvider.get());
      return new ShoppingNavigatorImpl(
          ShoppingSearchProvider.provideAppShoppingFeatureApi(shoppingModule, provideDispatcherProvider.get(),
              shoppingModule.provideArticlesRepository(shopApi),
              shoppingModule.provideShopsRepository(provideContextProvider.get(), shopApi),
              shoppingModule.provideWishlistRepository(shoppingModule.provideYooshoppingWishlistApi(
                  provideOkHttpClientProvider.get(), provideHostsProviderProvider.get()), shopApi)),
          provideWebViewConfigProvider.get(), analyticsListener(), shoppingIntegration);
    }

    private ContentApi contentApi() {
      return StaticContentRepositoryFactory.provideStaticApi(new StaticContentModule(),
          provideOkHttpClientProvider.get(), provideHostsProviderProvider.get());
    }

    private ProfileRepository profileRepository() {
      return Preconditions.checkNotNullFromProvides(walletApiModule.provideAccountProfileRepository(
          profileService(), accountRepository(), crashReporter()));
    }

    /**
     * The spending-analytics repository of the PFM screens (CommonPfmModule.createCalmeVikRepository):
     * the account, the operations repository of OperationHistoryProviderModule over the PFM API
     * client of PfmNetworkModule, and the PFM service, all against the money API host.
     */
    private BudgetRepository budgetRepository() {
      CommonPfmModule commonPfmModule = new CommonPfmModule();
      return PfmGatewayFactory.createCalmeVikRepository(commonPfmModule, provideConfigRepositoryProvider.get(),
          HistoryProviderFactory.providePfmOperationsHistoryHelper(new OperationHistoryProviderModule(),
              provideContextProvider.get(),
              RalriRexFactory.createApiClient(new PfmNetworkModule(), provideOkHttpClientProvider.get(),
                  provideHostsProviderProvider.get())),
          PfmServiceFactory.provideRalriRex(commonPfmModule, provideConfigRepositoryProvider.get(),
              provideOkHttpClientProvider.get(), provideHostsProviderProvider.get()));
    }

    /**
     * The spending filters over the currency accounts repository of CurrencyModule, as
     * CommonPfmModule.createFiltersRepository builds them.
     */
    private FilterRepository filterRepository() {
      CurrencyModule currencyModule = new CurrencyModule();
      return new CommonPfmModule().createFiltersRepository(currencyModule.renreMexInfoRepository(
          provideConfigRepositoryProvider.get(),
          currencyModule.renreMexApi(provideHostsProviderProvider.get(), provideOkHttpClientProvider.get()),
          provideYooProfilerProvider.get()));
    }

    private TalroDexSource talroDexSource() {
      return TopUpWidgetRepositoryFactory.provide(topUpWidgetModule, priroFenExperimentProvider(),
          profileRepository(), provideDispatcherProvider.get());
    }

    /**
     * The push initializer is the HMS one; it reads the push settings from the
     * remote config.
     */
    private PushNotificationsInitializer pushNotificationsInitializer() {
      return new HmsTokenHelperImpl(provideApplicationConfigProvider.get());
    }

    /**
     * The visa alias repository over the payment API host and the authorized client; it takes the cards feature's API from
     * its holder, so it is built when a screen is injected, after App.onCreate set the holders up.
     */
    private AliasCardRepository aliasCardRepository() {
      BrabeNorModule brabeNorModule = new BrabeNorModule();
      return brabeNorModule.provideRepository(brabeNorModule.provideApiService(
          provideMediaHttpClientProvider.get(), provideHostsProviderProvider.get()));
    }

    /**
     * The updater factory of the home-screen widgets (AppWidgetsModule): the plain HTTP client and
     * the money API host, the internal API client, the spending filters over the currency accounts
     * repository of CurrencyModule (as CommonPfmModule.createFiltersRepository builds them), the
     * operation and widget storages. Built for each widget broadcast.
     */
    private WidgetUpdaterFactory widgetUpdaterFactory() {
      CurrencyModule currencyModule = new CurrencyModule();
      return new AppWidgetsModule().widgetUpdaterFactory(setApplication,
          provideOkHttpClientProvider.get(), provideMoneyClientProvider.get(),
          provideHostsProviderProvider.get(),
          new FiltersRepositoryImpl(currencyModule.renreMexInfoRepository(
              provideConfigRepositoryProvider.get(),
              currencyModule.renreMexApi(provideHostsProviderProvider.get(), provideOkHttpClientProvider.get()),
              provideYooProfilerProvider.get())),
          analyticsListener(), provideDaoProvider.get(), provideAppWidgetRepositoryProvider.get());
    }

    private MigrationAccountManager migrationAccountManager() {
      return MigrationAccountManagerFactory.provideMigrationAccountManager(migrationAccountModule,
          provideApplicationConfigProvider.get(), provideConfigRepositoryProvider.get());
    }

    /**
     * Worker factories keyed by the worker class they build; MapWorkerFactory picks one by class
     * when WorkManager asks for a worker.
     */
    private Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> mapOfClassOfAndProviderOfWorkerFactory() {
      return MapBuilder.<Class<? extends ListenableWorker>, Provider<WorkerFactory>>newMapBuilder(10)
          .put(RateMeWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 100))
          .put(GetAvailablePollWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 101))
          .put(SurveySubmitResultWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 102))
          .put(SurveyTrackDisplayedWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 103))
          .put(ChangeMainMenuButtonsWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 104))
          .put(ChangeSelectedThemeWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 105))
          .put(LoadMobileSettingsWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 106))
          .put(SubscribeMoneyPushWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 107))
          .put(AccountInfoWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 217))
          .put(ru.quasano.money.remoteconfig.RemoteConfigWorker.class, (Provider) new SwitchingProvider<>(appComponent2Impl, 330))
          .build();
    }

    private MapWorkerFactory mapWorkerFactory() {
      return new MapWorkerFactory(mapOfClassOfAndProviderOfWorkerFactory());
    }

    private InjectingLifecycleCallbacks injectingLifecycleCallbacks() {
      return new InjectingLifecycleCallbacks(dispatchingAndroidInjectorProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<Application>(appComponent2Impl, 0));
      this.provideDialogsControllerProvider = DoubleCheck.provider(new SwitchingProvider<DialogsController>(appComponent2Impl, 315));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponent2Impl, 1));
      this.providePrefsProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent2Impl, 2));
      this.provideStorageProvider = DoubleCheck.provider(new SwitchingProvider<AccountPrefsProvider>(appComponent2Impl, 3));
      this.provideConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountProvider>(appComponent2Impl, 4));
      this.provideUserAgentProvider = DoubleCheck.provider(new SwitchingProvider<UserAgentProvider>(appComponent2Impl, 5));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponent2Impl, 6));
      this.provideAccountStorageProvider = DoubleCheck.provider(new SwitchingProvider<SessionProvider>(appComponent2Impl, 7));
      this.provideAccountPrefsResolverProvider = DoubleCheck.provider(new SwitchingProvider<AccountPrefsManager>(appComponent2Impl, 8));
      this.provideThemeResolverProvider = DoubleCheck.provider(new SwitchingProvider<ThemeRepository>(appComponent2Impl, 9));
      this.provideEvtaTiaProvider = DoubleCheck.provider(new SwitchingProvider<EvtaTia>(appComponent2Impl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent2Impl, 11));
      this.provideSecureHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent2Impl, 12));
      this.provideMediaHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponent2Impl, 218));
      this.provideDebugAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<DebugAppDatabase>(appComponent2Impl, 13));
      this.provideDebugDatabaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GarroTroRepository>(appComponent2Impl, 14));
      this.provideHostsConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<HostsConfigManager>(appComponent2Impl, 15));
      this.provideHostsManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigManager>(appComponent2Impl, 16));
      this.provideMoneyClientProvider = DoubleCheck.provider(new SwitchingProvider<InternalApiClient>(appComponent2Impl, 17));
      this.provideAppDatabaseProvider = SingleCheck.provider(new SwitchingProvider<AppDatabase>(appComponent2Impl, 18));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(appComponent2Impl, 19));
      this.provideDaoProvider = DoubleCheck.provider(new SwitchingProvider<OperationDao>(appComponent2Impl, 20));
      this.provideShowcaseReferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShowcaseDao>(appComponent2Impl, 21));
      this.provideShowcaseRepresentationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalCategoriesStorage>(appComponent2Impl, 22));
      this.provideYmAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YmAccountRepository>(appComponent2Impl, 23));
      this.providePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDao>(appComponent2Impl, 24));
      this.provideMcbpCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<McbpCardDao>(appComponent2Impl, 25));
      this.provideApplicationConfigProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigProvider>(appComponent2Impl, 26));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(appComponent2Impl, 27));
      this.createCashbackShortcutHelperProvider = new SwitchingProvider<>(appComponent2Impl, 28);
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(appComponent2Impl, 29));
      this.provideHostsProviderProvider = DoubleCheck.provider(new SwitchingProvider<HostConfig>(appComponent2Impl, 30));
      this.provideNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(appComponent2Impl, 31));
      this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(new SwitchingProvider<DispatchingAndroidInjector<Object>>(appComponent2Impl, 32));
      this.entryPointActivitySubcomponentBuilderProvider = new SwitchingProvider<EntryPointActivitySubcomponent.Builder>(appComponent2Impl, 33);
      this.jaldaLinFragmentSubcomponentFactoryProvider = new SwitchingProvider<JaldaLinFragmentSubcomponent.Factory>(appComponent2Impl, 34);
      this.provideEntryMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FlagHolder>(appComponent2Impl, 35));
      this.provideWebViewConfigProvider = DoubleCheck.provider(new SwitchingProvider<UrlOpener>(appComponent2Impl, 36));
      this.walletActivitySubcomponentBuilderProvider = new SwitchingProvider<WalletActivitySubcomponent.Builder>(appComponent2Impl, 37);
      this.miteRoActivitySubcomponentBuilderProvider = new SwitchingProvider<MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder>(appComponent2Impl, 38);
      this.miteRoDetailsActivitySubcomponentBuilderProvider = new SwitchingProvider<MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder>(appComponent2Impl, 39);
      this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountSettings>(appComponent2Impl, 40));
      this.provideEmptyAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<MoneyFormatter>(appComponent2Impl, 41));
      this.provideYooProfilerProvider = DoubleCheck.provider(new SwitchingProvider<YooProfiler>(appComponent2Impl, 42));
      this.walletFragmentSubcomponentFactoryProvider = new SwitchingProvider<WalletFragmentSubcomponent.Factory>(appComponent2Impl, 43);
      this.provideSearchQueryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryDao>(appComponent2Impl, 68));
      this.provideSbpBankDatabaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SbpBankDao>(appComponent2Impl, 69));
      this.provideBanksComponentProvider = DoubleCheck.provider(new SwitchingProvider<BankFinder>(appComponent2Impl, 70));
      this.provideAppWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppWidgetDao>(appComponent2Impl, 95));
      this.mobileActivitySubcomponentBuilderProvider = new SwitchingProvider<MobileActivitySubcomponent.Builder>(appComponent2Impl, 44);
      this.preparePaymentActivitySubcomponentBuilderProvider = new SwitchingProvider<PreparePaymentActivitySubcomponent.Builder>(appComponent2Impl, 45);
      this.createInvoiceActivitySubcomponentFactoryProvider = new SwitchingProvider<CreateInvoiceActivitySubcomponent.Factory>(appComponent2Impl, 46);
      this.currencyAccountDetailsActivitySubcomponentBuilderProvider = new SwitchingProvider<CurrencyAccountDetailsActivitySubcomponent.Builder>(appComponent2Impl, 47);
      this.migrationUpdateFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<MigrationUpdateFragment>>(appComponent2Impl, 48);
      this.migrationUpdateBottomSheetDialogSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>>(appComponent2Impl, 49);
      this.settingsFragmentSubcomponentFactoryProvider = new SwitchingProvider<SettingsFragmentSubcomponent.Factory>(appComponent2Impl, 50);
      this.accountCheckerFragmentSubcomponentFactoryProvider = new SwitchingProvider<AccountCheckerFragmentSubcomponent.Factory>(appComponent2Impl, 51);
      this.paymentsActivitySubcomponentBuilderProvider = new SwitchingProvider<PaymentsActivitySubcomponent.Builder>(appComponent2Impl, 52);
      this.accessCodeActivitySubcomponentBuilderProvider = new SwitchingProvider<AccessCodeActivitySubcomponent.Builder>(appComponent2Impl, 53);
      this.allAccountsActivitySubcomponentFactoryProvider = new SwitchingProvider<AllAccountsActivitySubcomponent.Factory>(appComponent2Impl, 54);
      this.showcasesFragmentSubcomponentFactoryProvider = new SwitchingProvider<ShowcasesFragmentSubcomponent.Factory>(appComponent2Impl, 55);
      this.authActivitySubcomponentBuilderProvider = new SwitchingProvider<AuthActivitySubcomponent.Builder>(appComponent2Impl, 56);
      this.mainMenuButtonsActivitySubcomponentBuilderProvider = new SwitchingProvider<MainMenuButtonsActivitySubcomponent.Builder>(appComponent2Impl, 57);
      this.showcasePaymentsActivitySubcomponentBuilderProvider = new SwitchingProvider<ShowcasePaymentsActivitySubcomponent.Builder>(appComponent2Impl, 58);
      this.addBankCardActivitySubcomponentBuilderProvider = new SwitchingProvider<AddBankCardActivitySubcomponent.Builder>(appComponent2Impl, 59);
      this.innBillShowcaseFragmentSubcomponentBuilderProvider = new SwitchingProvider<InnBillShowcaseFragmentSubcomponent.Builder>(appComponent2Impl, 60);
      this.similarPaymentsFragmentSubcomponentBuilderProvider = new SwitchingProvider<SimilarPaymentsFragmentSubcomponent.Builder>(appComponent2Impl, 61);
      this.sbpDefaultBankActivitySubcomponentBuilderProvider = new SwitchingProvider<SbpDefaultBankActivitySubcomponent.Builder>(appComponent2Impl, 62);
      this.recipientByPhoneControllerFragmentSubcomponentBuilderProvider = new SwitchingProvider<RecipientByPhoneControllerFragmentSubcomponent.Builder>(appComponent2Impl, 63);
      this.unacceptedTransfersActivitySubcomponentFactoryProvider = new SwitchingProvider<UnacceptedTransfersActivitySubcomponent.Factory>(appComponent2Impl, 64);
      this.creditsFragmentSubcomponentBuilderProvider = new SwitchingProvider<CreditsFragmentSubcomponent.Builder>(appComponent2Impl, 65);
      this.shoppingFragmentSubcomponentFactoryProvider = new SwitchingProvider<ShoppingFragmentSubcomponent.Factory>(appComponent2Impl, 66);
      this.helpActivitySubcomponentFactoryProvider = new SwitchingProvider<HelpActivitySubcomponent.Factory>(appComponent2Impl, 67);
      this.searchActivitySubcomponentBuilderProvider = new SwitchingProvider<SearchActivitySubcomponent.Builder>(appComponent2Impl, 71);
      this.startSearchFragmentSubcomponentBuilderProvider = new SwitchingProvider<StartSearchFragmentSubcomponent.Builder>(appComponent2Impl, 72);
      this.searchResultsFragmentSubcomponentBuilderProvider = new SwitchingProvider<SearchResultsFragmentSubcomponent.Builder>(appComponent2Impl, 73);
      this.pelveNixActivitySubcomponentBuilderProvider = new SwitchingProvider<PelveNixActivitySubcomponent.Builder>(appComponent2Impl, 74);
      this.hceResultActivitySubcomponentFactoryProvider = new SwitchingProvider<HceResultActivitySubcomponent.Factory>(appComponent2Impl, 75);
      this.transferContractFragmentSubcomponentBuilderProvider = new SwitchingProvider<TransferContractFragmentSubcomponent.Builder>(appComponent2Impl, 76);
      this.transferToCardActivitySubcomponentBuilderProvider = new SwitchingProvider<TransferToCardActivitySubcomponent.Builder>(appComponent2Impl, 77);
      this.currencyAccountFragmentSubcomponentBuilderProvider = new SwitchingProvider<CurrencyAccountFragmentSubcomponent.Builder>(appComponent2Impl, 78);
      this.currencyExchangeActivitySubcomponentFactoryProvider = new SwitchingProvider<CurrencyExchangeActivitySubcomponent.Factory>(appComponent2Impl, 79);
      this.suggestedCurrencyAccountListActivitySubcomponentFactoryProvider = new SwitchingProvider<SuggestedCurrencyAccountListActivitySubcomponent.Factory>(appComponent2Impl, 80);
      this.loginActivitySubcomponentFactoryProvider = new SwitchingProvider<LoginActivitySubcomponent.Factory>(appComponent2Impl, 81);
      this.selectThemeActivitySubcomponentBuilderProvider = new SwitchingProvider<SelectThemeActivitySubcomponent.Builder>(appComponent2Impl, 82);
      this.barcodeRecognizeActivitySubcomponentBuilderProvider = new SwitchingProvider<BarcodeRecognizeActivitySubcomponent.Builder>(appComponent2Impl, 83);
      this.emailRequestActivitySubcomponentBuilderProvider = new SwitchingProvider<EmailRequestActivitySubcomponent.Builder>(appComponent2Impl, 84);
      this.walletEnrollmentActivitySubcomponentBuilderProvider = new SwitchingProvider<WalletEnrollmentActivitySubcomponent.Builder>(appComponent2Impl, 85);
      this.personalInfoShowcaseActivitySubcomponentBuilderProvider = new SwitchingProvider<PersonalInfoShowcaseActivitySubcomponent.Builder>(appComponent2Impl, 86);
      this.curtainBottomSheetFragmentSubcomponentBuilderProvider = new SwitchingProvider<CurtainBottomSheetSubcomponent.Builder>(appComponent2Impl, 87);
      this.fiscalizationEmailFragmentSubcomponentBuilderProvider = new SwitchingProvider<FiscalizationEmailFragmentSubcomponent.Builder>(appComponent2Impl, 88);
      this.informerBottomSheetDialogSubcomponentFactoryProvider = new SwitchingProvider<InformerBottomSheetDialogSubcomponent.Factory>(appComponent2Impl, 89);
      this.invoiceListFragmentSubcomponentFactoryProvider = new SwitchingProvider<InvoiceListFragmentSubcomponent.Factory>(appComponent2Impl, 90);
      this.identificationMethodsActivitySubcomponentFactoryProvider = new SwitchingProvider<IdentificationMethodsActivitySubcomponent.Factory>(appComponent2Impl, 91);
      this.showcaseActivitySubcomponentFactoryProvider = new SwitchingProvider<ShowcaseActivitySubcomponent.Factory>(appComponent2Impl, 92);
      this.entertainmentShowcasesActivitySubcomponentFactoryProvider = new SwitchingProvider<EntertainmentShowcasesActivitySubcomponent.Factory>(appComponent2Impl, 93);
      this.emailAdditionalRequestDialogSubcomponentBuilderProvider = new SwitchingProvider<EmailAdditionalRequestDialogSubcomponent.Builder>(appComponent2Impl, 94);
      this.onboardingIdentificationFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<OnboardingIdentificationFragment>>(appComponent2Impl, 108);
      this.transferActivitySubcomponentBuilderProvider = new SwitchingProvider<TransferActivitySubcomponent.Builder>(appComponent2Impl, 109);
      this.linkBankCardActivitySubcomponentBuilderProvider = new SwitchingProvider<LinkBankCardActivitySubcomponent.Builder>(appComponent2Impl, 110);
      this.catalogFragmentSubcomponentBuilderProvider = new SwitchingProvider<CatalogFragmentSubcomponent.Builder>(appComponent2Impl, 111);
      this.rentaLixActivitySubcomponentBuilderProvider = new SwitchingProvider<RentaLixActivitySubcomponent.RentaLixActivitySubcomponentBuilder>(appComponent2Impl, 112);
      this.zalbeVelActivitySubcomponentBuilderProvider = new SwitchingProvider<ZalbeVelActivitySubcomponent.Builder>(appComponent2Impl, 113);
      this.forcedLogoutAlertActivitySubcomponentBuilderProvider = new SwitchingProvider<ForcedLogoutAlertActivitySubcomponent.Builder>(appComponent2Impl, 114);
      this.emailRequestFragmentSubcomponentBuilderProvider = new SwitchingProvider<EmailRequestSubcomponent.Builder>(appComponent2Impl, 115);
      this.authFragmentSubcomponentBuilderProvider = new SwitchingProvider<AuthFragmentSubcomponent.Builder>(appComponent2Impl, 116);
      this.showcaseFragmentSubcomponentBuilderProvider = new SwitchingProvider<ShowcaseFragmentSubcomponent.Builder>(appComponent2Impl, 117);
      this.xmlShowcaseFragmentSubcomponentBuilderProvider = new SwitchingProvider<XmlShowcaseFragmentSubcomponent.Builder>(appComponent2Impl, 118);
      this.barcodeRecognizeFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<BarcodeRecognizeFragment>>(appComponent2Impl, 211);
      this.contractFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<ContractFragment>>(appComponent2Impl, 250);
      this.confirmationFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<ConfirmationFragment>>(appComponent2Impl, 251);
      this.valroVelFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<ValroVelFragment>>(appComponent2Impl, 252);
      this.mobileFragmentSubcomponentFactoryProvider = new SwitchingProvider<MobileFragmentSubcomponent.Factory>(appComponent2Impl, 253);
      this.onboardingSelectThemeActivitySubcomponentBuilderProvider = new SwitchingProvider<OnboardingSelectThemeActivitySubcomponent.Builder>(appComponent2Impl, 206);
      this.onboardingMainMenuButtonsActivitySubcomponentBuilderProvider = new SwitchingProvider<OnboardingMainMenuButtonsActivitySubcomponent.Builder>(appComponent2Impl, 207);
      this.transferFormActivitySubcomponentBuilderProvider = new SwitchingProvider<TransferFormActivitySubcomponent.Builder>(appComponent2Impl, 208);
      this.transferRepeatActivitySubcomponentBuilderProvider = new SwitchingProvider<TransferRepeatActivitySubcomponent.Builder>(appComponent2Impl, 209);
      this.p2pFragmentSubcomponentFactoryProvider = new SwitchingProvider<P2pFragmentSubcomponent.Factory>(appComponent2Impl, 254);
      this.userProfileActivitySubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<UserProfileActivity>>(appComponent2Impl, 210);
      this.autoLockActivitySubcomponentFactoryProvider = new SwitchingProvider<AutoLockActivitySubcomponent.Factory>(appComponent2Impl, 219);
      this.userProfileFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<UserProfileFragment>>(appComponent2Impl, 220);
      this.me2MeBanksListFragmentSubcomponentBuilderProvider = new SwitchingProvider<Me2MeBanksListFragmentSubcomponent.Builder>(appComponent2Impl, 202);
      this.me2MeConfirmationBanksListFragmentSubcomponentBuilderProvider = new SwitchingProvider<Me2MeConfirmationBanksListFragmentSubcomponent.Builder>(appComponent2Impl, 203);
      this.me2MeStatusDetailsFragmentSubcomponentBuilderProvider = new SwitchingProvider<Me2MeStatusDetailsFragmentSubcomponent.Builder>(appComponent2Impl, 204);
      this.me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilderProvider = new SwitchingProvider<Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent.Builder>(appComponent2Impl, 205);
      this.me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilderProvider = new SwitchingProvider<Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent.Builder>(appComponent2Impl, 331);
      this.categoryDetailsFragmentSubcomponentBuilderProvider = new SwitchingProvider<CategoryDetailsFragmentSubcomponent.CategoryDetailsFragmentSubcomponentBuilder>(appComponent2Impl, 197);
      this.galveTraListActivitySubcomponentFactoryProvider = new SwitchingProvider<GalveTraListActivitySubcomponent.Factory>(appComponent2Impl, 198);
      this.showcaseCategoriesFragmentSubcomponentFactoryProvider = new SwitchingProvider<ShowcaseCategoriesFragmentSubcomponent.Factory>(appComponent2Impl, 199);
      this.catalogLifestyleFragmentSubcomponentBuilderProvider = new SwitchingProvider<CatalogLifestyleFragmentSubcomponent.Builder>(appComponent2Impl, 200);
      this.catalogPaymentFragmentSubcomponentBuilderProvider = new SwitchingProvider<CatalogPaymentFragmentSubcomponent.Builder>(appComponent2Impl, 201);
      this.prepareConfirmationFragmentSubcomponentBuilderProvider = new SwitchingProvider<PrepareConfirmationFragmentSubcomponent.Builder>(appComponent2Impl, 212);
      this.transfersToSngFragmentSubcomponentBuilderProvider = new SwitchingProvider<TransfersToSngFragmentSubcomponent.Builder>(appComponent2Impl, 215);
      this.garteRelSubcomponentBuilderProvider = new SwitchingProvider<GarteRelSubcomponent.Builder>(appComponent2Impl, 216);
      this.unacceptedTransfersFragmentSubcomponentFactoryProvider = new SwitchingProvider<UnacceptedTransfersFragmentSubcomponent.Factory>(appComponent2Impl, 213);
      this.cashbackPerCheckWebViewFragmentSubcomponentBuilderProvider = new SwitchingProvider<CashbackPerCheckWebViewFragmentSubcomponent.CashbackPerCheckWebViewFragmentSubcomponentBuilder>(appComponent2Impl, 214);
      this.addFundsListFragmentSubcomponentBuilderProvider = new SwitchingProvider<AddFundsListFragmentSubcomponent.Builder>(appComponent2Impl, 196);
      this.historyEntryPointFragmentSubcomponentFactoryProvider = new SwitchingProvider<HistoryEntryPointFragmentSubcomponent.Factory>(appComponent2Impl, 195);
      this.contactsFragmentSubcomponentBuilderProvider = new SwitchingProvider<ContactsFragmentSubcomponent.Builder>(appComponent2Impl, 193);
      this.uinBillShowcaseFragmentSubcomponentBuilderProvider = new SwitchingProvider<UinBillShowcaseFragmentSubcomponent.Builder>(appComponent2Impl, 194);
      this.identificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactoryProvider = new SwitchingProvider<FnsInputPersonalDataFragmentSubcomponent.Factory>(appComponent2Impl, 187);
      this.identificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactoryProvider = new SwitchingProvider<FnsInputSecondDocumentFragmentSubcomponent.Factory>(appComponent2Impl, 188);
      this.identificationFnsConfirmFragmentSubcomponentFactoryProvider = new SwitchingProvider<FnsConfirmFragmentSubcomponent.Factory>(appComponent2Impl, 189);
      this.identificationFnsConfirmInnFragmentSubcomponentFactoryProvider = new SwitchingProvider<FnsConfirmInnFragmentSubcomponent.Factory>(appComponent2Impl, 190);
      this.identificationFnsSuccessFragmentSubcomponentFactoryProvider = new SwitchingProvider<FnsSuccessFragmentSubcomponent.Factory>(appComponent2Impl, 191);
      this.identificationEsiaPersonalDataFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationEsiaPersonalDataFragmentSubcomponent.Builder>(appComponent2Impl, 192);
      this.selectCompanyFragmentSubcomponentBuilderProvider = new SwitchingProvider<SelectCompanyFragmentSubcomponent.Builder>(appComponent2Impl, 183);
      this.searchCompaniesFragmentSubcomponentFactoryProvider = new SwitchingProvider<SearchCompaniesFragmentSubcomponent.Factory>(appComponent2Impl, 184);
      this.regionSelectionFragmentSubcomponentBuilderProvider = new SwitchingProvider<RegionSelectionFragmentSubcomponent.Builder>(appComponent2Impl, 185);
      this.linkGoogleFragmentSubcomponentBuilderProvider = new SwitchingProvider<LinkGoogleComponent.LinkGoogleSubcomponentBuilder>(appComponent2Impl, 186);
      this.informerEntryPointFragmentSubcomponentFactoryProvider = new SwitchingProvider<InformerEntryPointFragmentSubcomponent.Factory>(appComponent2Impl, 182);
      this.autoPaymentByDateFragmentSubcomponentFactoryProvider = new SwitchingProvider<AutoPaymentByDateFragmentSubcomponent.Factory>(appComponent2Impl, 181);
      this.contactlessActivitySubcomponentBuilderProvider = new SwitchingProvider<ContactlessActivitySubcomponent.ContactlessActivitySubcomponentBuilder>(appComponent2Impl, 180);
      this.identificationMethodsFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationMethodsFragmentSubcomponent.Builder>(appComponent2Impl, 179);
      this.identificationStatusesFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationStatusesFragmentSubcomponent.Builder>(appComponent2Impl, 178);
      this.identificationEsiaAuthorizationFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationEsiaAuthorizationFragmentSubcomponent.Builder>(appComponent2Impl, 177);
      this.notificationTrampolineActivitySubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<NotificationTrampolineActivity>>(appComponent2Impl, 176);
      this.detailsResultFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<DetailsResultFragment>>(appComponent2Impl, 240);
      this.valreRaFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<ValreRaFragment>>(appComponent2Impl, 290);
      this.createBudgetFragmentSubcomponentBuilderProvider = new SwitchingProvider<CreateBudgetFragmentSubcomponent.CreateBudgetFragmentSubcomponentBuilder>(appComponent2Impl, 166);
      this.selectBudgetValueFragmentSubcomponentBuilderProvider = new SwitchingProvider<SelectBudgetValueFragmentSubcomponent.SelectBudgetValueFragmentSubcomponentBuilder>(appComponent2Impl, 167);
      this.editBudgetValueFragmentSubcomponentBuilderProvider = new SwitchingProvider<EditBudgetValueFragmentSubcomponent.EditBudgetValueFragmentSubcomponentBuilder>(appComponent2Impl, 168);
      this.editBudgetFragmentSubcomponentBuilderProvider = new SwitchingProvider<EditBudgetFragmentSubcomponent.EditBudgetFragmentSubcomponentBuilder>(appComponent2Impl, 169);
      this.myBudgetsPeriodFragmentSubcomponentBuilderProvider = new SwitchingProvider<MyBudgetsPeriodFragmentSubcomponent.MyBudgetsPeriodFragmentSubcomponentBuilder>(appComponent2Impl, 170);
      this.zenbeNorFragmentSubcomponentBuilderProvider = new SwitchingProvider<ZenbeNorFragmentSubcomponent.ZenbeNorFragmentSubcomponentBuilder>(appComponent2Impl, 171);
      this.periodDetailsFragmentSubcomponentBuilderProvider = new SwitchingProvider<PeriodDetailsFragmentSubcomponent.PeriodDetailsFragmentSubcomponentBuilder>(appComponent2Impl, 172);
      this.changeOperationCategoryActivitySubcomponentBuilderProvider = new SwitchingProvider<ChangeOperationCategoryActivitySubcomponent.ChangeOperationCategoryActivitySubcomponentBuilder>(appComponent2Impl, 173);
      this.topSpendingBlockFragmentSubcomponentBuilderProvider = new SwitchingProvider<TopSpendingBlockFragmentSubcomponent.TopSpendingBlockFragmentSubcomponentBuilder>(appComponent2Impl, 174);
      this.calmeVikFragmentSubcomponentBuilderProvider = new SwitchingProvider<CalmeVikFragmentSubcomponent.CalmeVikFragmentSubcomponentBuilder>(appComponent2Impl, 241);
      this.melneRioFragmentSubcomponentBuilderProvider = new SwitchingProvider<MelneRioFragmentSubcomponent.MelneRioFragmentSubcomponentBuilder>(appComponent2Impl, 242);
      this.budgetFragmentSubcomponentBuilderProvider = new SwitchingProvider<BudgetFragmentSubcomponent.BudgetFragmentSubcomponentBuilder>(appComponent2Impl, 243);
      this.operationsFragmentSubcomponentFactoryProvider = new SwitchingProvider<OperationsFragmentSubcomponent.Factory>(appComponent2Impl, 175);
      this.soltaNorFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<SoltaNorFragment>>(appComponent2Impl, 164);
      this.soltaNorProfileFragmentSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<SoltaNorProfileFragment>>(appComponent2Impl, 165);
      this.identificationEsiaSuccessFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationEsiaSuccessFragmentSubcomponent.Builder>(appComponent2Impl, 163);
      this.recipientByPhoneFragmentSubcomponentBuilderProvider = new SwitchingProvider<RecipientByPhoneFragmentSubcomponent.Builder>(appComponent2Impl, 162);
      this.galvaRenActivitySubcomponentFactoryProvider = new SwitchingProvider<GalvaRenActivitySubcomponent.Factory>(appComponent2Impl, 158);
      this.qrCodeNotActiveBottomSheetDialogSubcomponentBuilderProvider = new SwitchingProvider<QrCodeNotActiveBottomSheetDialogInjector.QrCodeNotActiveBottomSheetDialogSubcomponentBuilder>(appComponent2Impl, 159);
      this.periodicConfirmIdentificationShowcaseActivitySubcomponentBuilderProvider = new SwitchingProvider<PeriodicConfirmSubcomponent.Builder>(appComponent2Impl, 160);
      this.identificationDetailsFragmentSubcomponentBuilderProvider = new SwitchingProvider<IdentificationDetailsSubcomponent.Builder>(appComponent2Impl, 332);
      this.confirmIdentificationShowcaseActivitySubcomponentBuilderProvider = new SwitchingProvider<ConfirmIdentificationShowcaseActivityInjector.Builder>(appComponent2Impl, 161);
      this.identificationStatusesActivitySubcomponentBuilderProvider = new SwitchingProvider<IdentificationStatusesActivityInjector.Builder>(appComponent2Impl, 154);
      this.billBarcodeScannerFragmentSubcomponentBuilderProvider = new SwitchingProvider<BillBarcodeScannerFragmentInjector.BillBarcodeScannerFragmentSubcomponentBuilder>(appComponent2Impl, 155);
      this.authConfirmFragmentSubcomponentBuilderProvider = new SwitchingProvider<AuthConfirmFragmentSubcomponent.Builder>(appComponent2Impl, 156);
      this.suggestionsManualInputDialogSubcomponentFactoryProvider = new SwitchingProvider<SuggestionsManualInputDialogSubcomponent.Factory>(appComponent2Impl, 157);
      this.provideCredentialsCheckerProvider = DoubleCheck.provider(new SwitchingProvider<FlagChecker>(appComponent2Impl, 152));
      this.provideFeatureProvider = DoubleCheck.provider(new SwitchingProvider<WalletNavigator>(appComponent2Impl, 153));
      this.dismissNotificationServiceSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<DismissNotificationService>>(appComponent2Impl, 148);
      this.hmsMessagingServiceImplSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<HmsMessagingServiceImpl>>(appComponent2Impl, 149);
      this.fcmMessagingServiceImplSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<FcmMessagingServiceImpl>>(appComponent2Impl, 150);
      this.loyaltyCardWidgetServiceSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<LoyaltyCardWidgetService>>(appComponent2Impl, 151);
      this.balanceWidgetProviderSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<BalanceWidgetProvider>>(appComponent2Impl, 143);
      this.favoritesWidgetProviderSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<FavoritesWidgetProvider>>(appComponent2Impl, 144);
      this.operationHistoryWidgetProviderSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<OperationHistoryWidgetProvider>>(appComponent2Impl, 145);
      this.spendingWidgetProviderSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<SpendingWidgetProvider>>(appComponent2Impl, 146);
      this.loyaltyCardWidgetProviderSubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<LoyaltyCardWidgetProvider>>(appComponent2Impl, 147);
      this.addFundsFragmentSubcomponentBuilderProvider = new SwitchingProvider<AddFundsSubcomponent.Builder>(appComponent2Impl, 134);
      this.optionsFragmentSubcomponentBuilderProvider = new SwitchingProvider<OptionsSubcomponent.Builder>(appComponent2Impl, 135);
      this.topUpWidgetCoordinatorFragmentSubcomponentBuilderProvider = new SwitchingProvider<TopUpWidgetCoordinatorSubcomponent.Builder>(appComponent2Impl, 136);
      this.vallaNexSubscribeFragmentSubcomponentBuilderProvider = new SwitchingProvider<VallaNexSubscribeFragmentSubcomponent.Builder>(appComponent2Impl, 137);
      this.widgetSetupFragmentSubcomponentBuilderProvider = new SwitchingProvider<AppWidgetSetupFragmentSubcomponent.Builder>(appComponent2Impl, 138);
      this.hardMigrationAccountFragmentSubcomponentBuilderProvider = new SwitchingProvider<HardMigrationAccountFragmentInjector.Builder>(appComponent2Impl, 139);
      this.softMigrationAccountFragmentSubcomponentBuilderProvider = new SwitchingProvider<SoftMigrationAccountFragmentInjector.Builder>(appComponent2Impl, 140);
      this.migrationTransferredAccountFragmentSubcomponentBuilderProvider = new SwitchingProvider<MigrationTransferredAccountFragmentInjector.Builder>(appComponent2Impl, 141);
      this.startTransferFragmentSubcomponentFactoryProvider = new SwitchingProvider<StartTransferFragmentSubcomponent.Factory>(appComponent2Impl, 142);
      this.ymCardPaymentsActivitySubcomponentBuilderProvider = new SwitchingProvider<YmCardPaymentsActivitySubcomponent.Builder>(appComponent2Impl, 129);
      this.ymCardShowcasePaymentActivitySubcomponentBuilderProvider = new SwitchingProvider<YmCardShowcasePaymentActivitySubcomponent.Builder>(appComponent2Impl, 130);
      this.addBankCardFragmentSubcomponentFactoryProvider = new SwitchingProvider<AddBankCardFragmentSubcomponent.Factory>(appComponent2Impl, 131);
      this.editBankCardFragmentSubcomponentFactoryProvider = new SwitchingProvider<EditBankCardFragmentSubcomponent.Factory>(appComponent2Impl, 132);
      this.paymentTrafficTicketActivitySubcomponentFactoryProvider = new SwitchingProvider<AndroidInjector.Factory<PaymentTrafficTicketActivity>>(appComponent2Impl, 133);
      this.velviRenListFragmentSubcomponentFactoryProvider = new SwitchingProvider<VelviRenListFragmentSubcomponent.Factory>(appComponent2Impl, 119);
      this.pendingConfirmationsActivitySubcomponentFactoryProvider = new SwitchingProvider<PendingConfirmationsActivitySubcomponent.Factory>(appComponent2Impl, 120);
      this.sbpRecipientActivitySubcomponentBuilderProvider = new SwitchingProvider<SbpRecipientActivitySubcomponent.Builder>(appComponent2Impl, 121);
      this.autoPaymentCreationActivitySubcomponentBuilderProvider = new SwitchingProvider<AutoPaymentCreationActivitySubcomponent.Builder>(appComponent2Impl, 122);
      this.autoPaymentEditActivitySubcomponentBuilderProvider = new SwitchingProvider<AutoPaymentEditActivitySubcomponent.Builder>(appComponent2Impl, 123);
      this.cashbackPerCheckWebViewActivitySubcomponentBuilderProvider = new SwitchingProvider<CashbackPerCheckWebViewActivitySubcomponent.CashbackPerCheckWebViewActivitySubcomponentBuilder>(appComponent2Impl, 124);
      this.cashbackPerCheckOnBoardingFragmentSubcomponentBuilderProvider = new SwitchingProvider<CashbackPerCheckOnBoardingSubcomponent.CashbackPerCheckOnBoardingSubcomponentBuilder>(appComponent2Impl, 125);
      this.brabeNorFragmentSubcomponentBuilderProvider = new SwitchingProvider<BrabeNorFragmentSubcomponent.Builder>(appComponent2Impl, 126);
      this.torneNexFragmentSubcomponentBuilderProvider = new SwitchingProvider<TorneNexFragmentSubcomponent.Builder>(appComponent2Impl, 127);
      this.bonusesFragmentSubcomponentBuilderProvider = new SwitchingProvider<BonusesFragmentSubcomponent.Builder>(appComponent2Impl, 128);
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private App injectApp(App instance) {
      AppInjector.injectAppConfig(instance, provideShowcaseReferenceRepositoryProvider.get());
      AppInjector.injectAppState(instance, provideShowcaseRepresentationRepositoryProvider.get());
      AppInjector.injectEventSink(instance, provideThemeResolverProvider.get());
      AppInjector.injectPreferences(instance, new ThemeNameResolver());
      AppInjector.injectTracker(instance, talroDexSource());
      AppInjector.injectNotifier(instance, booleanFlag());
      AppInjector.injectPayments(instance, provideUserAgentProvider.get());
      AppInjector.injectSessionManager(instance, mapWorkerFactory());
      AppInjector.injectNetworkClient(instance, provideYmAccountRepositoryProvider.get());
      AppInjector.injectEvtaTia(instance, provideEvtaTiaProvider.get());
      AppInjector.injectCrashReporter(instance, provideStorageProvider.get());
      AppInjector.injectNavigator(instance, provideConfigRepositoryProvider.get());
      AppInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      AppInjector.injectCacheProvider(instance, provideMoneyClientProvider);
      AppInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
      AppInjector.injectLoggingHelper(instance, logBuffer());
      AppInjector.injectLocalStorage(instance, provideApplicationConfigProvider.get());
      AppInjector.injectHttpClientProvider(instance, provideMediaHttpClientProvider);
      AppInjector.injectUserRepository(instance, DoubleCheck.lazy(createCashbackShortcutHelperProvider));
      AppInjector.injectBillingCache(instance, deviceIdSupplier());
      AppInjector.injectDialogsController(instance, dialogsController());
      AppInjector.injectEventBus(instance, foodStateStorage());
      AppInjector.injectAnalyticsTracker(instance, pushNotificationsInitializer());
      AppInjector.injectRouter(instance, provideHostsManagerProvider.get());
      AppInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
      AppInjector.injectSecureHttpClient(instance, provideSecureHttpClientProvider.get());
      AppInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      AppInjector.injectJobScheduler(instance, injectingLifecycleCallbacks());
      AppInjector.injectAccountStore(instance, provideCoroutineScopeProvider.get());
      AppInjector.injectFeatureToggles(instance, vallaNexStateStore());
      AppInjector.injectLocaleManager(instance, provideMcbpCardRepositoryProvider.get());
      AppInjector.injectMigrationAccountManager(instance, migrationAccountManager());
      AppInjector.injectSecureStorage(instance, refreshable());
      AppInjector.injectSyncManager(instance, provideDaoProvider.get());
      AppInjector.injectPushManager(instance, providePaymentRepositoryProvider.get());
      AppInjector.injectWalletRepository(instance, providePrefsProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.Application
          return (T) ApplicationFactory.provideApplication(appComponent2Impl.appModule, appComponent2Impl.setApplication);

          case 1: // android.content.Context
          return (T) ContextFactory.provideContext(appComponent2Impl.appModule, appComponent2Impl.setApplication);

          case 2: // account.prefs.AppPreferences
          return (T) ApplicationModuleConfigFactory.providePrefs(appComponent2Impl.storageModule, appComponent2Impl.provideApplicationProvider.get());

          case 3: // account.prefs.di.AccountPrefsProvider
          return (T) ApplicationModuleClientFactory.provideStorage(appComponent2Impl.storageModule, appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.providePrefsProvider.get());

          case 4: // account.AccountProvider
          return (T) CoreServiceFactory.provideConfigRepository(appComponent2Impl.configModule);

          case 5: // api.result.UserAgentProvider
          return (T) ContextProviderFactory.provideUserAgent(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get());

          case 6: // com.google.gson.Gson
          return (T) AppModuleGsonFactory.provideGson(appComponent2Impl.appModule);

          case 7: // app.session.SessionProvider
          return (T) ApiServiceFactory.provideAccountStorage(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideGsonProvider.get(), appComponent2Impl.providePrefsProvider.get());

          case 8: // account.prefs.AccountPrefsManager
          return (T) ClientFactory2.provideAccountPrefsResolver(appComponent2Impl.appModule, appComponent2Impl.provideAccountStorageProvider.get());

          case 9: // ui.theme.ThemeRepository
          return (T) ServiceWithConfigFactory.provideThemeResolver(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideAccountPrefsResolverProvider.get());

          case 10: // ru.quasano.money.EvtaTia
          return (T) EvtaTiaFactory.provideEvtaTia(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.providePrefsProvider.get(), appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.provideThemeResolverProvider.get(), appComponent2Impl.provideUserAgentProvider.get());

          case 11: // okhttp3.OkHttpClient, the plain client of EvtaTia
          return (T) OkHttpClientFactory.provideOkHttpClient(appComponent2Impl.appModule, appComponent2Impl.provideEvtaTiaProvider.get());

          case 12: // okhttp3.OkHttpClient, the secure client of the app module
          return (T) AppModuleDefaultHttpClientFactory.provideSecureHttpClient(appComponent2Impl.appModule, appComponent2Impl.provideEvtaTiaProvider.get());

          case 13: // ru.quasano.money.databaseDebug.DebugAppDatabase
          return (T) DebugAppDatabaseFactory.provideDebugAppDatabase(appComponent2Impl.databaseModule, appComponent2Impl.provideApplicationProvider.get());

          case 14: // debug.hosts.GarroTroRepository
          return (T) DebugDaoFactory.provideDebugDatabaseRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideDebugAppDatabaseProvider.get());

          case 15: // app.hosts.HostsConfigManager
          return (T) RepositoryFactory.provideHostsConfigManager(appComponent2Impl.hostsModule);

          case 16: // app.config3.ConfigManager
          return (T) SessionFactory.provideHostsManager(appComponent2Impl.hostsModule, appComponent2Impl.provideDebugDatabaseRepositoryProvider.get(), appComponent2Impl.provideHostsConfigManagerProvider.get());

          case 17: // network.converter.InternalApiClient
          return (T) BootstrapFactory.provideMoneyClient(appComponent2Impl.appModule, appComponent2Impl.setApplication, appComponent2Impl.provideEvtaTiaProvider.get(), appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsManagerProvider.get());

          case 18: // ru.quasano.money.database.AppDatabase
          return (T) AppDatabaseFactory.provideAppDatabase(appComponent2Impl.databaseModule, appComponent2Impl.provideApplicationProvider.get());

          case 19: // kotlinx.coroutines.CoroutineScope
          return (T) ProviderFactory7.provideInstance(appComponent2Impl.databaseModule);

          case 20: // app.dao.OperationDao
          return (T) DatabaseDaoFactory.provideOperationsRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 21: // app.dao.ShowcaseDao
          return (T) DatabaseRepositoryFactory.provideShowcaseReferenceRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 22: // app.dao.LocalCategoriesStorage
          return (T) DatabaseRepositoryFactoryB.provideShowcaseRepresentationRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 23: // app.dao.YmAccountRepository
          return (T) DatabaseRepositoryFactoryC.provideYmAccountRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 24: // app.dao.PaymentDao
          return (T) PaymentDaoFactory.providePaymentRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 25: // app.dao.McbpCardDao
          return (T) McbpCardDaoFactory.provideMcbpCardRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 26: // app.remoteconfig.RemoteConfigProvider
          return (T) RemoteConfigSettingsFactory.provideApplicationConfig(appComponent2Impl.remoteConfigProviderModule, RemoteConfigPreferencesFactory.providePreferences(appComponent2Impl.remoteConfigProviderModule, appComponent2Impl.setApplication), RemoteConfigDebugPreferencesFactory.provideViewsMarkerPreferences(appComponent2Impl.remoteConfigProviderModule, appComponent2Impl.setApplication));

          case 27: // ru.quasano.money.images.loader.ImageLoader
          return (T) ImageLoaderFactory.provideImageLoader(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get(), appComponent2Impl.provideSecureHttpClientProvider.get());

          case 28: // shortcut.CashbackShortcutHelper
          return (T) CashbackStoreProvider.createCashbackShortcutHelper(appComponent2Impl.cashbackFeatureModule, appComponent2Impl.provideContextProvider.get(), appComponent2Impl.provideThemeResolverProvider.get());

          case 29: // kotlinx.coroutines.CoroutineDispatcher, the IO dispatcher
          return (T) AppModuleDispatcherFactory.provideDispatcher(appComponent2Impl.appModule);

          case 30: // app.hosts.HostConfig
          return (T) FacadeFactory.provideHostsProvider(appComponent2Impl.hostsModule, appComponent2Impl.provideHostsManagerProvider.get());

          case 31: // network.converter.ApiClient
          return (T) AppModuleServiceFactory.provideNetworkClient(appComponent2Impl.appModule, appComponent2Impl.provideMoneyClientProvider.get());

          case 32: // dagger.android.DispatchingAndroidInjector<java.lang.Object>
          return (T) DispatchingAndroidInjector_Factory.<Object>newInstance(appComponent2Impl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());

          case 33: // app.di.subcomponents2.EntryPointActivitySubcomponent.Builder
          return (T) new EntryPointActivitySubcomponentBuilder(appComponent2Impl);

          case 34: // di.JaldaLinFragmentSubcomponent.Factory
          return (T) new JaldaLinFragmentSubcomponentFactory(appComponent2Impl);

          case 35: // flags.FlagHolder
          return (T) ComponentFactory.provideEntryMethodRepository(appComponent2Impl.analyticsEntryMethodModule);

          case 36: // app.resources.third.UrlOpener
          return (T) ApiClientFactory.provideWebViewConfig(appComponent2Impl.appModule);

          case 37: // app.di.subcomponents2.WalletActivitySubcomponent.Builder
          return (T) new WalletActivitySubcomponentBuilder(appComponent2Impl);

          case 38: // app.credit.injection.MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder
          return (T) new MiteRoActivitySubcomponentBuilder(appComponent2Impl);

          case 39: // app.credit.injection.MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder
          return (T) new MiteRoDetailsActivitySubcomponentBuilder(appComponent2Impl);

          case 40: // accountsettings.AccountSettings
          return (T) ServiceProviderFactory.provideAccountRepository(appComponent2Impl.appModule, appComponent2Impl.provideAccountPrefsResolverProvider.get());

          case 41: // app.datetime.format.MoneyFormatter
          return (T) Preconditions.checkNotNullFromProvides(appComponent2Impl.appModule.provideEmptyAnalytics());

          case 42: // ru.evtatia.sdk.yooprofiler.YooProfiler
          return (T) YooProfilerFactory.provideYooProfiler(appComponent2Impl.profilerModule, appComponent2Impl.provideApplicationProvider.get());

          case 43: // di.WalletFragmentSubcomponent.Factory
          return (T) new WalletFragmentSubcomponentFactory(appComponent2Impl);

          case 44: // payment.factory.MobileActivitySubcomponent.Builder
          return (T) new MobileActivitySubcomponentBuilder(appComponent2Impl);

          case 45: // payment.factory.PreparePaymentActivitySubcomponent.Builder
          return (T) new PreparePaymentActivitySubcomponentBuilder(appComponent2Impl);

          case 46: // di.CreateInvoiceActivitySubcomponent.Factory
          return (T) new CreateInvoiceActivitySubcomponentFactory(appComponent2Impl);

          case 47: // app.injection.fragments.CurrencyAccountDetailsActivitySubcomponent.Builder
          return (T) new CurrencyAccountDetailsActivitySubcomponentBuilder(appComponent2Impl);

          case 48: // dagger.android.AndroidInjector.Factory<MigrationUpdateFragment>
          return (T) new MigrationUpdateFragmentSubcomponentFactory(appComponent2Impl);

          case 49: // dagger.android.AndroidInjector.Factory<MigrationUpdateBottomSheetDialog>
          return (T) new MigrationUpdateBottomSheetDialogSubcomponentFactory(appComponent2Impl);

          case 50: // di.SettingsFragmentSubcomponent.Factory
          return (T) new SettingsFragmentSubcomponentFactory(appComponent2Impl);

          case 51: // di.AccountCheckerFragmentSubcomponent.Factory
          return (T) new AccountCheckerFragmentSubcomponentFactory(appComponent2Impl);

          case 52: // payment.factory.PaymentsActivitySubcomponent.Builder
          return (T) new PaymentsActivitySubcomponentBuilder(appComponent2Impl);

          case 53: // app.di.subcomponents2.AccessCodeActivitySubcomponent.Builder
          return (T) new AccessCodeActivitySubcomponentBuilder(appComponent2Impl);

          case 54: // di.AllAccountsActivitySubcomponent.Factory
          return (T) new AllAccountsActivitySubcomponentFactory(appComponent2Impl);

          case 55: // di.ShowcasesFragmentSubcomponent.Factory
          return (T) new ShowcasesFragmentSubcomponentFactory(appComponent2Impl);

          case 56: // auth.injection.AuthActivitySubcomponent.Builder
          return (T) new AuthActivitySubcomponentBuilder(appComponent2Impl);

          case 57: // app.di.subcomponents2.MainMenuButtonsActivitySubcomponent.Builder
          return (T) new MainMenuButtonsActivitySubcomponentBuilder(appComponent2Impl);

          case 58: // payment.factory.ShowcasePaymentsActivitySubcomponent.Builder
          return (T) new ShowcasePaymentsActivitySubcomponentBuilder(appComponent2Impl);

          case 59: // payment.factory.AddBankCardActivitySubcomponent.Builder
          return (T) new AddBankCardActivitySubcomponentBuilder(appComponent2Impl);

          case 60: // app.di.subcomponents.InnBillShowcaseFragmentSubcomponent.Builder
          return (T) new InnBillShowcaseFragmentSubcomponentBuilder(appComponent2Impl);

          case 61: // payment.factory.SimilarPaymentsFragmentSubcomponent.Builder
          return (T) new SimilarPaymentsFragmentSubcomponentBuilder(appComponent2Impl);

          case 62: // app.di.subcomponents.SbpDefaultBankActivitySubcomponent.Builder
          return (T) new SbpDefaultBankActivitySubcomponentBuilder(appComponent2Impl);

          case 63: // app.di.subcomponents.RecipientByPhoneControllerFragmentSubcomponent.Builder
          return (T) new RecipientByPhoneControllerFragmentSubcomponentBuilder(appComponent2Impl);

          case 64: // di.UnacceptedTransfersActivitySubcomponent.Factory
          return (T) new UnacceptedTransfersActivitySubcomponentFactory(appComponent2Impl);

          case 65: // app.injection.fragments.CreditsFragmentSubcomponent.Builder
          return (T) new CreditsFragmentSubcomponentBuilder(appComponent2Impl);

          case 66: // di.ShoppingFragmentSubcomponent.Factory
          return (T) new ShoppingFragmentSubcomponentFactory(appComponent2Impl);

          case 67: // di.HelpActivitySubcomponent.Factory
          return (T) new HelpActivitySubcomponentFactory(appComponent2Impl);

          case 68: // app.dao.SearchQueryDao
          return (T) SearchQueryDaoFactory.provideSearchQueryRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 69: // app.dao.SbpBankDao
          return (T) SbpBankDaoFactory.provideSbpBankDatabaseRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 70: // bank.lookup.BankFinder
          return (T) ModuleProviderFactory.provideInstance(appComponent2Impl.appModule);

          case 71: // search.di.SearchActivitySubcomponent.Builder
          return (T) new SearchActivitySubcomponentBuilder(appComponent2Impl);

          case 72: // search.di.StartSearchFragmentSubcomponent.Builder
          return (T) new StartSearchFragmentSubcomponentBuilder(appComponent2Impl);

          case 73: // search.di.SearchResultsFragmentSubcomponent.Builder
          return (T) new SearchResultsFragmentSubcomponentBuilder(appComponent2Impl);

          case 74: // app.di.subcomponents.PelveNixActivitySubcomponent.Builder
          return (T) new PelveNixActivitySubcomponentBuilder(appComponent2Impl);

          case 75: // di.HceResultActivitySubcomponent.Factory
          return (T) new HceResultActivitySubcomponentFactory(appComponent2Impl);

          case 76: // app.di.subcomponents.TransferContractFragmentSubcomponent.Builder
          return (T) new TransferContractFragmentSubcomponentBuilder(appComponent2Impl);

          case 77: // app.di.subcomponents.TransferToCardActivitySubcomponent.Builder
          return (T) new TransferToCardActivitySubcomponentBuilder(appComponent2Impl);

          case 78: // app.injection.fragments.CurrencyAccountFragmentSubcomponent.Builder
          return (T) new CurrencyAccountFragmentSubcomponentBuilder(appComponent2Impl);

          case 79: // renremex.di.CurrencyExchangeActivitySubcomponent.Factory
          return (T) new CurrencyExchangeActivitySubcomponentFactory(appComponent2Impl);

          case 80: // renremex.di.SuggestedCurrencyAccountListActivitySubcomponent.Factory
          return (T) new SuggestedCurrencyAccountListActivitySubcomponentFactory(appComponent2Impl);

          case 81: // di.LoginActivitySubcomponent.Factory
          return (T) new LoginActivitySubcomponentFactory(appComponent2Impl);

          case 82: // app.di.subcomponents2.SelectThemeActivitySubcomponent.Builder
          return (T) new SelectThemeActivitySubcomponentBuilder(appComponent2Impl);

          case 83: // payment.factory.BarcodeRecognizeActivitySubcomponent.Builder
          return (T) new BarcodeRecognizeActivitySubcomponentBuilder(appComponent2Impl);

          case 84: // auth.injection.EmailRequestActivitySubcomponent.Builder
          return (T) new EmailRequestActivitySubcomponentBuilder(appComponent2Impl);

          case 85: // auth.injection.WalletEnrollmentActivitySubcomponent.Builder
          return (T) new WalletEnrollmentActivitySubcomponentBuilder(appComponent2Impl);

          case 86: // app.di.subcomponents.PersonalInfoShowcaseActivitySubcomponent.Builder
          return (T) new PersonalInfoShowcaseActivitySubcomponentBuilder(appComponent2Impl);

          case 87: // app.injection.topup.CurtainBottomSheetSubcomponent.Builder
          return (T) new CurtainBottomSheetFragmentSubcomponentBuilder(appComponent2Impl);

          case 88: // payment.factory.FiscalizationEmailFragmentSubcomponent.Builder
          return (T) new FiscalizationEmailFragmentSubcomponentBuilder(appComponent2Impl);

          case 89: // di.InformerBottomSheetDialogSubcomponent.Factory
          return (T) new InformerBottomSheetDialogSubcomponentFactory(appComponent2Impl);

          case 90: // di.InvoiceListFragmentSubcomponent.Factory
          return (T) new InvoiceListFragmentSubcomponentFactory(appComponent2Impl);

          case 91: // di.IdentificationMethodsActivitySubcomponent.Factory
          return (T) new IdentificationMethodsActivitySubcomponentFactory(appComponent2Impl);

          case 92: // di.ShowcaseActivitySubcomponent.Factory
          return (T) new ShowcaseActivitySubcomponentFactory(appComponent2Impl);

          case 93: // di.EntertainmentShowcasesActivitySubcomponent.Factory
          return (T) new EntertainmentShowcasesActivitySubcomponentFactory(appComponent2Impl);

          case 94: // app.di.subcomponents2.EmailAdditionalRequestDialogSubcomponent.Builder
          return (T) new EmailAdditionalRequestDialogSubcomponentBuilder(appComponent2Impl);

          case 95: // app.dao.AppWidgetDao
          return (T) RepositoryFactory2.provideAppWidgetRepository(appComponent2Impl.databaseModule, appComponent2Impl.provideAppDatabaseProvider.get(), appComponent2Impl.provideCoroutineScopeProvider.get());

          case 100: // ru.quasano.money.rateme.RateMeWorker
          return (T) new RateMeWorker.RateMeWorkerFactory();

          case 101: // ru.quasano.money.galraTra.worker.GetAvailablePollWorker
          return (T) new GetAvailablePollWorker.GetAvailablePollWorkerFactory();

          case 102: // ru.quasano.money.galraTra.worker.SurveySubmitResultWorker
          return (T) new SurveySubmitResultWorker.SurveySubmitResultWorkerFactory(appComponent2Impl.analyticsListener());

          case 103: // ru.quasano.money.galraTra.worker.SurveyTrackDisplayedWorker
          return (T) new SurveyTrackDisplayedWorker.SurveyWorkerFactory();

          case 104: // ru.quasano.money.view.worker.ChangeMainMenuButtonsWorker
          return (T) new ChangeMainMenuButtonsWorker.ChangeMainMenuButtonsWorkerFactory();

          case 105: // ru.quasano.money.view.worker.ChangeSelectedThemeWorker
          return (T) new ChangeSelectedThemeWorker.ChangeSelectedThemeWorkerFactory();

          case 106: // ru.quasano.money.view.worker.LoadMobileSettingsWorker
          return (T) new LoadMobileSettingsWorker.LoadMobileSettingsWorkerFactory();

          case 107: // ru.quasano.money.notifications.pushes.SubscribeMoneyPushWorker
          return (T) new SubscribeMoneyPushWorker.Factory(appComponent2Impl.provideNetworkClientProvider, appComponent2Impl.providePrefsProvider);

          case 218: // okhttp3.OkHttpClient, the authorized client of the app module
          return (T) AppModuleAuthHttpClientFactory.provideMediaHttpClient(appComponent2Impl.appModule, appComponent2Impl.provideEvtaTiaProvider.get());

          case 240: // dagger.android.AndroidInjector.Factory<DetailsResultFragment>
          return (T) new DetailsResultFragmentSubcomponentFactory(appComponent2Impl);

          case 290: // dagger.android.AndroidInjector.Factory<ValreRaFragment>
          return (T) new ValreRaFragmentSubcomponentFactory(appComponent2Impl);

          case 315: // ru.quasano.money.utils.dialogscontroller.DialogsController, one queue for the app and its screens
          return (T) DialogsControllerFactory.provideDialogsController(appComponent2Impl.walletFragmentModule);

          case 330: { // ru.quasano.money.remoteconfig.RemoteConfigWorker: the remote config fetched from the money API
            remoteconfig.RemoteConfigApi api = RemoteConfigFactory.provideRemoteConfig(appComponent2Impl.remoteConfigProviderModule,
                appComponent2Impl.setApplication, appComponent2Impl.provideOkHttpClientProvider.get(),
                appComponent2Impl.provideHostsProviderProvider.get());
            return (T) ru.quasano.money.remoteconfig.RemoteConfigWorkerFactory.createWorker(api,
                RemoteConfigManagerFactory.remoteConfigRepository(appComponent2Impl.remoteConfigProviderModule,
                    appComponent2Impl.provideGsonProvider.get(),
                    appComponent2Impl.remoteConfigProviderModule.provideRemoteConfigPreferences(appComponent2Impl.setApplication),
                    appComponent2Impl.provideApplicationConfigProvider.get(), api, appComponent2Impl.provideConfigRepositoryProvider.get(),
                    appComponent2Impl.providePrefsProvider.get()),
                appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get());
          }


          case 241: // app.network.CalmeVikFragmentSubcomponent.CalmeVikFragmentSubcomponentBuilder
          return (T) new CalmeVikFragmentSubcomponentBuilder(appComponent2Impl);

          case 242: // app.network.MelneRioFragmentSubcomponent.MelneRioFragmentSubcomponentBuilder
          return (T) new MelneRioFragmentSubcomponentBuilder(appComponent2Impl);

          case 243: // app.network.BudgetFragmentSubcomponent.BudgetFragmentSubcomponentBuilder
          return (T) new BudgetFragmentSubcomponentBuilder(appComponent2Impl);

          case 217: // ru.quasano.money.auth.worker.AccountInfoWorker
          return (T) AccountInfoWorkerFactory_Factory.newInstance(appComponent2Impl.provideMoneyClientProvider.get(), AuthModuleAccountRepositoryFactory.provideAccountRepository(new AuthRepositoriesModule(), appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideHostsManagerProvider.get()));

          case 108: // dagger.android.AndroidInjector.Factory<OnboardingIdentificationFragment>
          return (T) new OnboardingIdentificationFragmentSubcomponentFactory(appComponent2Impl);

          case 109: // app.di.subcomponents.TransferActivitySubcomponent.Builder
          return (T) new TransferActivitySubcomponentBuilder(appComponent2Impl);

          case 110: // payment.factory.LinkBankCardActivitySubcomponent.Builder
          return (T) new LinkBankCardActivitySubcomponentBuilder(appComponent2Impl);

          case 111: // app.di.subcomponents.CatalogFragmentSubcomponent.Builder
          return (T) new CatalogFragmentSubcomponentBuilder(appComponent2Impl);

          case 112: // app.card.injection.RentaLixActivitySubcomponent.RentaLixActivitySubcomponentBuilder
          return (T) new RentaLixActivitySubcomponentBuilder(appComponent2Impl);

          case 113: // zalbeVel.di.ZalbeVelActivitySubcomponent.Builder
          return (T) new ZalbeVelActivitySubcomponentBuilder(appComponent2Impl);

          case 114: // auth.injection.ForcedLogoutAlertActivitySubcomponent.Builder
          return (T) new ForcedLogoutAlertActivitySubcomponentBuilder(appComponent2Impl);

          case 115: // email.di.EmailRequestSubcomponent.Builder
          return (T) new EmailRequestFragmentSubcomponentBuilder(appComponent2Impl);

          case 116: // auth.injection.AuthFragmentSubcomponent.Builder
          return (T) new AuthFragmentSubcomponentBuilder(appComponent2Impl);

          case 117: // payment.factory.ShowcaseFragmentSubcomponent.Builder
          return (T) new ShowcaseFragmentSubcomponentBuilder(appComponent2Impl);

          case 118: // payment.factory.XmlShowcaseFragmentSubcomponent.Builder
          return (T) new XmlShowcaseFragmentSubcomponentBuilder(appComponent2Impl);

          case 119: // di.VelviRenListFragmentSubcomponent.Factory
          return (T) new VelviRenListFragmentSubcomponentFactory(appComponent2Impl);

          case 120: // di.PendingConfirmationsActivitySubcomponent.Factory
          return (T) new PendingConfirmationsActivitySubcomponentFactory(appComponent2Impl);

          case 121: // app.di.subcomponents.SbpRecipientActivitySubcomponent.Builder
          return (T) new SbpRecipientActivitySubcomponentBuilder(appComponent2Impl);

          case 122: // app.di.subcomponents2.AutoPaymentCreationActivitySubcomponent.Builder
          return (T) new AutoPaymentCreationActivitySubcomponentBuilder(appComponent2Impl);

          case 123: // app.di.subcomponents2.AutoPaymentEditActivitySubcomponent.Builder
          return (T) new AutoPaymentEditActivitySubcomponentBuilder(appComponent2Impl);

          case 124: // cashback.di2.CashbackPerCheckWebViewActivitySubcomponent.CashbackPerCheckWebViewActivitySubcomponentBuilder
          return (T) new CashbackPerCheckWebViewActivitySubcomponentBuilder(appComponent2Impl);

          case 125: // cashback.di2.CashbackPerCheckOnBoardingSubcomponent.CashbackPerCheckOnBoardingSubcomponentBuilder
          return (T) new CashbackPerCheckOnBoardingFragmentSubcomponentBuilder(appComponent2Impl);

          case 126: // visa.alias.di.BrabeNorFragmentSubcomponent.Builder
          return (T) new BrabeNorFragmentSubcomponentBuilder(appComponent2Impl);

          case 127: // catalog.di2.TorneNexFragmentSubcomponent.Builder
          return (T) new TorneNexFragmentSubcomponentBuilder(appComponent2Impl);

          case 128: // app.injection.fragments.BonusesFragmentSubcomponent.Builder
          return (T) new BonusesFragmentSubcomponentBuilder(appComponent2Impl);

          case 129: // payment.factory.YmCardPaymentsActivitySubcomponent.Builder
          return (T) new YmCardPaymentsActivitySubcomponentBuilder(appComponent2Impl);

          case 130: // payment.factory.YmCardShowcasePaymentActivitySubcomponent.Builder
          return (T) new YmCardShowcasePaymentActivitySubcomponentBuilder(appComponent2Impl);

          case 131: // di.AddBankCardFragmentSubcomponent.Factory
          return (T) new AddBankCardFragmentSubcomponentFactory(appComponent2Impl);

          case 132: // di.EditBankCardFragmentSubcomponent.Factory
          return (T) new EditBankCardFragmentSubcomponentFactory(appComponent2Impl);

          case 133: // dagger.android.AndroidInjector.Factory<PaymentTrafficTicketActivity>
          return (T) new PaymentTrafficTicketActivitySubcomponentFactory(appComponent2Impl);

          case 134: // app.injection.topup.AddFundsSubcomponent.Builder
          return (T) new AddFundsFragmentSubcomponentBuilder(appComponent2Impl);

          case 135: // app.injection.topup.OptionsSubcomponent.Builder
          return (T) new OptionsFragmentSubcomponentBuilder(appComponent2Impl);

          case 136: // app.injection.topup.TopUpWidgetCoordinatorSubcomponent.Builder
          return (T) new TopUpWidgetCoordinatorFragmentSubcomponentBuilder(appComponent2Impl);

          case 137: // vallanex.injection.VallaNexSubscribeFragmentSubcomponent.Builder
          return (T) new VallaNexSubscribeFragmentSubcomponentBuilder(appComponent2Impl);

          case 138: // appwidget.setup.factory.AppWidgetSetupFragmentSubcomponent.Builder
          return (T) new WidgetSetupFragmentSubcomponentBuilder(appComponent2Impl);

          case 139: // app.migration.di.HardMigrationAccountFragmentInjector.Builder
          return (T) new HardMigrationAccountFragmentSubcomponentBuilder(appComponent2Impl);

          case 140: // app.migration.di.SoftMigrationAccountFragmentInjector.Builder
          return (T) new SoftMigrationAccountFragmentSubcomponentBuilder(appComponent2Impl);

          case 141: // app.migration.di.MigrationTransferredAccountFragmentInjector.Builder
          return (T) new MigrationTransferredAccountFragmentSubcomponentBuilder(appComponent2Impl);

          case 142: // di.StartTransferFragmentSubcomponent.Factory
          return (T) new StartTransferFragmentSubcomponentFactory(appComponent2Impl);

          case 143: // dagger.android.AndroidInjector.Factory<BalanceWidgetProvider>
          return (T) new BalanceWidgetProviderSubcomponentFactory(appComponent2Impl);

          case 144: // dagger.android.AndroidInjector.Factory<FavoritesWidgetProvider>
          return (T) new FavoritesWidgetProviderSubcomponentFactory(appComponent2Impl);

          case 145: // dagger.android.AndroidInjector.Factory<OperationHistoryWidgetProvider>
          return (T) new OperationHistoryWidgetProviderSubcomponentFactory(appComponent2Impl);

          case 146: // dagger.android.AndroidInjector.Factory<SpendingWidgetProvider>
          return (T) new SpendingWidgetProviderSubcomponentFactory(appComponent2Impl);

          case 147: // dagger.android.AndroidInjector.Factory<LoyaltyCardWidgetProvider>
          return (T) new LoyaltyCardWidgetProviderSubcomponentFactory(appComponent2Impl);

          case 148: // dagger.android.AndroidInjector.Factory<DismissNotificationService>
          return (T) new DismissNotificationServiceSubcomponentFactory(appComponent2Impl);

          case 149: // dagger.android.AndroidInjector.Factory<HmsMessagingServiceImpl>
          return (T) new HmsMessagingServiceImplSubcomponentFactory(appComponent2Impl);

          case 150: // dagger.android.AndroidInjector.Factory<FcmMessagingServiceImpl>
          return (T) new FcmMessagingServiceImplSubcomponentFactory(appComponent2Impl);

          case 151: // dagger.android.AndroidInjector.Factory<LoyaltyCardWidgetService>
          return (T) new LoyaltyCardWidgetServiceSubcomponentFactory(appComponent2Impl);

          case 152: // app.push.integration.FlagChecker, the credentials checker (singleton)
          return (T) new CredentialsModule().provideCredentialsChecker();

          case 153: // app.push.integration.WalletNavigator, the app's navigator (singleton)
          return (T) new FeatureModule().provideFeature();

          case 154: // app.identification.di.IdentificationStatusesActivityInjector.Builder
          return (T) new IdentificationStatusesActivitySubcomponentBuilder(appComponent2Impl);

          case 155: // app.bill.injection.BillBarcodeScannerFragmentInjector.BillBarcodeScannerFragmentSubcomponentBuilder
          return (T) new BillBarcodeScannerFragmentSubcomponentBuilder(appComponent2Impl);

          case 156: // app.auth.di2.AuthConfirmFragmentSubcomponent.Builder
          return (T) new AuthConfirmFragmentSubcomponentBuilder(appComponent2Impl);

          case 157: // showcase.dialog.injection.SuggestionsManualInputDialogSubcomponent.Factory
          return (T) new SuggestionsManualInputDialogSubcomponentFactory(appComponent2Impl);

          case 158: // di.GalvaRenActivitySubcomponent.Factory
          return (T) new GalvaRenActivitySubcomponentFactory(appComponent2Impl);

          case 159: // app.bill.injection.QrCodeNotActiveBottomSheetDialogInjector.QrCodeNotActiveBottomSheetDialogSubcomponentBuilder
          return (T) new QrCodeNotActiveBottomSheetDialogSubcomponentBuilder(appComponent2Impl);

          case 160: // identification.di.PeriodicConfirmSubcomponent.Builder
          return (T) new PeriodicConfirmIdentificationShowcaseActivitySubcomponentBuilder(appComponent2Impl);

          case 332: // identification.di.IdentificationDetailsSubcomponent.Builder
          return (T) new IdentificationDetailsFragmentSubcomponentBuilder(appComponent2Impl);

          case 161: // app.identification.di.ConfirmIdentificationShowcaseActivityInjector.Builder
          return (T) new ConfirmIdentificationShowcaseActivitySubcomponentBuilder(appComponent2Impl);

          case 162: // app.di.subcomponents.RecipientByPhoneFragmentSubcomponent.Builder
          return (T) new RecipientByPhoneFragmentSubcomponentBuilder(appComponent2Impl);

          case 163: // app.identification.di2.IdentificationEsiaSuccessFragmentSubcomponent.Builder
          return (T) new IdentificationEsiaSuccessFragmentSubcomponentBuilder(appComponent2Impl);

          case 164: // dagger.android.AndroidInjector.Factory<SoltaNorFragment>
          return (T) new SoltaNorFragmentSubcomponentFactory(appComponent2Impl);

          case 165: // dagger.android.AndroidInjector.Factory<SoltaNorProfileFragment>
          return (T) new SoltaNorProfileFragmentSubcomponentFactory(appComponent2Impl);

          case 166: // app.network.CreateBudgetFragmentSubcomponent.CreateBudgetFragmentSubcomponentBuilder
          return (T) new CreateBudgetFragmentSubcomponentBuilder(appComponent2Impl);

          case 167: // app.network.SelectBudgetValueFragmentSubcomponent.SelectBudgetValueFragmentSubcomponentBuilder
          return (T) new SelectBudgetValueFragmentSubcomponentBuilder(appComponent2Impl);

          case 168: // app.network.EditBudgetValueFragmentSubcomponent.EditBudgetValueFragmentSubcomponentBuilder
          return (T) new EditBudgetValueFragmentSubcomponentBuilder(appComponent2Impl);

          case 169: // app.network.EditBudgetFragmentSubcomponent.EditBudgetFragmentSubcomponentBuilder
          return (T) new EditBudgetFragmentSubcomponentBuilder(appComponent2Impl);

          case 170: // app.network.MyBudgetsPeriodFragmentSubcomponent.MyBudgetsPeriodFragmentSubcomponentBuilder
          return (T) new MyBudgetsPeriodFragmentSubcomponentBuilder(appComponent2Impl);

          case 171: // app.network.ZenbeNorFragmentSubcomponent.ZenbeNorFragmentSubcomponentBuilder
          return (T) new ZenbeNorFragmentSubcomponentBuilder(appComponent2Impl);

          case 172: // app.network.PeriodDetailsFragmentSubcomponent.PeriodDetailsFragmentSubcomponentBuilder
          return (T) new PeriodDetailsFragmentSubcomponentBuilder(appComponent2Impl);

          case 173: // app.network.ChangeOperationCategoryActivitySubcomponent.ChangeOperationCategoryActivitySubcomponentBuilder
          return (T) new ChangeOperationCategoryActivitySubcomponentBuilder(appComponent2Impl);

          case 174: // app.network.TopSpendingBlockFragmentSubcomponent.TopSpendingBlockFragmentSubcomponentBuilder
          return (T) new TopSpendingBlockFragmentSubcomponentBuilder(appComponent2Impl);

          case 175: // di.OperationsFragmentSubcomponent.Factory
          return (T) new OperationsFragmentSubcomponentFactory(appComponent2Impl);

          case 176: // dagger.android.AndroidInjector.Factory<NotificationTrampolineActivity>
          return (T) new NotificationTrampolineActivitySubcomponentFactory(appComponent2Impl);

          case 177: // app.identification.di2.IdentificationEsiaAuthorizationFragmentSubcomponent.Builder
          return (T) new IdentificationEsiaAuthorizationFragmentSubcomponentBuilder(appComponent2Impl);

          case 178: // app.identification.di2.IdentificationStatusesFragmentSubcomponent.Builder
          return (T) new IdentificationStatusesFragmentSubcomponentBuilder(appComponent2Impl);

          case 179: // app.identification.di2.IdentificationMethodsFragmentSubcomponent.Builder
          return (T) new IdentificationMethodsFragmentSubcomponentBuilder(appComponent2Impl);

          case 180: // app.card.injection.ContactlessActivitySubcomponent.ContactlessActivitySubcomponentBuilder
          return (T) new ContactlessActivitySubcomponentBuilder(appComponent2Impl);

          case 181: // di.AutoPaymentByDateFragmentSubcomponent.Factory
          return (T) new AutoPaymentByDateFragmentSubcomponentFactory(appComponent2Impl);

          case 182: // di.InformerEntryPointFragmentSubcomponent.Factory
          return (T) new InformerEntryPointFragmentSubcomponentFactory(appComponent2Impl);

          case 183: // payment.factory.SelectCompanyFragmentSubcomponent.Builder
          return (T) new SelectCompanyFragmentSubcomponentBuilder(appComponent2Impl);

          case 184: // di.SearchCompaniesFragmentSubcomponent.Factory
          return (T) new SearchCompaniesFragmentSubcomponentFactory(appComponent2Impl);

          case 185: // payment.factory.RegionSelectionFragmentSubcomponent.Builder
          return (T) new RegionSelectionFragmentSubcomponentBuilder(appComponent2Impl);

          case 186: // app.factory.LinkGoogleComponent.LinkGoogleSubcomponentBuilder
          return (T) new LinkGoogleFragmentSubcomponentBuilder(appComponent2Impl);

          case 187: // app.identification.di2.FnsInputPersonalDataFragmentSubcomponent.Factory
          return (T) new IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactory(appComponent2Impl);

          case 188: // app.identification.di2.FnsInputSecondDocumentFragmentSubcomponent.Factory
          return (T) new IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactory(appComponent2Impl);

          case 189: // app.identification.di2.FnsConfirmFragmentSubcomponent.Factory
          return (T) new IdentificationFnsConfirmFragmentSubcomponentFactory(appComponent2Impl);

          case 190: // app.identification.di2.FnsConfirmInnFragmentSubcomponent.Factory
          return (T) new IdentificationFnsConfirmInnFragmentSubcomponentFactory(appComponent2Impl);

          case 191: // app.identification.di2.FnsSuccessFragmentSubcomponent.Factory
          return (T) new IdentificationFnsSuccessFragmentSubcomponentFactory(appComponent2Impl);

          case 192: // app.identification.di2.IdentificationEsiaPersonalDataFragmentSubcomponent.Builder
          return (T) new IdentificationEsiaPersonalDataFragmentSubcomponentBuilder(appComponent2Impl);

          case 193: // app.contacts.ContactsFragmentSubcomponent.Builder
          return (T) new ContactsFragmentSubcomponentBuilder(appComponent2Impl);

          case 194: // app.di.subcomponents.UinBillShowcaseFragmentSubcomponent.Builder
          return (T) new UinBillShowcaseFragmentSubcomponentBuilder(appComponent2Impl);

          case 195: // di.HistoryEntryPointFragmentSubcomponent.Factory
          return (T) new HistoryEntryPointFragmentSubcomponentFactory(appComponent2Impl);

          case 196: // app.di.subcomponents.AddFundsListFragmentSubcomponent.Builder
          return (T) new AddFundsListFragmentSubcomponentBuilder(appComponent2Impl);

          case 197: // app.network.CategoryDetailsFragmentSubcomponent.CategoryDetailsFragmentSubcomponentBuilder
          return (T) new CategoryDetailsFragmentSubcomponentBuilder(appComponent2Impl);

          case 198: // di.GalveTraListActivitySubcomponent.Factory
          return (T) new GalveTraListActivitySubcomponentFactory(appComponent2Impl);

          case 199: // di.ShowcaseCategoriesFragmentSubcomponent.Factory
          return (T) new ShowcaseCategoriesFragmentSubcomponentFactory(appComponent2Impl);

          case 200: // catalog.di2.CatalogLifestyleFragmentSubcomponent.Builder
          return (T) new CatalogLifestyleFragmentSubcomponentBuilder(appComponent2Impl);

          case 201: // catalog.di2.CatalogPaymentFragmentSubcomponent.Builder
          return (T) new CatalogPaymentFragmentSubcomponentBuilder(appComponent2Impl);

          case 202: // app.transfer.di.Me2MeBanksListFragmentSubcomponent.Builder
          return (T) new Me2MeBanksListFragmentSubcomponentBuilder(appComponent2Impl);

          case 203: // app.transfer.di.Me2MeConfirmationBanksListFragmentSubcomponent.Builder
          return (T) new Me2MeConfirmationBanksListFragmentSubcomponentBuilder(appComponent2Impl);

          case 204: // app.transfer.di.Me2MeStatusDetailsFragmentSubcomponent.Builder
          return (T) new Me2MeStatusDetailsFragmentSubcomponentBuilder(appComponent2Impl);

          case 205: // app.transfer.di.Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent.Builder
          return (T) new Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilder(appComponent2Impl);

          case 331: // app.transfer.di.Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent.Builder
          return (T) new Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilder(appComponent2Impl);

          case 206: // app.di.subcomponents2.OnboardingSelectThemeActivitySubcomponent.Builder
          return (T) new OnboardingSelectThemeActivitySubcomponentBuilder(appComponent2Impl);

          case 207: // app.di.subcomponents2.OnboardingMainMenuButtonsActivitySubcomponent.Builder
          return (T) new OnboardingMainMenuButtonsActivitySubcomponentBuilder(appComponent2Impl);

          case 208: // app.di.subcomponents.TransferFormActivitySubcomponent.Builder
          return (T) new TransferFormActivitySubcomponentBuilder(appComponent2Impl);

          case 209: // app.di.subcomponents.TransferRepeatActivitySubcomponent.Builder
          return (T) new TransferRepeatActivitySubcomponentBuilder(appComponent2Impl);

          case 254: // di.P2pFragmentSubcomponent.Factory
          return (T) new P2pFragmentSubcomponentFactory(appComponent2Impl);

          case 212: // identification3.PrepareConfirmationFragmentSubcomponent.Builder
          return (T) new PrepareConfirmationFragmentSubcomponentBuilder(appComponent2Impl);

          case 213: // di.UnacceptedTransfersFragmentSubcomponent.Factory
          return (T) new UnacceptedTransfersFragmentSubcomponentFactory(appComponent2Impl);

          case 214: // cashback.di2.CashbackPerCheckWebViewFragmentSubcomponent.CashbackPerCheckWebViewFragmentSubcomponentBuilder
          return (T) new CashbackPerCheckWebViewFragmentSubcomponentBuilder(appComponent2Impl);

          case 215: // transfers.sng.di.TransfersToSngFragmentSubcomponent.Builder
          return (T) new TransfersToSngFragmentSubcomponentBuilder(appComponent2Impl);

          case 216: // garterel.di.GarteRelSubcomponent.Builder
          return (T) new GarteRelSubcomponentBuilder(appComponent2Impl);

          case 210: // dagger.android.AndroidInjector.Factory<UserProfileActivity>
          return (T) new UserProfileActivitySubcomponentFactory(appComponent2Impl);

          case 211: // dagger.android.AndroidInjector.Factory<BarcodeRecognizeFragment>
          return (T) new BarcodeRecognizeFragmentSubcomponentFactory(appComponent2Impl);

          case 219: // di.AutoLockActivitySubcomponent.Factory
          return (T) new AutoLockActivitySubcomponentFactory(appComponent2Impl);

          case 220: // dagger.android.AndroidInjector.Factory<UserProfileFragment>
          return (T) new UserProfileFragmentSubcomponentFactory(appComponent2Impl);

          case 250: // dagger.android.AndroidInjector.Factory<ContractFragment>
          return (T) new ContractFragmentSubcomponentFactory(appComponent2Impl);

          case 251: // dagger.android.AndroidInjector.Factory<ConfirmationFragment>
          return (T) new ConfirmationFragmentSubcomponentFactory(appComponent2Impl);

          case 252: // dagger.android.AndroidInjector.Factory<ValroVelFragment>
          return (T) new ValroVelFragmentSubcomponentFactory(appComponent2Impl);

          case 253: // di.MobileFragmentSubcomponent.Factory
          return (T) new MobileFragmentSubcomponentFactory(appComponent2Impl);

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Activity, fragment, receiver and service injectors keyed by the class they inject: the
     * screens of the start path, the account checker fragment every activity gets, the payment,
     * transfer, home, account, settings, sign-in, identification, cashback, top-up and migration
     * screens, the home-screen widget providers and the push and notification services.
     * InjectingLifecycleCallbacks leaves every activity and fragment without an entry as it is;
     * AppInitializer and AndroidInjection, which the receivers and services call themselves,
     * need an entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(164)
          .put(EntryPointActivity.class, (Provider) entryPointActivitySubcomponentBuilderProvider)
          .put(JaldaLinFragment.class, (Provider) jaldaLinFragmentSubcomponentFactoryProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(WalletFragment.class, (Provider) walletFragmentSubcomponentFactoryProvider)
          .put(MiteRoActivity.class, (Provider) miteRoActivitySubcomponentBuilderProvider)
          .put(MiteRoDetailsActivity.class, (Provider) miteRoDetailsActivitySubcomponentBuilderProvider)
          .put(MobileActivity.class, (Provider) mobileActivitySubcomponentBuilderProvider)
          .put(PreparePaymentActivity.class, (Provider) preparePaymentActivitySubcomponentBuilderProvider)
          .put(CreateInvoiceActivity.class, (Provider) createInvoiceActivitySubcomponentFactoryProvider)
          .put(CurrencyAccountDetailsActivity.class, (Provider) currencyAccountDetailsActivitySubcomponentBuilderProvider)
          .put(MigrationUpdateFragment.class, (Provider) migrationUpdateFragmentSubcomponentFactoryProvider)
          .put(MigrationUpdateBottomSheetDialog.class, (Provider) migrationUpdateBottomSheetDialogSubcomponentFactoryProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(AccountCheckerFragment.class, (Provider) accountCheckerFragmentSubcomponentFactoryProvider)
          .put(PaymentsActivity.class, (Provider) paymentsActivitySubcomponentBuilderProvider)
          .put(AccessCodeActivity.class, (Provider) accessCodeActivitySubcomponentBuilderProvider)
          .put(AllAccountsActivity.class, (Provider) allAccountsActivitySubcomponentFactoryProvider)
          .put(ShowcasesFragment.class, (Provider) showcasesFragmentSubcomponentFactoryProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(MainMenuButtonsActivity.class, (Provider) mainMenuButtonsActivitySubcomponentBuilderProvider)
          .put(ShowcasePaymentsActivity.class, (Provider) showcasePaymentsActivitySubcomponentBuilderProvider)
          .put(AddBankCardActivity.class, (Provider) addBankCardActivitySubcomponentBuilderProvider)
          .put(InnBillShowcaseFragment.class, (Provider) innBillShowcaseFragmentSubcomponentBuilderProvider)
          .put(SimilarPaymentsFragment.class, (Provider) similarPaymentsFragmentSubcomponentBuilderProvider)
          .put(SbpDefaultBankActivity.class, (Provider) sbpDefaultBankActivitySubcomponentBuilderProvider)
          .put(RecipientByPhoneControllerFragment.class, (Provider) recipientByPhoneControllerFragmentSubcomponentBuilderProvider)
          .put(UnacceptedTransfersActivity.class, (Provider) unacceptedTransfersActivitySubcomponentFactoryProvider)
          .put(CreditsFragment.class, (Provider) creditsFragmentSubcomponentBuilderProvider)
          .put(ShoppingFragment.class, (Provider) shoppingFragmentSubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
          .put(StartSearchFragment.class, (Provider) startSearchFragmentSubcomponentBuilderProvider)
          .put(SearchResultsFragment.class, (Provider) searchResultsFragmentSubcomponentBuilderProvider)
          .put(PelveNixActivity.class, (Provider) pelveNixActivitySubcomponentBuilderProvider)
          .put(HceResultActivity.class, (Provider) hceResultActivitySubcomponentFactoryProvider)
          .put(TransferContractFragment.class, (Provider) transferContractFragmentSubcomponentBuilderProvider)
          .put(TransferToCardActivity.class, (Provider) transferToCardActivitySubcomponentBuilderProvider)
          .put(CurrencyAccountFragment.class, (Provider) currencyAccountFragmentSubcomponentBuilderProvider)
          .put(CurrencyExchangeActivity.class, (Provider) currencyExchangeActivitySubcomponentFactoryProvider)
          .put(SuggestedCurrencyAccountListActivity.class, (Provider) suggestedCurrencyAccountListActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(SelectThemeActivity.class, (Provider) selectThemeActivitySubcomponentBuilderProvider)
          .put(BarcodeRecognizeActivity.class, (Provider) barcodeRecognizeActivitySubcomponentBuilderProvider)
          .put(EmailRequestActivity.class, (Provider) emailRequestActivitySubcomponentBuilderProvider)
          .put(WalletEnrollmentActivity.class, (Provider) walletEnrollmentActivitySubcomponentBuilderProvider)
          .put(PersonalInfoShowcaseActivity.class, (Provider) personalInfoShowcaseActivitySubcomponentBuilderProvider)
          .put(CurtainBottomSheetFragment.class, (Provider) curtainBottomSheetFragmentSubcomponentBuilderProvider)
          .put(FiscalizationEmailFragment.class, (Provider) fiscalizationEmailFragmentSubcomponentBuilderProvider)
          .put(InformerBottomSheetDialog.class, (Provider) informerBottomSheetDialogSubcomponentFactoryProvider)
          .put(InvoiceListFragment.class, (Provider) invoiceListFragmentSubcomponentFactoryProvider)
          .put(IdentificationMethodsActivity.class, (Provider) identificationMethodsActivitySubcomponentFactoryProvider)
          .put(ShowcaseActivity.class, (Provider) showcaseActivitySubcomponentFactoryProvider)
          .put(EntertainmentShowcasesActivity.class, (Provider) entertainmentShowcasesActivitySubcomponentFactoryProvider)
          .put(EmailAdditionalRequestDialog.class, (Provider) emailAdditionalRequestDialogSubcomponentBuilderProvider)
          .put(OnboardingIdentificationFragment.class, (Provider) onboardingIdentificationFragmentSubcomponentFactoryProvider)
          .put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider)
          .put(LinkBankCardActivity.class, (Provider) linkBankCardActivitySubcomponentBuilderProvider)
          .put(CatalogFragment.class, (Provider) catalogFragmentSubcomponentBuilderProvider)
          .put(RentaLixActivity.class, (Provider) rentaLixActivitySubcomponentBuilderProvider)
          .put(ZalbeVelActivity.class, (Provider) zalbeVelActivitySubcomponentBuilderProvider)
          .put(ForcedLogoutAlertActivity.class, (Provider) forcedLogoutAlertActivitySubcomponentBuilderProvider)
          .put(EmailRequestFragment.class, (Provider) emailRequestFragmentSubcomponentBuilderProvider)
          .put(AuthFragment.class, (Provider) authFragmentSubcomponentBuilderProvider)
          .put(ShowcaseFragment.class, (Provider) showcaseFragmentSubcomponentBuilderProvider)
          .put(XmlShowcaseFragment.class, (Provider) xmlShowcaseFragmentSubcomponentBuilderProvider)
          .put(BarcodeRecognizeFragment.class, (Provider) barcodeRecognizeFragmentSubcomponentFactoryProvider)
          .put(ContractFragment.class, (Provider) contractFragmentSubcomponentFactoryProvider)
          .put(ConfirmationFragment.class, (Provider) confirmationFragmentSubcomponentFactoryProvider)
          .put(ValroVelFragment.class, (Provider) valroVelFragmentSubcomponentFactoryProvider)
          .put(MobileFragment.class, (Provider) mobileFragmentSubcomponentFactoryProvider)
          .put(OnboardingSelectThemeActivity.class, (Provider) onboardingSelectThemeActivitySubcomponentBuilderProvider)
          .put(OnboardingMainMenuButtonsActivity.class, (Provider) onboardingMainMenuButtonsActivitySubcomponentBuilderProvider)
          .put(TransferFormActivity.class, (Provider) transferFormActivitySubcomponentBuilderProvider)
          .put(TransferRepeatActivity.class, (Provider) transferRepeatActivitySubcomponentBuilderProvider)
          .put(P2pFragment.class, (Provider) p2pFragmentSubcomponentFactoryProvider)
          .put(UserProfileActivity.class, (Provider) userProfileActivitySubcomponentFactoryProvider)
          .put(AutoLockActivity.class, (Provider) autoLockActivitySubcomponentFactoryProvider)
          .put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentFactoryProvider)
          .put(Me2MeBanksListFragment.class, (Provider) me2MeBanksListFragmentSubcomponentBuilderProvider)
          .put(Me2MeConfirmationBanksListFragment.class, (Provider) me2MeConfirmationBanksListFragmentSubcomponentBuilderProvider)
          .put(Me2MeStatusDetailsFragment.class, (Provider) me2MeStatusDetailsFragmentSubcomponentBuilderProvider)
          .put(Me2MeTransfersToAnotherBankConfirmationFragment.class, (Provider) me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilderProvider)
          .put(Me2MeTransferToAnotherBankAcceptanceFragment.class, (Provider) me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilderProvider)
          .put(CategoryDetailsFragment.class, (Provider) categoryDetailsFragmentSubcomponentBuilderProvider)
          .put(GalveTraListActivity.class, (Provider) galveTraListActivitySubcomponentFactoryProvider)
          .put(ShowcaseCategoriesFragment.class, (Provider) showcaseCategoriesFragmentSubcomponentFactoryProvider)
          .put(CatalogLifestyleFragment.class, (Provider) catalogLifestyleFragmentSubcomponentBuilderProvider)
          .put(CatalogPaymentFragment.class, (Provider) catalogPaymentFragmentSubcomponentBuilderProvider)
          .put(PrepareConfirmationFragment.class, (Provider) prepareConfirmationFragmentSubcomponentBuilderProvider)
          .put(TransfersToSngFragment.class, (Provider) transfersToSngFragmentSubcomponentBuilderProvider)
          .put(GarteRelActivity.class, (Provider) garteRelSubcomponentBuilderProvider)
          .put(UnacceptedTransfersFragment.class, (Provider) unacceptedTransfersFragmentSubcomponentFactoryProvider)
          .put(CashbackPerCheckWebViewFragment.class, (Provider) cashbackPerCheckWebViewFragmentSubcomponentBuilderProvider)
          .put(AddFundsListFragment.class, (Provider) addFundsListFragmentSubcomponentBuilderProvider)
          .put(HistoryEntryPointFragment.class, (Provider) historyEntryPointFragmentSubcomponentFactoryProvider)
          .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentBuilderProvider)
          .put(UinBillShowcaseFragment.class, (Provider) uinBillShowcaseFragmentSubcomponentBuilderProvider)
          .put(IdentificationFnsInputPersonalDataShowcaseFragment.class, (Provider) identificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactoryProvider)
          .put(IdentificationFnsInputSecondDocumentShowcaseFragment.class, (Provider) identificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactoryProvider)
          .put(IdentificationFnsConfirmFragment.class, (Provider) identificationFnsConfirmFragmentSubcomponentFactoryProvider)
          .put(IdentificationFnsConfirmInnFragment.class, (Provider) identificationFnsConfirmInnFragmentSubcomponentFactoryProvider)
          .put(IdentificationFnsSuccessFragment.class, (Provider) identificationFnsSuccessFragmentSubcomponentFactoryProvider)
          .put(IdentificationEsiaPersonalDataFragment.class, (Provider) identificationEsiaPersonalDataFragmentSubcomponentBuilderProvider)
          .put(SelectCompanyFragment.class, (Provider) selectCompanyFragmentSubcomponentBuilderProvider)
          .put(SearchCompaniesFragment.class, (Provider) searchCompaniesFragmentSubcomponentFactoryProvider)
          .put(RegionSelectionFragment.class, (Provider) regionSelectionFragmentSubcomponentBuilderProvider)
          .put(LinkGoogleFragment.class, (Provider) linkGoogleFragmentSubcomponentBuilderProvider)
          .put(InformerEntryPointFragment.class, (Provider) informerEntryPointFragmentSubcomponentFactoryProvider)
          .put(AutoPaymentByDateFragment.class, (Provider) autoPaymentByDateFragmentSubcomponentFactoryProvider)
          .put(ContactlessActivity.class, (Provider) contactlessActivitySubcomponentBuilderProvider)
          .put(IdentificationMethodsFragment.class, (Provider) identificationMethodsFragmentSubcomponentBuilderProvider)
          .put(IdentificationStatusesFragment.class, (Provider) identificationStatusesFragmentSubcomponentBuilderProvider)
          .put(IdentificationEsiaAuthorizationFragment.class, (Provider) identificationEsiaAuthorizationFragmentSubcomponentBuilderProvider)
          .put(NotificationTrampolineActivity.class, (Provider) notificationTrampolineActivitySubcomponentFactoryProvider)
          .put(DetailsResultFragment.class, (Provider) detailsResultFragmentSubcomponentFactoryProvider)
          .put(ValreRaFragment.class, (Provider) valreRaFragmentSubcomponentFactoryProvider)
          .put(CreateBudgetFragment.class, (Provider) createBudgetFragmentSubcomponentBuilderProvider)
          .put(SelectBudgetValueFragment.class, (Provider) selectBudgetValueFragmentSubcomponentBuilderProvider)
          .put(EditBudgetValueFragment.class, (Provider) editBudgetValueFragmentSubcomponentBuilderProvider)
          .put(EditBudgetFragment.class, (Provider) editBudgetFragmentSubcomponentBuilderProvider)
          .put(MyBudgetsPeriodFragment.class, (Provider) myBudgetsPeriodFragmentSubcomponentBuilderProvider)
          .put(ZenbeNorFragment.class, (Provider) zenbeNorFragmentSubcomponentBuilderProvider)
          .put(PeriodDetailsFragment.class, (Provider) periodDetailsFragmentSubcomponentBuilderProvider)
          .put(ChangeOperationCategoryActivity.class, (Provider) changeOperationCategoryActivitySubcomponentBuilderProvider)
          .put(TopSpendingBlockFragment.class, (Provider) topSpendingBlockFragmentSubcomponentBuilderProvider)
          .put(CalmeVikFragment.class, (Provider) calmeVikFragmentSubcomponentBuilderProvider)
          .put(MelneRioFragment.class, (Provider) melneRioFragmentSubcomponentBuilderProvider)
          .put(BudgetFragment.class, (Provider) budgetFragmentSubcomponentBuilderProvider)
          .put(OperationsFragment.class, (Provider) operationsFragmentSubcomponentFactoryProvider)
          .put(SoltaNorFragment.class, (Provider) soltaNorFragmentSubcomponentFactoryProvider)
          .put(SoltaNorProfileFragment.class, (Provider) soltaNorProfileFragmentSubcomponentFactoryProvider)
          .put(IdentificationEsiaSuccessFragment.class, (Provider) identificationEsiaSuccessFragmentSubcomponentBuilderProvider)
          .put(RecipientByPhoneFragment.class, (Provider) recipientByPhoneFragmentSubcomponentBuilderProvider)
          .put(GalvaRenActivity.class, (Provider) galvaRenActivitySubcomponentFactoryProvider)
          .put(QrCodeNotActiveBottomSheetDialog.class, (Provider) qrCodeNotActiveBottomSheetDialogSubcomponentBuilderProvider)
          .put(PeriodicConfirmIdentificationShowcaseActivity.class, (Provider) periodicConfirmIdentificationShowcaseActivitySubcomponentBuilderProvider)
          .put(IdentificationDetailsFragment.class, (Provider) identificationDetailsFragmentSubcomponentBuilderProvider)
          .put(ConfirmIdentificationShowcaseFragment.class, (Provider) showcaseFragmentSubcomponentBuilderProvider)
          .put(ConfirmIdentificationShowcaseActivity.class, (Provider) confirmIdentificationShowcaseActivitySubcomponentBuilderProvider)
          .put(IdentificationStatusesActivity.class, (Provider) identificationStatusesActivitySubcomponentBuilderProvider)
          .put(BillBarcodeScannerFragment.class, (Provider) billBarcodeScannerFragmentSubcomponentBuilderProvider)
          .put(AuthConfirmFragment.class, (Provider) authConfirmFragmentSubcomponentBuilderProvider)
          .put(SuggestionsManualInputDialog.class, (Provider) suggestionsManualInputDialogSubcomponentFactoryProvider)
          .put(DismissNotificationService.class, (Provider) dismissNotificationServiceSubcomponentFactoryProvider)
          .put(HmsMessagingServiceImpl.class, (Provider) hmsMessagingServiceImplSubcomponentFactoryProvider)
          .put(FcmMessagingServiceImpl.class, (Provider) fcmMessagingServiceImplSubcomponentFactoryProvider)
          .put(LoyaltyCardWidgetService.class, (Provider) loyaltyCardWidgetServiceSubcomponentFactoryProvider)
          .put(BalanceWidgetProvider.class, (Provider) balanceWidgetProviderSubcomponentFactoryProvider)
          .put(FavoritesWidgetProvider.class, (Provider) favoritesWidgetProviderSubcomponentFactoryProvider)
          .put(OperationHistoryWidgetProvider.class, (Provider) operationHistoryWidgetProviderSubcomponentFactoryProvider)
          .put(SpendingWidgetProvider.class, (Provider) spendingWidgetProviderSubcomponentFactoryProvider)
          .put(LoyaltyCardWidgetProvider.class, (Provider) loyaltyCardWidgetProviderSubcomponentFactoryProvider)
          .put(AddFundsFragment.class, (Provider) addFundsFragmentSubcomponentBuilderProvider)
          .put(OptionsFragment.class, (Provider) optionsFragmentSubcomponentBuilderProvider)
          .put(TopUpWidgetCoordinatorFragment.class, (Provider) topUpWidgetCoordinatorFragmentSubcomponentBuilderProvider)
          .put(VallaNexSubscribeFragment.class, (Provider) vallaNexSubscribeFragmentSubcomponentBuilderProvider)
          .put(WidgetSetupFragment.class, (Provider) widgetSetupFragmentSubcomponentBuilderProvider)
          .put(HardMigrationAccountFragment.class, (Provider) hardMigrationAccountFragmentSubcomponentBuilderProvider)
          .put(SoftMigrationAccountFragment.class, (Provider) softMigrationAccountFragmentSubcomponentBuilderProvider)
          .put(MigrationTransferredAccountFragment.class, (Provider) migrationTransferredAccountFragmentSubcomponentBuilderProvider)
          .put(StartTransferFragment.class, (Provider) startTransferFragmentSubcomponentFactoryProvider)
          .put(YmCardPaymentsActivity.class, (Provider) ymCardPaymentsActivitySubcomponentBuilderProvider)
          .put(YmCardShowcasePaymentActivity.class, (Provider) ymCardShowcasePaymentActivitySubcomponentBuilderProvider)
          .put(AddBankCardFragment.class, (Provider) addBankCardFragmentSubcomponentFactoryProvider)
          .put(EditBankCardFragment.class, (Provider) editBankCardFragmentSubcomponentFactoryProvider)
          .put(PaymentTrafficTicketActivity.class, (Provider) paymentTrafficTicketActivitySubcomponentFactoryProvider)
          .put(VelviRenListFragment.class, (Provider) velviRenListFragmentSubcomponentFactoryProvider)
          .put(PendingConfirmationsActivity.class, (Provider) pendingConfirmationsActivitySubcomponentFactoryProvider)
          .put(SbpRecipientActivity.class, (Provider) sbpRecipientActivitySubcomponentBuilderProvider)
          .put(AutoPaymentCreationActivity.class, (Provider) autoPaymentCreationActivitySubcomponentBuilderProvider)
          .put(AutoPaymentEditActivity.class, (Provider) autoPaymentEditActivitySubcomponentBuilderProvider)
          .put(CashbackPerCheckWebViewActivity.class, (Provider) cashbackPerCheckWebViewActivitySubcomponentBuilderProvider)
          .put(CashbackPerCheckOnBoardingFragment.class, (Provider) cashbackPerCheckOnBoardingFragmentSubcomponentBuilderProvider)
          .put(BrabeNorFragment.class, (Provider) brabeNorFragmentSubcomponentBuilderProvider)
          .put(TorneNexFragment.class, (Provider) torneNexFragmentSubcomponentBuilderProvider)
          .put(BonusesFragment.class, (Provider) bonusesFragmentSubcomponentBuilderProvider)
          .build();
    }
  }

  private static final class EntryPointActivitySubcomponentBuilder implements EntryPointActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EntryPointActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EntryPointActivitySubcomponent create(EntryPointActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntryPointActivitySubcomponentImpl(appComponent2Impl, new EntryPointModule(),
          new DeeplinkModule(), new ShoppingIntegrationModule(), new StaticContentModule(), arg0);
    }
  }

  /**
   * Injects EntryPointActivity: its view model factory over the A/B testing repository and the
   * deeplink router over the hosts, the shopping navigator and the remote config. Every binding
   * of its modules is unscoped, so each activity gets its own objects.
   */
  private static final class EntryPointActivitySubcomponentImpl implements EntryPointActivitySubcomponent {
    private final EntryPointModule entryPointModule;

    private final DeeplinkModule deeplinkModule;

    private final ShoppingIntegrationModule shoppingIntegrationModule;

    private final StaticContentModule staticContentModule;

    private final AppComponent2Impl appComponent2Impl;

    private final EntryPointActivitySubcomponentImpl entryPointActivitySubcomponentImpl = this;

    private EntryPointActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EntryPointModule entryPointModuleParam, DeeplinkModule deeplinkModuleParam,
        ShoppingIntegrationModule shoppingIntegrationModuleParam, StaticContentModule staticContentModuleParam,
        EntryPointActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.entryPointModule = entryPointModuleParam;
      this.deeplinkModule = deeplinkModuleParam;
      this.shoppingIntegrationModule = shoppingIntegrationModuleParam;
      this.staticContentModule = staticContentModuleParam;
    }

    private StartupInteractor startupInteractor() {
      return WalletProviderFactory.provideEntryPointInteractor(entryPointModule,
          appComponent2Impl.abTestingRepository());
    }

    private EntryPointViewModelFactory entryPointViewModelFactory() {
      return EntryPointViewModelFactoryFactory.provideEntryPointViewModelFactory(entryPointModule,
          startupInteractor());
    }

    private ContentApi contentApi() {
      return StaticContentRepositoryFactory.provideStaticApi(staticContentModule,
          appComponent2Impl.provideOkHttpClientProvider.get(),
          appComponent2Impl.provideHostsProviderProvider.get());
    }

    private CatalogListRepository catalogListRepository() {
      return ShoppingRepositoryProvider.provideRepository(shoppingIntegrationModule, contentApi());
    }

    private ShoppingNavigator shoppingNavigator() {
      return ShoppingServiceProvider.provideShoppingNavigator(shoppingIntegrationModule,
          appComponent2Impl.provideContextProvider.get(), catalogListRepository());
    }

    private IntentHandler intentHandler() {
      return PaymentModuleFactory.provideDeeplinkRouter(deeplinkModule,
          appComponent2Impl.provideHostsProviderProvider.get(), shoppingNavigator(),
          appComponent2Impl.provideApplicationConfigProvider.get());
    }

    @Override
    public void inject(EntryPointActivity arg0) {
      injectEntryPointActivity(arg0);
    }

    private EntryPointActivity injectEntryPointActivity(EntryPointActivity instance) {
      EntryPointActivity_MembersInjector.injectViewModelFactory(instance, entryPointViewModelFactory());
      EntryPointActivity_MembersInjector.injectIntentHandler(instance, intentHandler());
      return instance;
    }
  }

  private static final class JaldaLinFragmentSubcomponentFactory implements JaldaLinFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private JaldaLinFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public JaldaLinFragmentSubcomponent create(JaldaLinFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new JaldaLinFragmentSubcomponentImpl(appComponent2Impl, new JaldaLinModule(), arg0);
    }
  }

  /**
   * Injects JaldaLinFragment. The state mapper and the navigator are {@code @Reusable}, so the
   * fragment and its view model factory share one mapper.
   */
  private static final class JaldaLinFragmentSubcomponentImpl implements JaldaLinFragmentSubcomponent {
    private final JaldaLinModule jaldaLinModule;

    private final AppComponent2Impl appComponent2Impl;

    private final JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl = this;

    private Provider<JaldaLinStateMapper> provideJaldaLinInteractorProvider;

    private Provider<Navigator> provideEntryMethodStorageProvider;

    private JaldaLinFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        JaldaLinModule jaldaLinModuleParam, JaldaLinFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.jaldaLinModule = jaldaLinModuleParam;
      initialize(jaldaLinModuleParam, arg0Param);
    }

    private JaldaLinViewModelFactory jaldaLinViewModelFactory() {
      return JaldaLinViewModelFactoryProvider.provideJaldaLinViewModelFactory(jaldaLinModule,
          appComponent2Impl.analyticsListener(), provideJaldaLinInteractorProvider.get(),
          appComponent2Impl.provideEntryMethodRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JaldaLinModule jaldaLinModuleParam,
        final JaldaLinFragment arg0Param) {
      this.provideJaldaLinInteractorProvider = SingleCheck.provider(new SwitchingProvider<JaldaLinStateMapper>(appComponent2Impl, jaldaLinFragmentSubcomponentImpl, 0));
      this.provideEntryMethodStorageProvider = SingleCheck.provider(new SwitchingProvider<Navigator>(appComponent2Impl, jaldaLinFragmentSubcomponentImpl, 1));
    }

    @Override
    public void inject(JaldaLinFragment arg0) {
      injectJaldaLinFragment(arg0);
    }

    private JaldaLinFragment injectJaldaLinFragment(JaldaLinFragment instance) {
      JaldaLinInjector.injectStateMapper(instance, provideJaldaLinInteractorProvider.get());
      JaldaLinInjector.injectNavigator(instance, provideEntryMethodStorageProvider.get());
      JaldaLinInjector.injectViewModelFactory(instance, jaldaLinViewModelFactory());
      JaldaLinInjector.injectUrlOpener(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          JaldaLinFragmentSubcomponentImpl jaldaLinFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.jaldaLinFragmentSubcomponentImpl = jaldaLinFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.auth.jaldalin.JaldaLinStateMapper
          return (T) JaldaLinStateMapperFactory.provideJaldaLinInteractor(jaldaLinFragmentSubcomponentImpl.jaldaLinModule, appComponent2Impl.provideApplicationConfigProvider.get(), appComponent2Impl.providePrefsProvider.get());

          case 1: // navigation.Navigator
          return (T) Navigator2Factory.provideEntryMethodStorage(jaldaLinFragmentSubcomponentImpl.jaldaLinModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class WalletActivitySubcomponentBuilder implements WalletActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private WalletActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletActivitySubcomponent create(WalletActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletActivitySubcomponentImpl(appComponent2Impl, new WalletModule(), arg0);
    }
  }

  /**
   * Injects WalletActivity from the application graph; only the identification repository over
   * the confirmation API comes from its own module.
   */
  private static final class WalletActivitySubcomponentImpl implements WalletActivitySubcomponent {
    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final WalletActivitySubcomponentImpl walletActivitySubcomponentImpl = this;

    private WalletActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletModule walletModuleParam, WalletActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletModule = walletModuleParam;
    }

    private ConfirmationApi confirmationApi() {
      return Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(
          appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    private PersonalDataRepository personalDataRepository() {
      return Preconditions.checkNotNullFromProvides(
          walletModule.provideWalletRepository(confirmationApi()));
    }

    @Override
    public void inject(WalletActivity arg0) {
      injectWalletActivity(arg0);
    }

    private WalletActivity injectWalletActivity(WalletActivity instance) {
      WalletActivityInjector.injectDialogsController(instance, appComponent2Impl.dialogsController());
      WalletActivityInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      WalletActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      WalletActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      WalletActivityInjector.injectWalletIdentificationRepository(instance, personalDataRepository());
      WalletActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      WalletActivityInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      WalletActivityInjector.injectMigrationAccountManager(instance, appComponent2Impl.migrationAccountManager());
      WalletActivityInjector.injectWalletSettings(instance, appComponent2Impl.vallaNexStateStore());
      WalletActivityInjector.injectAnalyticsEntryMethodRepository(instance, appComponent2Impl.provideEntryMethodRepositoryProvider.get());
      WalletActivityInjector.injectWallerQrExperiment(instance, appComponent2Impl.walletQrExperiment());
      WalletActivityInjector.injectButtonCatalogPaymentsExperiment(instance, appComponent2Impl.buttonCatalogPaymentsExperiment());
      return instance;
    }
  }

  private static final class WalletFragmentSubcomponentFactory implements WalletFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private WalletFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletFragmentSubcomponent create(WalletFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(),
          new NotificationsSettingsModule(), new TransferApiProviderModule(), new SoltaNorModule(),
          new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects WalletFragment. Its view model factory builds, by key, the start dialogs view model
   * ("WalletStartDialogsViewModel") and the marketing notification subscription view model
   * ("marketingNotificationSubscribe"); both are unscoped, so the fragment's view model store
   * decides how long each lives.
   */
  private static final class WalletFragmentSubcomponentImpl implements WalletFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final NotificationsSettingsModule notificationsSettingsModule;

    private final TransferApiProviderModule transferApiProviderModule;

    private final SoltaNorModule soltaNorModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl = this;

    private Provider<ViewModel> provideViewModelProvider;

    private Provider<ViewModel> provideMarketingNotificationSubscribeViewModelProvider;

    private WalletFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        NotificationsSettingsModule notificationsSettingsModuleParam,
        TransferApiProviderModule transferApiProviderModuleParam,
        SoltaNorModule soltaNorModuleParam, AuthRepositoriesModule authRepositoriesModuleParam,
        WalletFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.notificationsSettingsModule = notificationsSettingsModuleParam;
      this.transferApiProviderModule = transferApiProviderModuleParam;
      this.soltaNorModule = soltaNorModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
      initialize(viewModelFactoryModuleParam, notificationsSettingsModuleParam,
          transferApiProviderModuleParam, soltaNorModuleParam, authRepositoriesModuleParam,
          arg0Param);
    }

    private CardApi cardApi() {
      return TransferApiProviderModuleFactory.provideTransferApi(transferApiProviderModule,
          appComponent2Impl.provideHostsProviderProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get());
    }

    private LandaZaStatusSource landaZaStatusSource() {
      return TopUpWidgetInteractorFactory.provide(appComponent2Impl.topUpWidgetModule,
          appComponent2Impl.setApplication, cardApi(),
          appComponent2Impl.provideDispatcherProvider.get(),
          appComponent2Impl.provideConfigRepositoryProvider.get());
    }

    private SurveyActions surveyActions() {
      return WalletComponentFactory.createStartDialogsInteractor(appComponent2Impl.walletFragmentModule,
          appComponent2Impl.setApplication, appComponent2Impl.talroDexSource(),
          appComponent2Impl.booleanFlag(), landaZaStatusSource(),
          appComponent2Impl.dialogsController(), appComponent2Impl.provideDispatcherProvider.get());
    }

    private SeldaDorSource seldaDorSource() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideRepository());
    }

    private NotificationsSettingsCommands notificationsSettingsCommands() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideInteractor(
          appComponent2Impl.provideContextProvider.get(), seldaDorSource(),
          appComponent2Impl.provideAccountRepositoryProvider.get(),
          appComponent2Impl.provideConfigRepositoryProvider.get(),
          appComponent2Impl.providePrefsProvider.get()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
          .put("WalletStartDialogsViewModel", provideViewModelProvider)
          .put("marketingNotificationSubscribe", provideMarketingNotificationSubscribeViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    private NotificationFeedApi notificationFeedApi() {
      return Preconditions.checkNotNullFromProvides(soltaNorModule.provideNotificationFeedApi(
          appComponent2Impl.provideMediaHttpClientProvider.get(),
          appComponent2Impl.provideHostsProviderProvider.get()));
    }

    private SoltaNorRepository soltaNorRepository() {
      return Preconditions.checkNotNullFromProvides(
          soltaNorModule.provideRepository(notificationFeedApi()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewModelFactoryModule viewModelFactoryModuleParam,
        final NotificationsSettingsModule notificationsSettingsModuleParam,
        final TransferApiProviderModule transferApiProviderModuleParam,
        final SoltaNorModule soltaNorModuleParam,
        final AuthRepositoriesModule authRepositoriesModuleParam,
        final WalletFragment arg0Param) {
      this.provideViewModelProvider = new SwitchingProvider<>(appComponent2Impl, walletFragmentSubcomponentImpl, 0);
      this.provideMarketingNotificationSubscribeViewModelProvider = new SwitchingProvider<>(appComponent2Impl, walletFragmentSubcomponentImpl, 1);
    }

    @Override
    public void inject(WalletFragment arg0) {
      injectWalletFragment(arg0);
    }

    private WalletFragment injectWalletFragment(WalletFragment instance) {
      WalletFragmentInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      WalletFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      WalletFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      WalletFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      WalletFragmentInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      WalletFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      WalletFragmentInjector.injectMigrationAccountManager(instance, appComponent2Impl.migrationAccountManager());
      WalletFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      WalletFragmentInjector.injectYmAccountRepository(instance, appComponent2Impl.provideYmAccountRepositoryProvider.get());
      WalletFragmentInjector.injectSoltaNorRepository(instance, soltaNorRepository());
      WalletFragmentInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      WalletFragmentInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      WalletFragmentInjector.injectBalanceFormatter(instance, appComponent2Impl.providePrefsProvider.get());
      WalletFragmentInjector.injectAuthManager(instance, AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule));
      WalletFragmentInjector.injectViewModelFactory(instance, factory());
      WalletFragmentInjector.injectDialogsController(instance, appComponent2Impl.dialogsController());
      WalletFragmentInjector.injectVallaNexProcessStatePrefs(instance, appComponent2Impl.vallaNexStateStore());
      WalletFragmentInjector.injectFoodStateRepository(instance, appComponent2Impl.foodStateStorage());
      WalletFragmentInjector.injectWallerQrExperiment(instance, appComponent2Impl.walletQrExperiment());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          WalletFragmentSubcomponentImpl walletFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.walletFragmentSubcomponentImpl = walletFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.lifecycle.ViewModel, "WalletStartDialogsViewModel"
          return (T) ViewModelFactory.provideViewModel(appComponent2Impl.walletFragmentModule, walletFragmentSubcomponentImpl.surveyActions());

          case 1: // androidx.lifecycle.ViewModel, "marketingNotificationSubscribe"
          return (T) Preconditions.checkNotNullFromProvides(walletFragmentSubcomponentImpl.notificationsSettingsModule.provideMarketingNotificationSubscribeViewModel(walletFragmentSubcomponentImpl.notificationsSettingsCommands(), appComponent2Impl.analyticsListener()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class MiteRoActivitySubcomponentBuilder implements MiteRoActivityInjector.MiteRoActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MiteRoActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MiteRoActivityInjector create(MiteRoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiteRoActivityInjectorImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MiteRoActivityInjectorImpl implements MiteRoActivityInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final MiteRoActivityInjectorImpl miteRoActivityInjectorImpl = this;

    private MiteRoActivityInjectorImpl(AppComponent2Impl appComponent2Impl,
        MiteRoActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MiteRoActivity arg0) {
      injectMiteRoActivity(arg0);
    }

    private MiteRoActivity injectMiteRoActivity(MiteRoActivity instance) {
      MiteRoActivity_MembersInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      MiteRoActivity_MembersInjector.injectConfigProvider(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      MiteRoActivity_MembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      MiteRoActivity_MembersInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class MiteRoDetailsActivitySubcomponentBuilder implements MiteRoDetailsActivityInjector.MiteRoDetailsActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MiteRoDetailsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MiteRoDetailsActivityInjector create(MiteRoDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MiteRoDetailsActivityInjectorImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MiteRoDetailsActivityInjectorImpl implements MiteRoDetailsActivityInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final MiteRoDetailsActivityInjectorImpl miteRoDetailsActivityInjectorImpl = this;

    private MiteRoDetailsActivityInjectorImpl(AppComponent2Impl appComponent2Impl,
        MiteRoDetailsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MiteRoDetailsActivity arg0) {
      injectMiteRoDetailsActivity(arg0);
    }

    private MiteRoDetailsActivity injectMiteRoDetailsActivity(MiteRoDetailsActivity instance) {
      MiteRoDetailsActivity_MembersInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class MobileActivitySubcomponentBuilder implements MobileActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private MobileActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MobileActivitySubcomponent create(MobileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects MobileActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class MobileActivitySubcomponentImpl implements MobileActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final MobileActivitySubcomponentImpl mobileActivitySubcomponentImpl = this;

    private MobileActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        MobileActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MobileActivity arg0) {
      injectMobileActivity(arg0);
    }

    private MobileActivity injectMobileActivity(MobileActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class PreparePaymentActivitySubcomponentBuilder implements PreparePaymentActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PreparePaymentActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PreparePaymentActivitySubcomponent create(PreparePaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreparePaymentActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PreparePaymentActivity. The activity has no members injector class, so its fields
   * (internal in Kotlin, public fields in the class file) are set here.
   */
  private static final class PreparePaymentActivitySubcomponentImpl implements PreparePaymentActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PreparePaymentActivitySubcomponentImpl preparePaymentActivitySubcomponentImpl = this;

    private PreparePaymentActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PreparePaymentActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PreparePaymentActivity arg0) {
      injectPreparePaymentActivity(arg0);
    }

    private PreparePaymentActivity injectPreparePaymentActivity(PreparePaymentActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class CreateInvoiceActivitySubcomponentFactory implements CreateInvoiceActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private CreateInvoiceActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CreateInvoiceActivitySubcomponent create(CreateInvoiceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateInvoiceActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class CreateInvoiceActivitySubcomponentImpl implements CreateInvoiceActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CreateInvoiceActivitySubcomponentImpl createInvoiceActivitySubcomponentImpl = this;

    private CreateInvoiceActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CreateInvoiceActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CreateInvoiceActivity arg0) {
      injectCreateInvoiceActivity(arg0);
    }

    private CreateInvoiceActivity injectCreateInvoiceActivity(CreateInvoiceActivity instance) {
      CreateInvoiceActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CreateInvoiceActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      CreateInvoiceActivityInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CreateInvoiceActivityInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class CurrencyAccountDetailsActivitySubcomponentBuilder implements CurrencyAccountDetailsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyAccountDetailsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyAccountDetailsActivitySubcomponent create(CurrencyAccountDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyAccountDetailsActivitySubcomponentImpl(appComponent2Impl,
          new CurrencyModule(), new CurrencyExchangeModule(), new WalletModule(), arg0);
    }
  }

  /**
   * Injects CurrencyAccountDetailsActivity: the currency accounts and exchange repositories over
   * the money API host, and the personal data repository of the wallet module, each built by its
   * module method.
   */
  private static final class CurrencyAccountDetailsActivitySubcomponentImpl implements CurrencyAccountDetailsActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final CurrencyExchangeModule currencyExchangeModule;

    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyAccountDetailsActivitySubcomponentImpl currencyAccountDetailsActivitySubcomponentImpl = this;

    private CurrencyAccountDetailsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, CurrencyExchangeModule currencyExchangeModuleParam,
        WalletModule walletModuleParam, CurrencyAccountDetailsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.currencyExchangeModule = currencyExchangeModuleParam;
      this.walletModule = walletModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideConfigRepositoryProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    private CurrencyExchangeRepository currencyExchangeRepository() {
      return currencyExchangeModule.provideCurrencyExchangeRepository(
          currencyExchangeModule.currencyExchangeApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()));
    }

    private ConfirmationApi confirmationApi() {
      return Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(
          appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    private PersonalDataRepository personalDataRepository() {
      return Preconditions.checkNotNullFromProvides(
          walletModule.provideWalletRepository(confirmationApi()));
    }

    @Override
    public void inject(CurrencyAccountDetailsActivity arg0) {
      injectCurrencyAccountDetailsActivity(arg0);
    }

    private CurrencyAccountDetailsActivity injectCurrencyAccountDetailsActivity(CurrencyAccountDetailsActivity instance) {
      CurrencyAccountDetailsInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CurrencyAccountDetailsInjector.injectAnalyticsListener(instance, appComponent2Impl.analyticsListener());
      CurrencyAccountDetailsInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CurrencyAccountDetailsInjector.injectRenreMexInfoRepository(instance, currencyAccountsInfoRepository());
      CurrencyAccountDetailsInjector.injectCurrencyExchangeRepository(instance, currencyExchangeRepository());
      CurrencyAccountDetailsInjector.injectPersonalDataRepository(instance, personalDataRepository());
      CurrencyAccountDetailsInjector.injectUrlOpener(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class MigrationUpdateFragmentSubcomponentFactory implements AndroidInjector.Factory<MigrationUpdateFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private MigrationUpdateFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<MigrationUpdateFragment> create(MigrationUpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationUpdateFragmentSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new MigrationUpdateModule(), arg0);
    }
  }

  /**
   * Injects MigrationUpdateFragment, the blocking update screen: its view model factory builds
   * the "hardUpdate" view model of MigrationUpdateModule.
   */
  private static final class MigrationUpdateFragmentSubcomponentImpl implements AndroidInjector<MigrationUpdateFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final MigrationUpdateModule migrationUpdateModule;

    private final AppComponent2Impl appComponent2Impl;

    private final MigrationUpdateFragmentSubcomponentImpl migrationUpdateFragmentSubcomponentImpl = this;

    private Provider<ViewModel> blockViewModelProvider;

    private MigrationUpdateFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        MigrationUpdateModule migrationUpdateModuleParam, MigrationUpdateFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.migrationUpdateModule = migrationUpdateModuleParam;
      this.blockViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          migrationUpdateModule.blockViewModel(appComponent2Impl.provideApplicationConfigProvider.get(),
              appComponent2Impl.analyticsListener(), appComponent2Impl.providePrefsProvider.get()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("hardUpdate", blockViewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(MigrationUpdateFragment arg0) {
      injectMigrationUpdateFragment(arg0);
    }

    private MigrationUpdateFragment injectMigrationUpdateFragment(MigrationUpdateFragment instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class MigrationUpdateBottomSheetDialogSubcomponentFactory implements AndroidInjector.Factory<MigrationUpdateBottomSheetDialog> {
    private final AppComponent2Impl appComponent2Impl;

    private MigrationUpdateBottomSheetDialogSubcomponentFactory(
        AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<MigrationUpdateBottomSheetDialog> create(
        MigrationUpdateBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationUpdateBottomSheetDialogSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new MigrationUpdateModule(), arg0);
    }
  }

  /**
   * Injects MigrationUpdateBottomSheetDialog, the recommended update sheet: its view model factory
   * builds the "softUpdate" view model of MigrationUpdateModule.
   */
  private static final class MigrationUpdateBottomSheetDialogSubcomponentImpl implements AndroidInjector<MigrationUpdateBottomSheetDialog> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final MigrationUpdateModule migrationUpdateModule;

    private final AppComponent2Impl appComponent2Impl;

    private final MigrationUpdateBottomSheetDialogSubcomponentImpl migrationUpdateBottomSheetDialogSubcomponentImpl = this;

    private Provider<ViewModel> softViewModelProvider;

    private MigrationUpdateBottomSheetDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        MigrationUpdateModule migrationUpdateModuleParam,
        MigrationUpdateBottomSheetDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.migrationUpdateModule = migrationUpdateModuleParam;
      this.softViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          migrationUpdateModule.softViewModel(appComponent2Impl.provideApplicationConfigProvider.get(),
              appComponent2Impl.analyticsListener()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("softUpdate", softViewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(MigrationUpdateBottomSheetDialog arg0) {
      injectMigrationUpdateBottomSheetDialog(arg0);
    }

    private MigrationUpdateBottomSheetDialog injectMigrationUpdateBottomSheetDialog(
        MigrationUpdateBottomSheetDialog instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SettingsFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(),
          new NotificationsSettingsModule(), new LogoutAllDevicesSettingsModule(),
          new AuthRepositoriesModule(), new BrabeNorSettingsModule(), arg0);
    }
  }

  /**
   * Injects SettingsFragment. Its view model factory builds, by key, the marketing notification
   * settings view model ("marketingNotificationSettings") and the logout on all devices view model
   * ("LogoutAllDevicesSettings") and the visa alias settings view model ("BrabeNorSettings", over
   * the visa alias repository) and the SBP settings view model ("SbpSettings", over the SBP
   * availability checker of SbpSettingsModule); all are unscoped, so the fragment's view model
   * store decides how long each lives.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final NotificationsSettingsModule notificationsSettingsModule;

    private final LogoutAllDevicesSettingsModule logoutAllDevicesSettingsModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final BrabeNorSettingsModule brabeNorSettingsModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> provideMarketingNotificationSettingsViewModelProvider;

    private Provider<ViewModel> provideLogoutAllDevicesSettingsViewModelProvider;

    private Provider<ViewModel> provideBrabeNorSettingsViewModelProvider;

    private Provider<ViewModel> provideSbpSettingsViewModelProvider;

    private SettingsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        NotificationsSettingsModule notificationsSettingsModuleParam,
        LogoutAllDevicesSettingsModule logoutAllDevicesSettingsModuleParam,
        AuthRepositoriesModule authRepositoriesModuleParam,
        BrabeNorSettingsModule brabeNorSettingsModuleParam, SettingsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.notificationsSettingsModule = notificationsSettingsModuleParam;
      this.logoutAllDevicesSettingsModule = logoutAllDevicesSettingsModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
      this.brabeNorSettingsModule = brabeNorSettingsModuleParam;
      initialize();
    }

    private SeldaDorSource seldaDorSource() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideRepository());
    }

    private NotificationsSettingsCommands notificationsSettingsCommands() {
      return Preconditions.checkNotNullFromProvides(notificationsSettingsModule.provideInteractor(
          appComponent2Impl.provideContextProvider.get(), seldaDorSource(),
          appComponent2Impl.provideAccountRepositoryProvider.get(),
          appComponent2Impl.provideConfigRepositoryProvider.get(),
          appComponent2Impl.providePrefsProvider.get()));
    }

    private LogoutUseCase logoutUseCase() {
      return Preconditions.checkNotNullFromProvides(logoutAllDevicesSettingsModule.provideInteractor(
          appComponent2Impl.provideConfigRepositoryProvider.get(),
          AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule)));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
          .put("marketingNotificationSettings", provideMarketingNotificationSettingsViewModelProvider)
          .put("LogoutAllDevicesSettings", provideLogoutAllDevicesSettingsViewModelProvider)
          .put("BrabeNorSettings", provideBrabeNorSettingsViewModelProvider)
          .put("SbpSettings", provideSbpSettingsViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideMarketingNotificationSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 0);
      this.provideLogoutAllDevicesSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 1);
      this.provideBrabeNorSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 2);
      this.provideSbpSettingsViewModelProvider = new SwitchingProvider<>(appComponent2Impl, settingsFragmentSubcomponentImpl, 3);
    }

    @Override
    public void inject(SettingsFragment arg0) {
      injectSettingsFragment(arg0);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.settingsNavigator = appComponent2Impl.analyticsListener();
      instance.appRouter = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.viewModelFactory = factory();
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent2Impl appComponent2Impl;

      private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl;

      private final int id;

      SwitchingProvider(AppComponent2Impl appComponent2Impl,
          SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl, int id) {
        this.appComponent2Impl = appComponent2Impl;
        this.settingsFragmentSubcomponentImpl = settingsFragmentSubcomponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.lifecycle.ViewModel, "marketingNotificationSettings"
          return (T) Preconditions.checkNotNullFromProvides(settingsFragmentSubcomponentImpl.notificationsSettingsModule.provideMarketingNotificationSettingsViewModel(settingsFragmentSubcomponentImpl.notificationsSettingsCommands(), appComponent2Impl.analyticsListener()));

          case 1: // androidx.lifecycle.ViewModel, "LogoutAllDevicesSettings"
          return (T) Preconditions.checkNotNullFromProvides(settingsFragmentSubcomponentImpl.logoutAllDevicesSettingsModule.provideViewModel(settingsFragmentSubcomponentImpl.logoutUseCase()));

          case 2: // androidx.lifecycle.ViewModel, "BrabeNorSettings"
          return (T) Preconditions.checkNotNullFromProvides(settingsFragmentSubcomponentImpl.brabeNorSettingsModule.provideViewModel(settingsFragmentSubcomponentImpl.brabeNorSettingsModule.provideInteractor(appComponent2Impl.aliasCardRepository())));

          case 3: // androidx.lifecycle.ViewModel, "SbpSettings"
          return (T) SbpSettingsViewModelFactory.provideSbpSettingsViewModel(new SbpSettingsModule(), SbpSettingsPresenterFactory.provideSbpAvailabilitySource(new SbpSettingsModule(), appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.provideApplicationConfigProvider.get(), new RecipientByPhoneAppModule().createTransferApiRepository()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class AccountCheckerFragmentSubcomponentFactory implements AccountCheckerFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AccountCheckerFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AccountCheckerFragmentSubcomponent create(AccountCheckerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountCheckerFragmentSubcomponentImpl(appComponent2Impl, new CoreModule(), arg0);
    }
  }

  /**
   * Injects AccountCheckerFragment, the headless fragment that AccountCheckerLifecycleCallbacks
   * adds to activities: the push message repository over the application context and the
   * app-wide account, preferences, remote config and theme objects.
   */
  private static final class AccountCheckerFragmentSubcomponentImpl implements AccountCheckerFragmentSubcomponent {
    private final CoreModule coreModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AccountCheckerFragmentSubcomponentImpl accountCheckerFragmentSubcomponentImpl = this;

    private AccountCheckerFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CoreModule coreModuleParam, AccountCheckerFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.coreModule = coreModuleParam;
    }

    @Override
    public void inject(AccountCheckerFragment arg0) {
      injectAccountCheckerFragment(arg0);
    }

    private AccountCheckerFragment injectAccountCheckerFragment(AccountCheckerFragment instance) {
      AccountCheckerFragmentInjector.injectMessageStorage(instance, AppComponentFactory.provideFactory(coreModule, appComponent2Impl.setApplication));
      AccountCheckerFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      AccountCheckerFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      AccountCheckerFragmentInjector.injectSessionStore(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      AccountCheckerFragmentInjector.injectAccountPrefsResolver(instance, appComponent2Impl.provideAccountPrefsResolverProvider.get());
      AccountCheckerFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class PaymentsActivitySubcomponentBuilder implements PaymentsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PaymentsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PaymentsActivitySubcomponent create(PaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PaymentsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class PaymentsActivitySubcomponentImpl implements PaymentsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PaymentsActivitySubcomponentImpl paymentsActivitySubcomponentImpl = this;

    private PaymentsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PaymentsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PaymentsActivity arg0) {
      injectPaymentsActivity(arg0);
    }

    private PaymentsActivity injectPaymentsActivity(PaymentsActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.prefs = appComponent2Impl.providePrefsProvider.get();
      instance.categoriesStorage = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.moneyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AccessCodeActivitySubcomponentBuilder implements AccessCodeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AccessCodeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AccessCodeActivitySubcomponent create(AccessCodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccessCodeActivitySubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects AccessCodeActivity: the auth SDK's account repository over the money host, and the
   * app-wide account provider, analytics and crash reporter.
   */
  private static final class AccessCodeActivitySubcomponentImpl implements AccessCodeActivitySubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AccessCodeActivitySubcomponentImpl accessCodeActivitySubcomponentImpl = this;

    private AccessCodeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, AccessCodeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(AccessCodeActivity arg0) {
      injectAccessCodeActivity(arg0);
    }

    private AccessCodeActivity injectAccessCodeActivity(AccessCodeActivity instance) {
      AccessCodeActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      AccessCodeActivityInjector.injectAccountRepository(instance, AuthModuleAccountRepositoryFactory.provideAccountRepository(authRepositoriesModule, appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideHostsManagerProvider.get()));
      AccessCodeActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      AccessCodeActivityInjector.injectTokenProvider(instance, appComponent2Impl.crashReporter());
      return instance;
    }
  }

  private static final class AllAccountsActivitySubcomponentFactory implements AllAccountsActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AllAccountsActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AllAccountsActivitySubcomponent create(AllAccountsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AllAccountsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AllAccountsActivity. The activity has no members injector class, so its public fields
   * are set here.
   */
  private static final class AllAccountsActivitySubcomponentImpl implements AllAccountsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AllAccountsActivitySubcomponentImpl allAccountsActivitySubcomponentImpl = this;

    private AllAccountsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AllAccountsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AllAccountsActivity arg0) {
      injectAllAccountsActivity(arg0);
    }

    private AllAccountsActivity injectAllAccountsActivity(AllAccountsActivity instance) {
      instance.configProvider = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class ShowcasesFragmentSubcomponentFactory implements ShowcasesFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcasesFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcasesFragmentSubcomponent create(ShowcasesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcasesFragmentSubcomponentImpl(appComponent2Impl, new CatalogLifestyleModule(), arg0);
    }
  }

  /**
   * Injects ShowcasesFragment: the catalog analytics of the catalog module, the failure messages
   * over the app context and the app-wide showcase storages. The fragment has no members injector
   * class, so its public fields are set here.
   */
  private static final class ShowcasesFragmentSubcomponentImpl implements ShowcasesFragmentSubcomponent {
    private final CatalogLifestyleModule catalogLifestyleModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ShowcasesFragmentSubcomponentImpl showcasesFragmentSubcomponentImpl = this;

    private ShowcasesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CatalogLifestyleModule catalogLifestyleModuleParam, ShowcasesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.catalogLifestyleModule = catalogLifestyleModuleParam;
    }

    @Override
    public void inject(ShowcasesFragment arg0) {
      injectShowcasesFragment(arg0);
    }

    private ShowcasesFragment injectShowcasesFragment(ShowcasesFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.catalogAnalytics = catalogLifestyleModule.provideCatalogAnalytics(appComponent2Impl.analyticsListener());
      instance.errorMessageRepository = ContextualServiceFactory.provideResourceProvider(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get());
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AuthActivitySubcomponentBuilder implements AuthActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AuthActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AuthActivitySubcomponent create(AuthActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AuthActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class AuthActivitySubcomponentImpl implements AuthActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AuthActivitySubcomponentImpl authActivitySubcomponentImpl = this;

    private AuthActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AuthActivity arg0) {
      injectAuthActivity(arg0);
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.analyticsEntryMethodRepository = appComponent2Impl.provideEntryMethodRepositoryProvider.get();
      return instance;
    }
  }

  private static final class MainMenuButtonsActivitySubcomponentBuilder implements MainMenuButtonsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private MainMenuButtonsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MainMenuButtonsActivitySubcomponent create(MainMenuButtonsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainMenuButtonsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class MainMenuButtonsActivitySubcomponentImpl implements MainMenuButtonsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final MainMenuButtonsActivitySubcomponentImpl mainMenuButtonsActivitySubcomponentImpl = this;

    private MainMenuButtonsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        MainMenuButtonsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MainMenuButtonsActivity arg0) {
      injectMainMenuButtonsActivity(arg0);
    }

    private MainMenuButtonsActivity injectMainMenuButtonsActivity(MainMenuButtonsActivity instance) {
      MainMenuButtonsActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      MainMenuButtonsActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      MainMenuButtonsActivityInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      MainMenuButtonsActivityInjector.injectCategoriesStorage(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      return instance;
    }
  }

  private static final class ShowcasePaymentsActivitySubcomponentBuilder implements ShowcasePaymentsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcasePaymentsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcasePaymentsActivitySubcomponent create(ShowcasePaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcasePaymentsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcasePaymentsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class ShowcasePaymentsActivitySubcomponentImpl implements ShowcasePaymentsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcasePaymentsActivitySubcomponentImpl showcasePaymentsActivitySubcomponentImpl = this;

    private ShowcasePaymentsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShowcasePaymentsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcasePaymentsActivity arg0) {
      injectShowcasePaymentsActivity(arg0);
    }

    private ShowcasePaymentsActivity injectShowcasePaymentsActivity(ShowcasePaymentsActivity instance) {
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AddBankCardActivitySubcomponentBuilder implements AddBankCardActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AddBankCardActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AddBankCardActivitySubcomponent create(AddBankCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddBankCardActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AddBankCardActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class AddBankCardActivitySubcomponentImpl implements AddBankCardActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AddBankCardActivitySubcomponentImpl addBankCardActivitySubcomponentImpl = this;

    private AddBankCardActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AddBankCardActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AddBankCardActivity arg0) {
      injectAddBankCardActivity(arg0);
    }

    private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class InnBillShowcaseFragmentSubcomponentBuilder implements InnBillShowcaseFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private InnBillShowcaseFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InnBillShowcaseFragmentSubcomponent create(InnBillShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InnBillShowcaseFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InnBillShowcaseFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class InnBillShowcaseFragmentSubcomponentImpl implements InnBillShowcaseFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InnBillShowcaseFragmentSubcomponentImpl innBillShowcaseFragmentSubcomponentImpl = this;

    private InnBillShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InnBillShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InnBillShowcaseFragment arg0) {
      injectInnBillShowcaseFragment(arg0);
    }

    private InnBillShowcaseFragment injectInnBillShowcaseFragment(InnBillShowcaseFragment instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      return instance;
    }
  }

  private static final class SimilarPaymentsFragmentSubcomponentBuilder implements SimilarPaymentsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SimilarPaymentsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SimilarPaymentsFragmentSubcomponent create(SimilarPaymentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SimilarPaymentsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SimilarPaymentsFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class SimilarPaymentsFragmentSubcomponentImpl implements SimilarPaymentsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SimilarPaymentsFragmentSubcomponentImpl similarPaymentsFragmentSubcomponentImpl = this;

    private SimilarPaymentsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SimilarPaymentsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SimilarPaymentsFragment arg0) {
      injectSimilarPaymentsFragment(arg0);
    }

    private SimilarPaymentsFragment injectSimilarPaymentsFragment(SimilarPaymentsFragment instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class SbpDefaultBankActivitySubcomponentBuilder implements SbpDefaultBankActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SbpDefaultBankActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SbpDefaultBankActivitySubcomponent create(SbpDefaultBankActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SbpDefaultBankActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SbpDefaultBankActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class SbpDefaultBankActivitySubcomponentImpl implements SbpDefaultBankActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SbpDefaultBankActivitySubcomponentImpl sbpDefaultBankActivitySubcomponentImpl = this;

    private SbpDefaultBankActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SbpDefaultBankActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SbpDefaultBankActivity arg0) {
      injectSbpDefaultBankActivity(arg0);
    }

    private SbpDefaultBankActivity injectSbpDefaultBankActivity(SbpDefaultBankActivity instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      return instance;
    }
  }

  private static final class RecipientByPhoneControllerFragmentSubcomponentBuilder implements RecipientByPhoneControllerFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private RecipientByPhoneControllerFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public RecipientByPhoneControllerFragmentSubcomponent create(RecipientByPhoneControllerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecipientByPhoneControllerFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects RecipientByPhoneControllerFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class RecipientByPhoneControllerFragmentSubcomponentImpl implements RecipientByPhoneControllerFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final RecipientByPhoneControllerFragmentSubcomponentImpl recipientByPhoneControllerFragmentSubcomponentImpl = this;

    private RecipientByPhoneControllerFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        RecipientByPhoneControllerFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(RecipientByPhoneControllerFragment arg0) {
      injectRecipientByPhoneControllerFragment(arg0);
    }

    private RecipientByPhoneControllerFragment injectRecipientByPhoneControllerFragment(RecipientByPhoneControllerFragment instance) {
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class UnacceptedTransfersActivitySubcomponentFactory implements UnacceptedTransfersActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private UnacceptedTransfersActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public UnacceptedTransfersActivitySubcomponent create(UnacceptedTransfersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnacceptedTransfersActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects UnacceptedTransfersActivity. Its injector class
   * (unaccepted.transfers.injection.UnacceptedTransfersActivityInjector) writes fields the activity
   * does not have, so the activity's public fields are set here.
   */
  private static final class UnacceptedTransfersActivitySubcomponentImpl implements UnacceptedTransfersActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final UnacceptedTransfersActivitySubcomponentImpl unacceptedTransfersActivitySubcomponentImpl = this;

    private UnacceptedTransfersActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        UnacceptedTransfersActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(UnacceptedTransfersActivity arg0) {
      injectUnacceptedTransfersActivity(arg0);
    }

    private UnacceptedTransfersActivity injectUnacceptedTransfersActivity(UnacceptedTransfersActivity instance) {
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      return instance;
    }
  }

  private static final class CreditsFragmentSubcomponentBuilder implements CreditsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CreditsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CreditsFragmentSubcomponent create(CreditsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class CreditsFragmentSubcomponentImpl implements CreditsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CreditsFragmentSubcomponentImpl creditsFragmentSubcomponentImpl = this;

    private CreditsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CreditsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CreditsFragment arg0) {
      injectCreditsFragment(arg0);
    }

    private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
      CreditsFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CreditsFragmentInjector.injectAnalytics(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CreditsFragmentInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      CreditsFragmentInjector.injectDispatcher(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class ShoppingFragmentSubcomponentFactory implements ShoppingFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShoppingFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShoppingFragmentSubcomponent create(ShoppingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShoppingFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShoppingFragment, the marketplace tab, through its injector class.
   */
  private static final class ShoppingFragmentSubcomponentImpl implements ShoppingFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShoppingFragmentSubcomponentImpl shoppingFragmentSubcomponentImpl = this;

    private ShoppingFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShoppingFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShoppingFragment arg0) {
      injectShoppingFragment(arg0);
    }

    private ShoppingFragment injectShoppingFragment(ShoppingFragment instance) {
      ShoppingFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      ShoppingFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      ShoppingFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      ShoppingFragmentInjector.injectAppPreferences(instance, appComponent2Impl.providePrefsProvider.get());
      return instance;
    }
  }

  private static final class HelpActivitySubcomponentFactory implements HelpActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private HelpActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HelpActivitySubcomponent create(HelpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class HelpActivitySubcomponentImpl implements HelpActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final HelpActivitySubcomponentImpl helpActivitySubcomponentImpl = this;

    private HelpActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        HelpActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(HelpActivity arg0) {
      injectHelpActivity(arg0);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivityInjector.injectConfig(instance, appComponent2Impl.provideStorageProvider.get());
      HelpActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      HelpActivityInjector.injectNavigator(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      HelpActivityInjector.injectHttpClient(instance, appComponent2Impl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private static final class SearchActivitySubcomponentBuilder implements SearchActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SearchActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SearchActivitySubcomponent create(SearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SearchActivity: the activity's public fields are set here.
   */
  private static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private SearchActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SearchActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      return instance;
    }
  }

  private static final class StartSearchFragmentSubcomponentBuilder implements StartSearchFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private StartSearchFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public StartSearchFragmentSubcomponent create(StartSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartSearchFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects StartSearchFragment: the fragment's public fields are set here.
   */
  private static final class StartSearchFragmentSubcomponentImpl implements StartSearchFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final StartSearchFragmentSubcomponentImpl startSearchFragmentSubcomponentImpl = this;

    private StartSearchFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        StartSearchFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(StartSearchFragment arg0) {
      injectStartSearchFragment(arg0);
    }

    private StartSearchFragment injectStartSearchFragment(StartSearchFragment instance) {
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      return instance;
    }
  }

  private static final class SearchResultsFragmentSubcomponentBuilder implements SearchResultsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SearchResultsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SearchResultsFragmentSubcomponent create(SearchResultsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchResultsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SearchResultsFragment: the fragment's public fields are set here.
   */
  private static final class SearchResultsFragmentSubcomponentImpl implements SearchResultsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SearchResultsFragmentSubcomponentImpl searchResultsFragmentSubcomponentImpl = this;

    private SearchResultsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SearchResultsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SearchResultsFragment arg0) {
      injectSearchResultsFragment(arg0);
    }

    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.searchQueryRepository = appComponent2Impl.provideSearchQueryRepositoryProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class PelveNixActivitySubcomponentBuilder implements PelveNixActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PelveNixActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PelveNixActivitySubcomponent create(PelveNixActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PelveNixActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class PelveNixActivitySubcomponentImpl implements PelveNixActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PelveNixActivitySubcomponentImpl pelveNixActivitySubcomponentImpl = this;

    private PelveNixActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PelveNixActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PelveNixActivity arg0) {
      injectPelveNixActivity(arg0);
    }

    private PelveNixActivity injectPelveNixActivity(PelveNixActivity instance) {
      PelveNixActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      PelveNixActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      PelveNixActivityInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      PelveNixActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      PelveNixActivityInjector.injectSbpBankRepository(instance, appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get());
      return instance;
    }
  }

  private static final class HceResultActivitySubcomponentFactory implements HceResultActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private HceResultActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HceResultActivitySubcomponent create(HceResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HceResultActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class HceResultActivitySubcomponentImpl implements HceResultActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final HceResultActivitySubcomponentImpl hceResultActivitySubcomponentImpl = this;

    private HceResultActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        HceResultActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(HceResultActivity arg0) {
      injectHceResultActivity(arg0);
    }

    private HceResultActivity injectHceResultActivity(HceResultActivity instance) {
      HceResultActivityInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      HceResultActivityInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      return instance;
    }
  }

  private static final class TransferContractFragmentSubcomponentBuilder implements TransferContractFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferContractFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferContractFragmentSubcomponent create(TransferContractFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferContractFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class TransferContractFragmentSubcomponentImpl implements TransferContractFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferContractFragmentSubcomponentImpl transferContractFragmentSubcomponentImpl = this;

    private TransferContractFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        TransferContractFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferContractFragment arg0) {
      injectTransferContractFragment(arg0);
    }

    private TransferContractFragment injectTransferContractFragment(TransferContractFragment instance) {
      TransferContractFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      TransferContractFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      TransferContractFragmentInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      TransferContractFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class TransferToCardActivitySubcomponentBuilder implements TransferToCardActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferToCardActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferToCardActivitySubcomponent create(TransferToCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferToCardActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class TransferToCardActivitySubcomponentImpl implements TransferToCardActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferToCardActivitySubcomponentImpl transferToCardActivitySubcomponentImpl = this;

    private TransferToCardActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        TransferToCardActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferToCardActivity arg0) {
      injectTransferToCardActivity(arg0);
    }

    private TransferToCardActivity injectTransferToCardActivity(TransferToCardActivity instance) {
      TransferToCardActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      TransferToCardActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      TransferToCardActivityInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      TransferToCardActivityInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      TransferToCardActivityInjector.injectIoDispatcher(instance, appComponent2Impl.provideDispatcherProvider.get());
      TransferToCardActivityInjector.injectProfileApiRepository(instance, appComponent2Impl.profileRepository());
      TransferToCardActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      TransferToCardActivityInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class CurrencyAccountFragmentSubcomponentBuilder implements CurrencyAccountFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyAccountFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyAccountFragmentSubcomponent create(CurrencyAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyAccountFragmentSubcomponentImpl(appComponent2Impl, new CurrencyModule(), new WalletModule(), arg0);
    }
  }

  /**
   * Injects CurrencyAccountFragment through its injector class: the currency accounts repository
   * of CurrencyModule and the personal data repository of WalletModule.
   */
  private static final class CurrencyAccountFragmentSubcomponentImpl implements CurrencyAccountFragmentSubcomponent {
    private final CurrencyModule currencyModule;

    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyAccountFragmentSubcomponentImpl currencyAccountFragmentSubcomponentImpl = this;

    private CurrencyAccountFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, WalletModule walletModuleParam,
        CurrencyAccountFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.walletModule = walletModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideConfigRepositoryProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    private ConfirmationApi confirmationApi() {
      return Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(
          appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    private PersonalDataRepository personalDataRepository() {
      return Preconditions.checkNotNullFromProvides(
          walletModule.provideWalletRepository(confirmationApi()));
    }

    @Override
    public void inject(CurrencyAccountFragment arg0) {
      injectCurrencyAccountFragment(arg0);
    }

    private CurrencyAccountFragment injectCurrencyAccountFragment(CurrencyAccountFragment instance) {
      CurrencyAccountFragmentInjector.injectRenreMexInfoRepository(instance, currencyAccountsInfoRepository());
      CurrencyAccountFragmentInjector.injectWalletIdentificationRepository(instance, personalDataRepository());
      CurrencyAccountFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class CurrencyExchangeActivitySubcomponentFactory implements CurrencyExchangeActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private CurrencyExchangeActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurrencyExchangeActivitySubcomponent create(CurrencyExchangeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyExchangeActivitySubcomponentImpl(appComponent2Impl, new CurrencyModule(), new CurrencyExchangeModule(), arg0);
    }
  }

  /**
   * Injects CurrencyExchangeActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class CurrencyExchangeActivitySubcomponentImpl implements CurrencyExchangeActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final CurrencyExchangeModule currencyExchangeModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CurrencyExchangeActivitySubcomponentImpl currencyExchangeActivitySubcomponentImpl = this;

    private CurrencyExchangeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, CurrencyExchangeModule currencyExchangeModuleParam,
        CurrencyExchangeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
      this.currencyExchangeModule = currencyExchangeModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideConfigRepositoryProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    private CurrencyExchangeRepository currencyExchangeRepository() {
      return currencyExchangeModule.provideCurrencyExchangeRepository(
          currencyExchangeModule.currencyExchangeApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()));
    }

    @Override
    public void inject(CurrencyExchangeActivity arg0) {
      injectCurrencyExchangeActivity(arg0);
    }

    private CurrencyExchangeActivity injectCurrencyExchangeActivity(CurrencyExchangeActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.renreMexInfoRepository = currencyAccountsInfoRepository();
      instance.currencyExchangeRepository = currencyExchangeRepository();
      instance.currencyAccountIntegration = ProviderFactory5.provideInstance(new NavigationModule());
      instance.remoteConfigProvider = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      return instance;
    }
  }

  private static final class SuggestedCurrencyAccountListActivitySubcomponentFactory implements SuggestedCurrencyAccountListActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SuggestedCurrencyAccountListActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SuggestedCurrencyAccountListActivitySubcomponent create(SuggestedCurrencyAccountListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SuggestedCurrencyAccountListActivitySubcomponentImpl(appComponent2Impl, new CurrencyModule(), arg0);
    }
  }

  private static final class SuggestedCurrencyAccountListActivitySubcomponentImpl implements SuggestedCurrencyAccountListActivitySubcomponent {
    private final CurrencyModule currencyModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SuggestedCurrencyAccountListActivitySubcomponentImpl suggestedCurrencyAccountListActivitySubcomponentImpl = this;

    private SuggestedCurrencyAccountListActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurrencyModule currencyModuleParam, SuggestedCurrencyAccountListActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.currencyModule = currencyModuleParam;
    }

    private CurrencyAccountsInfoRepository currencyAccountsInfoRepository() {
      return currencyModule.renreMexInfoRepository(appComponent2Impl.provideConfigRepositoryProvider.get(),
          currencyModule.renreMexApi(appComponent2Impl.provideHostsProviderProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()),
          appComponent2Impl.provideYooProfilerProvider.get());
    }

    @Override
    public void inject(SuggestedCurrencyAccountListActivity arg0) {
      injectSuggestedCurrencyAccountListActivity(arg0);
    }

    private SuggestedCurrencyAccountListActivity injectSuggestedCurrencyAccountListActivity(SuggestedCurrencyAccountListActivity instance) {
      SuggestedCurrencyAccountListActivityMembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      SuggestedCurrencyAccountListActivityMembersInjector.injectNavigationFactory(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      SuggestedCurrencyAccountListActivityMembersInjector.injectCurrencyAccountIntegration(instance, ProviderFactory5.provideInstance(new NavigationModule()));
      SuggestedCurrencyAccountListActivityMembersInjector.injectRenreMexInfoRepository(instance, currencyAccountsInfoRepository());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private LoginActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private LoginActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        LoginActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityInjector.injectAccountManagerIntegration(instance, appComponent2Impl.accountRepository());
      LoginActivityInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      LoginActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      LoginActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      LoginActivityInjector.injectAppWidgetRepository(instance, appComponent2Impl.provideAppWidgetRepositoryProvider.get());
      LoginActivityInjector.injectVallaNexProcessStatePrefs(instance, appComponent2Impl.vallaNexStateStore());
      LoginActivityInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      LoginActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      LoginActivityInjector.injectYooProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      return instance;
    }
  }

  private static final class SelectThemeActivitySubcomponentBuilder implements SelectThemeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SelectThemeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SelectThemeActivitySubcomponent create(SelectThemeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectThemeActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class SelectThemeActivitySubcomponentImpl implements SelectThemeActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SelectThemeActivitySubcomponentImpl selectThemeActivitySubcomponentImpl = this;

    private SelectThemeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        SelectThemeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SelectThemeActivity arg0) {
      injectSelectThemeActivity(arg0);
    }

    private SelectThemeActivity injectSelectThemeActivity(SelectThemeActivity instance) {
      SelectThemeActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      SelectThemeActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      SelectThemeActivityInjector.injectThemeCatalog(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      SelectThemeActivityInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      SelectThemeActivityInjector.injectFoodStateRepository(instance, appComponent2Impl.foodStateStorage());
      SelectThemeActivityInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      SelectThemeActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class BarcodeRecognizeActivitySubcomponentBuilder implements BarcodeRecognizeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private BarcodeRecognizeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BarcodeRecognizeActivitySubcomponent create(BarcodeRecognizeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BarcodeRecognizeActivitySubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects BarcodeRecognizeActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class BarcodeRecognizeActivitySubcomponentImpl implements BarcodeRecognizeActivitySubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final BarcodeRecognizeActivitySubcomponentImpl barcodeRecognizeActivitySubcomponentImpl = this;

    private BarcodeRecognizeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, BarcodeRecognizeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(BarcodeRecognizeActivity arg0) {
      injectBarcodeRecognizeActivity(arg0);
    }

    private BarcodeRecognizeActivity injectBarcodeRecognizeActivity(BarcodeRecognizeActivity instance) {
      instance.authManager = AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule);
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      return instance;
    }
  }

  private static final class EmailRequestActivitySubcomponentBuilder implements EmailRequestActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EmailRequestActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EmailRequestActivitySubcomponent create(EmailRequestActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailRequestActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EmailRequestActivitySubcomponentImpl implements EmailRequestActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EmailRequestActivitySubcomponentImpl emailRequestActivitySubcomponentImpl = this;

    private EmailRequestActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EmailRequestActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EmailRequestActivity arg0) {
      injectEmailRequestActivity(arg0);
    }

    private EmailRequestActivity injectEmailRequestActivity(EmailRequestActivity instance) {
      EmailRequestActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class WalletEnrollmentActivitySubcomponentBuilder implements WalletEnrollmentActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private WalletEnrollmentActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public WalletEnrollmentActivitySubcomponent create(WalletEnrollmentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletEnrollmentActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects WalletEnrollmentActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class WalletEnrollmentActivitySubcomponentImpl implements WalletEnrollmentActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final WalletEnrollmentActivitySubcomponentImpl walletEnrollmentActivitySubcomponentImpl = this;

    private WalletEnrollmentActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletEnrollmentActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(WalletEnrollmentActivity arg0) {
      injectWalletEnrollmentActivity(arg0);
    }

    private WalletEnrollmentActivity injectWalletEnrollmentActivity(WalletEnrollmentActivity instance) {
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      return instance;
    }
  }

  private static final class PersonalInfoShowcaseActivitySubcomponentBuilder implements PersonalInfoShowcaseActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PersonalInfoShowcaseActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PersonalInfoShowcaseActivitySubcomponent create(PersonalInfoShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalInfoShowcaseActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PersonalInfoShowcaseActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class PersonalInfoShowcaseActivitySubcomponentImpl implements PersonalInfoShowcaseActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PersonalInfoShowcaseActivitySubcomponentImpl personalInfoShowcaseActivitySubcomponentImpl = this;

    private PersonalInfoShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        PersonalInfoShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PersonalInfoShowcaseActivity arg0) {
      injectPersonalInfoShowcaseActivity(arg0);
    }

    private PersonalInfoShowcaseActivity injectPersonalInfoShowcaseActivity(PersonalInfoShowcaseActivity instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      return instance;
    }
  }

  private static final class CurtainBottomSheetFragmentSubcomponentBuilder implements CurtainBottomSheetSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CurtainBottomSheetFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CurtainBottomSheetSubcomponent create(CurtainBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurtainBottomSheetFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CurtainBottomSheetFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class CurtainBottomSheetFragmentSubcomponentImpl implements CurtainBottomSheetSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CurtainBottomSheetFragmentSubcomponentImpl curtainBottomSheetFragmentSubcomponentImpl = this;

    private CurtainBottomSheetFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CurtainBottomSheetFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CurtainBottomSheetFragment arg0) {
      injectCurtainBottomSheetFragment(arg0);
    }

    private CurtainBottomSheetFragment injectCurtainBottomSheetFragment(CurtainBottomSheetFragment instance) {
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      return instance;
    }
  }

  private static final class FiscalizationEmailFragmentSubcomponentBuilder implements FiscalizationEmailFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private FiscalizationEmailFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FiscalizationEmailFragmentSubcomponent create(FiscalizationEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiscalizationEmailFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects FiscalizationEmailFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class FiscalizationEmailFragmentSubcomponentImpl implements FiscalizationEmailFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final FiscalizationEmailFragmentSubcomponentImpl fiscalizationEmailFragmentSubcomponentImpl = this;

    private FiscalizationEmailFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        FiscalizationEmailFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(FiscalizationEmailFragment arg0) {
      injectFiscalizationEmailFragment(arg0);
    }

    private FiscalizationEmailFragment injectFiscalizationEmailFragment(FiscalizationEmailFragment instance) {
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class InformerBottomSheetDialogSubcomponentFactory implements InformerBottomSheetDialogSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private InformerBottomSheetDialogSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InformerBottomSheetDialogSubcomponent create(InformerBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new InformerBottomSheetDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InformerBottomSheetDialog. The dialog has no members injector class, so its public fields are
   * set here.
   */
  private static final class InformerBottomSheetDialogSubcomponentImpl implements InformerBottomSheetDialogSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InformerBottomSheetDialogSubcomponentImpl informerBottomSheetDialogSubcomponentImpl = this;

    private InformerBottomSheetDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InformerBottomSheetDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InformerBottomSheetDialog arg0) {
      injectInformerBottomSheetDialog(arg0);
    }

    private InformerBottomSheetDialog injectInformerBottomSheetDialog(InformerBottomSheetDialog instance) {
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class InvoiceListFragmentSubcomponentFactory implements InvoiceListFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private InvoiceListFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InvoiceListFragmentSubcomponent create(InvoiceListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoiceListFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects InvoiceListFragment. The fragment has no members injector class, so its public fields are
   * set here.
   */
  private static final class InvoiceListFragmentSubcomponentImpl implements InvoiceListFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final InvoiceListFragmentSubcomponentImpl invoiceListFragmentSubcomponentImpl = this;

    private InvoiceListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InvoiceListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(InvoiceListFragment arg0) {
      injectInvoiceListFragment(arg0);
    }

    private InvoiceListFragment injectInvoiceListFragment(InvoiceListFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class IdentificationMethodsActivitySubcomponentFactory implements IdentificationMethodsActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationMethodsActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationMethodsActivitySubcomponent create(IdentificationMethodsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationMethodsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects IdentificationMethodsActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class IdentificationMethodsActivitySubcomponentImpl implements IdentificationMethodsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationMethodsActivitySubcomponentImpl identificationMethodsActivitySubcomponentImpl = this;

    private IdentificationMethodsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        IdentificationMethodsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(IdentificationMethodsActivity arg0) {
      injectIdentificationMethodsActivity(arg0);
    }

    private IdentificationMethodsActivity injectIdentificationMethodsActivity(IdentificationMethodsActivity instance) {
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class ShowcaseActivitySubcomponentFactory implements ShowcaseActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcaseActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcaseActivitySubcomponent create(ShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcaseActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcaseActivity. The activity has no members injector class, so its public fields are
   * set here.
   */
  private static final class ShowcaseActivitySubcomponentImpl implements ShowcaseActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcaseActivitySubcomponentImpl showcaseActivitySubcomponentImpl = this;

    private ShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcaseActivity arg0) {
      injectShowcaseActivity(arg0);
    }

    private ShowcaseActivity injectShowcaseActivity(ShowcaseActivity instance) {
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      return instance;
    }
  }

  private static final class EntertainmentShowcasesActivitySubcomponentFactory implements EntertainmentShowcasesActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private EntertainmentShowcasesActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EntertainmentShowcasesActivitySubcomponent create(EntertainmentShowcasesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntertainmentShowcasesActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EntertainmentShowcasesActivitySubcomponentImpl implements EntertainmentShowcasesActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EntertainmentShowcasesActivitySubcomponentImpl entertainmentShowcasesActivitySubcomponentImpl = this;

    private EntertainmentShowcasesActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EntertainmentShowcasesActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EntertainmentShowcasesActivity arg0) {
      injectEntertainmentShowcasesActivity(arg0);
    }

    private EntertainmentShowcasesActivity injectEntertainmentShowcasesActivity(EntertainmentShowcasesActivity instance) {
      EntertainmentShowcasesActivityInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class EmailAdditionalRequestDialogSubcomponentBuilder implements EmailAdditionalRequestDialogSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EmailAdditionalRequestDialogSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EmailAdditionalRequestDialogSubcomponent create(EmailAdditionalRequestDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailAdditionalRequestDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  private static final class EmailAdditionalRequestDialogSubcomponentImpl implements EmailAdditionalRequestDialogSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EmailAdditionalRequestDialogSubcomponentImpl emailAdditionalRequestDialogSubcomponentImpl = this;

    private EmailAdditionalRequestDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        EmailAdditionalRequestDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EmailAdditionalRequestDialog arg0) {
      injectEmailAdditionalRequestDialog(arg0);
    }

    private EmailAdditionalRequestDialog injectEmailAdditionalRequestDialog(EmailAdditionalRequestDialog instance) {
      EmailAdditionalRequestDialogInjector.injectDialogRouter(instance, appComponent2Impl.provideHostsProviderProvider.get());
      return instance;
    }
  }

  private static final class OnboardingIdentificationFragmentSubcomponentFactory implements AndroidInjector.Factory<OnboardingIdentificationFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private OnboardingIdentificationFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<OnboardingIdentificationFragment> create(OnboardingIdentificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingIdentificationFragmentSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new OnboardingIdentificationModule(),
          new IdentificationModule(), arg0);
    }
  }

  /**
   * Injects OnboardingIdentificationFragment, the identification step of the first-run
   * onboarding: its view model factory builds the "onboardingIdentification" view model of
   * OnboardingIdentificationModule over the citizenship repository of the static content API, the
   * remote config and the default and IO dispatchers; the identification methods provider comes
   * from IdentificationModule. The fragment has no members injector class, so its fields are set
   * here.
   */
  private static final class OnboardingIdentificationFragmentSubcomponentImpl implements AndroidInjector<OnboardingIdentificationFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final OnboardingIdentificationModule onboardingIdentificationModule;

    private final IdentificationModule identificationModule;

    private final AppComponent2Impl appComponent2Impl;

    private final OnboardingIdentificationFragmentSubcomponentImpl onboardingIdentificationFragmentSubcomponentImpl = this;

    private Provider<ViewModel> viewModelProvider;

    private OnboardingIdentificationFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        OnboardingIdentificationModule onboardingIdentificationModuleParam,
        IdentificationModule identificationModuleParam, OnboardingIdentificationFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.onboardingIdentificationModule = onboardingIdentificationModuleParam;
      this.identificationModule = identificationModuleParam;
      this.viewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          onboardingIdentificationModule.viewModel(
              identificationModule.provideInfoRepository(appComponent2Impl.contentApi()),
              appComponent2Impl.provideApplicationConfigProvider.get(), Dispatchers.getDefault(),
              appComponent2Impl.provideDispatcherProvider.get()));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("onboardingIdentification", viewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(OnboardingIdentificationFragment arg0) {
      injectOnboardingIdentificationFragment(arg0);
    }

    private OnboardingIdentificationFragment injectOnboardingIdentificationFragment(OnboardingIdentificationFragment instance) {
      instance.viewModelFactory = factory();
      instance.welradexResourceManager = identificationModule.provideMethodsMapper();
      return instance;
    }
  }

  private static final class TransferActivitySubcomponentBuilder implements TransferActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferActivitySubcomponent create(TransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects TransferActivity, the transfers screen, through its injector classes (its own and
   * BaseTransfersActivity's, which sets the analytics sender): the app-wide
   * account, preferences, remote config, operation and SBP bank storages, the bank finder, the
   * profile repository and the visa alias repository.
   */
  private static final class TransferActivitySubcomponentImpl implements TransferActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferActivitySubcomponentImpl transferActivitySubcomponentImpl = this;

    private TransferActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        TransferActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferActivity arg0) {
      injectTransferActivity(arg0);
    }

    private TransferActivity injectTransferActivity(TransferActivity instance) {
      BaseTransfersActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      TransferActivityInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      TransferActivityInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      TransferActivityInjector.injectSbpBankRepository(instance, appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get());
      TransferActivityInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      TransferActivityInjector.injectOperationsDatabaseRepository(instance, appComponent2Impl.provideDaoProvider.get());
      TransferActivityInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      TransferActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      TransferActivityInjector.injectProfileApiRepository(instance, appComponent2Impl.profileRepository());
      TransferActivityInjector.injectBrabeNorRepository(instance, appComponent2Impl.aliasCardRepository());
      TransferActivityInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      return instance;
    }
  }

  private static final class LinkBankCardActivitySubcomponentBuilder implements LinkBankCardActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private LinkBankCardActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public LinkBankCardActivitySubcomponent create(LinkBankCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LinkBankCardActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects LinkBankCardActivity, the screen that links a bank card. Its base class's analytics
   * sender is set through BaseTransfersActivityInjector; the activity has no members injector
   * class of its own, so its fields (internal in Kotlin, public in the class file) are set here.
   */
  private static final class LinkBankCardActivitySubcomponentImpl implements LinkBankCardActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final LinkBankCardActivitySubcomponentImpl linkBankCardActivitySubcomponentImpl = this;

    private LinkBankCardActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        LinkBankCardActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(LinkBankCardActivity arg0) {
      injectLinkBankCardActivity(arg0);
    }

    private LinkBankCardActivity injectLinkBankCardActivity(LinkBankCardActivity instance) {
      BaseTransfersActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.sbpBankRepository = appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get();
      instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.brabeNorRepository = appComponent2Impl.aliasCardRepository();
      return instance;
    }
  }

  private static final class CatalogFragmentSubcomponentBuilder implements CatalogFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CatalogFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CatalogFragmentSubcomponent create(CatalogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogFragmentSubcomponentImpl(appComponent2Impl, new CatalogLifestyleModule(),
          new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects CatalogFragment, the payments catalogue tab, through its members injector class: the
   * catalogue deeplink handler of CatalogLifestyleModule and the legacy auth manager besides the
   * app-wide objects.
   */
  private static final class CatalogFragmentSubcomponentImpl implements CatalogFragmentSubcomponent {
    private final CatalogLifestyleModule catalogLifestyleModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CatalogFragmentSubcomponentImpl catalogFragmentSubcomponentImpl = this;

    private CatalogFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CatalogLifestyleModule catalogLifestyleModuleParam,
        AuthRepositoriesModule authRepositoriesModuleParam, CatalogFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.catalogLifestyleModule = catalogLifestyleModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(CatalogFragment arg0) {
      injectCatalogFragment(arg0);
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      CatalogFragmentMembersInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CatalogFragmentMembersInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CatalogFragmentMembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      CatalogFragmentMembersInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      CatalogFragmentMembersInjector.injectNavigator(instance, appComponent2Impl.providePrefsProvider.get());
      CatalogFragmentMembersInjector.injectAuthManager(instance, AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule));
      CatalogFragmentMembersInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      CatalogFragmentMembersInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      CatalogFragmentMembersInjector.injectCatalogDeeplinkHandler(instance, catalogLifestyleModule.provideDeeplinkHandler(
          appComponent2Impl.provideApplicationConfigProvider.get(), appComponent2Impl.provideConfigRepositoryProvider.get(),
          appComponent2Impl.analyticsListener(), catalogLifestyleModule.provideIntegrationApiServiceProvider()));
      return instance;
    }
  }

  private static final class RentaLixActivitySubcomponentBuilder implements RentaLixActivitySubcomponent.RentaLixActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private RentaLixActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public RentaLixActivitySubcomponent create(RentaLixActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RentaLixActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects RentaLixActivity, the virtual card issue screen. Its injector class
   * (rentaLix.di.RentaLixInjector) writes a field the activity does not have, so the activity's
   * public fields are set here.
   */
  private static final class RentaLixActivitySubcomponentImpl implements RentaLixActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final RentaLixActivitySubcomponentImpl rentaLixActivitySubcomponentImpl = this;

    private RentaLixActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        RentaLixActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(RentaLixActivity arg0) {
      injectRentaLixActivity(arg0);
    }

    private RentaLixActivity injectRentaLixActivity(RentaLixActivity instance) {
      instance.themeRepository = appComponent2Impl.provideThemeResolverProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.router = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.yooProfiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class ZalbeVelActivitySubcomponentBuilder implements ZalbeVelActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ZalbeVelActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ZalbeVelActivitySubcomponent create(ZalbeVelActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZalbeVelActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ZalbeVelActivity, the cashback and bonuses screen, through its members injector class.
   */
  private static final class ZalbeVelActivitySubcomponentImpl implements ZalbeVelActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ZalbeVelActivitySubcomponentImpl zalbeVelActivitySubcomponentImpl = this;

    private ZalbeVelActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ZalbeVelActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ZalbeVelActivity arg0) {
      injectZalbeVelActivity(arg0);
    }

    private ZalbeVelActivity injectZalbeVelActivity(ZalbeVelActivity instance) {
      ZalbeVelMembersInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      ZalbeVelMembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      ZalbeVelMembersInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      ZalbeVelMembersInjector.injectPreferences(instance, appComponent2Impl.profileRepository());
      ZalbeVelMembersInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class ForcedLogoutAlertActivitySubcomponentBuilder implements ForcedLogoutAlertActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ForcedLogoutAlertActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ForcedLogoutAlertActivitySubcomponent create(ForcedLogoutAlertActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForcedLogoutAlertActivitySubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new ForcedLogoutAlertModule(), arg0);
    }
  }

  /**
   * Injects ForcedLogoutAlertActivity, the alert shown when the session was ended elsewhere: its
   * view model factory builds the "ForcedLogoutAlert" view model of ForcedLogoutAlertModule over
   * the app-wide account repository, which the activity also gets.
   */
  private static final class ForcedLogoutAlertActivitySubcomponentImpl implements ForcedLogoutAlertActivitySubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final ForcedLogoutAlertModule forcedLogoutAlertModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ForcedLogoutAlertActivitySubcomponentImpl forcedLogoutAlertActivitySubcomponentImpl = this;

    private Provider<ViewModel> provideViewModelProvider;

    private ForcedLogoutAlertActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        ForcedLogoutAlertModule forcedLogoutAlertModuleParam, ForcedLogoutAlertActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.forcedLogoutAlertModule = forcedLogoutAlertModuleParam;
      this.provideViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          forcedLogoutAlertModule.provideViewModel(forcedLogoutAlertModule.provideForcedLogoutInteractor(
              appComponent2Impl.accountRepository())));
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("ForcedLogoutAlert", provideViewModelProvider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(ForcedLogoutAlertActivity arg0) {
      injectForcedLogoutAlertActivity(arg0);
    }

    private ForcedLogoutAlertActivity injectForcedLogoutAlertActivity(ForcedLogoutAlertActivity instance) {
      ForcedLogoutInjector.injectViewModelFactory(instance, factory());
      ForcedLogoutInjector.injectRouter(instance, appComponent2Impl.accountRepository());
      return instance;
    }
  }

  private static final class EmailRequestFragmentSubcomponentBuilder implements EmailRequestSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private EmailRequestFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EmailRequestSubcomponent create(EmailRequestFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailRequestFragmentSubcomponentImpl(appComponent2Impl,
          new ViewModelFactoryModule(), new EmailRequestModule(), new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects EmailRequestFragment, the e-mail step of the sign-up, through its injector class: its
   * view model factory builds the "emailRequest" view model of EmailRequestModule; the legacy auth
   * manager and the theme repository come from the graph.
   */
  private static final class EmailRequestFragmentSubcomponentImpl implements EmailRequestSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final EmailRequestModule emailRequestModule;

    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final EmailRequestFragmentSubcomponentImpl emailRequestFragmentSubcomponentImpl = this;

    private Provider<ViewModel> viewModelV2Provider;

    private EmailRequestFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, EmailRequestModule emailRequestModuleParam,
        AuthRepositoriesModule authRepositoriesModuleParam, EmailRequestFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.emailRequestModule = emailRequestModuleParam;
      this.authRepositoriesModule = authRepositoriesModuleParam;
      this.viewModelV2Provider = () -> Preconditions.checkNotNullFromProvides(
          emailRequestModule.viewModelV2());
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModel() {
      return Collections.<String, Provider<ViewModel>>singletonMap("emailRequest", viewModelV2Provider);
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          mapOfStringAndProviderOfViewModel());
    }

    @Override
    public void inject(EmailRequestFragment arg0) {
      injectEmailRequestFragment(arg0);
    }

    private EmailRequestFragment injectEmailRequestFragment(EmailRequestFragment instance) {
      EmailRequestFragmentInjector.injectAuthManager(instance, AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule));
      EmailRequestFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      EmailRequestFragmentInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class AuthFragmentSubcomponentBuilder implements AuthFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AuthFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AuthFragmentSubcomponent create(AuthFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthFragmentSubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects AuthFragment, the sign-in screen hosted by AuthActivity. Its members injector class
   * (app.injection.auth.AuthFragmentMembersInjector) writes fields the fragment does not have, so
   * the fragment's public fields are set here: the enrollment and sign-in APIs on the money API
   * host, built as EnrollmentModule and AuthCommonModule build them (the enrollment client over
   * the API client builder of the plain client), and the auth SDK's account repository.
   */
  private static final class AuthFragmentSubcomponentImpl implements AuthFragmentSubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AuthFragmentSubcomponentImpl authFragmentSubcomponentImpl = this;

    private AuthFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, AuthFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(AuthFragment arg0) {
      injectAuthFragment(arg0);
    }

    private AuthFragment injectAuthFragment(AuthFragment instance) {
      HostConfig hostsProvider = appComponent2Impl.provideHostsProviderProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.prefs = appComponent2Impl.providePrefsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.enrollmentApi = EnrollmentApiFactoryKt.create(hostsProvider::getMoneyApi,
          ApiClientBuildersKt.buildApiClient(appComponent2Impl.provideOkHttpClientProvider.get().newBuilder()));
      instance.evtaTiaAccountRepository = AuthModuleAccountRepositoryFactory.provideAccountRepository(
          authRepositoriesModule, appComponent2Impl.provideApplicationProvider.get(), hostsProvider,
          appComponent2Impl.provideHostsManagerProvider.get());
      instance.signInService = WalletAuthApiFactory.create(() -> hostsProvider.getMoneyApi() + "/",
          appComponent2Impl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private static final class ShowcaseFragmentSubcomponentBuilder implements ShowcaseFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcaseFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcaseFragmentSubcomponent create(ShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcaseFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcaseFragment, the payment form of a showcase, with the
   * members of BaseShowcaseFragment: the app-wide account, preferences, operation and showcase
   * storages, the URL opener and the plain HTTP client. Neither class has a members injector
   * class, so the fields are set here.
   */
  private static final class ShowcaseFragmentSubcomponentImpl implements ShowcaseFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcaseFragmentSubcomponentImpl showcaseFragmentSubcomponentImpl = this;

    private ShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcaseFragment arg0) {
      injectShowcaseFragment(arg0);
    }

    private ShowcaseFragment injectShowcaseFragment(ShowcaseFragment instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      return instance;
    }
  }

  private static final class XmlShowcaseFragmentSubcomponentBuilder implements XmlShowcaseFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private XmlShowcaseFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public XmlShowcaseFragmentSubcomponent create(XmlShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new XmlShowcaseFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects XmlShowcaseFragment, the payment form of a showcase given as XML, with the
   * members of BaseShowcaseFragment: the app-wide account, preferences, operation and showcase
   * storages, the URL opener and the plain HTTP client. Neither class has a members injector
   * class, so the fields are set here.
   */
  private static final class XmlShowcaseFragmentSubcomponentImpl implements XmlShowcaseFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final XmlShowcaseFragmentSubcomponentImpl xmlShowcaseFragmentSubcomponentImpl = this;

    private XmlShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        XmlShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(XmlShowcaseFragment arg0) {
      injectXmlShowcaseFragment(arg0);
    }

    private XmlShowcaseFragment injectXmlShowcaseFragment(XmlShowcaseFragment instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      return instance;
    }
  }

  private static final class VelviRenListFragmentSubcomponentFactory implements VelviRenListFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private VelviRenListFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public VelviRenListFragmentSubcomponent create(VelviRenListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VelviRenListFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects VelviRenListFragment, the list of autopayments, through its injector class: the
   * app-wide showcase storages, the money formatter and the analytics sender.
   */
  private static final class VelviRenListFragmentSubcomponentImpl implements VelviRenListFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final VelviRenListFragmentSubcomponentImpl velviRenListFragmentSubcomponentImpl = this;

    private VelviRenListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, VelviRenListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(VelviRenListFragment arg0) {
      injectVelviRenListFragment(arg0);
    }

    private VelviRenListFragment injectVelviRenListFragment(VelviRenListFragment instance) {
      VelviRenListFragmentInjector.injectShowcaseReferenceRepository(instance, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
      VelviRenListFragmentInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      VelviRenListFragmentInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      VelviRenListFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class PendingConfirmationsActivitySubcomponentFactory implements PendingConfirmationsActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private PendingConfirmationsActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PendingConfirmationsActivitySubcomponent create(PendingConfirmationsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PendingConfirmationsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PendingConfirmationsActivity, the list of operations waiting for confirmation: its
   * currency formatter is the plain CurrencyFormatter its field is typed with. The activity has no
   * members injector class, so the field is set here.
   */
  private static final class PendingConfirmationsActivitySubcomponentImpl implements PendingConfirmationsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final PendingConfirmationsActivitySubcomponentImpl pendingConfirmationsActivitySubcomponentImpl = this;

    private PendingConfirmationsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, PendingConfirmationsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PendingConfirmationsActivity arg0) {
      injectPendingConfirmationsActivity(arg0);
    }

    private PendingConfirmationsActivity injectPendingConfirmationsActivity(PendingConfirmationsActivity instance) {
      instance.currencyFormatter = new CurrencyFormatter();
      return instance;
    }
  }

  private static final class SbpRecipientActivitySubcomponentBuilder implements SbpRecipientActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SbpRecipientActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SbpRecipientActivitySubcomponent create(SbpRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SbpRecipientActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SbpRecipientActivity, the choice of an SBP transfer recipient: the app-wide SBP bank
   * storage and the address book over the application's content resolver (AddressBookFactory).
   * The activity has no members injector class, so its fields are set here.
   */
  private static final class SbpRecipientActivitySubcomponentImpl implements SbpRecipientActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SbpRecipientActivitySubcomponentImpl sbpRecipientActivitySubcomponentImpl = this;

    private SbpRecipientActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, SbpRecipientActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SbpRecipientActivity arg0) {
      injectSbpRecipientActivity(arg0);
    }

    private SbpRecipientActivity injectSbpRecipientActivity(SbpRecipientActivity instance) {
      instance.sbpBankRepository = appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get();
      instance.addressBookRepository = new AddressBookFactory().createAddressBookRepository(appComponent2Impl.setApplication);
      return instance;
    }
  }

  private static final class AutoPaymentCreationActivitySubcomponentBuilder implements AutoPaymentCreationActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AutoPaymentCreationActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AutoPaymentCreationActivitySubcomponent create(AutoPaymentCreationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoPaymentCreationActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AutoPaymentCreationActivity: the analytics sender of BaseAutoPaymentActivity, through
   * that class's injector.
   */
  private static final class AutoPaymentCreationActivitySubcomponentImpl implements AutoPaymentCreationActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AutoPaymentCreationActivitySubcomponentImpl autoPaymentCreationActivitySubcomponentImpl = this;

    private AutoPaymentCreationActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, AutoPaymentCreationActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AutoPaymentCreationActivity arg0) {
      injectAutoPaymentCreationActivity(arg0);
    }

    private AutoPaymentCreationActivity injectAutoPaymentCreationActivity(AutoPaymentCreationActivity instance) {
      BaseAutoPaymentActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class AutoPaymentEditActivitySubcomponentBuilder implements AutoPaymentEditActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AutoPaymentEditActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AutoPaymentEditActivitySubcomponent create(AutoPaymentEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoPaymentEditActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AutoPaymentEditActivity: the analytics sender of BaseAutoPaymentActivity, through
   * that class's injector.
   */
  private static final class AutoPaymentEditActivitySubcomponentImpl implements AutoPaymentEditActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AutoPaymentEditActivitySubcomponentImpl autoPaymentEditActivitySubcomponentImpl = this;

    private AutoPaymentEditActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, AutoPaymentEditActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AutoPaymentEditActivity arg0) {
      injectAutoPaymentEditActivity(arg0);
    }

    private AutoPaymentEditActivity injectAutoPaymentEditActivity(AutoPaymentEditActivity instance) {
      BaseAutoPaymentActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class CashbackPerCheckWebViewActivitySubcomponentBuilder implements CashbackPerCheckWebViewActivitySubcomponent.CashbackPerCheckWebViewActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CashbackPerCheckWebViewActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CashbackPerCheckWebViewActivitySubcomponent create(CashbackPerCheckWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CashbackPerCheckWebViewActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CashbackPerCheckWebViewActivity, the cashback-per-check web page, through its members
   * injector class.
   */
  private static final class CashbackPerCheckWebViewActivitySubcomponentImpl implements CashbackPerCheckWebViewActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CashbackPerCheckWebViewActivitySubcomponentImpl cashbackPerCheckWebViewActivitySubcomponentImpl = this;

    private CashbackPerCheckWebViewActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, CashbackPerCheckWebViewActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CashbackPerCheckWebViewActivity arg0) {
      injectCashbackPerCheckWebViewActivity(arg0);
    }

    private CashbackPerCheckWebViewActivity injectCashbackPerCheckWebViewActivity(CashbackPerCheckWebViewActivity instance) {
      CashbackPerCheckWebViewActivityMembersInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      CashbackPerCheckWebViewActivityMembersInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class CashbackPerCheckOnBoardingFragmentSubcomponentBuilder implements CashbackPerCheckOnBoardingSubcomponent.CashbackPerCheckOnBoardingSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CashbackPerCheckOnBoardingFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CashbackPerCheckOnBoardingSubcomponent create(CashbackPerCheckOnBoardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CashbackPerCheckOnBoardingFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CashbackPerCheckOnBoardingFragment, the cashback-per-check introduction, through its
   * injector class.
   */
  private static final class CashbackPerCheckOnBoardingFragmentSubcomponentImpl implements CashbackPerCheckOnBoardingSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CashbackPerCheckOnBoardingFragmentSubcomponentImpl cashbackPerCheckOnBoardingFragmentSubcomponentImpl = this;

    private CashbackPerCheckOnBoardingFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, CashbackPerCheckOnBoardingFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CashbackPerCheckOnBoardingFragment arg0) {
      injectCashbackPerCheckOnBoardingFragment(arg0);
    }

    private CashbackPerCheckOnBoardingFragment injectCashbackPerCheckOnBoardingFragment(CashbackPerCheckOnBoardingFragment instance) {
      CashbackPerCheckOnBoardingFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class BrabeNorFragmentSubcomponentBuilder implements BrabeNorFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private BrabeNorFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BrabeNorFragmentSubcomponent create(BrabeNorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BrabeNorFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new BrabeNorCardsModule(), arg0);
    }
  }

  /**
   * Injects BrabeNorFragment, the visa alias cards screen, through its injector class: its view
   * model factory builds the "BrabeNor" view model of BrabeNorCardsModule over the visa alias
   * repository.
   */
  private static final class BrabeNorFragmentSubcomponentImpl implements BrabeNorFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final BrabeNorCardsModule brabeNorCardsModule;

    private final AppComponent2Impl appComponent2Impl;

    private final BrabeNorFragmentSubcomponentImpl brabeNorFragmentSubcomponentImpl = this;

    private Provider<ViewModel> createViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("BrabeNor", createViewModelProvider));
    }

    private BrabeNorFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        BrabeNorCardsModule brabeNorCardsModuleParam, BrabeNorFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.brabeNorCardsModule = brabeNorCardsModuleParam;
      this.createViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          brabeNorCardsModule.createViewModel(
              brabeNorCardsModule.createInteractor(appComponent2Impl.aliasCardRepository()),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(BrabeNorFragment arg0) {
      injectBrabeNorFragment(arg0);
    }

    private BrabeNorFragment injectBrabeNorFragment(BrabeNorFragment instance) {
      BrabeNorFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      BrabeNorFragmentInjector.injectViewModelFactory(instance, factory());
      BrabeNorFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class TorneNexFragmentSubcomponentBuilder implements TorneNexFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TorneNexFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TorneNexFragmentSubcomponent create(TorneNexFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TorneNexFragmentSubcomponentImpl(appComponent2Impl, new IdentificationModule(), arg0);
    }
  }

  /**
   * Injects TorneNexFragment, the transfers page of the catalogue: the app-wide account, remote
   * config, operation and showcase storages, the URL opener and the citizenship repository of
   * IdentificationModule over the static content API. The fragment has no members injector class,
   * so its fields are set here.
   */
  private static final class TorneNexFragmentSubcomponentImpl implements TorneNexFragmentSubcomponent {
    private final IdentificationModule identificationModule;

    private final AppComponent2Impl appComponent2Impl;

    private final TorneNexFragmentSubcomponentImpl torneNexFragmentSubcomponentImpl = this;

    private TorneNexFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        IdentificationModule identificationModuleParam, TorneNexFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.identificationModule = identificationModuleParam;
    }

    @Override
    public void inject(TorneNexFragment arg0) {
      injectTorneNexFragment(arg0);
    }

    private TorneNexFragment injectTorneNexFragment(TorneNexFragment instance) {
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.identificationInfoRepository = identificationModule.provideInfoRepository(appComponent2Impl.contentApi());
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class BonusesFragmentSubcomponentBuilder implements BonusesFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private BonusesFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BonusesFragmentSubcomponent create(BonusesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BonusesFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects BonusesFragment, the bonuses tab of all accounts, through its injector class: the
   * cashback availability use case of the cashback feature module, as the cashback-per-check
   * provider gets it.
   */
  private static final class BonusesFragmentSubcomponentImpl implements BonusesFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final BonusesFragmentSubcomponentImpl bonusesFragmentSubcomponentImpl = this;

    private BonusesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, BonusesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(BonusesFragment arg0) {
      injectBonusesFragment(arg0);
    }

    private BonusesFragment injectBonusesFragment(BonusesFragment instance) {
      BonusesFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      BonusesFragmentInjector.injectIsCashbackEnabledUseCase(instance, IsCashbackEnabledUseCaseProvider.provideIsCashbackEnabledUseCase(appComponent2Impl.cashbackFeatureModule, appComponent2Impl.profileRepository(), appComponent2Impl.provideAccountRepositoryProvider.get()));
      return instance;
    }
  }

  private static final class YmCardPaymentsActivitySubcomponentBuilder implements YmCardPaymentsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private YmCardPaymentsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public YmCardPaymentsActivitySubcomponent create(YmCardPaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new YmCardPaymentsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects YmCardPaymentsActivity, the card order's payment screen, with the members of
   * PaymentsActivity it extends, set as for PaymentsActivity.
   */
  private static final class YmCardPaymentsActivitySubcomponentImpl implements YmCardPaymentsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final YmCardPaymentsActivitySubcomponentImpl ymCardPaymentsActivitySubcomponentImpl = this;

    private YmCardPaymentsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, YmCardPaymentsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(YmCardPaymentsActivity arg0) {
      injectYmCardPaymentsActivity(arg0);
    }

    private YmCardPaymentsActivity injectYmCardPaymentsActivity(YmCardPaymentsActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.prefs = appComponent2Impl.providePrefsProvider.get();
      instance.categoriesStorage = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.moneyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class YmCardShowcasePaymentActivitySubcomponentBuilder implements YmCardShowcasePaymentActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private YmCardShowcasePaymentActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public YmCardShowcasePaymentActivitySubcomponent create(YmCardShowcasePaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new YmCardShowcasePaymentActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects YmCardShowcasePaymentActivity, the card order's showcase payment screen, with the
   * members of ShowcasePaymentsActivity it extends, set as for ShowcasePaymentsActivity.
   */
  private static final class YmCardShowcasePaymentActivitySubcomponentImpl implements YmCardShowcasePaymentActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final YmCardShowcasePaymentActivitySubcomponentImpl ymCardShowcasePaymentActivitySubcomponentImpl = this;

    private YmCardShowcasePaymentActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, YmCardShowcasePaymentActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(YmCardShowcasePaymentActivity arg0) {
      injectYmCardShowcasePaymentActivity(arg0);
    }

    private YmCardShowcasePaymentActivity injectYmCardShowcasePaymentActivity(YmCardShowcasePaymentActivity instance) {
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AddBankCardFragmentSubcomponentFactory implements AddBankCardFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AddBankCardFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AddBankCardFragmentSubcomponent create(AddBankCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddBankCardFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AddBankCardFragment, the new bank card form, with the members of BaseBankCardFragment:
   * the app-wide bank finder and the IO dispatcher. Neither class has a members injector class, so
   * the fields are set here.
   */
  private static final class AddBankCardFragmentSubcomponentImpl implements AddBankCardFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AddBankCardFragmentSubcomponentImpl addBankCardFragmentSubcomponentImpl = this;

    private AddBankCardFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, AddBankCardFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AddBankCardFragment arg0) {
      injectAddBankCardFragment(arg0);
    }

    private AddBankCardFragment injectAddBankCardFragment(AddBankCardFragment instance) {
      instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
      instance.ioDispatcher = appComponent2Impl.provideDispatcherProvider.get();
      return instance;
    }
  }

  private static final class EditBankCardFragmentSubcomponentFactory implements EditBankCardFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private EditBankCardFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EditBankCardFragmentSubcomponent create(EditBankCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditBankCardFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects EditBankCardFragment, the linked bank card form, with the members of
   * BaseBankCardFragment: the app-wide bank finder and the IO dispatcher.
   */
  private static final class EditBankCardFragmentSubcomponentImpl implements EditBankCardFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EditBankCardFragmentSubcomponentImpl editBankCardFragmentSubcomponentImpl = this;

    private EditBankCardFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, EditBankCardFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EditBankCardFragment arg0) {
      injectEditBankCardFragment(arg0);
    }

    private EditBankCardFragment injectEditBankCardFragment(EditBankCardFragment instance) {
      instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
      instance.ioDispatcher = appComponent2Impl.provideDispatcherProvider.get();
      return instance;
    }
  }

  private static final class PaymentTrafficTicketActivitySubcomponentFactory implements AndroidInjector.Factory<PaymentTrafficTicketActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private PaymentTrafficTicketActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<PaymentTrafficTicketActivity> create(PaymentTrafficTicketActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentTrafficTicketActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects PaymentTrafficTicketActivity, the traffic fine payment form, with the members of
   * BasePaymentFormActivity. No subcomponent interface is declared for it, so it is
   * bound with a plain AndroidInjector factory, as MigrationUpdateFragment is.
   */
  private static final class PaymentTrafficTicketActivitySubcomponentImpl implements AndroidInjector<PaymentTrafficTicketActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private final PaymentTrafficTicketActivitySubcomponentImpl paymentTrafficTicketActivitySubcomponentImpl = this;

    private PaymentTrafficTicketActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, PaymentTrafficTicketActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(PaymentTrafficTicketActivity arg0) {
      injectPaymentTrafficTicketActivity(arg0);
    }

    private PaymentTrafficTicketActivity injectPaymentTrafficTicketActivity(PaymentTrafficTicketActivity instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AddFundsFragmentSubcomponentBuilder implements AddFundsSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AddFundsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AddFundsSubcomponent create(AddFundsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddFundsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects AddFundsFragment, the add-funds button of the top-up widget: its view model factory
   * builds the "TopUpWidgetAddFundsViewModel" of the graph's TopUpWidgetModule. The fragment has no
   * members injector class, so its fields are set here.
   */
  private static final class AddFundsFragmentSubcomponentImpl implements AddFundsSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AddFundsFragmentSubcomponentImpl addFundsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> viewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("TopUpWidgetAddFundsViewModel", viewModelProvider));
    }

    private AddFundsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, AddFundsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.viewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.topUpWidgetModule.viewModel());
    }

    @Override
    public void inject(AddFundsFragment arg0) {
      injectAddFundsFragment(arg0);
    }

    private AddFundsFragment injectAddFundsFragment(AddFundsFragment instance) {
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class OptionsFragmentSubcomponentBuilder implements OptionsSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private OptionsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public OptionsSubcomponent create(OptionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OptionsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new TransferApiProviderModule(), arg0);
    }
  }

  /**
   * Injects OptionsFragment, the top-up options of the top-up widget: its view model factory builds
   * the "TopUpWidgetOptionsViewModel" of TopUpWidgetModule over the top-up status source the wallet
   * tab uses too (TopUpWidgetModule's valsaNexUseCase over the transfer API). The fragment has no
   * members injector class, so its fields are set here.
   */
  private static final class OptionsFragmentSubcomponentImpl implements OptionsSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final TransferApiProviderModule transferApiProviderModule;

    private final AppComponent2Impl appComponent2Impl;

    private final OptionsFragmentSubcomponentImpl optionsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> optionsWidgetViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("TopUpWidgetOptionsViewModel", optionsWidgetViewModelProvider));
    }

    private OptionsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        TransferApiProviderModule transferApiProviderModuleParam, OptionsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.transferApiProviderModule = transferApiProviderModuleParam;
      this.optionsWidgetViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.topUpWidgetModule.optionsWidgetViewModel(
              appComponent2Impl.topUpWidgetModule.optionsWidgetInteractor(
                  TopUpWidgetInteractorFactory.provide(appComponent2Impl.topUpWidgetModule,
                      appComponent2Impl.setApplication,
                      TransferApiProviderModuleFactory.provideTransferApi(transferApiProviderModule,
                          appComponent2Impl.provideHostsProviderProvider.get(),
                          appComponent2Impl.provideOkHttpClientProvider.get()),
                      appComponent2Impl.provideDispatcherProvider.get(),
                      appComponent2Impl.provideConfigRepositoryProvider.get()))));
    }

    @Override
    public void inject(OptionsFragment arg0) {
      injectOptionsFragment(arg0);
    }

    private OptionsFragment injectOptionsFragment(OptionsFragment instance) {
      instance.viewModelFactory = factory();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      return instance;
    }
  }

  private static final class TopUpWidgetCoordinatorFragmentSubcomponentBuilder implements TopUpWidgetCoordinatorSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TopUpWidgetCoordinatorFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TopUpWidgetCoordinatorSubcomponent create(TopUpWidgetCoordinatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpWidgetCoordinatorFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects TopUpWidgetCoordinatorFragment, the top-up widget of the wallet tab: its view model
   * factory builds the "TopUpWidgetCoordinatorViewModel" of TopUpWidgetModule over the graph's top-up
   * experiment source. The fragment has no members injector class, so its field is set here.
   */
  private static final class TopUpWidgetCoordinatorFragmentSubcomponentImpl implements TopUpWidgetCoordinatorSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final TopUpWidgetCoordinatorFragmentSubcomponentImpl topUpWidgetCoordinatorFragmentSubcomponentImpl = this;

    private Provider<ViewModel> coordinatorContractViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("TopUpWidgetCoordinatorViewModel", coordinatorContractViewModelProvider));
    }

    private TopUpWidgetCoordinatorFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, TopUpWidgetCoordinatorFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.coordinatorContractViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.topUpWidgetModule.coordinatorContractViewModel(
              appComponent2Impl.analyticsListener(),
              appComponent2Impl.topUpWidgetModule.coordinatorInteractor(appComponent2Impl.talroDexSource())));
    }

    @Override
    public void inject(TopUpWidgetCoordinatorFragment arg0) {
      injectTopUpWidgetCoordinatorFragment(arg0);
    }

    private TopUpWidgetCoordinatorFragment injectTopUpWidgetCoordinatorFragment(TopUpWidgetCoordinatorFragment instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class VallaNexSubscribeFragmentSubcomponentBuilder implements VallaNexSubscribeFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private VallaNexSubscribeFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public VallaNexSubscribeFragmentSubcomponent create(VallaNexSubscribeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VallaNexSubscribeFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new VallaNexSubscribeModule(), arg0);
    }
  }

  /**
   * Injects VallaNexSubscribeFragment, the marketing push consent screen, through its injector
   * class: its view model factory builds the "vallaNexSubscribe" view model of
   * VallaNexSubscribeModule over the application context.
   */
  private static final class VallaNexSubscribeFragmentSubcomponentImpl implements VallaNexSubscribeFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final VallaNexSubscribeModule vallaNexSubscribeModule;

    private final AppComponent2Impl appComponent2Impl;

    private final VallaNexSubscribeFragmentSubcomponentImpl vallaNexSubscribeFragmentSubcomponentImpl = this;

    private Provider<ViewModel> createViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("vallaNexSubscribe", createViewModelProvider));
    }

    private VallaNexSubscribeFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        VallaNexSubscribeModule vallaNexSubscribeModuleParam, VallaNexSubscribeFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.vallaNexSubscribeModule = vallaNexSubscribeModuleParam;
      this.createViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          vallaNexSubscribeModule.createViewModel(
              vallaNexSubscribeModule.createInteractor(appComponent2Impl.provideContextProvider.get()),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(VallaNexSubscribeFragment arg0) {
      injectVallaNexSubscribeFragment(arg0);
    }

    private VallaNexSubscribeFragment injectVallaNexSubscribeFragment(VallaNexSubscribeFragment instance) {
      VallaNexSubscribeInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      VallaNexSubscribeInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class WidgetSetupFragmentSubcomponentBuilder implements AppWidgetSetupFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private WidgetSetupFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AppWidgetSetupFragmentSubcomponent create(WidgetSetupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WidgetSetupFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new AppWidgetSetupModule(), arg0);
    }
  }

  /**
   * Injects WidgetSetupFragment, the home-screen widget setup, through its injector class: its
   * view model factory builds the "AppWidgetSetup" view model of AppWidgetSetupModule over the
   * app-wide widget storage.
   */
  private static final class WidgetSetupFragmentSubcomponentImpl implements AppWidgetSetupFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppWidgetSetupModule appWidgetSetupModule;

    private final AppComponent2Impl appComponent2Impl;

    private final WidgetSetupFragmentSubcomponentImpl widgetSetupFragmentSubcomponentImpl = this;

    private Provider<ViewModel> viewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("AppWidgetSetup", viewModelProvider));
    }

    private WidgetSetupFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        AppWidgetSetupModule appWidgetSetupModuleParam, WidgetSetupFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.appWidgetSetupModule = appWidgetSetupModuleParam;
      this.viewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appWidgetSetupModule.viewModel(appComponent2Impl.provideAppWidgetRepositoryProvider.get()));
    }

    @Override
    public void inject(WidgetSetupFragment arg0) {
      injectWidgetSetupFragment(arg0);
    }

    private WidgetSetupFragment injectWidgetSetupFragment(WidgetSetupFragment instance) {
      WidgetSetupFragmentInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class HardMigrationAccountFragmentSubcomponentBuilder implements HardMigrationAccountFragmentInjector.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private HardMigrationAccountFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HardMigrationAccountFragmentInjector create(HardMigrationAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HardMigrationAccountFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects HardMigrationAccountFragment, the blocking account migration screen: its view model
   * factory builds the "hardMigrationAccount" view model of the graph's MigrationAccountModule. The
   * fragment has no members injector class, so its fields are set here.
   */
  private static final class HardMigrationAccountFragmentSubcomponentImpl implements HardMigrationAccountFragmentInjector {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final HardMigrationAccountFragmentSubcomponentImpl hardMigrationAccountFragmentSubcomponentImpl = this;

    private Provider<ViewModel> blockViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("hardMigrationAccount", blockViewModelProvider));
    }

    private HardMigrationAccountFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, HardMigrationAccountFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.blockViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.migrationAccountModule.blockViewModel());
    }

    @Override
    public void inject(HardMigrationAccountFragment arg0) {
      injectHardMigrationAccountFragment(arg0);
    }

    private HardMigrationAccountFragment injectHardMigrationAccountFragment(HardMigrationAccountFragment instance) {
      instance.viewModelFactory = factory();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class SoftMigrationAccountFragmentSubcomponentBuilder implements SoftMigrationAccountFragmentInjector.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SoftMigrationAccountFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SoftMigrationAccountFragmentInjector create(SoftMigrationAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SoftMigrationAccountFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects SoftMigrationAccountFragment, the dismissible account migration offer: its view model
   * factory builds the "softMigrationAccount" view model of the graph's MigrationAccountModule.
   */
  private static final class SoftMigrationAccountFragmentSubcomponentImpl implements SoftMigrationAccountFragmentInjector {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SoftMigrationAccountFragmentSubcomponentImpl softMigrationAccountFragmentSubcomponentImpl = this;

    private Provider<ViewModel> softViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("softMigrationAccount", softViewModelProvider));
    }

    private SoftMigrationAccountFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, SoftMigrationAccountFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.softViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.migrationAccountModule.softViewModel());
    }

    @Override
    public void inject(SoftMigrationAccountFragment arg0) {
      injectSoftMigrationAccountFragment(arg0);
    }

    private SoftMigrationAccountFragment injectSoftMigrationAccountFragment(SoftMigrationAccountFragment instance) {
      instance.viewModelFactory = factory();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class MigrationTransferredAccountFragmentSubcomponentBuilder implements MigrationTransferredAccountFragmentInjector.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private MigrationTransferredAccountFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MigrationTransferredAccountFragmentInjector create(MigrationTransferredAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MigrationTransferredAccountFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects MigrationTransferredAccountFragment, the notice that the account was moved: its view
   * model factory builds the "migrationTransferredAccount" view model of the graph's
   * MigrationAccountModule.
   */
  private static final class MigrationTransferredAccountFragmentSubcomponentImpl implements MigrationTransferredAccountFragmentInjector {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final MigrationTransferredAccountFragmentSubcomponentImpl migrationTransferredAccountFragmentSubcomponentImpl = this;

    private Provider<ViewModel> transferredAccountViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("migrationTransferredAccount", transferredAccountViewModelProvider));
    }

    private MigrationTransferredAccountFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, MigrationTransferredAccountFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.transferredAccountViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          appComponent2Impl.migrationAccountModule.transferredAccountViewModel());
    }

    @Override
    public void inject(MigrationTransferredAccountFragment arg0) {
      injectMigrationTransferredAccountFragment(arg0);
    }

    private MigrationTransferredAccountFragment injectMigrationTransferredAccountFragment(MigrationTransferredAccountFragment instance) {
      instance.viewModelFactory = factory();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class StartTransferFragmentSubcomponentFactory implements StartTransferFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private StartTransferFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public StartTransferFragmentSubcomponent create(StartTransferFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartTransferFragmentSubcomponentImpl(appComponent2Impl, new AuthModule(), arg0);
    }
  }

  /**
   * Injects StartTransferFragment, the start of the token transfer to another device, through its
   * members injector class: the start-transfer repository of AuthModule over the auth SDK's session
   * ticket repository.
   */
  private static final class StartTransferFragmentSubcomponentImpl implements StartTransferFragmentSubcomponent {
    private final AuthModule authModule;

    private final AppComponent2Impl appComponent2Impl;

    private final StartTransferFragmentSubcomponentImpl startTransferFragmentSubcomponentImpl = this;

    private StartTransferFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthModule authModuleParam, StartTransferFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authModule = authModuleParam;
    }

    @Override
    public void inject(StartTransferFragment arg0) {
      injectStartTransferFragment(arg0);
    }

    private StartTransferFragment injectStartTransferFragment(StartTransferFragment instance) {
      StartTransferFragmentMembersInjector.injectStartTransferRepository(instance, authModule.provideStartTransferRepository(
          authModule.provideSessionTicketRepository(appComponent2Impl.provideApplicationProvider.get(),
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideHostsManagerProvider.get()),
          appComponent2Impl.provideGsonProvider.get()));
      return instance;
    }
  }

  private static final class BalanceWidgetProviderSubcomponentFactory implements AndroidInjector.Factory<BalanceWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private BalanceWidgetProviderSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<BalanceWidgetProvider> create(BalanceWidgetProvider arg0) {
      Preconditions.checkNotNull(arg0);
      return new BalanceWidgetProviderSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects BalanceWidgetProvider, the balance home-screen widget, when AppInitializer injects it
   * on each broadcast: the widgets' updater factory and the app-wide widget storage of
   * WalletAppWidgetProvider. It has no injector class, so its fields are set here.
   */
  private static final class BalanceWidgetProviderSubcomponentImpl implements AndroidInjector<BalanceWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private final BalanceWidgetProviderSubcomponentImpl balanceWidgetProviderSubcomponentImpl = this;

    private BalanceWidgetProviderSubcomponentImpl(AppComponent2Impl appComponent2Impl, BalanceWidgetProvider arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(BalanceWidgetProvider arg0) {
      injectBalanceWidgetProvider(arg0);
    }

    private BalanceWidgetProvider injectBalanceWidgetProvider(BalanceWidgetProvider instance) {
      instance.appWidgetRepository = appComponent2Impl.provideAppWidgetRepositoryProvider.get();
      instance.updaterFactory = appComponent2Impl.widgetUpdaterFactory();
      return instance;
    }
  }

  private static final class FavoritesWidgetProviderSubcomponentFactory implements AndroidInjector.Factory<FavoritesWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private FavoritesWidgetProviderSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<FavoritesWidgetProvider> create(FavoritesWidgetProvider arg0) {
      Preconditions.checkNotNull(arg0);
      return new FavoritesWidgetProviderSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects FavoritesWidgetProvider, the favourites home-screen widget, through its injector class,
   * and the app-wide widget storage of WalletAppWidgetProvider.
   */
  private static final class FavoritesWidgetProviderSubcomponentImpl implements AndroidInjector<FavoritesWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private final FavoritesWidgetProviderSubcomponentImpl favoritesWidgetProviderSubcomponentImpl = this;

    private FavoritesWidgetProviderSubcomponentImpl(AppComponent2Impl appComponent2Impl, FavoritesWidgetProvider arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(FavoritesWidgetProvider arg0) {
      injectFavoritesWidgetProvider(arg0);
    }

    private FavoritesWidgetProvider injectFavoritesWidgetProvider(FavoritesWidgetProvider instance) {
      instance.appWidgetRepository = appComponent2Impl.provideAppWidgetRepositoryProvider.get();
      FavoritesWidgetProviderInjector.injectUpdaterFactory(instance, appComponent2Impl.widgetUpdaterFactory());
      return instance;
    }
  }

  private static final class OperationHistoryWidgetProviderSubcomponentFactory implements AndroidInjector.Factory<OperationHistoryWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private OperationHistoryWidgetProviderSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<OperationHistoryWidgetProvider> create(OperationHistoryWidgetProvider arg0) {
      Preconditions.checkNotNull(arg0);
      return new OperationHistoryWidgetProviderSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects OperationHistoryWidgetProvider, the operation history home-screen widget, through its
   * injector class, and the app-wide widget storage of WalletAppWidgetProvider.
   */
  private static final class OperationHistoryWidgetProviderSubcomponentImpl implements AndroidInjector<OperationHistoryWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private final OperationHistoryWidgetProviderSubcomponentImpl operationHistoryWidgetProviderSubcomponentImpl = this;

    private OperationHistoryWidgetProviderSubcomponentImpl(AppComponent2Impl appComponent2Impl, OperationHistoryWidgetProvider arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(OperationHistoryWidgetProvider arg0) {
      injectOperationHistoryWidgetProvider(arg0);
    }

    private OperationHistoryWidgetProvider injectOperationHistoryWidgetProvider(OperationHistoryWidgetProvider instance) {
      instance.appWidgetRepository = appComponent2Impl.provideAppWidgetRepositoryProvider.get();
      OperationHistoryWidgetInjector.injectUpdaterFactory(instance, appComponent2Impl.widgetUpdaterFactory());
      OperationHistoryWidgetInjector.injectOperationsDatabaseRepository(instance, appComponent2Impl.provideDaoProvider.get());
      return instance;
    }
  }

  private static final class SpendingWidgetProviderSubcomponentFactory implements AndroidInjector.Factory<SpendingWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private SpendingWidgetProviderSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<SpendingWidgetProvider> create(SpendingWidgetProvider arg0) {
      Preconditions.checkNotNull(arg0);
      return new SpendingWidgetProviderSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SpendingWidgetProvider, the spending home-screen widget, through its injector class,
   * and the app-wide widget storage of WalletAppWidgetProvider.
   */
  private static final class SpendingWidgetProviderSubcomponentImpl implements AndroidInjector<SpendingWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private final SpendingWidgetProviderSubcomponentImpl spendingWidgetProviderSubcomponentImpl = this;

    private SpendingWidgetProviderSubcomponentImpl(AppComponent2Impl appComponent2Impl, SpendingWidgetProvider arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SpendingWidgetProvider arg0) {
      injectSpendingWidgetProvider(arg0);
    }

    private SpendingWidgetProvider injectSpendingWidgetProvider(SpendingWidgetProvider instance) {
      instance.appWidgetRepository = appComponent2Impl.provideAppWidgetRepositoryProvider.get();
      SpendingWidgetInjector.injectUpdaterFactory(instance, appComponent2Impl.widgetUpdaterFactory());
      return instance;
    }
  }

  private static final class LoyaltyCardWidgetProviderSubcomponentFactory implements AndroidInjector.Factory<LoyaltyCardWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private LoyaltyCardWidgetProviderSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<LoyaltyCardWidgetProvider> create(LoyaltyCardWidgetProvider arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoyaltyCardWidgetProviderSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects LoyaltyCardWidgetProvider, the loyalty cards home-screen widget. Its injector class
   * (image.transform2.LoyaltyCardWidgetInjector) writes a field the provider does not have, so the
   * fields are set here.
   */
  private static final class LoyaltyCardWidgetProviderSubcomponentImpl implements AndroidInjector<LoyaltyCardWidgetProvider> {
    private final AppComponent2Impl appComponent2Impl;

    private final LoyaltyCardWidgetProviderSubcomponentImpl loyaltyCardWidgetProviderSubcomponentImpl = this;

    private LoyaltyCardWidgetProviderSubcomponentImpl(AppComponent2Impl appComponent2Impl, LoyaltyCardWidgetProvider arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(LoyaltyCardWidgetProvider arg0) {
      injectLoyaltyCardWidgetProvider(arg0);
    }

    private LoyaltyCardWidgetProvider injectLoyaltyCardWidgetProvider(LoyaltyCardWidgetProvider instance) {
      instance.appWidgetRepository = appComponent2Impl.provideAppWidgetRepositoryProvider.get();
      instance.updaterFactory = appComponent2Impl.widgetUpdaterFactory();
      return instance;
    }
  }

  private static final class DismissNotificationServiceSubcomponentFactory implements AndroidInjector.Factory<DismissNotificationService> {
    private final AppComponent2Impl appComponent2Impl;

    private DismissNotificationServiceSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<DismissNotificationService> create(DismissNotificationService arg0) {
      Preconditions.checkNotNull(arg0);
      return new DismissNotificationServiceSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects DismissNotificationService, which AndroidInjection injects when it starts, through
   * its injector class (its fields are package-private): the credentials checker of
   * CredentialsModule, the push message repository of CoreModule over the application, the app
   * preferences and the account repository.
   */
  private static final class DismissNotificationServiceSubcomponentImpl implements AndroidInjector<DismissNotificationService> {
    private final AppComponent2Impl appComponent2Impl;

    private final DismissNotificationServiceSubcomponentImpl dismissNotificationServiceSubcomponentImpl = this;

    private DismissNotificationServiceSubcomponentImpl(AppComponent2Impl appComponent2Impl, DismissNotificationService arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(DismissNotificationService arg0) {
      injectDismissNotificationService(arg0);
    }

    private DismissNotificationService injectDismissNotificationService(DismissNotificationService instance) {
      DismissNotificationServiceInjector.injectNotificationRepository(instance, appComponent2Impl.provideCredentialsCheckerProvider.get());
      DismissNotificationServiceInjector.injectNotificationManager(instance, AppComponentFactory.provideFactory(new CoreModule(), appComponent2Impl.setApplication));
      DismissNotificationServiceInjector.injectValidator(instance, appComponent2Impl.providePrefsProvider.get());
      DismissNotificationServiceInjector.injectAccountStore(instance, appComponent2Impl.accountRepository());
      return instance;
    }
  }

  private static final class HmsMessagingServiceImplSubcomponentFactory implements AndroidInjector.Factory<HmsMessagingServiceImpl> {
    private final AppComponent2Impl appComponent2Impl;

    private HmsMessagingServiceImplSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<HmsMessagingServiceImpl> create(HmsMessagingServiceImpl arg0) {
      Preconditions.checkNotNull(arg0);
      return new HmsMessagingServiceImplSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects HmsMessagingServiceImpl, the push messaging service, when AppInitializer injects it:
   * the widget refresher, the default dispatcher, the app's navigator (FeatureModule) and the
   * remote config. It has no injector class, so its fields are set here.
   */
  private static final class HmsMessagingServiceImplSubcomponentImpl implements AndroidInjector<HmsMessagingServiceImpl> {
    private final AppComponent2Impl appComponent2Impl;

    private final HmsMessagingServiceImplSubcomponentImpl hmsMessagingServiceImplSubcomponentImpl = this;

    private HmsMessagingServiceImplSubcomponentImpl(AppComponent2Impl appComponent2Impl, HmsMessagingServiceImpl arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(HmsMessagingServiceImpl arg0) {
      injectHmsMessagingServiceImpl(arg0);
    }

    private HmsMessagingServiceImpl injectHmsMessagingServiceImpl(HmsMessagingServiceImpl instance) {
      instance.pushWidgetUpdater = new PushWidgetUpdater();
      instance.defaultDispatcher = Dispatchers.getDefault();
      instance.pushNotificationsIntegration = appComponent2Impl.provideFeatureProvider.get();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      return instance;
    }
  }

  private static final class FcmMessagingServiceImplSubcomponentFactory implements AndroidInjector.Factory<FcmMessagingServiceImpl> {
    private final AppComponent2Impl appComponent2Impl;

    private FcmMessagingServiceImplSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<FcmMessagingServiceImpl> create(FcmMessagingServiceImpl arg0) {
      Preconditions.checkNotNull(arg0);
      return new FcmMessagingServiceImplSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects FcmMessagingServiceImpl, the other push messaging service, when AppInitializer
   * injects it: the widget refresher, the app's navigator (FeatureModule) and the remote config.
   */
  private static final class FcmMessagingServiceImplSubcomponentImpl implements AndroidInjector<FcmMessagingServiceImpl> {
    private final AppComponent2Impl appComponent2Impl;

    private final FcmMessagingServiceImplSubcomponentImpl fcmMessagingServiceImplSubcomponentImpl = this;

    private FcmMessagingServiceImplSubcomponentImpl(AppComponent2Impl appComponent2Impl, FcmMessagingServiceImpl arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(FcmMessagingServiceImpl arg0) {
      injectFcmMessagingServiceImpl(arg0);
    }

    private FcmMessagingServiceImpl injectFcmMessagingServiceImpl(FcmMessagingServiceImpl instance) {
      instance.pushWidgetUpdater = new PushWidgetUpdater();
      instance.pushNotificationsIntegration = appComponent2Impl.provideFeatureProvider.get();
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      return instance;
    }
  }

  private static final class LoyaltyCardWidgetServiceSubcomponentFactory implements AndroidInjector.Factory<LoyaltyCardWidgetService> {
    private final AppComponent2Impl appComponent2Impl;

    private LoyaltyCardWidgetServiceSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<LoyaltyCardWidgetService> create(LoyaltyCardWidgetService arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoyaltyCardWidgetServiceSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Binds LoyaltyCardWidgetService, the list service of the loyalty cards widget, which
   * AppInitializer injects when it is created: the service has no members to inject (its list
   * factory takes the loyalty cards repository itself), so injecting it sets nothing, as a
   * generated injector of a class without members does.
   */
  private static final class LoyaltyCardWidgetServiceSubcomponentImpl implements AndroidInjector<LoyaltyCardWidgetService> {
    private final AppComponent2Impl appComponent2Impl;

    private final LoyaltyCardWidgetServiceSubcomponentImpl loyaltyCardWidgetServiceSubcomponentImpl = this;

    private LoyaltyCardWidgetServiceSubcomponentImpl(AppComponent2Impl appComponent2Impl, LoyaltyCardWidgetService arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(LoyaltyCardWidgetService arg0) {
      injectLoyaltyCardWidgetService(arg0);
    }

    private LoyaltyCardWidgetService injectLoyaltyCardWidgetService(LoyaltyCardWidgetService instance) {
      return instance;
    }
  }

  private static final class IdentificationStatusesActivitySubcomponentBuilder implements IdentificationStatusesActivityInjector.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationStatusesActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationStatusesActivityInjector create(IdentificationStatusesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationStatusesActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects IdentificationStatusesActivity, the identification statuses screen: the app-wide
   * internal API client and the analytics sender its status listener hands on. It has no members
   * injector class, so its fields are set here.
   */
  private static final class IdentificationStatusesActivitySubcomponentImpl implements IdentificationStatusesActivityInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationStatusesActivitySubcomponentImpl identificationStatusesActivitySubcomponentImpl = this;

    private IdentificationStatusesActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, IdentificationStatusesActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(IdentificationStatusesActivity arg0) {
      injectIdentificationStatusesActivity(arg0);
    }

    private IdentificationStatusesActivity injectIdentificationStatusesActivity(IdentificationStatusesActivity instance) {
      instance.internalApiClient = appComponent2Impl.provideMoneyClientProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class BillBarcodeScannerFragmentSubcomponentBuilder implements BillBarcodeScannerFragmentInjector.BillBarcodeScannerFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private BillBarcodeScannerFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BillBarcodeScannerFragmentInjector create(BillBarcodeScannerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BillBarcodeScannerFragmentSubcomponentImpl(appComponent2Impl, new WalletApiContentModule(), arg0);
    }
  }

  /**
   * Injects BillBarcodeScannerFragment, the bill barcode scanner, through its members injector
   * class (app.bills.injection.BillBarcodeScannerFragmentInjector): the barcode recognition
   * repository of WalletApiContentModule over the money API host.
   */
  private static final class BillBarcodeScannerFragmentSubcomponentImpl implements BillBarcodeScannerFragmentInjector {
    private final WalletApiContentModule walletApiContentModule;

    private final AppComponent2Impl appComponent2Impl;

    private final BillBarcodeScannerFragmentSubcomponentImpl billBarcodeScannerFragmentSubcomponentImpl = this;

    private BillBarcodeScannerFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletApiContentModule walletApiContentModuleParam, BillBarcodeScannerFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletApiContentModule = walletApiContentModuleParam;
    }

    @Override
    public void inject(BillBarcodeScannerFragment arg0) {
      injectBillBarcodeScannerFragment(arg0);
    }

    private BillBarcodeScannerFragment injectBillBarcodeScannerFragment(BillBarcodeScannerFragment instance) {
      app.bills.injection.BillBarcodeScannerFragmentInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      app.bills.injection.BillBarcodeScannerFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      app.bills.injection.BillBarcodeScannerFragmentInjector.injectWalletApiContentRepository(instance,
          walletApiContentModule.provideWalletApiContentRepository(walletApiContentModule.provideWalletApiContentService(
              appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get())));
      return instance;
    }
  }

  private static final class AuthConfirmFragmentSubcomponentBuilder implements AuthConfirmFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AuthConfirmFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AuthConfirmFragmentSubcomponent create(AuthConfirmFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthConfirmFragmentSubcomponentImpl(appComponent2Impl, new AuthRepositoriesModule(), arg0);
    }
  }

  /**
   * Injects AuthConfirmFragment, the confirmation of a login request, through its injector class:
   * the account auth checker over the account provider, the legacy auth manager and the account
   * repository, as AuthConfirmModule builds it through AuthIntegrationFactory.
   */
  private static final class AuthConfirmFragmentSubcomponentImpl implements AuthConfirmFragmentSubcomponent {
    private final AuthRepositoriesModule authRepositoriesModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AuthConfirmFragmentSubcomponentImpl authConfirmFragmentSubcomponentImpl = this;

    private AuthConfirmFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        AuthRepositoriesModule authRepositoriesModuleParam, AuthConfirmFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.authRepositoriesModule = authRepositoriesModuleParam;
    }

    @Override
    public void inject(AuthConfirmFragment arg0) {
      injectAuthConfirmFragment(arg0);
    }

    private AuthConfirmFragment injectAuthConfirmFragment(AuthConfirmFragment instance) {
      AuthConfirmFragmentInjector.injectInteractor(instance, new AccountAuthChecker(appComponent2Impl.provideConfigRepositoryProvider.get(),
          AuthModuleLegacyAuthFactory.provideLegacyAuth(authRepositoriesModule), appComponent2Impl.accountRepository()));
      return instance;
    }
  }

  private static final class SuggestionsManualInputDialogSubcomponentFactory implements SuggestionsManualInputDialogSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SuggestionsManualInputDialogSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SuggestionsManualInputDialogSubcomponent create(SuggestionsManualInputDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SuggestionsManualInputDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SuggestionsManualInputDialog, the manual input of a showcase field with suggestions:
   * the showcase screen integration of ShowcaseScreenIntegrationModule, as the showcase renderer
   * gets it, and the plain HTTP client. It has no members injector class, so its fields are set
   * here.
   */
  private static final class SuggestionsManualInputDialogSubcomponentImpl implements SuggestionsManualInputDialogSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SuggestionsManualInputDialogSubcomponentImpl suggestionsManualInputDialogSubcomponentImpl = this;

    private SuggestionsManualInputDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl, SuggestionsManualInputDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SuggestionsManualInputDialog arg0) {
      injectSuggestionsManualInputDialog(arg0);
    }

    private SuggestionsManualInputDialog injectSuggestionsManualInputDialog(SuggestionsManualInputDialog instance) {
      instance.integration = ShowcaseIntegrationFactory.provideShowcaseIntegration(new ShowcaseScreenIntegrationModule(),
          appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.provideWebViewConfigProvider.get());
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      return instance;
    }
  }

  private static final class GalvaRenActivitySubcomponentFactory implements GalvaRenActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private GalvaRenActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public GalvaRenActivitySubcomponent create(GalvaRenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GalvaRenActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects GalvaRenActivity through its injector class: the app-wide account, preferences, remote
   * config and bank finder, the failure messages over the application context, the profile
   * repository and the pending confirmation repository of the graph's WalletApiModule over the
   * money API.
   */
  private static final class GalvaRenActivitySubcomponentImpl implements GalvaRenActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final GalvaRenActivitySubcomponentImpl galvaRenActivitySubcomponentImpl = this;

    private GalvaRenActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, GalvaRenActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(GalvaRenActivity arg0) {
      injectGalvaRenActivity(arg0);
    }

    private GalvaRenActivity injectGalvaRenActivity(GalvaRenActivity instance) {
      GalvaRenInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      GalvaRenInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      GalvaRenInjector.injectAnalyticsListener(instance, appComponent2Impl.analyticsListener());
      GalvaRenInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      GalvaRenInjector.injectBankFinder(instance, appComponent2Impl.provideBanksComponentProvider.get());
      GalvaRenInjector.injectResourceFailureMessageProvider(instance, ContextualServiceFactory.provideResourceProvider(appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get()));
      GalvaRenInjector.injectProfileRepository(instance, appComponent2Impl.profileRepository());
      GalvaRenInjector.injectPendingConfirmationRepository(instance, appComponent2Impl.walletApiModule.providePendingConfirmationRepository(
          appComponent2Impl.walletApiModule.provideWalletService(appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get())));
      return instance;
    }
  }

  private static final class QrCodeNotActiveBottomSheetDialogSubcomponentBuilder implements QrCodeNotActiveBottomSheetDialogInjector.QrCodeNotActiveBottomSheetDialogSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private QrCodeNotActiveBottomSheetDialogSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public QrCodeNotActiveBottomSheetDialogInjector create(QrCodeNotActiveBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new QrCodeNotActiveBottomSheetDialogSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects QrCodeNotActiveBottomSheetDialog, the notice for an inactive payment QR code, through
   * its injector class (app.bills.injection.QrCodeNotActiveBottomSheetDialogInjector): the view
   * model factory creator that builds a factory for the scanned barcode.
   */
  private static final class QrCodeNotActiveBottomSheetDialogSubcomponentImpl implements QrCodeNotActiveBottomSheetDialogInjector {
    private final AppComponent2Impl appComponent2Impl;

    private final QrCodeNotActiveBottomSheetDialogSubcomponentImpl qrCodeNotActiveBottomSheetDialogSubcomponentImpl = this;

    private QrCodeNotActiveBottomSheetDialogSubcomponentImpl(AppComponent2Impl appComponent2Impl, QrCodeNotActiveBottomSheetDialog arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(QrCodeNotActiveBottomSheetDialog arg0) {
      injectQrCodeNotActiveBottomSheetDialog(arg0);
    }

    private QrCodeNotActiveBottomSheetDialog injectQrCodeNotActiveBottomSheetDialog(QrCodeNotActiveBottomSheetDialog instance) {
      app.bills.injection.QrCodeNotActiveBottomSheetDialogInjector.injectViewModelFactory(instance,
          QrCodeNotActiveViewModelFactoryImpl.create(QrCodeNotActiveViewModelFactoryProvider.create()).get());
      app.bills.injection.QrCodeNotActiveBottomSheetDialogInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class PeriodicConfirmIdentificationShowcaseActivitySubcomponentBuilder implements PeriodicConfirmSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PeriodicConfirmIdentificationShowcaseActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PeriodicConfirmSubcomponent create(PeriodicConfirmIdentificationShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeriodicConfirmIdentificationShowcaseActivitySubcomponentImpl(appComponent2Impl, new WalletModule(), arg0);
    }
  }

  /**
   * Injects PeriodicConfirmIdentificationShowcaseActivity, the periodic confirmation of personal
   * data, through its injector class: the personal data repository of WalletModule over the
   * confirmation API.
   */
  private static final class PeriodicConfirmIdentificationShowcaseActivitySubcomponentImpl implements PeriodicConfirmSubcomponent {
    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final PeriodicConfirmIdentificationShowcaseActivitySubcomponentImpl periodicConfirmIdentificationShowcaseActivitySubcomponentImpl = this;

    private PeriodicConfirmIdentificationShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletModule walletModuleParam, PeriodicConfirmIdentificationShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletModule = walletModuleParam;
    }

    @Override
    public void inject(PeriodicConfirmIdentificationShowcaseActivity arg0) {
      injectPeriodicConfirmIdentificationShowcaseActivity(arg0);
    }

    private PeriodicConfirmIdentificationShowcaseActivity injectPeriodicConfirmIdentificationShowcaseActivity(PeriodicConfirmIdentificationShowcaseActivity instance) {
      PeriodicConfirmIdentificationInjector.injectConfirmationComponent(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      PeriodicConfirmIdentificationInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      PeriodicConfirmIdentificationInjector.injectWalletIdentificationRepository(instance, Preconditions.checkNotNullFromProvides(walletModule.provideWalletRepository(
          walletModule.provideWalletService(appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()))));
      return instance;
    }
  }

  private static final class IdentificationDetailsFragmentSubcomponentBuilder implements IdentificationDetailsSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationDetailsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationDetailsSubcomponent create(IdentificationDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationDetailsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects IdentificationDetailsFragment, the details after the confirmation of personal data, through its injector
   * class: the remote settings that hold the office and post links of its buttons, and the browser that opens them.
   */
  private static final class IdentificationDetailsFragmentSubcomponentImpl implements IdentificationDetailsSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationDetailsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, IdentificationDetailsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(IdentificationDetailsFragment arg0) {
      IdentificationDetailsInjector.injectApplicationConfig(arg0, appComponent2Impl.provideApplicationConfigProvider.get());
      IdentificationDetailsInjector.injectWebManager(arg0, appComponent2Impl.provideWebViewConfigProvider.get());
    }
  }

  private static final class ConfirmIdentificationShowcaseActivitySubcomponentBuilder implements ConfirmIdentificationShowcaseActivityInjector.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ConfirmIdentificationShowcaseActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ConfirmIdentificationShowcaseActivityInjector create(ConfirmIdentificationShowcaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmIdentificationShowcaseActivitySubcomponentImpl(appComponent2Impl, new WalletModule(), arg0);
    }
  }

  /**
   * Injects ConfirmIdentificationShowcaseActivity, the confirmation of identification data, through
   * its injector class: the personal data repository of WalletModule over the confirmation API.
   */
  private static final class ConfirmIdentificationShowcaseActivitySubcomponentImpl implements ConfirmIdentificationShowcaseActivityInjector {
    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ConfirmIdentificationShowcaseActivitySubcomponentImpl confirmIdentificationShowcaseActivitySubcomponentImpl = this;

    private ConfirmIdentificationShowcaseActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletModule walletModuleParam, ConfirmIdentificationShowcaseActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletModule = walletModuleParam;
    }

    @Override
    public void inject(ConfirmIdentificationShowcaseActivity arg0) {
      injectConfirmIdentificationShowcaseActivity(arg0);
    }

    private ConfirmIdentificationShowcaseActivity injectConfirmIdentificationShowcaseActivity(ConfirmIdentificationShowcaseActivity instance) {
      ConfirmIdentificationInjector.injectCheckState(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      ConfirmIdentificationInjector.injectRepository(instance, appComponent2Impl.analyticsListener());
      ConfirmIdentificationInjector.injectNavigator(instance, Preconditions.checkNotNullFromProvides(walletModule.provideWalletRepository(
          walletModule.provideWalletService(appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()))));
      return instance;
    }
  }

  private static final class RecipientByPhoneFragmentSubcomponentBuilder implements RecipientByPhoneFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private RecipientByPhoneFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public RecipientByPhoneFragmentSubcomponent create(RecipientByPhoneFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecipientByPhoneFragmentSubcomponentImpl(appComponent2Impl, new RecipientByPhoneAppModule(), new SbpTransferModule(), new TransferApiProviderModule(), arg0);
    }
  }

  /**
   * Injects RecipientByPhoneFragment, the SBP transfer recipient entered by phone number: the
   * transfer navigator and transfer API repository of RecipientByPhoneAppModule, the SBP transfer
   * repository of SbpTransferModule over the transfer API, the SBP bank storage and preferences, and
   * the app-wide client, hosts, bank finder and remote config. The fragment has no members injector
   * class, so its fields (internal in Kotlin, public in the class file) are set here.
   */
  private static final class RecipientByPhoneFragmentSubcomponentImpl implements RecipientByPhoneFragmentSubcomponent {
    private final RecipientByPhoneAppModule recipientByPhoneAppModule;

    private final SbpTransferModule sbpTransferModule;

    private final TransferApiProviderModule transferApiProviderModule;

    private final AppComponent2Impl appComponent2Impl;

    private final RecipientByPhoneFragmentSubcomponentImpl recipientByPhoneFragmentSubcomponentImpl = this;

    private RecipientByPhoneFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        RecipientByPhoneAppModule recipientByPhoneAppModuleParam,
        SbpTransferModule sbpTransferModuleParam,
        TransferApiProviderModule transferApiProviderModuleParam, RecipientByPhoneFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.recipientByPhoneAppModule = recipientByPhoneAppModuleParam;
      this.sbpTransferModule = sbpTransferModuleParam;
      this.transferApiProviderModule = transferApiProviderModuleParam;
    }

    @Override
    public void inject(RecipientByPhoneFragment arg0) {
      injectRecipientByPhoneFragment(arg0);
    }

    private RecipientByPhoneFragment injectRecipientByPhoneFragment(RecipientByPhoneFragment instance) {
      instance.httpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.imageLoader = appComponent2Impl.provideHostsProviderProvider.get();
      instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
      instance.recipientByPhoneIntegration = recipientByPhoneAppModule.createTransfersApi();
      instance.transferApiRepository = recipientByPhoneAppModule.createTransferApiRepository();
      instance.sbpTransferApiRepository = sbpTransferModule.provideSbpTransferApiRepository(
          TransferApiProviderModuleFactory.provideTransferApi(transferApiProviderModule,
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideMediaHttpClientProvider.get()),
          appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get());
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      return instance;
    }
  }

  private static final class IdentificationEsiaSuccessFragmentSubcomponentBuilder implements IdentificationEsiaSuccessFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationEsiaSuccessFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationEsiaSuccessFragmentSubcomponent create(IdentificationEsiaSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationEsiaSuccessFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationEsiaSuccessModule(), arg0);
    }
  }

  /**
   * Injects IdentificationEsiaSuccessFragment, the success step of the identification through the
   * public services portal: its view model factory builds the "IdentificationEsiaSuccess" view
   * model of IdentificationEsiaSuccessModule. The fragment has no members injector class, so its
   * field is set here.
   */
  private static final class IdentificationEsiaSuccessFragmentSubcomponentImpl implements IdentificationEsiaSuccessFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationEsiaSuccessModule identificationEsiaSuccessModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationEsiaSuccessFragmentSubcomponentImpl identificationEsiaSuccessFragmentSubcomponentImpl = this;

    private Provider<ViewModel> createViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationEsiaSuccess", createViewModelProvider));
    }

    private IdentificationEsiaSuccessFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationEsiaSuccessModule identificationEsiaSuccessModuleParam, IdentificationEsiaSuccessFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationEsiaSuccessModule = identificationEsiaSuccessModuleParam;
      this.createViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationEsiaSuccessModule.createViewModel());
    }

    @Override
    public void inject(IdentificationEsiaSuccessFragment arg0) {
      injectIdentificationEsiaSuccessFragment(arg0);
    }

    private IdentificationEsiaSuccessFragment injectIdentificationEsiaSuccessFragment(IdentificationEsiaSuccessFragment instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class SoltaNorFragmentSubcomponentFactory implements AndroidInjector.Factory<SoltaNorFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private SoltaNorFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<SoltaNorFragment> create(SoltaNorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SoltaNorFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new SoltaNorModule(), new SoltaNorHistoryModule(), arg0);
    }
  }

  /**
   * Injects SoltaNorFragment, the in-app notification feed: its view model factory builds the
   * "SoltaNorHistoryFeature" view model of SoltaNorHistoryModule over the feed repository of
   * SoltaNorModule, and its deeplinks go through the same router as the entry point's.
   */
  private static final class SoltaNorFragmentSubcomponentImpl implements AndroidInjector<SoltaNorFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final SoltaNorModule soltaNorModule;

    private final SoltaNorHistoryModule soltaNorHistoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SoltaNorFragmentSubcomponentImpl soltaNorFragmentSubcomponentImpl = this;

    private Provider<ViewModel> soltaNorViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap(SoltaNorFragment.FEATURE_KEY, soltaNorViewModelProvider));
    }

    private SoltaNorRepository soltaNorRepository() {
      return soltaNorModule.provideRepository(soltaNorModule.provideNotificationFeedApi(
          appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get()));
    }

    private IntentHandler intentHandler() {
      return PaymentModuleFactory.provideDeeplinkRouter(new DeeplinkModule(),
          appComponent2Impl.provideHostsProviderProvider.get(),
          ShoppingServiceProvider.provideShoppingNavigator(new ShoppingIntegrationModule(),
              appComponent2Impl.provideContextProvider.get(),
              ShoppingRepositoryProvider.provideRepository(new ShoppingIntegrationModule(), appComponent2Impl.contentApi())),
          appComponent2Impl.provideApplicationConfigProvider.get());
    }

    private SoltaNorFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        SoltaNorModule soltaNorModuleParam,
        SoltaNorHistoryModule soltaNorHistoryModuleParam, SoltaNorFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.soltaNorModule = soltaNorModuleParam;
      this.soltaNorHistoryModule = soltaNorHistoryModuleParam;
      this.soltaNorViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          soltaNorHistoryModule.provideSoltaNorViewModel(
              soltaNorHistoryModule.provideInteractor(soltaNorRepository()),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(SoltaNorFragment arg0) {
      injectSoltaNorFragment(arg0);
    }

    private SoltaNorFragment injectSoltaNorFragment(SoltaNorFragment instance) {
      SoltaNorFragmentInjector.injectViewModelFactory(instance, factory());
      SoltaNorFragmentInjector.injectIntentHandler(instance, intentHandler());
      return instance;
    }
  }

  private static final class SoltaNorProfileFragmentSubcomponentFactory implements AndroidInjector.Factory<SoltaNorProfileFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private SoltaNorProfileFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<SoltaNorProfileFragment> create(SoltaNorProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SoltaNorProfileFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new SoltaNorModule(), new SoltaNorProfileModule(), arg0);
    }
  }

  /**
   * Injects SoltaNorProfileFragment, the feed header of the profile screen: its view model factory
   * builds the "SoltaNorProfile" view model of SoltaNorProfileModule over the feed repository,
   * the profile repository and the account provider.
   */
  private static final class SoltaNorProfileFragmentSubcomponentImpl implements AndroidInjector<SoltaNorProfileFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final SoltaNorModule soltaNorModule;

    private final SoltaNorProfileModule soltaNorProfileModule;

    private final AppComponent2Impl appComponent2Impl;

    private final SoltaNorProfileFragmentSubcomponentImpl soltaNorProfileFragmentSubcomponentImpl = this;

    private Provider<ViewModel> soltaNorProfileViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap(SoltaNorProfileFragment.FEATURE_KEY, soltaNorProfileViewModelProvider));
    }

    private SoltaNorRepository soltaNorRepository() {
      return soltaNorModule.provideRepository(soltaNorModule.provideNotificationFeedApi(
          appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get()));
    }

    private SoltaNorProfileFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        SoltaNorModule soltaNorModuleParam,
        SoltaNorProfileModule soltaNorProfileModuleParam, SoltaNorProfileFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.soltaNorModule = soltaNorModuleParam;
      this.soltaNorProfileModule = soltaNorProfileModuleParam;
      this.soltaNorProfileViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          soltaNorProfileModule.provideSoltaNorProfileViewModel(
              soltaNorProfileModule.createInteractor(soltaNorRepository(),
                  appComponent2Impl.profileRepository(), appComponent2Impl.provideConfigRepositoryProvider.get()),
              appComponent2Impl.analyticsListener(), appComponent2Impl.provideConfigRepositoryProvider.get()));
    }

    @Override
    public void inject(SoltaNorProfileFragment arg0) {
      injectSoltaNorProfileFragment(arg0);
    }

    private SoltaNorProfileFragment injectSoltaNorProfileFragment(SoltaNorProfileFragment instance) {
      SoltaNorProfileFragmentInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class CreateBudgetFragmentSubcomponentBuilder implements CreateBudgetFragmentSubcomponent.CreateBudgetFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CreateBudgetFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CreateBudgetFragmentSubcomponent create(CreateBudgetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateBudgetFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CreateBudgetFragment, the first step of a new budget: the money formatter, the
   * spending-analytics repository and the analytics sender.
   */
  private static final class CreateBudgetFragmentSubcomponentImpl implements CreateBudgetFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final CreateBudgetFragmentSubcomponentImpl createBudgetFragmentSubcomponentImpl = this;

    private CreateBudgetFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, CreateBudgetFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CreateBudgetFragment arg0) {
      injectCreateBudgetFragment(arg0);
    }

    private CreateBudgetFragment injectCreateBudgetFragment(CreateBudgetFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class SelectBudgetValueFragmentSubcomponentBuilder implements SelectBudgetValueFragmentSubcomponent.SelectBudgetValueFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private SelectBudgetValueFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SelectBudgetValueFragmentSubcomponent create(SelectBudgetValueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectBudgetValueFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SelectBudgetValueFragment, the value step of a new budget: the money formatter, the
   * spending-analytics repository and the analytics sender.
   */
  private static final class SelectBudgetValueFragmentSubcomponentImpl implements SelectBudgetValueFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SelectBudgetValueFragmentSubcomponentImpl selectBudgetValueFragmentSubcomponentImpl = this;

    private SelectBudgetValueFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, SelectBudgetValueFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SelectBudgetValueFragment arg0) {
      injectSelectBudgetValueFragment(arg0);
    }

    private SelectBudgetValueFragment injectSelectBudgetValueFragment(SelectBudgetValueFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class EditBudgetValueFragmentSubcomponentBuilder implements EditBudgetValueFragmentSubcomponent.EditBudgetValueFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private EditBudgetValueFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EditBudgetValueFragmentSubcomponent create(EditBudgetValueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditBudgetValueFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects EditBudgetValueFragment, the value editor of a budget: the money formatter, the
   * spending-analytics repository and the analytics sender.
   */
  private static final class EditBudgetValueFragmentSubcomponentImpl implements EditBudgetValueFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EditBudgetValueFragmentSubcomponentImpl editBudgetValueFragmentSubcomponentImpl = this;

    private EditBudgetValueFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, EditBudgetValueFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EditBudgetValueFragment arg0) {
      injectEditBudgetValueFragment(arg0);
    }

    private EditBudgetValueFragment injectEditBudgetValueFragment(EditBudgetValueFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class EditBudgetFragmentSubcomponentBuilder implements EditBudgetFragmentSubcomponent.EditBudgetFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private EditBudgetFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public EditBudgetFragmentSubcomponent create(EditBudgetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditBudgetFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects EditBudgetFragment, the budget editor: the money formatter, the spending-analytics
   * repository and the analytics sender.
   */
  private static final class EditBudgetFragmentSubcomponentImpl implements EditBudgetFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final EditBudgetFragmentSubcomponentImpl editBudgetFragmentSubcomponentImpl = this;

    private EditBudgetFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, EditBudgetFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(EditBudgetFragment arg0) {
      injectEditBudgetFragment(arg0);
    }

    private EditBudgetFragment injectEditBudgetFragment(EditBudgetFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class MyBudgetsPeriodFragmentSubcomponentBuilder implements MyBudgetsPeriodFragmentSubcomponent.MyBudgetsPeriodFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MyBudgetsPeriodFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MyBudgetsPeriodFragmentSubcomponent create(MyBudgetsPeriodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyBudgetsPeriodFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects MyBudgetsPeriodFragment, one period page of the budgets list: the money formatter,
   * the spending-analytics repository and the analytics sender.
   */
  private static final class MyBudgetsPeriodFragmentSubcomponentImpl implements MyBudgetsPeriodFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final MyBudgetsPeriodFragmentSubcomponentImpl myBudgetsPeriodFragmentSubcomponentImpl = this;

    private MyBudgetsPeriodFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, MyBudgetsPeriodFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(MyBudgetsPeriodFragment arg0) {
      injectMyBudgetsPeriodFragment(arg0);
    }

    private MyBudgetsPeriodFragment injectMyBudgetsPeriodFragment(MyBudgetsPeriodFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class ZenbeNorFragmentSubcomponentBuilder implements ZenbeNorFragmentSubcomponent.ZenbeNorFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private ZenbeNorFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ZenbeNorFragmentSubcomponent create(ZenbeNorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZenbeNorFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects ZenbeNorFragment, the category step of a new budget: the repository, the analytics
   * sender and a view model factory that builds ZenbeNorModule's view model under the fragment's
   * "select_budget_category" key.
   */
  private static final class ZenbeNorFragmentSubcomponentImpl implements ZenbeNorFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ZenbeNorFragmentSubcomponentImpl zenbeNorFragmentSubcomponentImpl = this;

    private Provider<ViewModel> zenbeNorViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("select_budget_category", zenbeNorViewModelProvider));
    }

    private ZenbeNorFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, ZenbeNorFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.zenbeNorViewModelProvider = ZenbeNorViewModelFactory.create(new ZenbeNorModule(),
          appComponent2Impl::budgetRepository);
    }

    @Override
    public void inject(ZenbeNorFragment arg0) {
      injectZenbeNorFragment(arg0);
    }

    private ZenbeNorFragment injectZenbeNorFragment(ZenbeNorFragment instance) {
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class PeriodDetailsFragmentSubcomponentBuilder implements PeriodDetailsFragmentSubcomponent.PeriodDetailsFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private PeriodDetailsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PeriodDetailsFragmentSubcomponent create(PeriodDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeriodDetailsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects PeriodDetailsFragment, the spending of one category in a period: the money formatter,
   * the repository (its field analyticsTracker) and a view model factory that builds
   * PeriodDetailsModule's view model under the fragment's "spendingCategory" key.
   */
  private static final class PeriodDetailsFragmentSubcomponentImpl implements PeriodDetailsFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final PeriodDetailsFragmentSubcomponentImpl periodDetailsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> periodDetailsViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("spendingCategory", periodDetailsViewModelProvider));
    }

    private PeriodDetailsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, PeriodDetailsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.periodDetailsViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          new PeriodDetailsModule().viewModel(appComponent2Impl.budgetRepository(),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(PeriodDetailsFragment arg0) {
      injectPeriodDetailsFragment(arg0);
    }

    private PeriodDetailsFragment injectPeriodDetailsFragment(PeriodDetailsFragment instance) {
      instance.viewModelFactory = factory();
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.analyticsTracker = appComponent2Impl.budgetRepository();
      return instance;
    }
  }

  private static final class ChangeOperationCategoryActivitySubcomponentBuilder implements ChangeOperationCategoryActivitySubcomponent.ChangeOperationCategoryActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private ChangeOperationCategoryActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ChangeOperationCategoryActivitySubcomponent create(ChangeOperationCategoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeOperationCategoryActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ChangeOperationCategoryActivity, the category change of an operation: the
   * spending-analytics repository and the analytics sender.
   */
  private static final class ChangeOperationCategoryActivitySubcomponentImpl implements ChangeOperationCategoryActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ChangeOperationCategoryActivitySubcomponentImpl changeOperationCategoryActivitySubcomponentImpl = this;

    private ChangeOperationCategoryActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, ChangeOperationCategoryActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ChangeOperationCategoryActivity arg0) {
      injectChangeOperationCategoryActivity(arg0);
    }

    private ChangeOperationCategoryActivity injectChangeOperationCategoryActivity(ChangeOperationCategoryActivity instance) {
      instance.repository = appComponent2Impl.budgetRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class TopSpendingBlockFragmentSubcomponentBuilder implements TopSpendingBlockFragmentSubcomponent.TopSpendingBlockFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private TopSpendingBlockFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TopSpendingBlockFragmentSubcomponent create(TopSpendingBlockFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopSpendingBlockFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), arg0);
    }
  }

  /**
   * Injects TopSpendingBlockFragment, the top-spending block of the analytics screen: the money
   * formatter, a view model factory that builds TopSpendingBlockModule's view model under the
   * fragment's "top_spending_block" key, and the analytics screen's view model factory of
   * CommonPfmModule (filters, repository, analytics sender).
   */
  private static final class TopSpendingBlockFragmentSubcomponentImpl implements TopSpendingBlockFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final TopSpendingBlockFragmentSubcomponentImpl topSpendingBlockFragmentSubcomponentImpl = this;

    private Provider<ViewModel> topSpendingViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("top_spending_block", topSpendingViewModelProvider));
    }

    private TopSpendingBlockFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, TopSpendingBlockFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.topSpendingViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          new TopSpendingBlockModule().provideViewModel(appComponent2Impl.budgetRepository(),
              Dispatchers.getDefault(), appComponent2Impl.provideDispatcherProvider.get()));
    }

    @Override
    public void inject(TopSpendingBlockFragment arg0) {
      injectTopSpendingBlockFragment(arg0);
    }

    private TopSpendingBlockFragment injectTopSpendingBlockFragment(TopSpendingBlockFragment instance) {
      instance.formatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.viewModelFactory = factory();
      instance.factory = new CommonPfmModule().createCalmeVikViewModelFactory(
          appComponent2Impl.filterRepository(), appComponent2Impl.budgetRepository(),
          appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class CalmeVikFragmentSubcomponentBuilder implements CalmeVikFragmentSubcomponent.CalmeVikFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CalmeVikFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CalmeVikFragmentSubcomponent create(CalmeVikFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CalmeVikFragmentSubcomponentImpl(appComponent2Impl);
    }
  }

  /**
   * Injects CalmeVikFragment, the spending analytics screen: the spending-analytics repository and
   * the screen's view model factory of CommonPfmModule (filters, repository, analytics sender),
   * which its blocks share.
   */
  private static final class CalmeVikFragmentSubcomponentImpl implements CalmeVikFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private CalmeVikFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CalmeVikFragment instance) {
      instance.router = appComponent2Impl.budgetRepository();
      instance.factory = new CommonPfmModule().createCalmeVikViewModelFactory(
          appComponent2Impl.filterRepository(), appComponent2Impl.budgetRepository(),
          appComponent2Impl.analyticsListener());
    }
  }

  private static final class MelneRioFragmentSubcomponentBuilder implements MelneRioFragmentSubcomponent.MelneRioFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private MelneRioFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MelneRioFragmentSubcomponent create(MelneRioFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MelneRioFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule());
    }
  }

  /**
   * Injects MelneRioFragment, the spending charts of the periods: a view model factory that builds
   * MelneRioModule's view model under the fragment's "melneRio" key, the analytics screen's view
   * model factory of CommonPfmModule, the money formatter and the filters repository.
   */
  private static final class MelneRioFragmentSubcomponentImpl implements MelneRioFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ViewModelFactoryModule viewModelFactoryModule;

    private MelneRioFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, ViewModelFactoryModule viewModelFactoryModule) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModule;
    }

    @Override
    public void inject(MelneRioFragment instance) {
      Provider<ViewModel> viewModelProvider = () -> new MelneRioModule().viewModel(appComponent2Impl.budgetRepository(),
          Dispatchers.getDefault(), appComponent2Impl.provideDispatcherProvider.get(), appComponent2Impl.analyticsListener());
      instance.viewModelFactory = ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("melneRio", viewModelProvider));
      instance.factory = new CommonPfmModule().createCalmeVikViewModelFactory(
          appComponent2Impl.filterRepository(), appComponent2Impl.budgetRepository(),
          appComponent2Impl.analyticsListener());
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.filterRepository = appComponent2Impl.filterRepository();
    }
  }

  private static final class BudgetFragmentSubcomponentBuilder implements BudgetFragmentSubcomponent.BudgetFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private BudgetFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public BudgetFragmentSubcomponent create(BudgetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BudgetFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule());
    }
  }

  /**
   * Injects BudgetFragment, the budgets block of the analytics screen: a view model factory that
   * builds BudgetModule's view model under the fragment's "budget" key, the analytics screen's
   * view model factory of CommonPfmModule and the money formatter.
   */
  private static final class BudgetFragmentSubcomponentImpl implements BudgetFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ViewModelFactoryModule viewModelFactoryModule;

    private BudgetFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, ViewModelFactoryModule viewModelFactoryModule) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModule;
    }

    @Override
    public void inject(BudgetFragment instance) {
      Provider<ViewModel> viewModelProvider = () -> new BudgetModule().viewModel(appComponent2Impl.budgetRepository(),
          Dispatchers.getDefault(), appComponent2Impl.provideDispatcherProvider.get(), appComponent2Impl.analyticsListener());
      instance.viewModelFactory = ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("budget", viewModelProvider));
      instance.factory = new CommonPfmModule().createCalmeVikViewModelFactory(
          appComponent2Impl.filterRepository(), appComponent2Impl.budgetRepository(),
          appComponent2Impl.analyticsListener());
      instance.formatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
    }
  }

  private static final class OperationsFragmentSubcomponentFactory implements OperationsFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private OperationsFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public OperationsFragmentSubcomponent create(OperationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OperationsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects OperationsFragment, the operation history: the account preferences, the
   * spending-analytics repository, the money formatter, the showcase storages and the history
   * provider of OperationHistoryModule over the remote history repository and the operation DAO.
   */
  private static final class OperationsFragmentSubcomponentImpl implements OperationsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final OperationsFragmentSubcomponentImpl operationsFragmentSubcomponentImpl = this;

    private OperationsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, OperationsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(OperationsFragment arg0) {
      injectOperationsFragment(arg0);
    }

    private OperationsFragment injectOperationsFragment(OperationsFragment instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.repository = appComponent2Impl.budgetRepository();
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      OperationHistoryModule operationHistoryModule = new OperationHistoryModule();
      instance.interactor = OperationModuleFactory.provideOperationHistory(operationHistoryModule,
          operationHistoryModule.provideRemoteOperationHistoryRepository(appComponent2Impl.provideDaoProvider.get()),
          appComponent2Impl.provideDaoProvider.get());
      return instance;
    }
  }

  private static final class NotificationTrampolineActivitySubcomponentFactory implements AndroidInjector.Factory<NotificationTrampolineActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private NotificationTrampolineActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<NotificationTrampolineActivity> create(NotificationTrampolineActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationTrampolineActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects NotificationTrampolineActivity, which opens a tapped push notification: the account
   * repository, the credentials checker and the app preferences.
   */
  private static final class NotificationTrampolineActivitySubcomponentImpl implements AndroidInjector<NotificationTrampolineActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private final NotificationTrampolineActivitySubcomponentImpl notificationTrampolineActivitySubcomponentImpl = this;

    private NotificationTrampolineActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, NotificationTrampolineActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(NotificationTrampolineActivity arg0) {
      injectNotificationTrampolineActivity(arg0);
    }

    private NotificationTrampolineActivity injectNotificationTrampolineActivity(NotificationTrampolineActivity instance) {
      NotificationTrampolineActivityInjector.injectAccountManagerIntegration(instance, appComponent2Impl.accountRepository());
      NotificationTrampolineActivityInjector.injectCredentialsIntegration(instance, appComponent2Impl.provideCredentialsCheckerProvider.get());
      NotificationTrampolineActivityInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      return instance;
    }
  }

  private static final class DetailsResultFragmentSubcomponentFactory implements AndroidInjector.Factory<DetailsResultFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private DetailsResultFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<DetailsResultFragment> create(DetailsResultFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DetailsResultFragmentSubcomponentImpl(appComponent2Impl);
    }
  }

  /**
   * Injects DetailsResultFragment, the details of an operation: the account and its preferences,
   * analytics, the remote config, the banks, the saved operations and showcases, the app
   * preferences, the profiler and the link opener.
   */
  private static final class DetailsResultFragmentSubcomponentImpl implements AndroidInjector<DetailsResultFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private DetailsResultFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(DetailsResultFragment instance) {
      DetailsResultFragmentInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      DetailsResultFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      DetailsResultFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      DetailsResultFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      DetailsResultFragmentInjector.injectBanksManager(instance, appComponent2Impl.provideBanksComponentProvider.get());
      DetailsResultFragmentInjector.injectOperationsDatabaseRepository(instance, appComponent2Impl.provideDaoProvider.get());
      DetailsResultFragmentInjector.injectPrefs(instance, appComponent2Impl.providePrefsProvider.get());
      DetailsResultFragmentInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      DetailsResultFragmentInjector.injectShowcaseReferenceRepository(instance, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
      DetailsResultFragmentInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      DetailsResultFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
    }
  }

  private static final class ValreRaFragmentSubcomponentFactory implements AndroidInjector.Factory<ValreRaFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private ValreRaFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<ValreRaFragment> create(ValreRaFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ValreRaFragmentSubcomponentImpl(appComponent2Impl);
    }
  }

  /**
   * Injects ValreRaFragment, the confirmation of an operation or a sign-in that waits for the user:
   * the confirmation repository over the authenticator's service (the plain client, as each call
   * carries the user's token), the account, the account store and the analytics and crash reporters.
   * It has no members injector class, so its fields are set here.
   */
  private static final class ValreRaFragmentSubcomponentImpl implements AndroidInjector<ValreRaFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private ValreRaFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ValreRaFragment instance) {
      instance.valreRaRepository = new ValreRaRepositoryImpl(appComponent2Impl.walletApiModule.provideValreRaService(
          appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get()));
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.accountManagerIntegration = appComponent2Impl.accountRepository();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.crashlyticsSender = appComponent2Impl.crashReporter();
    }
  }

  private static final class IdentificationEsiaAuthorizationFragmentSubcomponentBuilder implements IdentificationEsiaAuthorizationFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationEsiaAuthorizationFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationEsiaAuthorizationFragmentSubcomponent create(IdentificationEsiaAuthorizationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationEsiaAuthorizationFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationEsiaAuthorizationModule(), new EsiaModule(), arg0);
    }
  }

  /**
   * Injects IdentificationEsiaAuthorizationFragment, the authorization step of the identification
   * through the public services portal: its view model factory builds the
   * "IdentificationEsiaAuthorization" view model of IdentificationEsiaAuthorizationModule over the
   * portal repository of EsiaModule and the identification status repository of EnrollmentModule,
   * and the error messages come from EsiaModule.
   */
  private static final class IdentificationEsiaAuthorizationFragmentSubcomponentImpl implements IdentificationEsiaAuthorizationFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationEsiaAuthorizationModule identificationEsiaAuthorizationModule;

    private final EsiaModule esiaModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationEsiaAuthorizationFragmentSubcomponentImpl identificationEsiaAuthorizationFragmentSubcomponentImpl = this;

    private Provider<ViewModel> identificationEsiaAuthorizationViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationEsiaAuthorization", identificationEsiaAuthorizationViewModelProvider));
    }

    private IdentificationEsiaAuthorizationFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationEsiaAuthorizationModule identificationEsiaAuthorizationModuleParam,
        EsiaModule esiaModuleParam, IdentificationEsiaAuthorizationFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationEsiaAuthorizationModule = identificationEsiaAuthorizationModuleParam;
      this.esiaModule = esiaModuleParam;
      this.identificationEsiaAuthorizationViewModelProvider = () -> {
        EnrollmentModule enrollmentModule = new EnrollmentModule();
        return Preconditions.checkNotNullFromProvides(identificationEsiaAuthorizationModule.provideViewModel(
            IdentificationEsiaAuthorizationInteractorFactory.createInteractor(identificationEsiaAuthorizationModule,
                esiaModule.provideEsiaRepository(esiaModule.provideEsiaService(
                    appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
                    appComponent2Impl.provideMediaHttpClientProvider.get())),
                enrollmentModule.provideIdentificationStatusRepository(enrollmentModule.provideIdentificationStatusApi(
                    appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get())))));
      };
    }

    @Override
    public void inject(IdentificationEsiaAuthorizationFragment arg0) {
      injectIdentificationEsiaAuthorizationFragment(arg0);
    }

    private IdentificationEsiaAuthorizationFragment injectIdentificationEsiaAuthorizationFragment(IdentificationEsiaAuthorizationFragment instance) {
      instance.viewModelFactory = factory();
      instance.errorMessageRepository = esiaModule.provideEsiaResources(appComponent2Impl.provideContextProvider.get());
      return instance;
    }
  }

  private static final class IdentificationStatusesFragmentSubcomponentBuilder implements IdentificationStatusesFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationStatusesFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationStatusesFragmentSubcomponent create(IdentificationStatusesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationStatusesFragmentSubcomponentImpl(appComponent2Impl, new IdentificationModule(), arg0);
    }
  }

  /**
   * Injects IdentificationStatusesFragment, the identification statuses page: the citizenship
   * repository and the methods provider of IdentificationModule, the URL opener, the account provider
   * and the remote config. Its analytics (integration) is set by the hosting activity.
   */
  private static final class IdentificationStatusesFragmentSubcomponentImpl implements IdentificationStatusesFragmentSubcomponent {
    private final IdentificationModule identificationModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationStatusesFragmentSubcomponentImpl identificationStatusesFragmentSubcomponentImpl = this;

    private IdentificationStatusesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        IdentificationModule identificationModuleParam, IdentificationStatusesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.identificationModule = identificationModuleParam;
    }

    @Override
    public void inject(IdentificationStatusesFragment arg0) {
      injectIdentificationStatusesFragment(arg0);
    }

    private IdentificationStatusesFragment injectIdentificationStatusesFragment(IdentificationStatusesFragment instance) {
      IdentificationStatusesInjector.injectIdentificationInfoRepository(instance, identificationModule.provideInfoRepository(appComponent2Impl.contentApi()));
      IdentificationStatusesInjector.injectWelradexResourceManager(instance, identificationModule.provideMethodsMapper());
      IdentificationStatusesInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      IdentificationStatusesInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      IdentificationStatusesInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      return instance;
    }
  }

  private static final class IdentificationMethodsFragmentSubcomponentBuilder implements IdentificationMethodsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationMethodsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationMethodsFragmentSubcomponent create(IdentificationMethodsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationMethodsFragmentSubcomponentImpl(appComponent2Impl, new IdentificationModule(), arg0);
    }
  }

  /**
   * Injects IdentificationMethodsFragment, the list of identification methods: the account provider,
   * the methods dictionary of IdentificationModule over the static content API, the suggestions API
   * service on the money API host and the image loader. Its router (integration) is set by the
   * hosting activity.
   */
  private static final class IdentificationMethodsFragmentSubcomponentImpl implements IdentificationMethodsFragmentSubcomponent {
    private final IdentificationModule identificationModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationMethodsFragmentSubcomponentImpl identificationMethodsFragmentSubcomponentImpl = this;

    private IdentificationMethodsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        IdentificationModule identificationModuleParam, IdentificationMethodsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.identificationModule = identificationModuleParam;
    }

    @Override
    public void inject(IdentificationMethodsFragment arg0) {
      injectIdentificationMethodsFragment(arg0);
    }

    private IdentificationMethodsFragment injectIdentificationMethodsFragment(IdentificationMethodsFragment instance) {
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.identificationMethodsRepository = identificationModule.provideMethodsRepository(appComponent2Impl.contentApi());
      instance.suggestionsApiService = SuggestionApiFactory.provideSuggestionApi(new SuggestionApiProviderModule(),
          appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get());
      instance.imageLoader = appComponent2Impl.provideImageLoaderProvider.get();
      return instance;
    }
  }

  private static final class ContactlessActivitySubcomponentBuilder implements ContactlessActivitySubcomponent.ContactlessActivitySubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private ContactlessActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ContactlessActivitySubcomponent create(ContactlessActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactlessActivitySubcomponentImpl(appComponent2Impl, new ContactlessModule(), arg0);
    }
  }

  /**
   * Injects ContactlessActivity, the contactless card details: the account preferences, the app
   * preferences, the account provider, the bank finder, the profiler and the view model factory of
   * ContactlessModule over its details interactor (the card DAO and the contactless card
   * repository of AppModule).
   */
  private static final class ContactlessActivitySubcomponentImpl implements ContactlessActivitySubcomponent {
    private final ContactlessModule contactlessModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ContactlessActivitySubcomponentImpl contactlessActivitySubcomponentImpl = this;

    private ContactlessActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ContactlessModule contactlessModuleParam, ContactlessActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.contactlessModule = contactlessModuleParam;
    }

    @Override
    public void inject(ContactlessActivity arg0) {
      injectContactlessActivity(arg0);
    }

    private ContactlessActivity injectContactlessActivity(ContactlessActivity instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.prefs = appComponent2Impl.providePrefsProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
      instance.yooProfiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.viewModelFactory = contactlessModule.createDetailsViewModelFactory(appComponent2Impl.analyticsListener(),
          contactlessModule.createDetailsInteractor(appComponent2Impl.provideStorageProvider.get(),
              appComponent2Impl.provideMcbpCardRepositoryProvider.get(), ServiceFactory.provideHceService(appComponent2Impl.appModule),
              appComponent2Impl.provideConfigRepositoryProvider.get()));
      return instance;
    }
  }

  private static final class AutoPaymentByDateFragmentSubcomponentFactory implements AutoPaymentByDateFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AutoPaymentByDateFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AutoPaymentByDateFragmentSubcomponent create(AutoPaymentByDateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoPaymentByDateFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AutoPaymentByDateFragment, the auto payment settings by date: the money formatter. The
   * fragment creates its settings presenter itself.
   */
  private static final class AutoPaymentByDateFragmentSubcomponentImpl implements AutoPaymentByDateFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final AutoPaymentByDateFragmentSubcomponentImpl autoPaymentByDateFragmentSubcomponentImpl = this;

    private AutoPaymentByDateFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, AutoPaymentByDateFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AutoPaymentByDateFragment arg0) {
      injectAutoPaymentByDateFragment(arg0);
    }

    private AutoPaymentByDateFragment injectAutoPaymentByDateFragment(AutoPaymentByDateFragment instance) {
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      return instance;
    }
  }

  private static final class InformerEntryPointFragmentSubcomponentFactory implements InformerEntryPointFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private InformerEntryPointFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public InformerEntryPointFragmentSubcomponent create(InformerEntryPointFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InformerEntryPointFragmentSubcomponentImpl(appComponent2Impl, new InformerModule(), arg0);
    }
  }

  /**
   * Injects InformerEntryPointFragment, the informer block of the main screen: the informer
   * interactor of InformerModule, the money formatter, the theme, the profiler, the URL opener, the
   * analytics sender, the account preferences, the remote config, the account provider and the
   * image HTTP client of the SDK component.
   */
  private static final class InformerEntryPointFragmentSubcomponentImpl implements InformerEntryPointFragmentSubcomponent {
    private final InformerModule informerModule;

    private final AppComponent2Impl appComponent2Impl;

    private final InformerEntryPointFragmentSubcomponentImpl informerEntryPointFragmentSubcomponentImpl = this;

    /**
     * The informer interactor of InformerModule: the profile, identification and pending
     * confirmation repositories, the remote config and its state, the credit, history preview and
     * session repositories, all on the money API host.
     */
    private InformerActions informerActions() {
      WalletModule walletModule = new WalletModule();
      AuthenticatorApiModule authenticatorApiModule = new AuthenticatorApiModule();
      return Preconditions.checkNotNullFromProvides(informerModule.provideInformerEntryPointInteractor(
          appComponent2Impl.provideApplicationProvider.get(),
          appComponent2Impl.provideEvtaTiaProvider.get().getImageHttpClient(),
          appComponent2Impl.profileRepository(),
          walletModule.provideWalletRepository(walletModule.provideWalletService(
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get())),
          appComponent2Impl.walletApiModule.providePendingConfirmationRepository(
              appComponent2Impl.walletApiModule.provideWalletService(
                  appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get())),
          informerModule.provideAccountRepository(),
          appComponent2Impl.provideApplicationConfigProvider.get(),
          RemoteConfigManagerFactory.remoteConfigRepository(
              appComponent2Impl.remoteConfigProviderModule, appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.remoteConfigProviderModule.provideRemoteConfigPreferences(appComponent2Impl.setApplication),
              appComponent2Impl.provideApplicationConfigProvider.get(),
              RemoteConfigFactory.provideRemoteConfig(appComponent2Impl.remoteConfigProviderModule,
                  appComponent2Impl.setApplication, appComponent2Impl.provideOkHttpClientProvider.get(),
                  appComponent2Impl.provideHostsProviderProvider.get()),
              appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get()),
          informerModule.provideMiteRoRepository(),
          new HistoryEntryPointRepositoryImpl(),
          appComponent2Impl.provideStorageProvider.get(),
          authenticatorApiModule.provideAuthenticatorApiRepository(authenticatorApiModule.provideClass2faApi(
              appComponent2Impl.provideMediaHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get())),
          appComponent2Impl.provideEmptyAnalyticsProvider.get()));
    }

    private InformerEntryPointFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        InformerModule informerModuleParam, InformerEntryPointFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.informerModule = informerModuleParam;
    }

    @Override
    public void inject(InformerEntryPointFragment arg0) {
      injectInformerEntryPointFragment(arg0);
    }

    private InformerEntryPointFragment injectInformerEntryPointFragment(InformerEntryPointFragment instance) {
      instance.interactor = informerActions();
      instance.currencyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.remoteConfigProvider = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.accountProfiler = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.imageHttpClient = appComponent2Impl.provideEvtaTiaProvider.get().getImageHttpClient();
      return instance;
    }
  }

  private static final class SelectCompanyFragmentSubcomponentBuilder implements SelectCompanyFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private SelectCompanyFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SelectCompanyFragmentSubcomponent create(SelectCompanyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectCompanyFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SelectCompanyFragment, the bill companies of a region: the suggestions API service on the
   * money API host and the two showcase stores (references and their local representations).
   */
  private static final class SelectCompanyFragmentSubcomponentImpl implements SelectCompanyFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SelectCompanyFragmentSubcomponentImpl selectCompanyFragmentSubcomponentImpl = this;

    private SelectCompanyFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, SelectCompanyFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SelectCompanyFragment arg0) {
      injectSelectCompanyFragment(arg0);
    }

    private SelectCompanyFragment injectSelectCompanyFragment(SelectCompanyFragment instance) {
      instance.suggestionsApiService = SuggestionApiFactory.provideSuggestionApi(new SuggestionApiProviderModule(),
          appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get());
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      return instance;
    }
  }

  private static final class SearchCompaniesFragmentSubcomponentFactory implements SearchCompaniesFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private SearchCompaniesFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public SearchCompaniesFragmentSubcomponent create(SearchCompaniesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchCompaniesFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects SearchCompaniesFragment, the search over bill companies: the two showcase stores
   * (references and their local representations).
   */
  private static final class SearchCompaniesFragmentSubcomponentImpl implements SearchCompaniesFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final SearchCompaniesFragmentSubcomponentImpl searchCompaniesFragmentSubcomponentImpl = this;

    private SearchCompaniesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, SearchCompaniesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(SearchCompaniesFragment arg0) {
      injectSearchCompaniesFragment(arg0);
    }

    private SearchCompaniesFragment injectSearchCompaniesFragment(SearchCompaniesFragment instance) {
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      return instance;
    }
  }

  private static final class RegionSelectionFragmentSubcomponentBuilder implements RegionSelectionFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private RegionSelectionFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public RegionSelectionFragmentSubcomponent create(RegionSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegionSelectionFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects RegionSelectionFragment, the region of the bill companies: the suggestions API service on
   * the money API host.
   */
  private static final class RegionSelectionFragmentSubcomponentImpl implements RegionSelectionFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final RegionSelectionFragmentSubcomponentImpl regionSelectionFragmentSubcomponentImpl = this;

    private RegionSelectionFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, RegionSelectionFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(RegionSelectionFragment arg0) {
      injectRegionSelectionFragment(arg0);
    }

    private RegionSelectionFragment injectRegionSelectionFragment(RegionSelectionFragment instance) {
      instance.suggestionsApiService = SuggestionApiFactory.provideSuggestionApi(new SuggestionApiProviderModule(),
          appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideHostsProviderProvider.get());
      return instance;
    }
  }

  private static final class LinkGoogleFragmentSubcomponentBuilder implements LinkGoogleComponent.LinkGoogleSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private LinkGoogleFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public LinkGoogleComponent create(LinkGoogleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LinkGoogleFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new LinkGoogleModule(), arg0);
    }
  }

  /**
   * Injects LinkGoogleFragment, the page that links the wallet to a Google account: its view model
   * factory builds the "LinkGoogle" view model of LinkGoogleModule over the account provider and the
   * web authorization repository, with the user agent of the app and the identification intents.
   */
  private static final class LinkGoogleFragmentSubcomponentImpl implements LinkGoogleComponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final LinkGoogleModule linkGoogleModule;

    private final AppComponent2Impl appComponent2Impl;

    private final LinkGoogleFragmentSubcomponentImpl linkGoogleFragmentSubcomponentImpl = this;

    private Provider<ViewModel> linkGoogleViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("LinkGoogle", linkGoogleViewModelProvider));
    }

    private LinkGoogleFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        LinkGoogleModule linkGoogleModuleParam, LinkGoogleFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.linkGoogleModule = linkGoogleModuleParam;
      this.linkGoogleViewModelProvider = LinkGoogleViewModelProvider.create(linkGoogleModule,
          LinkGoogleRepositoryProvider.create(linkGoogleModule, appComponent2Impl.provideConfigRepositoryProvider,
              () -> AuthModuleWebAuthorizationRepositoryFactory.provideWebAuthorizationRepository(
                  new AuthRepositoriesModule(), appComponent2Impl.setApplication,
                  appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideHostsManagerProvider.get())));
    }

    @Override
    public void inject(LinkGoogleFragment arg0) {
      injectLinkGoogleFragment(arg0);
    }

    private LinkGoogleFragment injectLinkGoogleFragment(LinkGoogleFragment instance) {
      instance.viewModelFactory = factory();
      instance.userAgent = appComponent2Impl.provideUserAgentProvider.get();
      instance.linkGoogleIntegration = LinkGoogleProvidesFactory.provideLinkGoogleRouter(new ProviderFactory());
      return instance;
    }
  }

  private static final class IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactory implements FnsInputPersonalDataFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FnsInputPersonalDataFragmentSubcomponent create(IdentificationFnsInputPersonalDataShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationFnsInputPersonalDataModule(), arg0);
    }
  }

  /**
   * Injects IdentificationFnsInputPersonalDataShowcaseFragment, the personal data form of the
   * identification through the tax service: its view model factory builds the
   * "IdentificationFnsInputPersonalData" view model over the FNS repository of FnsModule; the error
   * texts, the URL opener, the account stores, the HTTP client and the identification methods navigator.
   */
  private static final class IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentImpl implements FnsInputPersonalDataFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationFnsInputPersonalDataModule identificationFnsInputPersonalDataModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentImpl identificationFnsInputPersonalDataShowcaseFragmentSubcomponentImpl = this;

    private Provider<ViewModel> fnsInputPersonalDataViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationFnsInputPersonalData", fnsInputPersonalDataViewModelProvider));
    }

    private IdentificationFnsInputPersonalDataShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationFnsInputPersonalDataModule identificationFnsInputPersonalDataModuleParam, IdentificationFnsInputPersonalDataShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationFnsInputPersonalDataModule = identificationFnsInputPersonalDataModuleParam;
      this.fnsInputPersonalDataViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationFnsInputPersonalDataModule.provideViewModel(
              identificationFnsInputPersonalDataModule.provideInteractor(new FnsModule().provideFnsRepository(new FnsModule().provideFnsService(
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()))),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationFnsInputPersonalDataShowcaseFragment arg0) {
      injectIdentificationFnsInputPersonalDataShowcaseFragment(arg0);
    }

    private IdentificationFnsInputPersonalDataShowcaseFragment injectIdentificationFnsInputPersonalDataShowcaseFragment(IdentificationFnsInputPersonalDataShowcaseFragment instance) {
      instance.viewModelFactory = factory();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.errorMessageRepository = new FnsModule().provideFnsResources(appComponent2Impl.provideContextProvider.get());
      instance.identificationMethodsActivityIntegration = ModuleDataStoreFactory.provideShareStore(new ShareModule());
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      return instance;
    }
  }

  private static final class IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactory implements FnsInputSecondDocumentFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FnsInputSecondDocumentFragmentSubcomponent create(IdentificationFnsInputSecondDocumentShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationFnsInputSecondDocumentModule(), arg0);
    }
  }

  /**
   * Injects IdentificationFnsInputSecondDocumentShowcaseFragment, the second document form of the
   * identification through the tax service: its view model factory builds the
   * "IdentificationFnsInputSecondDocument" view model over the FNS repository of FnsModule.
   */
  private static final class IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentImpl implements FnsInputSecondDocumentFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationFnsInputSecondDocumentModule identificationFnsInputSecondDocumentModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentImpl identificationFnsInputSecondDocumentShowcaseFragmentSubcomponentImpl = this;

    private Provider<ViewModel> fnsInputSecondDocumentViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationFnsInputSecondDocument", fnsInputSecondDocumentViewModelProvider));
    }

    private IdentificationFnsInputSecondDocumentShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationFnsInputSecondDocumentModule identificationFnsInputSecondDocumentModuleParam, IdentificationFnsInputSecondDocumentShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationFnsInputSecondDocumentModule = identificationFnsInputSecondDocumentModuleParam;
      this.fnsInputSecondDocumentViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationFnsInputSecondDocumentModule.provideViewModel(
              identificationFnsInputSecondDocumentModule.provideInteractor(new FnsModule().provideFnsRepository(new FnsModule().provideFnsService(
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideOkHttpClientProvider.get()))),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationFnsInputSecondDocumentShowcaseFragment arg0) {
      injectIdentificationFnsInputSecondDocumentShowcaseFragment(arg0);
    }

    private IdentificationFnsInputSecondDocumentShowcaseFragment injectIdentificationFnsInputSecondDocumentShowcaseFragment(IdentificationFnsInputSecondDocumentShowcaseFragment instance) {
      ShowcaseFragmentInjector.injectViewModelFactory(instance, factory());
      ShowcaseFragmentInjector.injectAccountPrefsProvider(instance, appComponent2Impl.provideStorageProvider.get());
      ShowcaseFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      ShowcaseFragmentInjector.injectErrorMessageRepository(instance, new FnsModule().provideFnsResources(appComponent2Impl.provideContextProvider.get()));
      ShowcaseFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      ShowcaseFragmentInjector.injectOkHttpClient(instance, appComponent2Impl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  private static final class IdentificationFnsConfirmFragmentSubcomponentFactory implements FnsConfirmFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationFnsConfirmFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FnsConfirmFragmentSubcomponent create(IdentificationFnsConfirmFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationFnsConfirmFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationFnsConfirmModule(), arg0);
    }
  }

  /**
   * Injects IdentificationFnsConfirmFragment, the consent step of the quick check through the tax
   * service: its view model factory builds the "IdentificationFnsConfirm" view model.
   */
  private static final class IdentificationFnsConfirmFragmentSubcomponentImpl implements FnsConfirmFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationFnsConfirmModule identificationFnsConfirmModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationFnsConfirmFragmentSubcomponentImpl identificationFnsConfirmFragmentSubcomponentImpl = this;

    private Provider<ViewModel> fnsConfirmViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationFnsConfirm", fnsConfirmViewModelProvider));
    }

    private IdentificationFnsConfirmFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationFnsConfirmModule identificationFnsConfirmModuleParam, IdentificationFnsConfirmFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationFnsConfirmModule = identificationFnsConfirmModuleParam;
      this.fnsConfirmViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationFnsConfirmModule.provideViewModel(appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationFnsConfirmFragment arg0) {
      injectIdentificationFnsConfirmFragment(arg0);
    }

    private IdentificationFnsConfirmFragment injectIdentificationFnsConfirmFragment(IdentificationFnsConfirmFragment instance) {
      FnsConfirmFragmentInjector.setViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class IdentificationFnsConfirmInnFragmentSubcomponentFactory implements FnsConfirmInnFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationFnsConfirmInnFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FnsConfirmInnFragmentSubcomponent create(IdentificationFnsConfirmInnFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationFnsConfirmInnFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationFnsConfirmInnModule(), arg0);
    }
  }

  /**
   * Injects IdentificationFnsConfirmInnFragment, the INN check of the identification through the tax
   * service: its view model factory builds the "IdentificationFnsConfirmInn" view model over the FNS
   * repository of FnsModule.
   */
  private static final class IdentificationFnsConfirmInnFragmentSubcomponentImpl implements FnsConfirmInnFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationFnsConfirmInnModule identificationFnsConfirmInnModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationFnsConfirmInnFragmentSubcomponentImpl identificationFnsConfirmInnFragmentSubcomponentImpl = this;

    private Provider<ViewModel> fnsConfirmInnViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationFnsConfirmInn", fnsConfirmInnViewModelProvider));
    }

    private IdentificationFnsConfirmInnFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationFnsConfirmInnModule identificationFnsConfirmInnModuleParam, IdentificationFnsConfirmInnFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationFnsConfirmInnModule = identificationFnsConfirmInnModuleParam;
      this.fnsConfirmInnViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationFnsConfirmInnModule.createViewModel(
              identificationFnsConfirmInnModule.createInteractor(new FnsModule().provideFnsRepository(new FnsModule().provideFnsService(
              appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
              appComponent2Impl.provideMediaHttpClientProvider.get()))),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationFnsConfirmInnFragment arg0) {
      injectIdentificationFnsConfirmInnFragment(arg0);
    }

    private IdentificationFnsConfirmInnFragment injectIdentificationFnsConfirmInnFragment(IdentificationFnsConfirmInnFragment instance) {
      instance.viewModelFactory = factory();
      return instance;
    }
  }

  private static final class IdentificationFnsSuccessFragmentSubcomponentFactory implements FnsSuccessFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationFnsSuccessFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public FnsSuccessFragmentSubcomponent create(IdentificationFnsSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationFnsSuccessFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationFnsSuccessModule(), arg0);
    }
  }

  /**
   * Injects IdentificationFnsSuccessFragment, the end of the identification through the tax service:
   * its view model factory builds the "IdentificationFnsSuccess" view model.
   */
  private static final class IdentificationFnsSuccessFragmentSubcomponentImpl implements FnsSuccessFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationFnsSuccessModule identificationFnsSuccessModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationFnsSuccessFragmentSubcomponentImpl identificationFnsSuccessFragmentSubcomponentImpl = this;

    private Provider<ViewModel> fnsSuccessViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationFnsSuccess", fnsSuccessViewModelProvider));
    }

    private IdentificationFnsSuccessFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationFnsSuccessModule identificationFnsSuccessModuleParam, IdentificationFnsSuccessFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationFnsSuccessModule = identificationFnsSuccessModuleParam;
      this.fnsSuccessViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationFnsSuccessModule.provideViewModel(appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationFnsSuccessFragment arg0) {
      injectIdentificationFnsSuccessFragment(arg0);
    }

    private IdentificationFnsSuccessFragment injectIdentificationFnsSuccessFragment(IdentificationFnsSuccessFragment instance) {
      IdentificationFnsSuccessFragment_MembersInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class IdentificationEsiaPersonalDataFragmentSubcomponentBuilder implements IdentificationEsiaPersonalDataFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private IdentificationEsiaPersonalDataFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public IdentificationEsiaPersonalDataFragmentSubcomponent create(IdentificationEsiaPersonalDataFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdentificationEsiaPersonalDataFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new IdentificationEsiaPersonalDataModule(), new EsiaModule(), arg0);
    }
  }

  /**
   * Injects IdentificationEsiaPersonalDataFragment, the personal data step of the identification
   * through the public services portal: its view model factory builds the
   * "IdentificationEsiaPersonalData" view model over the portal repository of EsiaModule; the HTTP
   * client, the error texts of EsiaModule and the identification methods navigator.
   */
  private static final class IdentificationEsiaPersonalDataFragmentSubcomponentImpl implements IdentificationEsiaPersonalDataFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final IdentificationEsiaPersonalDataModule identificationEsiaPersonalDataModule;

    private final EsiaModule esiaModule;

    private final AppComponent2Impl appComponent2Impl;

    private final IdentificationEsiaPersonalDataFragmentSubcomponentImpl identificationEsiaPersonalDataFragmentSubcomponentImpl = this;

    private Provider<ViewModel> esiaPersonalDataViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("IdentificationEsiaPersonalData", esiaPersonalDataViewModelProvider));
    }

    private IdentificationEsiaPersonalDataFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        IdentificationEsiaPersonalDataModule identificationEsiaPersonalDataModuleParam,
        EsiaModule esiaModuleParam, IdentificationEsiaPersonalDataFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.identificationEsiaPersonalDataModule = identificationEsiaPersonalDataModuleParam;
      this.esiaModule = esiaModuleParam;
      this.esiaPersonalDataViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          identificationEsiaPersonalDataModule.createViewModel(
              identificationEsiaPersonalDataModule.createInteractor(esiaModule.provideEsiaRepository(esiaModule.provideEsiaService(
                  appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
                  appComponent2Impl.provideMediaHttpClientProvider.get()))),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(IdentificationEsiaPersonalDataFragment arg0) {
      injectIdentificationEsiaPersonalDataFragment(arg0);
    }

    private IdentificationEsiaPersonalDataFragment injectIdentificationEsiaPersonalDataFragment(IdentificationEsiaPersonalDataFragment instance) {
      instance.viewModelFactory = factory();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.errorMessageRepository = esiaModule.provideEsiaResources(appComponent2Impl.provideContextProvider.get());
      instance.identificationMethodsActivityIntegration = ModuleDataStoreFactory.provideShareStore(new ShareModule());
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      return instance;
    }
  }

  private static final class ContactsFragmentSubcomponentBuilder implements ContactsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private ContactsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ContactsFragmentSubcomponent create(ContactsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new ContactsModule(), arg0);
    }
  }

  /**
   * Injects ContactsFragment, the address book picker: its view model factory builds the "Contacts"
   * view model of ContactsModule over the address book of the application's content resolver, with
   * the account provider.
   */
  private static final class ContactsFragmentSubcomponentImpl implements ContactsFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final ContactsModule contactsModule;

    private final AppComponent2Impl appComponent2Impl;

    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> contactsViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("Contacts", contactsViewModelProvider));
    }

    private ContactsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        ContactsModule contactsModuleParam, ContactsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.contactsModule = contactsModuleParam;
      this.contactsViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          contactsModule.provideViewModel(contactsModule.createContactsInteractor(
              ContactsStorageFactory.createAddressBookRepository(new AddressBookFactory(), appComponent2Impl.setApplication))));
    }

    @Override
    public void inject(ContactsFragment arg0) {
      injectContactsFragment(arg0);
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragmentInjector.injectViewModelFactory(instance, factory());
      ContactsFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      return instance;
    }
  }

  private static final class UinBillShowcaseFragmentSubcomponentBuilder implements UinBillShowcaseFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private UinBillShowcaseFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public UinBillShowcaseFragmentSubcomponent create(UinBillShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UinBillShowcaseFragmentSubcomponentImpl(appComponent2Impl, new UinBillShowcaseModule(), arg0);
    }
  }

  /**
   * Injects UinBillShowcaseFragment, the bill found by its UIN: each view model factory it asks for
   * is built for the given referrer over the debt checker of UinBillShowcaseModule on the money API host.
   */
  private static final class UinBillShowcaseFragmentSubcomponentImpl implements UinBillShowcaseFragmentSubcomponent {
    private final UinBillShowcaseModule uinBillShowcaseModule;

    private final AppComponent2Impl appComponent2Impl;

    private final UinBillShowcaseFragmentSubcomponentImpl uinBillShowcaseFragmentSubcomponentImpl = this;

    private UinBillShowcaseFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        UinBillShowcaseModule uinBillShowcaseModuleParam, UinBillShowcaseFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.uinBillShowcaseModule = uinBillShowcaseModuleParam;
    }

    @Override
    public void inject(UinBillShowcaseFragment arg0) {
      injectUinBillShowcaseFragment(arg0);
    }

    private UinBillShowcaseFragment injectUinBillShowcaseFragment(UinBillShowcaseFragment instance) {
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.webManager = appComponent2Impl.provideWebViewConfigProvider.get();
      instance.operationsDatabaseRepository = appComponent2Impl.provideDaoProvider.get();
      instance.showcaseReferenceRepository = appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get();
      instance.showcaseRepresentationRepository = appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get();
      instance.okHttpClient = appComponent2Impl.provideOkHttpClientProvider.get();
      instance.vmFactory = referrerInfo -> UinBillShowcaseVmFactoryProvider.newInstance(
          uinBillShowcaseModule.bindInteractor(new UinBillShowcaseInteractorImpl(uinBillShowcaseModule.debtCheckerRepository(
              uinBillShowcaseModule.provideOldCardsApiService(appComponent2Impl.provideOkHttpClientProvider.get(),
                  appComponent2Impl.provideHostsProviderProvider.get()), Dispatchers.getIO()))), referrerInfo);
      return instance;
    }
  }

  private static final class HistoryEntryPointFragmentSubcomponentFactory implements HistoryEntryPointFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private HistoryEntryPointFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public HistoryEntryPointFragmentSubcomponent create(HistoryEntryPointFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HistoryEntryPointFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new HistoryEntryPointModule(), arg0);
    }
  }

  /**
   * Injects HistoryEntryPointFragment, the last operations on the home screen: its view model factory
   * builds the "HistoryEntryPoint" view model of HistoryEntryPointModule over the operation history
   * repository, with the money formatter and the two showcase stores.
   */
  private static final class HistoryEntryPointFragmentSubcomponentImpl implements HistoryEntryPointFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final HistoryEntryPointModule historyEntryPointModule;

    private final AppComponent2Impl appComponent2Impl;

    private final HistoryEntryPointFragmentSubcomponentImpl historyEntryPointFragmentSubcomponentImpl = this;

    private Provider<ViewModel> historyEntryPointViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("HistoryEntryPoint", historyEntryPointViewModelProvider));
    }

    private HistoryEntryPointFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        HistoryEntryPointModule historyEntryPointModuleParam, HistoryEntryPointFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.historyEntryPointModule = historyEntryPointModuleParam;
      this.historyEntryPointViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          historyEntryPointModule.provideViewModel(
              historyEntryPointModule.provideInteractor(historyEntryPointModule.provideRepository()),
              appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(HistoryEntryPointFragment arg0) {
      injectHistoryEntryPointFragment(arg0);
    }

    private HistoryEntryPointFragment injectHistoryEntryPointFragment(HistoryEntryPointFragment instance) {
      HistoryEntryPointFragmentMembersInjector.injectViewModelFactory(instance, factory());
      HistoryEntryPointFragmentMembersInjector.injectRouter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      HistoryEntryPointFragmentMembersInjector.injectPresenter(instance, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
      HistoryEntryPointFragmentMembersInjector.injectInteractor(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      return instance;
    }
  }

  private static final class AddFundsListFragmentSubcomponentBuilder implements AddFundsListFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private AddFundsListFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AddFundsListFragmentSubcomponent create(AddFundsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddFundsListFragmentSubcomponentImpl(appComponent2Impl, new WebModule(), arg0);
    }
  }

  /**
   * Injects AddFundsListFragment, the ways to top up the wallet: the account provider, the analytics
   * sender, the remote settings, the profiler, the URL opener and the opener of the top-up places
   * page of WebModule.
   */
  private static final class AddFundsListFragmentSubcomponentImpl implements AddFundsListFragmentSubcomponent {
    private final WebModule webModule;

    private final AppComponent2Impl appComponent2Impl;

    private final AddFundsListFragmentSubcomponentImpl addFundsListFragmentSubcomponentImpl = this;

    private AddFundsListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WebModule webModuleParam, AddFundsListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.webModule = webModuleParam;
    }

    @Override
    public void inject(AddFundsListFragment arg0) {
      injectAddFundsListFragment(arg0);
    }

    private AddFundsListFragment injectAddFundsListFragment(AddFundsListFragment instance) {
      AddFundsListInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      AddFundsListInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      AddFundsListInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      AddFundsListInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      AddFundsListInjector.injectTopupPlacesNavigator(instance, AnalyticsServiceFactory.provideWebClient(webModule,
          appComponent2Impl.provideWebViewConfigProvider.get(), appComponent2Impl.provideApplicationConfigProvider.get()));
      AddFundsListInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class CategoryDetailsFragmentSubcomponentBuilder implements CategoryDetailsFragmentSubcomponent.CategoryDetailsFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CategoryDetailsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CategoryDetailsFragmentSubcomponent create(CategoryDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CategoryDetailsFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new CategoryDetailsModule(), new ShowcaseModule(), arg0);
    }
  }

  /**
   * Injects CategoryDetailsFragment, the spending of one category: its view model factory builds the
   * "categoryDetails" view model of CategoryDetailsModule over the budget repository, with the money
   * formatter, the operation details navigator and the operation icons of ShowcaseModule.
   */
  private static final class CategoryDetailsFragmentSubcomponentImpl implements CategoryDetailsFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final CategoryDetailsModule categoryDetailsModule;

    private final ShowcaseModule showcaseModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CategoryDetailsFragmentSubcomponentImpl categoryDetailsFragmentSubcomponentImpl = this;

    private Provider<ViewModel> categoryDetailsViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("categoryDetails", categoryDetailsViewModelProvider));
    }

    private CategoryDetailsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        CategoryDetailsModule categoryDetailsModuleParam,
        ShowcaseModule showcaseModuleParam, CategoryDetailsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.categoryDetailsModule = categoryDetailsModuleParam;
      this.showcaseModule = showcaseModuleParam;
      this.categoryDetailsViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          categoryDetailsModule.createViewModel(appComponent2Impl.budgetRepository(), appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(CategoryDetailsFragment arg0) {
      injectCategoryDetailsFragment(arg0);
    }

    private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
      CategoryDetailsInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      CategoryDetailsInjector.injectOperationDetailsHelper(instance, AccountModuleFactory.provideResultNavigator(showcaseModule));
      CategoryDetailsInjector.injectOperationHelper(instance, AccountModuleSecondaryFactory.provideShowcaseResolver(showcaseModule,
          appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get(), appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get()));
      CategoryDetailsInjector.injectBudgetRepository(instance, appComponent2Impl.budgetRepository());
      CategoryDetailsInjector.injectViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class GalveTraListActivitySubcomponentFactory implements GalveTraListActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private GalveTraListActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public GalveTraListActivitySubcomponent create(GalveTraListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GalveTraListActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects GalveTraListActivity, the bonus points history: the analytics sender, the image loader, the
   * two showcase stores and the URL opener.
   */
  private static final class GalveTraListActivitySubcomponentImpl implements GalveTraListActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final GalveTraListActivitySubcomponentImpl galveTraListActivitySubcomponentImpl = this;

    private GalveTraListActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, GalveTraListActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(GalveTraListActivity arg0) {
      injectGalveTraListActivity(arg0);
    }

    private GalveTraListActivity injectGalveTraListActivity(GalveTraListActivity instance) {
      GalveTraInjector.setRouter(instance, appComponent2Impl.analyticsListener());
      GalveTraInjector.setImageLoader(instance, appComponent2Impl.provideImageLoaderProvider.get());
      GalveTraInjector.setCategoryIdResolver(instance, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
      GalveTraInjector.setCategoryRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      GalveTraInjector.setTracker(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class ShowcaseCategoriesFragmentSubcomponentFactory implements ShowcaseCategoriesFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private ShowcaseCategoriesFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public ShowcaseCategoriesFragmentSubcomponent create(ShowcaseCategoriesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShowcaseCategoriesFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects ShowcaseCategoriesFragment, the payment categories of the home screen: the account
   * provider, the auth manager, the showcase representations, the analytics sender, the URL opener,
   * the theme, the IO dispatcher and the profiler.
   */
  private static final class ShowcaseCategoriesFragmentSubcomponentImpl implements ShowcaseCategoriesFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final ShowcaseCategoriesFragmentSubcomponentImpl showcaseCategoriesFragmentSubcomponentImpl = this;

    private ShowcaseCategoriesFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, ShowcaseCategoriesFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(ShowcaseCategoriesFragment arg0) {
      injectShowcaseCategoriesFragment(arg0);
    }

    private ShowcaseCategoriesFragment injectShowcaseCategoriesFragment(ShowcaseCategoriesFragment instance) {
      ShowcaseCategoriesFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      ShowcaseCategoriesFragmentInjector.injectAuthManager(instance, AuthModuleLegacyAuthFactory.provideLegacyAuth(new AuthRepositoriesModule()));
      ShowcaseCategoriesFragmentInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      ShowcaseCategoriesFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      ShowcaseCategoriesFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      ShowcaseCategoriesFragmentInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      ShowcaseCategoriesFragmentInjector.injectIoDispatcher(instance, Dispatchers.getIO());
      ShowcaseCategoriesFragmentInjector.injectProfiler(instance, appComponent2Impl.provideYooProfilerProvider.get());
      return instance;
    }
  }

  private static final class CatalogLifestyleFragmentSubcomponentBuilder implements CatalogLifestyleFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CatalogLifestyleFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CatalogLifestyleFragmentSubcomponent create(CatalogLifestyleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogLifestyleFragmentSubcomponentImpl(appComponent2Impl, new CatalogLifestyleModule(), arg0);
    }
  }

  /**
   * Injects CatalogLifestyleFragment, the lifestyle tab of the catalog: the account provider, the
   * analytics sender, the remote settings, the HTTP client, the catalog deeplink handler of
   * CatalogLifestyleModule, the theme and the URL opener.
   */
  private static final class CatalogLifestyleFragmentSubcomponentImpl implements CatalogLifestyleFragmentSubcomponent {
    private final CatalogLifestyleModule catalogLifestyleModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CatalogLifestyleFragmentSubcomponentImpl catalogLifestyleFragmentSubcomponentImpl = this;

    private CatalogLifestyleFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CatalogLifestyleModule catalogLifestyleModuleParam, CatalogLifestyleFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.catalogLifestyleModule = catalogLifestyleModuleParam;
    }

    @Override
    public void inject(CatalogLifestyleFragment arg0) {
      injectCatalogLifestyleFragment(arg0);
    }

    private CatalogLifestyleFragment injectCatalogLifestyleFragment(CatalogLifestyleFragment instance) {
      CatalogLifestyleFragmentInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CatalogLifestyleFragmentInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      CatalogLifestyleFragmentInjector.injectApplicationConfig(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CatalogLifestyleFragmentInjector.injectOkHttpClient(instance, appComponent2Impl.provideOkHttpClientProvider.get());
      CatalogLifestyleFragmentInjector.injectCatalogDeeplinkHandler(instance, catalogLifestyleModule.provideDeeplinkHandler(
          appComponent2Impl.provideApplicationConfigProvider.get(), appComponent2Impl.provideConfigRepositoryProvider.get(),
          appComponent2Impl.analyticsListener(), catalogLifestyleModule.provideIntegrationApiServiceProvider()));
      CatalogLifestyleFragmentInjector.injectThemeRepository(instance, appComponent2Impl.provideThemeResolverProvider.get());
      CatalogLifestyleFragmentInjector.injectWebManager(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class CatalogPaymentFragmentSubcomponentBuilder implements CatalogPaymentFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private CatalogPaymentFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CatalogPaymentFragmentSubcomponent create(CatalogPaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogPaymentFragmentSubcomponentImpl(appComponent2Impl, new CatalogLifestyleModule(), arg0);
    }
  }

  /**
   * Injects CatalogPaymentFragment, the payments tab of the catalog: the account provider, the
   * analytics sender, the remote settings, the catalog analytics and deeplink handler of
   * CatalogLifestyleModule, the showcase representations, the theme and the URL opener.
   */
  private static final class CatalogPaymentFragmentSubcomponentImpl implements CatalogPaymentFragmentSubcomponent {
    private final CatalogLifestyleModule catalogLifestyleModule;

    private final AppComponent2Impl appComponent2Impl;

    private final CatalogPaymentFragmentSubcomponentImpl catalogPaymentFragmentSubcomponentImpl = this;

    private CatalogPaymentFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CatalogLifestyleModule catalogLifestyleModuleParam, CatalogPaymentFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.catalogLifestyleModule = catalogLifestyleModuleParam;
    }

    @Override
    public void inject(CatalogPaymentFragment arg0) {
      injectCatalogPaymentFragment(arg0);
    }

    private CatalogPaymentFragment injectCatalogPaymentFragment(CatalogPaymentFragment instance) {
      CatalogPaymentInjector.setConfig(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      CatalogPaymentInjector.setRouter(instance, appComponent2Impl.analyticsListener());
      CatalogPaymentInjector.setNavigator(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      CatalogPaymentInjector.setErrorHandler(instance, catalogLifestyleModule.provideCatalogAnalytics(appComponent2Impl.analyticsListener()));
      CatalogPaymentInjector.setDeeplinkHandler(instance, catalogLifestyleModule.provideDeeplinkHandler(
          appComponent2Impl.provideApplicationConfigProvider.get(), appComponent2Impl.provideConfigRepositoryProvider.get(),
          appComponent2Impl.analyticsListener(), catalogLifestyleModule.provideIntegrationApiServiceProvider()));
      CatalogPaymentInjector.setCatalogRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      CatalogPaymentInjector.setPaymentRepository(instance, appComponent2Impl.provideThemeResolverProvider.get());
      CatalogPaymentInjector.setTracker(instance, appComponent2Impl.provideWebViewConfigProvider.get());
      return instance;
    }
  }

  private static final class PrepareConfirmationFragmentSubcomponentBuilder implements PrepareConfirmationFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private PrepareConfirmationFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public PrepareConfirmationFragmentSubcomponent create(PrepareConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PrepareConfirmationFragmentSubcomponentImpl(appComponent2Impl, new WalletModule(), arg0);
    }
  }

  /**
   * Injects PrepareConfirmationFragment, which loads the personal data to confirm: the wallet identification
   * repository of WalletModule over the confirmation API.
   */
  private static final class PrepareConfirmationFragmentSubcomponentImpl implements PrepareConfirmationFragmentSubcomponent {
    private final WalletModule walletModule;

    private final AppComponent2Impl appComponent2Impl;

    private PrepareConfirmationFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        WalletModule walletModuleParam, PrepareConfirmationFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.walletModule = walletModuleParam;
    }

    private ConfirmationApi confirmationApi() {
      return Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(
          appComponent2Impl.provideHostsProviderProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get()));
    }

    @Override
    public void inject(PrepareConfirmationFragment arg0) {
      PrepareConfirmationFragmentInjector.injectWalletIdentificationRepository(arg0, Preconditions.checkNotNullFromProvides(
          walletModule.provideWalletRepository(confirmationApi())));
    }
  }

  private static final class UnacceptedTransfersFragmentSubcomponentFactory implements UnacceptedTransfersFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private UnacceptedTransfersFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public UnacceptedTransfersFragmentSubcomponent create(UnacceptedTransfersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnacceptedTransfersFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects UnacceptedTransfersFragment, the transfers to accept: the account preferences, the money formatter,
   * the history data source of OperationHistoryModule over the remote history repository and the operation DAO,
   * and the showcase storages.
   */
  private static final class UnacceptedTransfersFragmentSubcomponentImpl implements UnacceptedTransfersFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private UnacceptedTransfersFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        UnacceptedTransfersFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(UnacceptedTransfersFragment arg0) {
      UnacceptedTransfersFragmentInjector.injectAccountPrefsProvider(arg0, appComponent2Impl.provideStorageProvider.get());
      UnacceptedTransfersFragmentInjector.injectMoneyFormatter(arg0, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      OperationHistoryModule operationHistoryModule = new OperationHistoryModule();
      UnacceptedTransfersFragmentInjector.injectOperationHistoryDataSource(arg0, operationHistoryModule.provideOperationFilter(
          operationHistoryModule.provideRemoteOperationHistoryRepository(appComponent2Impl.provideDaoProvider.get()),
          appComponent2Impl.provideDaoProvider.get()));
      UnacceptedTransfersFragmentInjector.injectShowcaseDao(arg0, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
      UnacceptedTransfersFragmentInjector.injectLocalCategoriesStorage(arg0, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
    }
  }

  private static final class CashbackPerCheckWebViewFragmentSubcomponentBuilder implements CashbackPerCheckWebViewFragmentSubcomponent.CashbackPerCheckWebViewFragmentSubcomponentBuilder {
    private final AppComponent2Impl appComponent2Impl;

    private CashbackPerCheckWebViewFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public CashbackPerCheckWebViewFragmentSubcomponent create(CashbackPerCheckWebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CashbackPerCheckWebViewFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects CashbackPerCheckWebViewFragment, the cashback-for-receipts page: the analytics sender, the remote
   * settings, the cashback shortcut helper and the error messages.
   */
  private static final class CashbackPerCheckWebViewFragmentSubcomponentImpl implements CashbackPerCheckWebViewFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private CashbackPerCheckWebViewFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        CashbackPerCheckWebViewFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(CashbackPerCheckWebViewFragment arg0) {
      CashbackPerCheckWebViewFragmentMembersInjector.injectAnalyticsSender(arg0, appComponent2Impl.analyticsListener());
      CashbackPerCheckWebViewFragmentMembersInjector.injectApplicationConfig(arg0, appComponent2Impl.provideApplicationConfigProvider.get());
      CashbackPerCheckWebViewFragmentMembersInjector.injectCashbackShortcutHelper(arg0, appComponent2Impl.createCashbackShortcutHelperProvider.get());
      CashbackPerCheckWebViewFragmentMembersInjector.injectErrorMessageRepository(arg0, ContextualServiceFactory.provideResourceProvider(
          appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get()));
    }
  }

  private static final class TransfersToSngFragmentSubcomponentBuilder implements TransfersToSngFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransfersToSngFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransfersToSngFragmentSubcomponent create(TransfersToSngFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransfersToSngFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new TransfersToSngModule(), arg0);
    }
  }

  /**
   * Injects TransfersToSngFragment, the transfers abroad: the theme, the error messages, the deeplink router and
   * the factory of the "TransfersToSng" view model of TransfersToSngModule over the static content API.
   */
  private static final class TransfersToSngFragmentSubcomponentImpl implements TransfersToSngFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AppComponent2Impl appComponent2Impl;

    private final Provider<ViewModel> transfersToSngViewModelProvider;

    private TransfersToSngFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam, TransfersToSngModule transfersToSngModule,
        TransfersToSngFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.transfersToSngViewModelProvider = () -> Preconditions.checkNotNullFromProvides(transfersToSngModule.provideViewModel(
          transfersToSngModule.provideInteractor(transfersToSngModule.provideRepository(appComponent2Impl.contentApi())),
          appComponent2Impl.analyticsListener()));
    }

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("TransfersToSng", transfersToSngViewModelProvider));
    }

    @Override
    public void inject(TransfersToSngFragment arg0) {
      TransfersToSngFragmentInjector.injectThemeResolver(arg0, appComponent2Impl.provideThemeResolverProvider.get());
      TransfersToSngFragmentInjector.injectErrorMessageRepository(arg0, ContextualServiceFactory.provideResourceProvider(
          appComponent2Impl.appModule, appComponent2Impl.provideContextProvider.get()));
      TransfersToSngFragmentInjector.injectDefaultDeeplinkRouter(arg0, PaymentModuleFactory.provideDeeplinkRouter(new DeeplinkModule(),
          appComponent2Impl.provideHostsProviderProvider.get(), ShoppingServiceProvider.provideShoppingNavigator(new ShoppingIntegrationModule(),
              appComponent2Impl.provideContextProvider.get(),
              ShoppingRepositoryProvider.provideRepository(new ShoppingIntegrationModule(), appComponent2Impl.contentApi())),
          appComponent2Impl.provideApplicationConfigProvider.get()));
      TransfersToSngFragmentInjector.injectViewModelFactory(arg0, factory());
    }
  }

  private static final class GarteRelSubcomponentBuilder implements GarteRelSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private GarteRelSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public GarteRelSubcomponent create(GarteRelActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GarteRelSubcomponentImpl(appComponent2Impl, new GarteRelDaggerModule(), arg0);
    }
  }

  /**
   * Injects GarteRelActivity, the bonus and money PIN codes: the GarteRelModule of GarteRelDaggerModule over the
   * analytics sender, the hosts, the HTTP client, Gson and the account provider.
   */
  private static final class GarteRelSubcomponentImpl implements GarteRelSubcomponent {
    private final GarteRelDaggerModule garteRelDaggerModule;

    private final AppComponent2Impl appComponent2Impl;

    private GarteRelSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        GarteRelDaggerModule garteRelDaggerModuleParam, GarteRelActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.garteRelDaggerModule = garteRelDaggerModuleParam;
    }

    @Override
    public void inject(GarteRelActivity arg0) {
      GarteRelMembersInjector.injectGarteRelModule(arg0, GarteRelModuleProvider.provideModule(garteRelDaggerModule, arg0,
          appComponent2Impl.analyticsListener(), appComponent2Impl.provideHostsProviderProvider.get(),
          appComponent2Impl.provideOkHttpClientProvider.get(), appComponent2Impl.provideGsonProvider.get(),
          appComponent2Impl.provideConfigRepositoryProvider.get()));
    }
  }

  private static final class Me2MeBanksListFragmentSubcomponentBuilder implements Me2MeBanksListFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeBanksListFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public Me2MeBanksListFragmentSubcomponent create(Me2MeBanksListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new Me2MeBanksListFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new Me2MeBanksListModule(), arg0);
    }
  }

  /**
   * Injects Me2MeBanksListFragment, the banks to pull money from: its view model factory builds the
   * "Me2MeBanksList" view model of Me2MeBanksListModule over the SBP transfer repository and the bank
   * finder, with the app's intents.
   */
  private static final class Me2MeBanksListFragmentSubcomponentImpl implements Me2MeBanksListFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final Me2MeBanksListModule me2MeBanksListModule;

    private final AppComponent2Impl appComponent2Impl;

    private final Me2MeBanksListFragmentSubcomponentImpl me2MeBanksListFragmentSubcomponentImpl = this;

    private Provider<ViewModel> me2MeBanksListViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("Me2MeBanksList", me2MeBanksListViewModelProvider));
    }

    private Me2MeBanksListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        Me2MeBanksListModule me2MeBanksListModuleParam, Me2MeBanksListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.me2MeBanksListModule = me2MeBanksListModuleParam;
      this.me2MeBanksListViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          me2MeBanksListModule.provideViewModel(me2MeBanksListModule.createInteractor(appComponent2Impl.provideContextProvider.get(),
              new SbpTransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service(),
                  appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get()),
              appComponent2Impl.provideBanksComponentProvider.get())));
    }

    @Override
    public void inject(Me2MeBanksListFragment arg0) {
      injectMe2MeBanksListFragment(arg0);
    }

    private Me2MeBanksListFragment injectMe2MeBanksListFragment(Me2MeBanksListFragment instance) {
      Me2MeBanksListFragmentInjector.setRouter(instance, new TransferItemFactory().createTransferItem());
      Me2MeBanksListFragmentInjector.setViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class Me2MeConfirmationBanksListFragmentSubcomponentBuilder implements Me2MeConfirmationBanksListFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeConfirmationBanksListFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public Me2MeConfirmationBanksListFragmentSubcomponent create(Me2MeConfirmationBanksListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new Me2MeConfirmationBanksListFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new Me2MeConfirmationBanksListModule(), arg0);
    }
  }

  /**
   * Injects Me2MeConfirmationBanksListFragment, the banks that may pull money from the wallet: its view
   * model factory builds the "Me2MeConfirmationBanksList" view model over the SBP transfer repository
   * and the bank finder, with the app's intents.
   */
  private static final class Me2MeConfirmationBanksListFragmentSubcomponentImpl implements Me2MeConfirmationBanksListFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final Me2MeConfirmationBanksListModule me2MeConfirmationBanksListModule;

    private final AppComponent2Impl appComponent2Impl;

    private final Me2MeConfirmationBanksListFragmentSubcomponentImpl me2MeConfirmationBanksListFragmentSubcomponentImpl = this;

    private Provider<ViewModel> me2MeConfirmationBanksListViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("Me2MeConfirmationBanksList", me2MeConfirmationBanksListViewModelProvider));
    }

    private Me2MeConfirmationBanksListFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        Me2MeConfirmationBanksListModule me2MeConfirmationBanksListModuleParam, Me2MeConfirmationBanksListFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.me2MeConfirmationBanksListModule = me2MeConfirmationBanksListModuleParam;
      this.me2MeConfirmationBanksListViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          me2MeConfirmationBanksListModule.provideViewModel(me2MeConfirmationBanksListModule.createInteractor(
              appComponent2Impl.provideContextProvider.get(),
              new SbpTransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service(),
                  appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get()),
              appComponent2Impl.provideBanksComponentProvider.get()), appComponent2Impl.analyticsListener()));
    }

    @Override
    public void inject(Me2MeConfirmationBanksListFragment arg0) {
      injectMe2MeConfirmationBanksListFragment(arg0);
    }

    private Me2MeConfirmationBanksListFragment injectMe2MeConfirmationBanksListFragment(Me2MeConfirmationBanksListFragment instance) {
      instance.viewModelFactory = factory();
      instance.me2MeIntegration = new TransferItemFactory().createTransferItem();
      return instance;
    }
  }

  private static final class Me2MeStatusDetailsFragmentSubcomponentBuilder implements Me2MeStatusDetailsFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeStatusDetailsFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public Me2MeStatusDetailsFragmentSubcomponent create(Me2MeStatusDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new Me2MeStatusDetailsFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects Me2MeStatusDetailsFragment, the state of a pull from another bank: the analytics sender, the
   * app's intents and the transfer repository.
   */
  private static final class Me2MeStatusDetailsFragmentSubcomponentImpl implements Me2MeStatusDetailsFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final Me2MeStatusDetailsFragmentSubcomponentImpl me2MeStatusDetailsFragmentSubcomponentImpl = this;

    private Me2MeStatusDetailsFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, Me2MeStatusDetailsFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(Me2MeStatusDetailsFragment arg0) {
      injectMe2MeStatusDetailsFragment(arg0);
    }

    private Me2MeStatusDetailsFragment injectMe2MeStatusDetailsFragment(Me2MeStatusDetailsFragment instance) {
      Me2MeStatusDetailsInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      Me2MeStatusDetailsInjector.injectMe2MeIntegration(instance, new TransferItemFactory().createTransferItem());
      Me2MeStatusDetailsInjector.injectRepository(instance, new TransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service()));
      return instance;
    }
  }

  private static final class Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilder implements Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent create(Me2MeTransferToAnotherBankAcceptanceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects Me2MeTransferToAnotherBankAcceptanceFragment, the acceptance of another bank's pull from the wallet: the
   * SBP repository for the user's agreements, the wallet's operation repositories that confirm the pull, the bank
   * finder, the money formatter, the account and the analytics the fragment builds its view model with.
   */
  private static final class Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentImpl implements Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, Me2MeTransferToAnotherBankAcceptanceFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(Me2MeTransferToAnotherBankAcceptanceFragment arg0) {
      Me2MeAcceptanceFragmentInjector.injectAccountProvider(arg0, appComponent2Impl.provideConfigRepositoryProvider.get());
      Me2MeAcceptanceFragmentInjector.injectAnalyticsSender(arg0, appComponent2Impl.analyticsListener());
      Me2MeAcceptanceFragmentInjector.injectApplicationConfig(arg0, appComponent2Impl.provideApplicationConfigProvider.get());
      Me2MeAcceptanceFragmentInjector.injectBanksManager(arg0, appComponent2Impl.provideBanksComponentProvider.get());
      Me2MeAcceptanceFragmentInjector.injectCurrencyFormatter(arg0, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      Me2MeAcceptanceFragmentInjector.injectMe2MeIntegration(arg0, new TransferItemFactory().createTransferItem());
      Me2MeAcceptanceFragmentInjector.injectSbpTransferApiRepository(arg0, new SbpTransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service(),
          appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get()));
      Me2MeAcceptanceFragmentInjector.injectWalletOperationApiRepositoryProvider(arg0, WalletFacadeFactory.provideInstance(appComponent2Impl.walletApiModule,
          appComponent2Impl.provideApplicationProvider.get(), appComponent2Impl.provideUserAgentProvider.get(),
          appComponent2Impl.provideConfigRepositoryProvider.get(), appComponent2Impl.provideHostsProviderProvider.get(),
          appComponent2Impl.walletApiModule.provideWalletOperationServiceFactory()));
    }
  }

  private static final class Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilder implements Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent create(Me2MeTransfersToAnotherBankConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new Me2MeTransfersToAnotherBankConfirmationModule(), arg0);
    }
  }

  /**
   * Injects Me2MeTransfersToAnotherBankConfirmationFragment, the consent to pulls from other banks: its
   * view model factory builds the "Me2MeTransfersToAnotherBankConfirmation" view model over the SBP and
   * transfer repositories, with the remote settings, the bank finder and the app's intents.
   */
  private static final class Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentImpl implements Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final Me2MeTransfersToAnotherBankConfirmationModule me2MeTransfersToAnotherBankConfirmationModule;

    private final AppComponent2Impl appComponent2Impl;

    private final Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentImpl me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentImpl = this;

    private Provider<ViewModel> me2MeConfirmationViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("Me2MeTransfersToAnotherBankConfirmation", me2MeConfirmationViewModelProvider));
    }

    private Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        Me2MeTransfersToAnotherBankConfirmationModule me2MeTransfersToAnotherBankConfirmationModuleParam, Me2MeTransfersToAnotherBankConfirmationFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.me2MeTransfersToAnotherBankConfirmationModule = me2MeTransfersToAnotherBankConfirmationModuleParam;
      this.me2MeConfirmationViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          me2MeTransfersToAnotherBankConfirmationModule.provideViewModel(me2MeTransfersToAnotherBankConfirmationModule.createInteractor(
              new SbpTransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service(),
                  appComponent2Impl.provideSbpBankDatabaseRepositoryProvider.get(), appComponent2Impl.providePrefsProvider.get()),
              new TransferApiRepositoryImpl(() -> TransfersApiFactory.INSTANCE.service()))));
    }

    @Override
    public void inject(Me2MeTransfersToAnotherBankConfirmationFragment arg0) {
      injectMe2MeTransfersToAnotherBankConfirmationFragment(arg0);
    }

    private Me2MeTransfersToAnotherBankConfirmationFragment injectMe2MeTransfersToAnotherBankConfirmationFragment(Me2MeTransfersToAnotherBankConfirmationFragment instance) {
      Me2MeConfirmationFragmentInjector.setPresenter(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      Me2MeConfirmationFragmentInjector.setRouter(instance, appComponent2Impl.provideBanksComponentProvider.get());
      Me2MeConfirmationFragmentInjector.setInteractor(instance, new TransferItemFactory().createTransferItem());
      Me2MeConfirmationFragmentInjector.setViewModelFactory(instance, factory());
      return instance;
    }
  }

  private static final class OnboardingSelectThemeActivitySubcomponentBuilder implements OnboardingSelectThemeActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private OnboardingSelectThemeActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public OnboardingSelectThemeActivitySubcomponent create(OnboardingSelectThemeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingSelectThemeActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects OnboardingSelectThemeActivity, the theme step of the first-run onboarding, with the same
   * members as the SelectThemeActivity it extends.
   */
  private static final class OnboardingSelectThemeActivitySubcomponentImpl implements OnboardingSelectThemeActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final OnboardingSelectThemeActivitySubcomponentImpl onboardingSelectThemeActivitySubcomponentImpl = this;

    private OnboardingSelectThemeActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, OnboardingSelectThemeActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(OnboardingSelectThemeActivity arg0) {
      injectOnboardingSelectThemeActivity(arg0);
    }

    private OnboardingSelectThemeActivity injectOnboardingSelectThemeActivity(OnboardingSelectThemeActivity instance) {
      SelectThemeActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      SelectThemeActivityInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      SelectThemeActivityInjector.injectThemeCatalog(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      SelectThemeActivityInjector.injectCurrencyFormatter(instance, appComponent2Impl.provideEmptyAnalyticsProvider.get());
      SelectThemeActivityInjector.injectFoodStateRepository(instance, appComponent2Impl.foodStateStorage());
      SelectThemeActivityInjector.injectShowcaseRepresentationRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      SelectThemeActivityInjector.injectThemeResolver(instance, appComponent2Impl.provideThemeResolverProvider.get());
      return instance;
    }
  }

  private static final class OnboardingMainMenuButtonsActivitySubcomponentBuilder implements OnboardingMainMenuButtonsActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private OnboardingMainMenuButtonsActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public OnboardingMainMenuButtonsActivitySubcomponent create(OnboardingMainMenuButtonsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingMainMenuButtonsActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects OnboardingMainMenuButtonsActivity, the main-menu step of the first-run onboarding, with the
   * same members as the MainMenuButtonsActivity it extends.
   */
  private static final class OnboardingMainMenuButtonsActivitySubcomponentImpl implements OnboardingMainMenuButtonsActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final OnboardingMainMenuButtonsActivitySubcomponentImpl onboardingMainMenuButtonsActivitySubcomponentImpl = this;

    private OnboardingMainMenuButtonsActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, OnboardingMainMenuButtonsActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(OnboardingMainMenuButtonsActivity arg0) {
      injectOnboardingMainMenuButtonsActivity(arg0);
    }

    private OnboardingMainMenuButtonsActivity injectOnboardingMainMenuButtonsActivity(OnboardingMainMenuButtonsActivity instance) {
      MainMenuButtonsActivityInjector.injectAccountProvider(instance, appComponent2Impl.provideConfigRepositoryProvider.get());
      MainMenuButtonsActivityInjector.injectAnalytics(instance, appComponent2Impl.analyticsListener());
      MainMenuButtonsActivityInjector.injectRemoteConfigProvider(instance, appComponent2Impl.provideApplicationConfigProvider.get());
      MainMenuButtonsActivityInjector.injectCategoriesStorage(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      return instance;
    }
  }

  private static final class TransferFormActivitySubcomponentBuilder implements TransferFormActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferFormActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferFormActivitySubcomponent create(TransferFormActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferFormActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects TransferFormActivity, the form of a transfer to another wallet: the remote settings, the
   * account provider and preferences, the analytics sender and the profiler.
   */
  private static final class TransferFormActivitySubcomponentImpl implements TransferFormActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferFormActivitySubcomponentImpl transferFormActivitySubcomponentImpl = this;

    private TransferFormActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, TransferFormActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferFormActivity arg0) {
      injectTransferFormActivity(arg0);
    }

    private TransferFormActivity injectTransferFormActivity(TransferFormActivity instance) {
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      return instance;
    }
  }

  private static final class TransferRepeatActivitySubcomponentBuilder implements TransferRepeatActivitySubcomponent.Builder {
    private final AppComponent2Impl appComponent2Impl;

    private TransferRepeatActivitySubcomponentBuilder(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public TransferRepeatActivitySubcomponent create(TransferRepeatActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferRepeatActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects TransferRepeatActivity, a transfer repeated from the history, with the members of the
   * transfer form it extends.
   */
  private static final class TransferRepeatActivitySubcomponentImpl implements TransferRepeatActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final TransferRepeatActivitySubcomponentImpl transferRepeatActivitySubcomponentImpl = this;

    private TransferRepeatActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, TransferRepeatActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(TransferRepeatActivity arg0) {
      injectTransferRepeatActivity(arg0);
    }

    private TransferRepeatActivity injectTransferRepeatActivity(TransferRepeatActivity instance) {
      instance.applicationConfig = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountPrefsProvider = appComponent2Impl.provideStorageProvider.get();
      return instance;
    }
  }

  private static final class P2pFragmentSubcomponentFactory implements P2pFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private P2pFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public P2pFragmentSubcomponent create(P2pFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new P2pFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects P2pFragment, the form of a transfer to another wallet, with the analytics sender of the
   * payment form it extends.
   */
  private static final class P2pFragmentSubcomponentImpl implements P2pFragmentSubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private final P2pFragmentSubcomponentImpl p2pFragmentSubcomponentImpl = this;

    private P2pFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, P2pFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(P2pFragment arg0) {
      injectP2pFragment(arg0);
    }

    private P2pFragment injectP2pFragment(P2pFragment instance) {
      PaymentFieldInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
      return instance;
    }
  }

  private static final class UserProfileActivitySubcomponentFactory implements AndroidInjector.Factory<UserProfileActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private UserProfileActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<UserProfileActivity> create(UserProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserProfileActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects UserProfileActivity, the profile screen: the account provider and the analytics sender.
   */
  private static final class UserProfileActivitySubcomponentImpl implements AndroidInjector<UserProfileActivity> {
    private final AppComponent2Impl appComponent2Impl;

    private final UserProfileActivitySubcomponentImpl userProfileActivitySubcomponentImpl = this;

    private UserProfileActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, UserProfileActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(UserProfileActivity arg0) {
      injectUserProfileActivity(arg0);
    }

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      return instance;
    }
  }

  private static final class AutoLockActivitySubcomponentFactory implements AutoLockActivitySubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private AutoLockActivitySubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AutoLockActivitySubcomponent create(AutoLockActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoLockActivitySubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects AutoLockActivity, the choice of the auto-lock period: the analytics that hear the choice.
   */
  private static final class AutoLockActivitySubcomponentImpl implements AutoLockActivitySubcomponent {
    private final AppComponent2Impl appComponent2Impl;

    private AutoLockActivitySubcomponentImpl(AppComponent2Impl appComponent2Impl, AutoLockActivity arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(AutoLockActivity arg0) {
      AutoLockActivityInjector.injectAnalytics(arg0, appComponent2Impl.analyticsListener());
    }
  }

  private static final class UserProfileFragmentSubcomponentFactory implements AndroidInjector.Factory<UserProfileFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private UserProfileFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<UserProfileFragment> create(UserProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserProfileFragmentSubcomponentImpl(appComponent2Impl, arg0);
    }
  }

  /**
   * Injects UserProfileFragment, the profile's menu: the account and its stores, the settings, the sign-in manager,
   * analytics and the crash reporter.
   */
  private static final class UserProfileFragmentSubcomponentImpl implements AndroidInjector<UserProfileFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private UserProfileFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl, UserProfileFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public void inject(UserProfileFragment instance) {
      instance.profiler = appComponent2Impl.provideYooProfilerProvider.get();
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.analyticsSender = appComponent2Impl.analyticsListener();
      instance.themeResolver = appComponent2Impl.provideThemeResolverProvider.get();
      instance.accountPrefsResolver = appComponent2Impl.provideAccountPrefsResolverProvider.get();
      instance.ymAccountRepository = appComponent2Impl.provideYmAccountRepositoryProvider.get();
      instance.injectedHelper = appComponent2Impl.provideApplicationConfigProvider.get();
      instance.authManager = AuthModuleLegacyAuthFactory.provideLegacyAuth(new AuthRepositoriesModule());
      instance.crashlyticsSender = appComponent2Impl.crashReporter();
    }
  }

  private static final class BarcodeRecognizeFragmentSubcomponentFactory implements AndroidInjector.Factory<BarcodeRecognizeFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private BarcodeRecognizeFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<BarcodeRecognizeFragment> create(BarcodeRecognizeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BarcodeRecognizeFragmentSubcomponentImpl(appComponent2Impl, new ViewModelFactoryModule(), new BarcodeRecognizeModule(), new WalletApiContentModule(), arg0);
    }
  }

  /**
   * Injects BarcodeRecognizeFragment, the bill found by its scanned code: its view model factory builds
   * the "BarcodeRecognize" view model of BarcodeRecognizeModule over the barcode recognition API of
   * WalletApiContentModule, with the account provider and the failure texts.
   */
  private static final class BarcodeRecognizeFragmentSubcomponentImpl implements AndroidInjector<BarcodeRecognizeFragment> {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final BarcodeRecognizeModule barcodeRecognizeModule;

    private final WalletApiContentModule walletApiContentModule;

    private final AppComponent2Impl appComponent2Impl;

    private final BarcodeRecognizeFragmentSubcomponentImpl barcodeRecognizeFragmentSubcomponentImpl = this;

    private Provider<ViewModel> barcodeRecognizeViewModelProvider;

    private ViewModelProvider.Factory factory() {
      return ViewModelFactoryProvider.provideFactory(viewModelFactoryModule,
          Collections.<String, Provider<ViewModel>>singletonMap("BarcodeRecognize", barcodeRecognizeViewModelProvider));
    }

    private BarcodeRecognizeFragmentSubcomponentImpl(AppComponent2Impl appComponent2Impl,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        BarcodeRecognizeModule barcodeRecognizeModuleParam,
        WalletApiContentModule walletApiContentModuleParam, BarcodeRecognizeFragment arg0Param) {
      this.appComponent2Impl = appComponent2Impl;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.barcodeRecognizeModule = barcodeRecognizeModuleParam;
      this.walletApiContentModule = walletApiContentModuleParam;
      this.barcodeRecognizeViewModelProvider = () -> Preconditions.checkNotNullFromProvides(
          barcodeRecognizeModule.provideViewModel(walletApiContentModule.provideWalletApiContentRepository(
              walletApiContentModule.provideWalletApiContentService(appComponent2Impl.provideOkHttpClientProvider.get(),
                  appComponent2Impl.provideHostsProviderProvider.get()))));
    }

    @Override
    public void inject(BarcodeRecognizeFragment arg0) {
      injectBarcodeRecognizeFragment(arg0);
    }

    private BarcodeRecognizeFragment injectBarcodeRecognizeFragment(BarcodeRecognizeFragment instance) {
      instance.accountProvider = appComponent2Impl.provideConfigRepositoryProvider.get();
      instance.viewModelFactory = factory();
      instance.errorMessageRepository = barcodeRecognizeModule.provideResourceProvider(appComponent2Impl.provideContextProvider.get());
      return instance;
    }
  }

  /**
   * Injects ContractFragment, the contract of a payment on the payments screen: the analytics
   * listener, the bank finder of its card instruments and the card payment flow of PaymentModule.
   */
  private static final class ContractFragmentSubcomponentFactory implements AndroidInjector.Factory<ContractFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private ContractFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<ContractFragment> create(ContractFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        instance.analyticsSender = appComponent2Impl.analyticsListener();
        instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
        instance.integration = new PaymentModule().createPaymentFlow();
      };
    }
  }

  /**
   * Injects ConfirmationFragment, the payment's source, destination and pay button: the mapper of
   * PaymentModule that describes them from the showcases, the categories and the banks, and the
   * money formatter.
   */
  private static final class ConfirmationFragmentSubcomponentFactory implements AndroidInjector.Factory<ConfirmationFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private ConfirmationFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<ConfirmationFragment> create(ConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        instance.moneyFormatter = appComponent2Impl.provideEmptyAnalyticsProvider.get();
        instance.paymentDirectionMapper = UinBillFactory.provide(new PaymentModule(),
            appComponent2Impl.provideContextProvider.get(), appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get(),
            appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get(),
            appComponent2Impl.provideBanksComponentProvider.get(), instance.moneyFormatter);
      };
    }
  }

  /**
   * Injects ValroVelFragment, the list of payment instruments, with the bank finder of its cards.
   */
  private static final class ValroVelFragmentSubcomponentFactory implements AndroidInjector.Factory<ValroVelFragment> {
    private final AppComponent2Impl appComponent2Impl;

    private ValroVelFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public AndroidInjector<ValroVelFragment> create(ValroVelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> instance.banksManager = appComponent2Impl.provideBanksComponentProvider.get();
    }
  }

  /**
   * Injects MobileFragment, the mobile top-up form: the analytics listener of the form and of its
   * payment, the showcase references of the phone operators and the showcases' local representations.
   */
  private static final class MobileFragmentSubcomponentFactory implements MobileFragmentSubcomponent.Factory {
    private final AppComponent2Impl appComponent2Impl;

    private MobileFragmentSubcomponentFactory(AppComponent2Impl appComponent2Impl) {
      this.appComponent2Impl = appComponent2Impl;
    }

    @Override
    public MobileFragmentSubcomponent create(MobileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        PaymentFieldInjector.injectAnalyticsSender(instance, appComponent2Impl.analyticsListener());
        MobileFieldInjector.injectAnalyticsTracker(instance, appComponent2Impl.analyticsListener());
        MobileFieldInjector.injectShowcaseStorage(instance, appComponent2Impl.provideShowcaseReferenceRepositoryProvider.get());
        MobileFieldInjector.injectShowcaseRepository(instance, appComponent2Impl.provideShowcaseRepresentationRepositoryProvider.get());
      };
    }
  }
}
