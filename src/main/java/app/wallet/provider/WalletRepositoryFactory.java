/*
 * Sits at the end of a chain. A ProfileService, the type that WalletClientFactory supplies, is
 * combined with an AccountRepository and a CrashReporter in
 * WalletApiModule.provideAccountProfileRepository. create builds the factory from the module and
 * the three providers, provideInstance makes the module call and rejects a null, and get()
 * connects the two.
 */
package app.wallet.provider;

import analytics4.CrashReporter;

import account2.AccountRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.wallet.di.WalletApiModule;

import wallet.api.services.ProfileRepository;
import wallet.api.services.ProfileService;

/**
 * Builds a ProfileRepository from a ProfileService, an AccountRepository and a CrashReporter,
 * each fetched from its provider on every get call.
 */
public final class WalletRepositoryFactory implements Factory<ProfileRepository> {
    private final WalletApiModule module;
    /**
     * Yields the ProfileService, the first argument to the module.
     */
    private final Provider<ProfileService> clientProvider;
    /**
     * Despite its name, supplies the AccountRepository, the second argument.
     */
    private final Provider<AccountRepository> walletProvider;
    /**
     * Supplies the CrashReporter, the third argument.
     */
    private final Provider<CrashReporter> gatewayProvider;


    public WalletRepositoryFactory(
            WalletApiModule module,
            Provider<ProfileService> clientProvider,
            Provider<AccountRepository> walletProvider,
            Provider<CrashReporter> gatewayProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.walletProvider = walletProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static WalletRepositoryFactory create(
            WalletApiModule module,
            Provider<ProfileService> clientProvider,
            Provider<AccountRepository> walletProvider,
            Provider<CrashReporter> gatewayProvider) {

        return new WalletRepositoryFactory(module, clientProvider, walletProvider, gatewayProvider);
    }

    public static ProfileRepository provideInstance(
            WalletApiModule module,
            ProfileService service,
            AccountRepository walletRepository,
            CrashReporter analytics) {

        // The arguments go in the order service, account repository, crash reporter; a null result
        // throws a NullPointerException.
        return Preconditions.checkNotNull(module.provideAccountProfileRepository(service, walletRepository, analytics));
    }

    @Override
    public ProfileRepository get() {
        // All three providers are resolved again on each call, in argument order.
        return provideInstance(module, clientProvider.get(), walletProvider.get(), gatewayProvider.get());
    }
}
