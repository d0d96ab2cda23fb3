/*
 * Populates a WalletFragment through nineteen static setters, each assigning exactly one field: a
 * view model factory, account, auth and preference sources, several repositories and stores,
 * analytics, remote config, theming, URL opening, dialogs, the balanceFormatter and
 * currencyFormatter fields, a QR experiment, a profiler and a migration manager. None of them
 * validates its argument. Each setter writes a field no other setter touches, so they can run in
 * any order. A field keeps its previous value until its own setter is called.
 */
package cashback.ui;

import androidx.lifecycle.ViewModelProvider;

import account.AccountProvider;

import account.prefs.AppPreferences;

import account.prefs.di.AccountPrefsProvider;

import app.dao.LocalCategoriesStorage;

import app.dao.YmAccountRepository;

import app.datetime.format.MoneyFormatter;

import app.resources.third.UrlOpener;

import app.wallet.FoodStateStorage;

import abtesting.walletqr.WalletQrExperiment;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import app.notifications22.SoltaNorRepository;

import marketing.pushstate.VallaNexStateStore;

import ru.quasano.money.auth.AuthManager;

import ru.quasano.money.migration_account.utils.MigrationAccountManager;
import ru.quasano.money.utils.dialogscontroller.DialogsController;
import ru.quasano.money.view.fragments.main.WalletFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import ui.theme.ThemeRepository;

public final class WalletFragmentInjector {

    /**
     * Only stores the ViewModelProvider.Factory; no view model is created here.
     */
    public static void injectViewModelFactory(WalletFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAccountProvider(WalletFragment instance,
                                             AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    /**
     * A YmAccountRepository is stored in the field named ymAccountRepository.
     */
    public static void injectYmAccountRepository(WalletFragment instance,
                                               YmAccountRepository accountRepository) {
        instance.ymAccountRepository = accountRepository;
    }

    /**
     * The SoltaNorRepository is stored in the field with the same name, soltaNorRepository.
     */
    public static void injectSoltaNorRepository(WalletFragment instance,
                                                SoltaNorRepository soltaNorRepository) {
        instance.soltaNorRepository = soltaNorRepository;
    }

    public static void injectAnalyticsSender(WalletFragment instance,
                                             AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * The RemoteConfigProvider is stored in the field named applicationConfig.
     */
    public static void injectApplicationConfig(WalletFragment instance,
                                               RemoteConfigProvider applicationConfig) {
        instance.applicationConfig = applicationConfig;
    }

    public static void injectAuthManager(WalletFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    /**
     * The LocalCategoriesStorage is stored in showcaseRepresentationRepository, the same field
     * name used by the VelviRen list and showcase categories injectors.
     */
    public static void injectShowcaseRepresentationRepository(
            WalletFragment instance,
            LocalCategoriesStorage showcaseRepresentationRepository
    ) {
        instance.showcaseRepresentationRepository = showcaseRepresentationRepository;
    }

    /**
     * The FoodStateStorage is stored in the field named foodStateRepository.
     */
    public static void injectFoodStateRepository(
            WalletFragment instance,
            FoodStateStorage foodStateRepository
    ) {
        instance.foodStateRepository = foodStateRepository;
    }


    public static void injectThemeResolver(
            WalletFragment instance,
            ThemeRepository themeResolver
    ) {
        instance.themeResolver = themeResolver;
    }

    /**
     * A VallaNexStateStore fills vallaNexProcessStatePrefs.
     */
    public static void injectVallaNexProcessStatePrefs(
            WalletFragment instance,
            VallaNexStateStore vallaNexProcessStatePrefs
    ) {
        instance.vallaNexProcessStatePrefs = vallaNexProcessStatePrefs;
    }

    /**
     * AccountPrefsProvider and AppPreferences are set by separate methods, this one and
     * injectBalanceFormatter, and fill different fields.
     */
    public static void injectAccountPrefsProvider(
            WalletFragment instance,
            AccountPrefsProvider accountPrefsProvider
    ) {
        instance.accountPrefsProvider = accountPrefsProvider;
    }

    public static void injectWebManager(WalletFragment instance, UrlOpener webManager) {
        instance.webManager = webManager;
    }

    public static void injectDialogsController(WalletFragment instance,
                                               DialogsController dialogsController) {
        instance.dialogsController = dialogsController;
    }

    /**
     * Despite the method name, the value stored is an AppPreferences instance, written to the
     * field named balanceFormatter.
     */
    public static void injectBalanceFormatter(
            WalletFragment instance,
            AppPreferences appPreferences
    ) {
        instance.balanceFormatter = appPreferences;
    }

    /**
     * The WalletQrExperiment is stored in the field named wallerQrExperiment, spelled as the
     * method name spells it.
     */
    public static void injectWallerQrExperiment(
            WalletFragment instance,
            WalletQrExperiment walletQrExperiment
    ) {
        instance.wallerQrExperiment = walletQrExperiment;
    }

    /**
     * The MoneyFormatter goes into currencyFormatter, a field separate from balanceFormatter.
     */
    public static void injectCurrencyFormatter(
            WalletFragment instance,
            MoneyFormatter currencyFormatter
    ) {
        instance.currencyFormatter = currencyFormatter;
    }

    /**
     * The YooProfiler is stored in the field named profiler.
     */
    public static void injectProfiler(WalletFragment instance, YooProfiler profiler) {
        instance.profiler = profiler;
    }

    /**
     * The MigrationAccountManager is stored in the field of the same name. Like the other setters,
     * calling it again replaces the value.
     */
    public static void injectMigrationAccountManager(
            WalletFragment instance,
            MigrationAccountManager migrationAccountManager
    ) {
        instance.migrationAccountManager = migrationAccountManager;
    }
}
