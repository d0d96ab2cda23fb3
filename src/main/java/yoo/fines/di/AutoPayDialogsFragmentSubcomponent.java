/*
 * Declares the member-injection subcomponent for AutoPayDialogsFragment. Dagger generates it and
 * builds it through the nested Factory for each injection.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;

@Subcomponent
public interface AutoPayDialogsFragmentSubcomponent extends AndroidInjector<AutoPayDialogsFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<AutoPayDialogsFragment> {
	}
}
