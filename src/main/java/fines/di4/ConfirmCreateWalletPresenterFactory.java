/*
 * Dagger factory that builds a new ConfirmCreateWalletPresenter on each get call, pulling the
 * preferences, the message notifier and the API client from their providers at that moment.
 */
package fines.di4;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletPresenter;

public final class ConfirmCreateWalletPresenterFactory
    implements Factory<ConfirmCreateWalletPresenter> {
    /**
     * Providers are held instead of values, so each get receives whatever instances the component
     * binds at call time.
     */
    private final Provider<SdkPreferences> dataProvider;
    private final Provider<FinesMessageNotifier> walletProvider;
    private final Provider<DefaultAPI> apiProvider;

    public ConfirmCreateWalletPresenterFactory(Provider<SdkPreferences> dataProvider, Provider<FinesMessageNotifier> walletProvider, Provider<DefaultAPI> apiProvider) {
        this.dataProvider = dataProvider;
        this.walletProvider = walletProvider;
        this.apiProvider = apiProvider;
    }

    public static ConfirmCreateWalletPresenterFactory create(Provider<SdkPreferences> dataProvider, Provider<FinesMessageNotifier> walletProvider, Provider<DefaultAPI> apiProvider) {
        return new ConfirmCreateWalletPresenterFactory(dataProvider, walletProvider, apiProvider);
    }

    /**
     * Builds a presenter directly from the given values without the providers; get delegates here
     * after resolving each provider.
     */
    public static ConfirmCreateWalletPresenter newInstance(SdkPreferences data, FinesMessageNotifier wallet, DefaultAPI api) {
        return new ConfirmCreateWalletPresenter(data, wallet, api);
    }

    @Override
    public ConfirmCreateWalletPresenter get() {
        return newInstance(dataProvider.get(), walletProvider.get(), apiProvider.get());
    }
}
