/*
 * Dagger Android injector for PaymentFragment; its nested Factory creates one per fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.PaymentFragment;

public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentFragment> {
    }
}
