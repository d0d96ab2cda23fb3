/*
 * Declares the Dagger Android injector for CurrencyAccountFragment, whose nested Builder serves as
 * its AndroidInjector.Factory.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

import ru.quasano.money.allAccounts.renreMex.CurrencyAccountFragment;

public interface CurrencyAccountFragmentSubcomponent extends AndroidInjector<CurrencyAccountFragment> {

    interface Builder extends AndroidInjector.Factory<CurrencyAccountFragment> {
    }
}
