/*
 * Dagger factory for the settings store: get delegates to the module's provideSettingsStore on
 * every call, needs no providers and caches nothing here.
 */
package settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.settings.menu.SettingsStore;

import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;

public final class PreferencesFactory implements Factory<SettingsStore> {
    private final MobileApplicationSettingsModule module;

    public PreferencesFactory(MobileApplicationSettingsModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(MobileApplicationSettingsModule module) {
        return new PreferencesFactory(module);
    }

    public static SettingsStore provideStore(MobileApplicationSettingsModule module) {
        SettingsStore settingsStore = module.provideSettingsStore();
        // A null from the module fails here with a NullPointerException instead of reaching the
        // places it is injected.
        return Preconditions.checkNotNullFromProvides(settingsStore);
    }

    @Override
    public SettingsStore get() {
        return provideStore(module);
    }
}
