/*
 * Dagger Android injector for SettingsActivity, created through the nested Builder, its
 * AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.SettingsActivity;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    interface Builder extends AndroidInjector.Factory<SettingsActivity> {
    }
}
