/*
 * Declares the Dagger Android injector for MyBudgetsPeriodFragment; the nested factory type
 * creates one from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.myBudgets.presentation.MyBudgetsPeriodFragment;

public interface MyBudgetsPeriodFragmentSubcomponent extends dagger.android.AndroidInjector<MyBudgetsPeriodFragment> {
    interface MyBudgetsPeriodFragmentSubcomponentBuilder
            extends dagger.android.AndroidInjector.Factory<MyBudgetsPeriodFragment> {
    }

}
