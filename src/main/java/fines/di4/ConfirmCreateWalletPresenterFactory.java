package fines.di4;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletPresenter;

/**
 * Provider-based factory: get builds a new presenter each call, reading each dependency from its
 * provider at that moment.
 */
public final class ConfirmCreateWalletPresenterFactory
    implements c_2<ConfirmCreateWalletPresenter> {
    private final a_2<SdkPreferences> dataProvider;
    private final a_2<FinesMessageNotifier> walletProvider;
    private final a_2<DefaultAPI> apiProvider;

    public ConfirmCreateWalletPresenterFactory(a_2<SdkPreferences> dataProvider, a_2<FinesMessageNotifier> walletProvider, a_2<DefaultAPI> apiProvider) {
        this.dataProvider = dataProvider;
        this.walletProvider = walletProvider;
        this.apiProvider = apiProvider;
    }

    public static ConfirmCreateWalletPresenterFactory create(a_2<SdkPreferences> dataProvider, a_2<FinesMessageNotifier> walletProvider, a_2<DefaultAPI> apiProvider) {
        return new ConfirmCreateWalletPresenterFactory(dataProvider, walletProvider, apiProvider);
    }

    /**
     * Builds a presenter from already resolved dependencies, without going through the providers.
     */
    public static ConfirmCreateWalletPresenter newInstance(SdkPreferences data, FinesMessageNotifier wallet, DefaultAPI api) {
        return new ConfirmCreateWalletPresenter(data, wallet, api);
    }

    @Override
    public ConfirmCreateWalletPresenter get() {
        return newInstance(dataProvider.get(), walletProvider.get(), apiProvider.get());
    }
}
