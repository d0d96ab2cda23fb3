package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceid.DeviceIdSupplier;
import javax.inject.Provider;
import account.prefs.AppPreferences;
import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;

/**
 * Supplies the DeviceIdSupplier from the app and AppPreferences.
 */
public final class AppServiceFactory implements Factory<DeviceIdSupplier> {
  private final AppModule module;

  private final Provider<App> appProvider;

  /**
   * The field is named for Gson but holds an AppPreferences provider.
   */
  private final Provider<AppPreferences> gsonProvider;

  public AppServiceFactory(AppModule module, Provider<App> appProvider,
      Provider<AppPreferences> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceIdSupplier get() {
    return provideAppService(module, appProvider.get(), gsonProvider.get());
  }

  public static AppServiceFactory create(AppModule module, Provider<App> appProvider,
      Provider<AppPreferences> gsonProvider) {
    return new AppServiceFactory(module, appProvider, gsonProvider);
  }

  public static DeviceIdSupplier provideAppService(AppModule instance, App app, AppPreferences gson) {
    // Delegates to provideDeviceIdProvider; a null result fails here rather than at use.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdProvider(app, gson));
  }
}
