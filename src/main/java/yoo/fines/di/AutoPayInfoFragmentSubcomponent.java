/*
 * Dagger Android subcomponent that injects AutoPayInfoFragment. Its Factory takes the fragment
 * instance and needs no extra inputs.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo.AutoPayInfoFragment;

@Subcomponent
public interface AutoPayInfoFragmentSubcomponent extends AndroidInjector<AutoPayInfoFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<AutoPayInfoFragment> {
	}
}
