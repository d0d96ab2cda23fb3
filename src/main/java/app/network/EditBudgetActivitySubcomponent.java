/*
 * Declares the Dagger Android injector for EditBudgetActivity; the nested factory creates one from
 * a given activity instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetActivity;

public interface EditBudgetActivitySubcomponent extends dagger.android.AndroidInjector<EditBudgetActivity> {
    interface EditBudgetActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<EditBudgetActivity> {
    }
}
