/*
 * Declares the Dagger Android injector for PeriodDetailsActivity, plus a nested factory creating
 * it from an activity instance.
 */
package app.network;

import ru.quasano.money.pfm.periodDetails.PeriodDetailsActivity;

public interface PeriodDetailsActivitySubcomponent extends dagger.android.AndroidInjector<PeriodDetailsActivity> {
    interface PeriodDetailsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<PeriodDetailsActivity> {
    }
}
