/*
 * Declares the Dagger Android injector for MyBudgetsActivity, plus a nested factory creating it
 * from an activity instance.
 */
package app.network;

import ru.quasano.money.pfm.periodBudgets.myBudgets.presentation.MyBudgetsActivity;

public interface MyBudgetsActivitySubcomponent extends dagger.android.AndroidInjector<MyBudgetsActivity> {
    interface MyBudgetsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<MyBudgetsActivity> {
    }
}
