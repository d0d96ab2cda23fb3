/*
 * Presenter that, when its first view is attached, calls YooFinesSDK.trackEvent with a fixed event
 * name; later attaches to the same presenter do not repeat it.
 */
package ru.quasano.sdk.fines.presentation.walletcreated;

import moxy.InjectViewState;

import ru.quasano.sdk.fines.YooFinesSDK;

import yoo.fines.di.BasePresenter;

@InjectViewState
public final class WalletCreatedPresenter extends BasePresenter<WalletCreatedView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        YooFinesSDK.trackEvent("fines.screen.wallet_created");
    }
}
