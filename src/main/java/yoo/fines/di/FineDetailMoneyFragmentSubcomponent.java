/*
 * Dagger Android subcomponent for FineDetailMoneyFragment. The empty Factory lets the dispatching
 * injector build it per fragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;

@Subcomponent
public interface FineDetailMoneyFragmentSubcomponent extends AndroidInjector<FineDetailMoneyFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FineDetailMoneyFragment> {
	}
}
