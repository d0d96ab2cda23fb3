/*
 * Member-injection subcomponent for AutoPayNameFragment. Dagger generates the implementation and
 * creates it through the empty Factory on each injection.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname.AutoPayNameFragment;

@Subcomponent
public interface AutoPayNameFragmentSubcomponent extends AndroidInjector<AutoPayNameFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<AutoPayNameFragment> {
	}
}
