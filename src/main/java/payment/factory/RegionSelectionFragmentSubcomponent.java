/*
 * Declares an injector for RegionSelectionFragment; its nested Builder is the factory creating one
 * for each fragment instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.regionSelection.RegionSelectionFragment;

public interface RegionSelectionFragmentSubcomponent extends AndroidInjector<RegionSelectionFragment> {

    interface Builder extends AndroidInjector.Factory<RegionSelectionFragment> {
    }
}
