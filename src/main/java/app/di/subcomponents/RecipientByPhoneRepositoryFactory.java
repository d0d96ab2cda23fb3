package app.di.subcomponents;

import e5.c_2;

import e5.f_2;

import app.transfers.sbp.SbpTransferNavigator;

import ru.quasano.money.transfers.recipientByPhone.di.RecipientByPhoneAppModule;

/**
 * Exposes only a static provider method; get is not defined in this class.
 */
public final class RecipientByPhoneRepositoryFactory implements c_2<SbpTransferNavigator> {

    public static SbpTransferNavigator provideRepository(RecipientByPhoneAppModule module) {
        // The module's result is passed through f_2.f before return.
        return f_2.f(module.createTransfersApi());
    }
}
