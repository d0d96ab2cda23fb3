/*
 * Member-injection subcomponent for FineNumberFragment. Dagger builds it through its Factory,
 * which takes only the fragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;

@Subcomponent
public interface FineNumberFragmentSubcomponent extends AndroidInjector<FineNumberFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FineNumberFragment> {
	}
}
