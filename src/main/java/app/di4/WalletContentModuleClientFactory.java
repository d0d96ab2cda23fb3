/*
 * Builds a BarcodeRecognitionApi through WalletApiContentModule.provideWalletApiContentService
 * from an OkHttpClient and a HostConfig. The client comes first and the config second, the reverse
 * of the order used by the transfer API factory in this package.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.barcode.BarcodeRecognitionApi;
import app.hosts.HostConfig;

import ru.quasano.money.di.WalletApiContentModule;

public final class WalletContentModuleClientFactory implements Factory<BarcodeRecognitionApi> {
  private final WalletApiContentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HostConfig> configProvider;

  public WalletContentModuleClientFactory(WalletApiContentModule module,
      Provider<OkHttpClient> clientProvider, Provider<HostConfig> configProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BarcodeRecognitionApi get() {
    // Both providers are read on every call, the client before the config, and the module is
    // invoked anew.
    return provideWalletApi(module, clientProvider.get(), configProvider.get());
  }

  public static WalletContentModuleClientFactory create(WalletApiContentModule module,
      Provider<OkHttpClient> clientProvider, Provider<HostConfig> configProvider) {
    return new WalletContentModuleClientFactory(module, clientProvider, configProvider);
  }

  public static BarcodeRecognitionApi provideWalletApi(WalletApiContentModule instance,
      OkHttpClient client, HostConfig config) {
    // The module method's name differs from this helper's name. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletApiContentService(client, config));
  }
}
