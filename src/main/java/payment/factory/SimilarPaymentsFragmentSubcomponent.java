/*
 * Declares an injector for SimilarPaymentsFragment; its nested Builder creates one for each
 * fragment instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.similarPayments.SimilarPaymentsFragment;

public interface SimilarPaymentsFragmentSubcomponent extends AndroidInjector<SimilarPaymentsFragment> {

    interface Builder extends AndroidInjector.Factory<SimilarPaymentsFragment> {
    }
}
