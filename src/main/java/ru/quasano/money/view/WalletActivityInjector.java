/*
 * Static setters that populate the package-visible dependency fields of a WalletActivity, one
 * field per method. Each just stores the reference it receives, with no null checks and no
 * required call order, so a field stays unset until its own setter runs. Several field names
 * differ from their injected types, so read the parameter type to know what the activity actually
 * holds.
 */
package ru.quasano.money.view;

import account.AccountProvider;

import account.prefs.AppPreferences;

import abtesting.walletqr.WalletQrExperiment;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import experiments.abtesting.ButtonCatalogPaymentsExperiment;

import flags.FlagHolder;

import identification.data.PersonalDataRepository;

import marketing.pushstate.VallaNexStateStore;

import ru.quasano.money.migration_account.utils.MigrationAccountManager;

import ru.quasano.money.utils.dialogscontroller.DialogsController;

import ui.theme.ThemeRepository;

public final class WalletActivityInjector {
    public static void injectAccountProvider(WalletActivity walletActivity,
                                             AccountProvider accountProvider) {
        // Stores the AccountProvider reference as given.
        walletActivity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsEntryMethodRepository(WalletActivity walletActivity,
                                                            FlagHolder analyticsEntryMethodRepository) {
        // analyticsEntryMethodRepository is filled with a FlagHolder.
        walletActivity.analyticsEntryMethodRepository = analyticsEntryMethodRepository;
    }

    public static void injectAnalyticsSender(WalletActivity walletActivity,
                                             AnalyticsListener analyticsSender) {
        // analyticsSender receives an AnalyticsListener.
        walletActivity.analyticsSender = analyticsSender;
    }

    public static void injectApplicationConfig(WalletActivity walletActivity,
                                               RemoteConfigProvider applicationConfig) {
        // applicationConfig receives the RemoteConfigProvider.
        walletActivity.applicationConfig = applicationConfig;
    }

    public static void injectButtonCatalogPaymentsExperiment(WalletActivity walletActivity,
                                                             ButtonCatalogPaymentsExperiment buttonCatalogPaymentsExperiment) {
        // Stores the ButtonCatalogPaymentsExperiment object as given.
        walletActivity.buttonCatalogPaymentsExperiment = buttonCatalogPaymentsExperiment;
    }

    public static void injectDialogsController(WalletActivity walletActivity,
                                               DialogsController dialogsController) {
        // Stores the DialogsController reference as given.
        walletActivity.dialogsController = dialogsController;
    }

    /**
     * A VallaNexStateStore is stored in a field named walletSettings.
     */
    public static void injectWalletSettings(WalletActivity walletActivity,
                                            VallaNexStateStore walletSettings) {
        walletActivity.walletSettings = walletSettings;
    }

    public static void injectMigrationAccountManager(WalletActivity walletActivity,
                                                     MigrationAccountManager migrationAccountManager) {
        // Stores the MigrationAccountManager reference as given.
        walletActivity.migrationAccountManager = migrationAccountManager;
    }

    public static void injectPrefs(WalletActivity walletActivity, AppPreferences prefs) {
        // prefs receives the AppPreferences instance.
        walletActivity.prefs = prefs;
    }

    public static void injectThemeResolver(WalletActivity walletActivity, ThemeRepository themeResolver) {
        // themeResolver receives a ThemeRepository.
        walletActivity.themeResolver = themeResolver;
    }

    /**
     * Sets the field spelled wallerQrExperiment with a WalletQrExperiment instance; both the
     * method and the field use this spelling.
     */
    public static void injectWallerQrExperiment(WalletActivity walletActivity,
                                                WalletQrExperiment walletQrExperiment) {
        walletActivity.wallerQrExperiment = walletQrExperiment;
    }

    /**
     * walletIdentificationRepository receives a PersonalDataRepository.
     */
    public static void injectWalletIdentificationRepository(WalletActivity walletActivity, PersonalDataRepository walletIdentificationRepository) {
        walletActivity.walletIdentificationRepository = walletIdentificationRepository;
    }
}
