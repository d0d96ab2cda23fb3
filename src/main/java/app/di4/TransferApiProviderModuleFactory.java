package app.di4;

import app.cards.client.CardApi;
import app.hosts.HostConfig;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import ru.quasano.money.di.TransferApiProviderModule;

/**
 * Supplies a CardApi from the transfer module. A host config and an OkHttpClient are read from
 * providers on each get().
 */
public final class TransferApiProviderModuleFactory implements c_2<CardApi> {
  private final TransferApiProviderModule module;

  private final a_2<HostConfig> configProvider;

  private final a_2<OkHttpClient> clientProvider;

  public TransferApiProviderModuleFactory(TransferApiProviderModule module,
      a_2<HostConfig> configProvider, a_2<OkHttpClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CardApi get() {
    // The config comes before the client, matching the module method's parameter order.
    return provideTransferApi(module, configProvider.get(), clientProvider.get());
  }

  public static TransferApiProviderModuleFactory create(TransferApiProviderModule module,
      a_2<HostConfig> configProvider, a_2<OkHttpClient> clientProvider) {
    return new TransferApiProviderModuleFactory(module, configProvider, clientProvider);
  }

  /**
   * Static form of get() for callers that already hold the config and the client.
   */
  public static CardApi provideTransferApi(TransferApiProviderModule instance,
      HostConfig config, OkHttpClient client) {
    return f_2.f(instance.provideTransferApi(config, client));
  }
}
