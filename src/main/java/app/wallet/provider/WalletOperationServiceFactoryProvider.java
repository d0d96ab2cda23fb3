/*
 * Wraps the single no-argument module call that yields WalletOperationServiceFactory, the
 * dependency that WalletFacadeFactory reads through a provider. With no provider fields, get()
 * differs from the static method only in using the held module.
 */
package app.wallet.provider;

import ru.quasano.money.wallet.api.WalletOperationServiceFactory;
import ru.quasano.money.wallet.di.WalletApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's WalletOperationServiceFactory through get() and a static method; the module needs no
 * other input.
 */
public final class WalletOperationServiceFactoryProvider implements Factory<WalletOperationServiceFactory> {
    private final WalletApiModule module;

    public WalletOperationServiceFactoryProvider(WalletApiModule module) {
        this.module = module;
    }

    public static WalletOperationServiceFactory provideInstance(WalletApiModule module) {
        // Each call asks the module again, so whether one factory object is reused depends on the
        // module. A null result throws a NullPointerException.
        return Preconditions.checkNotNull(module.provideWalletOperationServiceFactory());
    }

    @Override
    public WalletOperationServiceFactory get() {
        return provideInstance(module);
    }
}
