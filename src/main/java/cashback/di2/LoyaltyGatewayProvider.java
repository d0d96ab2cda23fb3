/*
 * Supplies a CashbackTypeRepository that the cashback module builds from a WalletLoyaltyApi. The
 * module is fixed when the factory is created, and the API is taken from its provider only when
 * get() runs and then passed to the static method, so each get() triggers one provider lookup and
 * one module call.
 */
package cashback.di2;

import ru.quasano.money.cashback.di.CashbackModule;
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi;
import app.cashback2.CashbackTypeRepository;

public final class LoyaltyGatewayProvider implements dagger.internal.Factory<CashbackTypeRepository> {
    private final CashbackModule cashbackModule;
    private final javax.inject.Provider<WalletLoyaltyApi> walletLoyaltyApiProvider;

    public LoyaltyGatewayProvider(CashbackModule cashbackModule, javax.inject.Provider<WalletLoyaltyApi> walletLoyaltyApiProvider) {
        this.cashbackModule = cashbackModule;
        this.walletLoyaltyApiProvider = walletLoyaltyApiProvider;
    }

    public static LoyaltyGatewayProvider create(CashbackModule cashbackModule, javax.inject.Provider<WalletLoyaltyApi> walletLoyaltyApiProvider) {
        return new LoyaltyGatewayProvider(cashbackModule, walletLoyaltyApiProvider);
    }

    /**
     * Static form used when the API is already at hand; a null result throws.
     */
    public static CashbackTypeRepository provideChangeProgramRepository(CashbackModule cashbackModule,
        WalletLoyaltyApi walletLoyaltyApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.provideChangeProgramRepository(walletLoyaltyApi));
    }

    @Override
    public CashbackTypeRepository get() {
        // Resolving the API here rather than in the constructor delays the API lookup until a
        // repository is actually requested.
        return provideChangeProgramRepository(cashbackModule, walletLoyaltyApiProvider.get());
    }
}
