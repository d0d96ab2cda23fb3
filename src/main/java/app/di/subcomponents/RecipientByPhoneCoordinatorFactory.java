/*
 * Dagger factory yielding a TransferApiRepository from
 * RecipientByPhoneAppModule.createTransferApiRepository, which takes no arguments. The factory
 * holds only the module, so get() has no providers to resolve. It delegates to the static method,
 * which rejects a null result.
 */
package app.di.subcomponents;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import transfer.options.TransferApiRepository;

import ru.quasano.money.transfers.recipientByPhone.di.RecipientByPhoneAppModule;

public final class RecipientByPhoneCoordinatorFactory implements Factory<TransferApiRepository> {

    private final RecipientByPhoneAppModule module;

    public RecipientByPhoneCoordinatorFactory(RecipientByPhoneAppModule module) {
        this.module = module;
    }

    public static RecipientByPhoneCoordinatorFactory create(RecipientByPhoneAppModule module) {
        return new RecipientByPhoneCoordinatorFactory(module);
    }

    /**
     * Static form usable without a factory instance; a null module result throws.
     */
    public static TransferApiRepository createTransferApiRepository(RecipientByPhoneAppModule module) {
        return Preconditions.checkNotNullFromProvides(module.createTransferApiRepository());
    }

    @Override
    public TransferApiRepository get() {
        // Each call reaches the module again; the factory keeps no created instance.
        return createTransferApiRepository(module);
    }
}
