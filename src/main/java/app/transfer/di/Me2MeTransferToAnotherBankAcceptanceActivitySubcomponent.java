/*
 * Dagger Android injector type for Me2MeTransferToAnotherBankAcceptanceActivity; its nested
 * Builder inherits create, which receives the activity instance and returns the injector bound to
 * it.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceActivity;

public interface Me2MeTransferToAnotherBankAcceptanceActivitySubcomponent
    extends AndroidInjector<Me2MeTransferToAnotherBankAcceptanceActivity> {
    abstract interface Builder
        extends AndroidInjector.Factory<Me2MeTransferToAnotherBankAcceptanceActivity> {
    }
}
