/*
 * Shows a fixed layout under a title from resources. Moxy injects the WalletCreatedPresenter
 * through WalletCreatedFragment$$PresentersBinder, which calls createPresenter and writes the
 * presenter field.
 */
package ru.quasano.sdk.fines.presentation.walletcreated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import resources.R;

import ru.quasano.sdk.fines.presentation.BaseFragment;

/**
 * Tells the user that the wallet was created; the presenter only counts the screen.
 */
public class WalletCreatedFragment extends BaseFragment<WalletCreatedPresenter> implements WalletCreatedView {

    @InjectPresenter
    WalletCreatedPresenter presenter;

    public static WalletCreatedFragment newInstance() {
        return new WalletCreatedFragment();
    }

    @ProvidePresenter
    @NonNull
    public WalletCreatedPresenter createPresenter() {
        // Returns what the inherited getPresenter supplies. Moxy calls this only when it has no
        // stored presenter for the field.
        return getPresenter();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.fines2_wallet_created_title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fines2_wallet_created, container, false);
    }
}
