/*
 * Dagger Android injector for RegionSelectionActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.regionSelection.RegionSelectionActivity;

public interface RegionSelectionActivitySubcomponent extends AndroidInjector<RegionSelectionActivity> {

    interface Builder extends AndroidInjector.Factory<RegionSelectionActivity> {
    }
}
