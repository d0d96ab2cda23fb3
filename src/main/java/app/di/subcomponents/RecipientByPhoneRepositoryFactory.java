/*
 * Dagger factory whose get() delegates to the static createTransfersApi. That method calls the
 * module's no-argument createTransfersApi and returns its SbpTransferNavigator. Only the module is
 * stored, and nothing is cached between calls.
 */
package app.di.subcomponents;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.transfers.sbp.SbpTransferNavigator;

import ru.quasano.money.transfers.recipientByPhone.di.RecipientByPhoneAppModule;

/**
 * Provides the SBP transfer navigator of the recipient-by-phone screen from its module.
 */
public final class RecipientByPhoneRepositoryFactory implements Factory<SbpTransferNavigator> {

    private final RecipientByPhoneAppModule module;

    public RecipientByPhoneRepositoryFactory(RecipientByPhoneAppModule module) {
        this.module = module;
    }

    public static RecipientByPhoneRepositoryFactory create(RecipientByPhoneAppModule module) {
        return new RecipientByPhoneRepositoryFactory(module);
    }

    @Override
    public SbpTransferNavigator get() {
        return createTransfersApi(module);
    }

    /**
     * Callable without a factory instance; a null module argument fails with NullPointerException
     * at the module call.
     */
    public static SbpTransferNavigator createTransfersApi(RecipientByPhoneAppModule module) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.createTransfersApi());
    }
}
