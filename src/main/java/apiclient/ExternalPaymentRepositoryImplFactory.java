/*
 * Supplies ExternalPaymentRepositoryImpl instances through dagger's Factory contract. get() reads
 * the current ApiClient and ExternalPaymentStorage from their providers and passes them to
 * newInstance, which holds the only constructor call. create() only wraps the two providers, and
 * newInstance can be called directly with dependencies already in hand.
 */
package apiclient;

import com.yandex.money.api.net.clients.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.external.ExternalPaymentStorage;

/**
 * Builds a new ExternalPaymentRepositoryImpl on every get() from the API client and the storage of
 * the pending payment.
 */
public final class ExternalPaymentRepositoryImplFactory implements Factory<ExternalPaymentRepositoryImpl> {
  /**
   * Read on every get(), so each repository takes whichever client this provider returns at that
   * moment.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ExternalPaymentStorage> storageProvider;

  public ExternalPaymentRepositoryImplFactory(Provider<ApiClient> apiClientProvider,
      Provider<ExternalPaymentStorage> storageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ExternalPaymentRepositoryImpl get() {
    return newInstance(apiClientProvider.get(), storageProvider.get());
  }

  public static ExternalPaymentRepositoryImplFactory create(Provider<ApiClient> apiClientProvider,
      Provider<ExternalPaymentStorage> storageProvider) {
    return new ExternalPaymentRepositoryImplFactory(apiClientProvider, storageProvider);
  }

  public static ExternalPaymentRepositoryImpl newInstance(ApiClient apiClient, ExternalPaymentStorage storage) {
    return new ExternalPaymentRepositoryImpl(apiClient, storage);
  }
}
