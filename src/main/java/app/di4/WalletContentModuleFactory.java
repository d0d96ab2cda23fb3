/*
 * Wraps a BarcodeRecognitionApi into a BarcodeRecognitionRepository through
 * WalletApiContentModule. The API it consumes is the type produced by
 * WalletContentModuleClientFactory in this package.
 */
package app.di4;

import app.barcode.BarcodeRecognitionApi;
import app.barcode.BarcodeRecognitionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.di.WalletApiContentModule;

public final class WalletContentModuleFactory implements Factory<BarcodeRecognitionRepository> {
  private final WalletApiContentModule module;

  /**
   * Provider of the BarcodeRecognitionApi, read only when get() runs.
   */
  private final Provider<BarcodeRecognitionApi> clientProvider;

  public WalletContentModuleFactory(WalletApiContentModule module,
      Provider<BarcodeRecognitionApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public BarcodeRecognitionRepository get() {
    // Each call fetches the API again and asks the module for a repository, and nothing is cached
    // here.
    return provideWalletApiContentRepository(module, clientProvider.get());
  }

  public static WalletContentModuleFactory create(WalletApiContentModule module,
      Provider<BarcodeRecognitionApi> clientProvider) {
    return new WalletContentModuleFactory(module, clientProvider);
  }

  public static BarcodeRecognitionRepository provideWalletApiContentRepository(WalletApiContentModule instance,
      BarcodeRecognitionApi client) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletApiContentRepository(client));
  }
}
