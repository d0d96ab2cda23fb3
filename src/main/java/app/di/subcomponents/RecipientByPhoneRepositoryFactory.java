package app.di.subcomponents;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.transfers.sbp.SbpTransferNavigator;

import ru.quasano.money.transfers.recipientByPhone.di.RecipientByPhoneAppModule;

/**
 * Exposes only a static provider method; get is not defined in this class.
 */
public final class RecipientByPhoneRepositoryFactory implements Factory<SbpTransferNavigator> {

    public static SbpTransferNavigator provideRepository(RecipientByPhoneAppModule module) {
        // The module's result is passed through f_2.f before return.
        return Preconditions.checkNotNullFromProvides(module.createTransfersApi());
    }
}
