/*
 * Declares the Dagger Android injector for AddFundsFragment, plus a Builder that creates it from a
 * fragment instance.
 */
package app.injection.topup;

import dagger.android.AndroidInjector;

import ru.quasano.money.topUpWidget.addFunds.presentation.AddFundsFragment;

public interface AddFundsSubcomponent extends AndroidInjector<AddFundsFragment> {

    public interface Builder extends AndroidInjector.Factory<AddFundsFragment> {}
}
