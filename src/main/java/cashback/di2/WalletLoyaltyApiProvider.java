/*
 * Creates the WalletLoyaltyApi from an OkHttpClient and a HostConfig through the cashback module.
 * The client and host config are resolved from their providers in that order on each get(), then
 * passed with the fixed module to the static method, which rejects a null module result with a
 * NullPointerException.
 */
package cashback.di2;

import app.hosts.HostConfig;
import okhttp3.OkHttpClient;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;

public final class WalletLoyaltyApiProvider implements dagger.internal.Factory<WalletLoyaltyApi> {
    private final CashbackModule cashbackModule;
    /**
     * Provider of the HTTP client that the API is built on.
     */
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private final javax.inject.Provider<HostConfig> hostConfigProvider;

    public WalletLoyaltyApiProvider(CashbackModule cashbackModule, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<HostConfig> hostConfigProvider) {
        this.cashbackModule = cashbackModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    public static WalletLoyaltyApiProvider create(CashbackModule cashbackModule, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<HostConfig> hostConfigProvider) {
        return new WalletLoyaltyApiProvider(cashbackModule, okHttpClientProvider, hostConfigProvider);
    }

    public static WalletLoyaltyApi provideWalletLoyaltyApi(CashbackModule cashbackModule,
        OkHttpClient client, HostConfig hostConfig) {
        // The module method used is provideCashbackApi, with the client first and the host config
        // second.
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideCashbackApi(client, hostConfig));
    }

    @Override
    public WalletLoyaltyApi get() {
        return provideWalletLoyaltyApi(cashbackModule, okHttpClientProvider.get(), hostConfigProvider.get());
    }
}
