/*
 * Declares the Dagger Android injector for CreateBudgetActivity; the nested factory creates one
 * from a given activity instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetActivity;

public interface CreateBudgetActivitySubcomponent extends dagger.android.AndroidInjector<CreateBudgetActivity> {
    interface CreateBudgetActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CreateBudgetActivity> {
    }
}
