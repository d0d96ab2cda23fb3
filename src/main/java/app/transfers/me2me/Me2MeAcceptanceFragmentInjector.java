/*
 * Nine static setters fill a Me2MeTransferToAnotherBankAcceptanceFragment's dependency fields:
 * account provider, analytics, remote config, bank lookup, money formatter, intent factory, SBP
 * transfer repository, ViewModel factory and wallet operation repositories. Each one is a bare
 * field assignment with no validation or ordering, and a repeated call replaces the earlier value.
 * Several field names differ from the types they hold, so trace usages by field name.
 */
package app.transfers.me2me;

import androidx.lifecycle.ViewModelProvider;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.datetime.format.MoneyFormatter;

import app.remoteconfig.RemoteConfigProvider;

import bank.lookup.BankFinder;

import transfer.options.SbpTransferApiRepository;

import wallet.api.services.WalletOperationRepositories;

import wallet.navigation.IntentFactory;

import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceFragment;

public final class Me2MeAcceptanceFragmentInjector {

    public static void injectAccountProvider(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            AccountProvider accountProvider
    ) {
        fragment.accountProvider = accountProvider;
    }

    public static void injectAnalyticsSender(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            AnalyticsListener analyticsSender
    ) {
        // The AnalyticsListener lands in analyticsSender.
        fragment.analyticsSender = analyticsSender;
    }

    public static void injectApplicationConfig(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            RemoteConfigProvider applicationConfig
    ) {
        // applicationConfig holds a RemoteConfigProvider, not a static app configuration object.
        fragment.applicationConfig = applicationConfig;
    }

    public static void injectBanksManager(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            BankFinder banksManager
    ) {
        // The BankFinder is stored as banksManager.
        fragment.banksManager = banksManager;
    }

    public static void injectCurrencyFormatter(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            MoneyFormatter currencyFormatter
    ) {
        // currencyFormatter holds a MoneyFormatter.
        fragment.currencyFormatter = currencyFormatter;
    }

    public static void injectMe2MeIntegration(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            IntentFactory me2MeIntegration
    ) {
        // me2MeIntegration holds a generic IntentFactory.
        fragment.me2MeIntegration = me2MeIntegration;
    }

    public static void injectSbpTransferApiRepository(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            SbpTransferApiRepository sbpTransferApiRepository
    ) {
        fragment.sbpTransferApiRepository = sbpTransferApiRepository;
    }

    public static void injectViewModelProviderFactory(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            ViewModelProvider.Factory viewModelFactory
    ) {
        // The field is named viewModelProviderFactory, unlike viewModelFactory in the other
        // fragments set up in this document.
        fragment.viewModelProviderFactory = viewModelFactory;
    }

    public static void injectWalletOperationApiRepositoryProvider(
            Me2MeTransferToAnotherBankAcceptanceFragment fragment,
            WalletOperationRepositories walletOperationApiRepositoryProvider
    ) {
        // Despite the Provider suffix in its name, this field holds a WalletOperationRepositories
        // instance.
        fragment.walletOperationApiRepositoryProvider = walletOperationApiRepositoryProvider;
    }
}
