/*
 * Wires a ConfigManager out of HostsModule.provideHostsManager. get() resolves its two providers
 * and passes them, in that order, to the static helper, which rejects a null module result.
 */
package app.di4;

import app.config3.ConfigManager;

import app.hosts.HostsConfigManager;

import debug.hosts.GarroTroRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConfigManager from a GarroTroRepository and a HostsConfigManager; both are taken
 * fresh from their providers on each get(), so repeated calls may build separate managers.
 */
public final class SessionFactory implements Factory<ConfigManager> {
  private final HostsModule module;

  /**
   * Yields the GarroTroRepository passed to the module as its first argument, called token at the
   * call sites.
   */
  private final Provider<GarroTroRepository> tokenProvider;

  /**
   * Yields the HostsConfigManager passed as the second argument. RepositoryFactory in this package
   * is one factory that supplies this type.
   */
  private final Provider<HostsConfigManager> repositoryProvider;

  public SessionFactory(HostsModule module, Provider<GarroTroRepository> tokenProvider,
      Provider<HostsConfigManager> repositoryProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SessionFactory create(HostsModule module, Provider<GarroTroRepository> tokenProvider,
      Provider<HostsConfigManager> repositoryProvider) {
    return new SessionFactory(module, tokenProvider, repositoryProvider);
  }

  public static ConfigManager provideHostsManager(HostsModule module, GarroTroRepository token,
      HostsConfigManager repository) {
    return Preconditions.checkNotNullFromProvides(module.provideHostsManager(token, repository));
  }

  @Override
  public ConfigManager get() {
    return provideHostsManager(module, tokenProvider.get(), repositoryProvider.get());
  }
}
