/*
 * Takes the WalletService that WalletRetrofitFactory produces and passes it to
 * WalletApiModule.providePendingConfirmationRepository. provideInstance can be called with a ready
 * service, and get() feeds it from the held provider.
 */
package app.wallet.provider;

import ru.quasano.money.wallet.di.WalletApiModule;

import wallet.api.services.PendingConfirmationRepository;
import wallet.api.services.WalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a WalletService into a PendingConfirmationRepository through the module; get() reads the
 * service from its provider on each call.
 */
public final class WalletOperationsFactory implements Factory<PendingConfirmationRepository> {
    private final WalletApiModule module;
    private final Provider<WalletService> serviceProvider;

    public WalletOperationsFactory(WalletApiModule module, Provider<WalletService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static PendingConfirmationRepository provideInstance(final WalletApiModule module, final WalletService service) {
        // A null repository from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.providePendingConfirmationRepository(service));
    }

    @Override
    public PendingConfirmationRepository get() {
        // Because the service is fetched from the provider on each call, the provider's scope
        // decides whether repeated calls wrap the same service.
        return provideInstance(module, serviceProvider.get());
    }
}
