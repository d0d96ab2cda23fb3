/*
 * Declares the Dagger Android injector for BudgetFragment, with a nested factory that creates one
 * from a fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.qualaVex.budget.view.BudgetFragment;

public interface BudgetFragmentSubcomponent extends dagger.android.AndroidInjector<BudgetFragment> {

    interface BudgetFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<BudgetFragment> {
    }
}
