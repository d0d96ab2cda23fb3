/*
 * Supplies a HostsConfigManager by calling HostsModule.provideHostsConfigManager, which needs no
 * inputs, on every get().
 */
package app.di4;

import app.hosts.HostsConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<HostsConfigManager> {
  private final HostsModule provider;

  public RepositoryFactory(HostsModule provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(HostsModule module) {
    return new RepositoryFactory(module);
  }

  public static HostsConfigManager provideHostsConfigManager(HostsModule module) {
    // checkNotNullFromProvides throws if the module returns null, so this never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideHostsConfigManager());
  }

  @Override
  public HostsConfigManager get() {
    return provideHostsConfigManager(provider);
  }
}
