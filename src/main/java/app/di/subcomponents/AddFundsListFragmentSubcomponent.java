/*
 * Dagger Android injector for AddFundsListFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.addFunds.AddFundsListFragment;

public interface AddFundsListFragmentSubcomponent extends AndroidInjector<AddFundsListFragment> {

    interface Builder extends AndroidInjector.Factory<AddFundsListFragment> {

    }

}
