/*
 * Dagger Android subcomponent for AdditionalDataFragment. The empty Factory lets the dispatching
 * injector create it for each fragment instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;

@Subcomponent
public interface AdditionalDataFragmentSubcomponent extends AndroidInjector<AdditionalDataFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<AdditionalDataFragment> {
	}
}
