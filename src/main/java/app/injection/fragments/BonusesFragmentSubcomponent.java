/*
 * Declares the Dagger Android injector for BonusesFragment, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

import ru.quasano.money.allAccounts.bonuses.BonusesFragment;

public interface BonusesFragmentSubcomponent extends AndroidInjector<BonusesFragment> {

    interface Builder extends AndroidInjector.Factory<BonusesFragment> {
    }
}
