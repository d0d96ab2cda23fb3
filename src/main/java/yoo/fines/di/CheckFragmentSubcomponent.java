/*
 * Dagger Android subcomponent that performs member injection for CheckFragment, built through its
 * empty Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;

@Subcomponent
public interface CheckFragmentSubcomponent extends AndroidInjector<CheckFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<CheckFragment> {

	}
}
