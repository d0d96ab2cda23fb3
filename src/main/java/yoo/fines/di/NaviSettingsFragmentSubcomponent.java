/*
 * Declares the member-injection subcomponent for NaviSettingsFragment. Dagger generates the
 * implementation and creates it through the Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;

@Subcomponent
public interface NaviSettingsFragmentSubcomponent extends AndroidInjector<NaviSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NaviSettingsFragment> {

    }
}
