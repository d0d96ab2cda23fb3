package app.fines.autopay;

import e5.c_2;

import g6.a_2;

import migration.MigrationInteractor;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;

import app.fines.di2.FinesMessageNotifier;

/**
 * Builds an AutoPayDialogsPresenter from four providers. The field names do not describe their
 * types, so go by the types.
 */
public final class AutoPayDialogsPresenterFactory implements c_2<AutoPayDialogsPresenter> {
  private final a_2<FinesMessageNotifier> schedulerProvider;

  private final a_2<app.checkout.SdkPreferences> interactorProvider;

  private final a_2<DefaultAPI> apiProvider;

  private final a_2<MigrationInteractor> analyticsProvider;

  public AutoPayDialogsPresenterFactory(a_2<FinesMessageNotifier> schedulerProvider,
      a_2<app.checkout.SdkPreferences> interactorProvider, a_2<DefaultAPI> apiProvider,
      a_2<MigrationInteractor> analyticsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AutoPayDialogsPresenter get() {
    // The order of the values must match newInstance: notifier, preferences, API, then migration
    // interactor.
    return newInstance(schedulerProvider.get(), interactorProvider.get(), apiProvider.get(), analyticsProvider.get());
  }

  public static AutoPayDialogsPresenterFactory create(a_2<FinesMessageNotifier> schedulerProvider,
      a_2<app.checkout.SdkPreferences> interactorProvider, a_2<DefaultAPI> apiProvider,
      a_2<MigrationInteractor> analyticsProvider) {
    return new AutoPayDialogsPresenterFactory(schedulerProvider, interactorProvider, apiProvider, analyticsProvider);
  }

  /**
   * Swapping two arguments of the same type here would compile unnoticed, so keep this order in
   * step with the constructor.
   */
  public static AutoPayDialogsPresenter newInstance(FinesMessageNotifier finesMessageNotifier,
      app.checkout.SdkPreferences preferences, DefaultAPI api, MigrationInteractor migrationInteractor) {
    return new AutoPayDialogsPresenter(finesMessageNotifier, preferences, api, migrationInteractor);
  }
}
