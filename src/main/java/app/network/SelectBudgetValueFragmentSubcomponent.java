/*
 * Declares the Dagger Android injector for SelectBudgetValueFragment; its nested factory builds
 * one injector from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.createBudget.selectValue.SelectBudgetValueFragment;

public interface SelectBudgetValueFragmentSubcomponent extends dagger.android.AndroidInjector<SelectBudgetValueFragment> {
    interface SelectBudgetValueFragmentSubcomponentBuilder
            extends dagger.android.AndroidInjector.Factory<SelectBudgetValueFragment> {
    }
}
