/*
 * Declares the Dagger Android injector for EditBudgetValueFragment; the nested factory type
 * creates one from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueFragment;

public interface EditBudgetValueFragmentSubcomponent extends dagger.android.AndroidInjector<EditBudgetValueFragment> {
    interface EditBudgetValueFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<EditBudgetValueFragment> {
    }
}
