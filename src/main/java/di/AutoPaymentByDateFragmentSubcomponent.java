/*
 * Dagger Android injector for AutoPaymentByDateFragment; Factory builds a separate one for each
 * fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.velviren.view.AutoPaymentByDateFragment;

public interface AutoPaymentByDateFragmentSubcomponent extends AndroidInjector<AutoPaymentByDateFragment> {

    interface Factory extends AndroidInjector.Factory<AutoPaymentByDateFragment> {
    }
}
