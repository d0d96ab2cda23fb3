/*
 * Dagger Android injector type for Me2MeTransfersToAnotherBankConfirmationActivity; its nested
 * Builder inherits create, which receives the activity instance and returns the injector bound to
 * that activity.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationActivity;

public interface Me2MeTransfersToAnotherBankConfirmationActivitySubcomponent
    extends AndroidInjector<Me2MeTransfersToAnotherBankConfirmationActivity> {
    abstract interface Builder 
        extends AndroidInjector.Factory<Me2MeTransfersToAnotherBankConfirmationActivity> {
    }
}
