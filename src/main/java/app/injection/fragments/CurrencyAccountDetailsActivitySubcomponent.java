/*
 * Declares the Dagger Android injector for CurrencyAccountDetailsActivity; its nested Builder is
 * the AndroidInjector.Factory that creates it.
 */
package app.injection.fragments;

import dagger.android.AndroidInjector;

import ru.quasano.money.allAccounts.renreMex.details.CurrencyAccountDetailsActivity;

public interface CurrencyAccountDetailsActivitySubcomponent extends AndroidInjector<CurrencyAccountDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<CurrencyAccountDetailsActivity> {
    }
}
