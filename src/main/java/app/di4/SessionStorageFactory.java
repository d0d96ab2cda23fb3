/*
 * Supplies an AnalyticsListener by passing the App instance, resolved on each get(), to
 * AnalyticsSenderModule.provideAnalyticsSender. The result is returned after a null check.
 */
package app.di4;

import analytics4.AnalyticsListener;

import ru.quasano.money.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStorageFactory implements Factory<AnalyticsListener> {
  private final AnalyticsSenderModule module;

  private final Provider<App> appProvider;

  public SessionStorageFactory(AnalyticsSenderModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static SessionStorageFactory create(AnalyticsSenderModule module,
      Provider<App> appProvider) {
    return new SessionStorageFactory(module, appProvider);
  }

  public static AnalyticsListener provideAnalyticsSender(AnalyticsSenderModule module, App app) {
    // A null from the module is not let through; checkNotNullFromProvides throws instead.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsSender(app));
  }

  @Override
  public AnalyticsListener get() {
    // The App is fetched per call rather than stored, which leaves its lifetime to the provider.
    return provideAnalyticsSender(module, appProvider.get());
  }
}
