/*
 * Static setters that inject a Me2MeTransfersToAnotherBankConfirmationFragment's dependencies: a
 * RemoteConfigProvider into applicationConfig, a BankFinder into banksManager, an IntentFactory
 * into me2MeIntegration and a ViewModelProvider.Factory into viewModelFactory. Each call writes
 * one distinct field directly, so the calls may run in any order, and none checks for null.
 */
package me2me.confirm.inject;

import androidx.lifecycle.ViewModelProvider;

import app.remoteconfig.RemoteConfigProvider;

import bank.lookup.BankFinder;

import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationFragment;

import wallet.navigation.IntentFactory;

public final class Me2MeConfirmationFragmentInjector {

    public static void setPresenter(Me2MeTransfersToAnotherBankConfirmationFragment target, RemoteConfigProvider presenter) {
        target.applicationConfig = presenter;
    }

    public static void setRouter(Me2MeTransfersToAnotherBankConfirmationFragment target, BankFinder router) {
        target.banksManager = router;
    }

    public static void setInteractor(Me2MeTransfersToAnotherBankConfirmationFragment target, IntentFactory interactor) {
        target.me2MeIntegration = interactor;
    }

    public static void setViewModelFactory(Me2MeTransfersToAnotherBankConfirmationFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
