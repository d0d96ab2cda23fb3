package app.wallet.provider;

import ru.quasano.money.wallet.api.WalletOperationServiceFactory;
import ru.quasano.money.wallet.di.WalletApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's WalletOperationServiceFactory through a static method; the module needs no
 * other input.
 */
public final class WalletOperationServiceFactoryProvider implements Factory<WalletOperationServiceFactory> {
    public static WalletOperationServiceFactory provideInstance(WalletApiModule module) {
        // A null from the module is rejected here.
        return Preconditions.checkNotNull(module.provideWalletOperationServiceFactory());
    }
}
