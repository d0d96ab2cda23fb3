/*
 * Declares the Dagger Android injector for PeriodDetailsFragment; the nested factory creates one
 * from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.periodDetails.view.PeriodDetailsFragment;

public interface PeriodDetailsFragmentSubcomponent  extends dagger.android.AndroidInjector<PeriodDetailsFragment> {
    interface PeriodDetailsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<PeriodDetailsFragment> {
    }
}
