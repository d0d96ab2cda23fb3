/*
 * Declares the member-injection subcomponent for FirstTimeFragment. Dagger generates it and its
 * Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;

@Subcomponent
public interface FirstTimeFragmentSubcomponent extends AndroidInjector<FirstTimeFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FirstTimeFragment> {
	}
}
