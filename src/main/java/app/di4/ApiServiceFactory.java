/*
 * Supplies a SessionProvider by pulling an App, a Gson and an AppPreferences from three providers
 * and passing them, with the stored AppModule, to the module's provideAccountStorage. Both get()
 * and the static method end in the same null check, so a null from the module throws a
 * NullPointerException on either path.
 */
package app.di4;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.prefs.AppPreferences;
import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;
import app.session.SessionProvider;

/**
 * Builds a SessionProvider from the app, Gson and AppPreferences.
 */
public final class ApiServiceFactory implements Factory<SessionProvider> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> clientProvider;

  public ApiServiceFactory(AppModule module, Provider<App> appProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> clientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionProvider get() {
    // Every call fetches all three dependencies again and reruns the module method. The factory
    // keeps no instance, so any reuse depends on the providers or on whatever wraps this binding.
    return provideAccountStorage(module, appProvider.get(), gsonProvider.get(), clientProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<App> appProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> clientProvider) {
    return new ApiServiceFactory(module, appProvider, gsonProvider, clientProvider);
  }

  public static SessionProvider provideAccountStorage(AppModule instance, App app, Gson gson,
      AppPreferences client) {
    // Delegates to provideAccountStorage.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStorage(app, gson, client));
  }
}
