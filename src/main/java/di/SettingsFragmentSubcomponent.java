/*
 * Dagger Android injector for SettingsFragment; the nested Factory builds one per fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.fragments.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
}
