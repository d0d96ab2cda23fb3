/*
 * Dagger Android injector type for Me2MeTransfersToAnotherBankConfirmationFragment; its nested
 * Builder inherits create, which receives the fragment instance and returns the injector bound to
 * that fragment.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationFragment;

    public interface Me2MeTransfersToAnotherBankConfirmationFragmentSubcomponent
    extends AndroidInjector<Me2MeTransfersToAnotherBankConfirmationFragment> {
    abstract interface Builder 
        extends AndroidInjector.Factory<Me2MeTransfersToAnotherBankConfirmationFragment> {
    }
}
