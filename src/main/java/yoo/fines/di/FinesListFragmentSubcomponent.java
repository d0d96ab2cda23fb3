/*
 * Dagger Android subcomponent that injects FinesListFragment. It is created by the empty Factory
 * for each instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;

@Subcomponent
public interface FinesListFragmentSubcomponent extends AndroidInjector<FinesListFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FinesListFragment> {
	}
}
