package app.di4;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import app.barcode.BarcodeRecognitionApi;
import app.hosts.HostConfig;

import ru.quasano.money.di.WalletApiContentModule;

/**
 * Supplies a BarcodeRecognitionApi from an OkHttpClient and a host config.
 */
public final class WalletContentModuleClientFactory implements c_2<BarcodeRecognitionApi> {
  private final WalletApiContentModule module;

  private final a_2<OkHttpClient> clientProvider;

  private final a_2<HostConfig> configProvider;

  public WalletContentModuleClientFactory(WalletApiContentModule module,
      a_2<OkHttpClient> clientProvider, a_2<HostConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BarcodeRecognitionApi get() {
    // The client comes before the config here, the reverse of TransferApiProviderModuleFactory's
    // order.
    return provideWalletApi(module, clientProvider.get(), configProvider.get());
  }

  public static WalletContentModuleClientFactory create(WalletApiContentModule module,
      a_2<OkHttpClient> clientProvider, a_2<HostConfig> configProvider) {
    return new WalletContentModuleClientFactory(module, clientProvider, configProvider);
  }

  /**
   * Static form of get(); the order must stay client, then config.
   */
  public static BarcodeRecognitionApi provideWalletApi(WalletApiContentModule instance,
      OkHttpClient client, HostConfig config) {
    return f_2.f(instance.provideWalletApiContentService(client, config));
  }
}
