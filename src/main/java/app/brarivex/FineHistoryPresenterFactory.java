/*
 * Builds FineHistoryPresenter objects for dagger from three providers. get reads each provider
 * once per call and passes the three values to newInstance in the order api, router, repository.
 * newInstance just calls the presenter constructor, and create wraps the providers in a new
 * factory. Nothing is cached, so each get call returns a new presenter.
 */
package app.brarivex;

import app.fines.di2.FinesMessageNotifier;
import async.strings.AsyncStringSupplier;
import dagger.internal.Factory;
import fines.history.api.FinesPaymentHistoryApi;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter;

/**
 * Supplies FineHistoryPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class FineHistoryPresenterFactory implements Factory<FineHistoryPresenter> {
  /**
   * The providers themselves are kept, not their values, so each get call asks them again and uses
   * whatever they supply at that moment.
   */
  private final Provider<FinesPaymentHistoryApi> apiProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<AsyncStringSupplier> repositoryProvider;

  public FineHistoryPresenterFactory(Provider<FinesPaymentHistoryApi> apiProvider, Provider<FinesMessageNotifier> routerProvider, Provider<AsyncStringSupplier> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FineHistoryPresenter get() {
    return newInstance(apiProvider.get(), routerProvider.get(), repositoryProvider.get());
  }

  public static FineHistoryPresenterFactory create(Provider<FinesPaymentHistoryApi> apiProvider, Provider<FinesMessageNotifier> routerProvider, Provider<AsyncStringSupplier> repositoryProvider) {
    return new FineHistoryPresenterFactory(apiProvider, routerProvider, repositoryProvider);
  }

  /**
   * Needs no providers and adds nothing to the constructor call, so it serves callers that already
   * hold the three dependencies.
   */
  public static FineHistoryPresenter newInstance(FinesPaymentHistoryApi api, FinesMessageNotifier router, AsyncStringSupplier repository) {
    return new FineHistoryPresenter(api, router, repository);
  }
}
