/*
 * Creates HistoryDetailPresenter instances from a FinesMessageNotifier and a
 * FinesPaymentHistoryApi. get() resolves both providers in that order, and newInstance calls the
 * presenter constructor with them.
 */
package app.fines.historydetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import fines.history.api.FinesPaymentHistoryApi;

import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter;

import app.fines.di2.FinesMessageNotifier;

public final class HistoryDetailPresenterFactory implements Factory<HistoryDetailPresenter> {
  /**
   * Yields the FinesMessageNotifier, the first constructor argument.
   */
  private final Provider<FinesMessageNotifier> schedulerProvider;

  /**
   * Yields the FinesPaymentHistoryApi, the second constructor argument.
   */
  private final Provider<FinesPaymentHistoryApi> interactorProvider;

  public HistoryDetailPresenterFactory(Provider<FinesMessageNotifier> schedulerProvider, Provider<FinesPaymentHistoryApi> interactorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryDetailPresenter get() {
    // Each call builds a new presenter, and no instance is kept.
    return newInstance(schedulerProvider.get(), interactorProvider.get());
  }

  public static HistoryDetailPresenterFactory create(
      Provider<FinesMessageNotifier> schedulerProvider,
      Provider<FinesPaymentHistoryApi> interactorProvider) {
    return new HistoryDetailPresenterFactory(schedulerProvider, interactorProvider);
  }

  public static HistoryDetailPresenter newInstance(FinesMessageNotifier finesMessageNotifier, FinesPaymentHistoryApi finesPaymentHistoryApi) {
    // Usable directly when both dependencies are already at hand.
    return new HistoryDetailPresenter(finesMessageNotifier, finesPaymentHistoryApi);
  }
}
