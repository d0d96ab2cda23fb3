/*
 * Dagger Android subcomponent that injects PaymentsWithoutTokenFragment. Its Factory receives only
 * the fragment instance and is used by the dispatching injector to build one per fragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;

@Subcomponent
public interface PaymentsWithoutTokenFragmentSubcomponent extends AndroidInjector<PaymentsWithoutTokenFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<PaymentsWithoutTokenFragment> {
	}
}
