/*
 * Declares the Dagger Android injector for ConfirmIdentificationShowcaseFragment, with a nested
 * Builder acting as the factory that creates it.
 */
package app.identification.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.account.presentation.ConfirmIdentificationShowcaseFragment;

public interface ConfirmIdentificationShowcaseFragmentInjector extends AndroidInjector<ConfirmIdentificationShowcaseFragment> {
    interface Builder extends AndroidInjector.Factory<ConfirmIdentificationShowcaseFragment> {
    }
}
