package app.wallet.provider;

import ru.quasano.money.wallet.di.WalletApiModule;

import wallet.api.services.PendingConfirmationRepository;
import wallet.api.services.WalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static path is shown; it wraps a WalletService into a PendingConfirmationRepository
 * through the module.
 */
public final class WalletOperationsFactory implements Factory<PendingConfirmationRepository> {
    public static PendingConfirmationRepository provideInstance(final WalletApiModule module, final WalletService service) {
        // Rejects a null repository from the module.
        return Preconditions.checkNotNull(module.providePendingConfirmationRepository(service));
    }
}
