/*
 * Declares the Dagger Android subcomponent that injects PaymentMethodListFragment. The empty
 * Factory lets Dagger build it for each fragment instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;

@Subcomponent
public interface PaymentMethodListFragmentSubcomponent extends AndroidInjector<PaymentMethodListFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<PaymentMethodListFragment> {
	}
}
