package app.fines.historydetails;

import e5.c_2;

import g6.a_2;

import fines.history.api.FinesPaymentHistoryApi;

import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter;

import app.fines.di2.FinesMessageNotifier;

/**
 * Builds a HistoryDetailPresenter from two providers, asking each provider for a value on every
 * get().
 */
public final class HistoryDetailPresenterFactory implements c_2<HistoryDetailPresenter> {
  private final a_2<FinesMessageNotifier> schedulerProvider;

  private final a_2<FinesPaymentHistoryApi> interactorProvider;

  public HistoryDetailPresenterFactory(a_2<FinesMessageNotifier> schedulerProvider, a_2<FinesPaymentHistoryApi> interactorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryDetailPresenter get() {
    // Argument order must match the constructor: the notifier comes first, then the history API.
    return newInstance(schedulerProvider.get(), interactorProvider.get());
  }

  public static HistoryDetailPresenterFactory create(
      a_2<FinesMessageNotifier> schedulerProvider,
      a_2<FinesPaymentHistoryApi> interactorProvider) {
    return new HistoryDetailPresenterFactory(schedulerProvider, interactorProvider);
  }

  /**
   * Static entry point, so callers holding plain instances can skip the providers.
   */
  public static HistoryDetailPresenter newInstance(FinesMessageNotifier finesMessageNotifier, FinesPaymentHistoryApi finesPaymentHistoryApi) {
    return new HistoryDetailPresenter(finesMessageNotifier, finesPaymentHistoryApi);
  }
}
