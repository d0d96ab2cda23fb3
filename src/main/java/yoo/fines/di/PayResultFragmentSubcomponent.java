/*
 * Dagger Android subcomponent for PayResultFragment. Dagger generates it and creates it via the
 * nested Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;

@Subcomponent
public interface PayResultFragmentSubcomponent extends AndroidInjector<PayResultFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<PayResultFragment> {
	}
}
