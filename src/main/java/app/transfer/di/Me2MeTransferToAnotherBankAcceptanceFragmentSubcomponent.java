/*
 * Dagger Android injector type for Me2MeTransferToAnotherBankAcceptanceFragment; its nested
 * Builder inherits create, which receives the fragment instance and returns the injector bound to
 * it.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceFragment;

public interface Me2MeTransferToAnotherBankAcceptanceFragmentSubcomponent
    extends AndroidInjector<Me2MeTransferToAnotherBankAcceptanceFragment> {
    abstract interface Builder
        extends AndroidInjector.Factory<Me2MeTransferToAnotherBankAcceptanceFragment> {
    }
}
