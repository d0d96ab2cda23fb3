package app.di4;

import app.barcode.BarcodeRecognitionApi;
import app.barcode.BarcodeRecognitionRepository;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.di.WalletApiContentModule;

/**
 * Supplies a BarcodeRecognitionRepository built on a BarcodeRecognitionApi.
 * WalletContentModuleClientFactory can produce that API.
 */
public final class WalletContentModuleFactory implements c_2<BarcodeRecognitionRepository> {
  private final WalletApiContentModule module;

  private final a_2<BarcodeRecognitionApi> clientProvider;

  public WalletContentModuleFactory(WalletApiContentModule module,
      a_2<BarcodeRecognitionApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public BarcodeRecognitionRepository get() {
    return provideWalletContentApi(module, clientProvider.get());
  }

  public static WalletContentModuleFactory create(WalletApiContentModule module,
      a_2<BarcodeRecognitionApi> clientProvider) {
    return new WalletContentModuleFactory(module, clientProvider);
  }

  /**
   * Calls provideWalletApiContentRepository with the given API client.
   */
  public static BarcodeRecognitionRepository provideWalletContentApi(WalletApiContentModule instance,
      BarcodeRecognitionApi client) {
    return f_2.f(instance.provideWalletApiContentRepository(client));
  }
}
