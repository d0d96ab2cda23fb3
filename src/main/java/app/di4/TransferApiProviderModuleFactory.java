/*
 * Supplies a CardApi through TransferApiProviderModule.provideTransferApi, built from a HostConfig
 * and an OkHttpClient. Both come from providers that are resolved only when get() runs, the config
 * before the client.
 */
package app.di4;

import app.cards.client.CardApi;
import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.di.TransferApiProviderModule;

public final class TransferApiProviderModuleFactory implements Factory<CardApi> {
  private final TransferApiProviderModule module;

  private final Provider<HostConfig> configProvider;

  /**
   * Which OkHttpClient arrives here depends on the binding wired to this provider, and several
   * OkHttpClient factories exist in this package.
   */
  private final Provider<OkHttpClient> clientProvider;

  public TransferApiProviderModuleFactory(TransferApiProviderModule module,
      Provider<HostConfig> configProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CardApi get() {
    // Resolves both dependencies and calls the module on every invocation.
    return provideTransferApi(module, configProvider.get(), clientProvider.get());
  }

  public static TransferApiProviderModuleFactory create(TransferApiProviderModule module,
      Provider<HostConfig> configProvider, Provider<OkHttpClient> clientProvider) {
    return new TransferApiProviderModuleFactory(module, configProvider, clientProvider);
  }

  public static CardApi provideTransferApi(TransferApiProviderModule instance,
      HostConfig config, OkHttpClient client) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(config, client));
  }
}
