/*
 * Dagger Android injector for SimplePaymentFragment; the nested Factory creates one for each
 * fragment instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.SimplePaymentFragment;

public interface SimplePaymentFragmentSubcomponent extends AndroidInjector<SimplePaymentFragment> {

    interface Factory extends AndroidInjector.Factory<SimplePaymentFragment> {
    }
}
