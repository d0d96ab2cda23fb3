/*
 * Dagger Android injector for MobileFragment; the nested Factory makes one per fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.MobileFragment;

public interface MobileFragmentSubcomponent extends AndroidInjector<MobileFragment> {

    interface Factory extends AndroidInjector.Factory<MobileFragment> {
    }
}
