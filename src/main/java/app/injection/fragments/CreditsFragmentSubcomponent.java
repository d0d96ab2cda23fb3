/*
 * Declares the Dagger Android injector for CreditsFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

import ru.quasano.money.allAccounts.credit.CreditsFragment;

public interface CreditsFragmentSubcomponent extends AndroidInjector<CreditsFragment> {

    interface Builder extends AndroidInjector.Factory<CreditsFragment> {
    }
}
