/*
 * Supplies a SharedPreferences instance through
 * RemoteConfigProviderModule.provideViewsMarkerPreferences, taking the App from its provider when
 * get() runs. It returns the same type as RemoteConfigPreferencesFactory but calls a different
 * module method, so the choice of factory decides which method builds the result.
 */
package app.di4;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.App;
import ru.quasano.money.di.RemoteConfigProviderModule;

public final class RemoteConfigDebugPreferencesFactory implements Factory<SharedPreferences> {
  private final RemoteConfigProviderModule module;

  private final Provider<App> appProvider;

  public RemoteConfigDebugPreferencesFactory(RemoteConfigProviderModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The App is fetched and the module method run on every call, and no instance is kept here.
    return provideViewsMarkerPreferences(module, appProvider.get());
  }

  public static RemoteConfigDebugPreferencesFactory create(RemoteConfigProviderModule module,
      Provider<App> appProvider) {
    return new RemoteConfigDebugPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideViewsMarkerPreferences(RemoteConfigProviderModule instance,
      App app) {
    // Null results are rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideViewsMarkerPreferences(app));
  }
}
