/*
 * Member-injection subcomponent for SettingsFragment. Dagger builds it through the empty Factory
 * for each fragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;

@Subcomponent
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<SettingsFragment> {
	}
}
