/*
 * Supplies a HostConfig by passing a ConfigManager, pulled from storeProvider when get() runs, to
 * HostsModule.provideHostsProvider. The result is checked for null and not cached.
 */
package app.di4;

import app.config3.ConfigManager;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacadeFactory implements Factory<HostConfig> {
  private final HostsModule module;

  private final Provider<ConfigManager> storeProvider;

  public FacadeFactory(HostsModule module, Provider<ConfigManager> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static FacadeFactory create(HostsModule module, Provider<ConfigManager> storeProvider) {
    return new FacadeFactory(module, storeProvider);
  }

  public static HostConfig provideHostsProvider(HostsModule module, ConfigManager store) {
    return Preconditions.checkNotNullFromProvides(module.provideHostsProvider(store));
  }

  @Override
  public HostConfig get() {
    // The ConfigManager is fetched here, not in the constructor, so building this factory does not
    // create one.
    return provideHostsProvider(module, storeProvider.get());
  }
}
