/*
 * Supplies SharedPreferences from RemoteConfigProviderModule.provideRemoteConfigPreferences, using
 * the App read from its provider. Its static method is named providePreferences but forwards to
 * provideRemoteConfigPreferences.
 */
package app.di4;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.App;
import ru.quasano.money.di.RemoteConfigProviderModule;

public final class RemoteConfigPreferencesFactory implements Factory<SharedPreferences> {
  private final RemoteConfigProviderModule module;

  private final Provider<App> appProvider;

  public RemoteConfigPreferencesFactory(RemoteConfigProviderModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // Reads the App on every call, so each get() runs the module method again.
    return providePreferences(module, appProvider.get());
  }

  public static RemoteConfigPreferencesFactory create(RemoteConfigProviderModule module,
      Provider<App> appProvider) {
    return new RemoteConfigPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providePreferences(RemoteConfigProviderModule instance,
      App app) {
    // A null from the module throws a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigPreferences(app));
  }
}
