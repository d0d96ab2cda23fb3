/*
 * Declares the member-injection subcomponent for DocumentAddFragment. Dagger supplies the
 * implementation and its Factory for each injection.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;

@Subcomponent
public interface DocumentAddFragmentSubcomponent extends AndroidInjector<DocumentAddFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<DocumentAddFragment> {
	}
}
