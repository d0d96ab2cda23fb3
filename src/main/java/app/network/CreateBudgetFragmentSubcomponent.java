/*
 * Declares the Dagger Android injector for CreateBudgetFragment; the nested factory creates one
 * from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetFragment;

public interface CreateBudgetFragmentSubcomponent extends dagger.android.AndroidInjector<CreateBudgetFragment> {
    interface CreateBudgetFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CreateBudgetFragment> {
    }

}
