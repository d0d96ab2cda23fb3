/*
 * Dagger Android subcomponent that injects DocumentEditFragment. The nested Factory creates one
 * for each fragment instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;

@Subcomponent
public interface DocumentEditFragmentSubcomponent extends AndroidInjector<DocumentEditFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<DocumentEditFragment> {
	}
}
