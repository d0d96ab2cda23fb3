/*
 * Builds a ThemeRepository from the App and an AccountPrefsManager through
 * AppModule.provideThemeResolver. It takes the same AccountPrefsManager type that ClientFactory2
 * produces and ServiceProviderFactory consumes.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.prefs.AccountPrefsManager;
import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;
import ui.theme.ThemeRepository;

public final class ServiceWithConfigFactory implements Factory<ThemeRepository> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<AccountPrefsManager> configProvider;

  public ServiceWithConfigFactory(AppModule module, Provider<App> appProvider,
      Provider<AccountPrefsManager> configProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ThemeRepository get() {
    // The App is read before the AccountPrefsManager, and both are read on every call.
    return provideThemeResolver(module, appProvider.get(), configProvider.get());
  }

  public static ServiceWithConfigFactory create(AppModule module, Provider<App> appProvider,
      Provider<AccountPrefsManager> configProvider) {
    return new ServiceWithConfigFactory(module, appProvider, configProvider);
  }

  public static ThemeRepository provideThemeResolver(AppModule instance, App app,
      AccountPrefsManager settingsResolver) {
    // A null ThemeRepository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeResolver(app, settingsResolver));
  }
}
