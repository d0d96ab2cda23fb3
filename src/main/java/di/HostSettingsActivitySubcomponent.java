/*
 * Dagger Android injector for HostSettingsActivity, built for each activity by its Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.dev.HostSettingsActivity;

public interface HostSettingsActivitySubcomponent extends AndroidInjector<HostSettingsActivity> {

    interface Factory extends AndroidInjector.Factory<HostSettingsActivity> {
    }
}
