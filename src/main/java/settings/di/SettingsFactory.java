/*
 * Dagger factory for the main menu button mapper. get takes a title mapper from its provider and
 * hands it to the module's provideMainMenuButtonMapper, returning the module's result with no
 * caching.
 */
package settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.settings.menu.MainMenuButtonMapper;
import app.shopping.holder.MenuButtonTitleMapper;

import javax.inject.Provider;

import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;

public final class SettingsFactory implements Factory<MainMenuButtonMapper> {
    private final MobileApplicationSettingsModule module;
    /**
     * Supplies the MenuButtonTitleMapper and is read anew on every get.
     */
    private final Provider<MenuButtonTitleMapper> settingsProvider;

    public SettingsFactory(MobileApplicationSettingsModule module, Provider<MenuButtonTitleMapper> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsFactory create(MobileApplicationSettingsModule module,
                                         Provider<MenuButtonTitleMapper> settingsProvider) {
        return new SettingsFactory(module, settingsProvider);
    }

    public static MainMenuButtonMapper provideMainMenuButtonMapper(MobileApplicationSettingsModule module, MenuButtonTitleMapper settings) {
        MainMenuButtonMapper mainMenuButtonMapper = module.provideMainMenuButtonMapper(settings);
        // Throws a NullPointerException if the module returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(mainMenuButtonMapper);
    }

    @Override
    public MainMenuButtonMapper get() {
        return provideMainMenuButtonMapper(module, settingsProvider.get());
    }
}
