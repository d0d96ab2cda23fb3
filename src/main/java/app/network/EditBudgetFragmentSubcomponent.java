/*
 * Declares the Dagger Android injector for EditBudgetFragment; the nested factory creates one from
 * a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetFragment;

public interface EditBudgetFragmentSubcomponent extends dagger.android.AndroidInjector<EditBudgetFragment> {
    interface EditBudgetFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<EditBudgetFragment> {
    }
}
