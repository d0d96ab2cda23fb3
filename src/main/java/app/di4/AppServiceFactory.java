/*
 * Supplies a DeviceIdSupplier by passing the App and AppPreferences from two providers, with the
 * stored AppModule, to provideDeviceIdProvider. The constructor and create() only store their
 * arguments, and nothing is resolved until get() runs.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceid.DeviceIdSupplier;
import javax.inject.Provider;
import account.prefs.AppPreferences;
import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;

public final class AppServiceFactory implements Factory<DeviceIdSupplier> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AppServiceFactory(AppModule module, Provider<App> appProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceIdSupplier get() {
    // The App provider is read before the preferences provider, and both are read on every call.
    return provideDeviceIdProvider(module, appProvider.get(), preferencesProvider.get());
  }

  public static AppServiceFactory create(AppModule module, Provider<App> appProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AppServiceFactory(module, appProvider, preferencesProvider);
  }

  /**
   * Can be called without a factory instance. A null from the module throws a NullPointerException
   * instead of being returned.
   */
  public static DeviceIdSupplier provideDeviceIdProvider(AppModule instance, App app, AppPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdProvider(app, preferences));
  }
}
