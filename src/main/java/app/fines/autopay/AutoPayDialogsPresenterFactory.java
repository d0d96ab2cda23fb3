/*
 * Creates AutoPayDialogsPresenter instances by constructor injection. Four providers are stored,
 * and each get() resolves all four and passes them to newInstance, which calls the presenter
 * constructor directly. No module is involved, so the argument order of newInstance must match the
 * presenter constructor: notifier, preferences, API, then migration interactor.
 */
package app.fines.autopay;

import dagger.internal.Factory;

import javax.inject.Provider;

import migration.MigrationInteractor;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsPresenter;

import app.fines.di2.FinesMessageNotifier;

public final class AutoPayDialogsPresenterFactory implements Factory<AutoPayDialogsPresenter> {
  /**
   * Yields the FinesMessageNotifier, the presenter's first constructor argument.
   */
  private final Provider<FinesMessageNotifier> schedulerProvider;

  /**
   * Yields the SdkPreferences, the second argument.
   */
  private final Provider<app.checkout.SdkPreferences> interactorProvider;

  private final Provider<DefaultAPI> apiProvider;

  /**
   * Yields the MigrationInteractor, the last argument.
   */
  private final Provider<MigrationInteractor> analyticsProvider;

  public AutoPayDialogsPresenterFactory(Provider<FinesMessageNotifier> schedulerProvider,
      Provider<app.checkout.SdkPreferences> interactorProvider, Provider<DefaultAPI> apiProvider,
      Provider<MigrationInteractor> analyticsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AutoPayDialogsPresenter get() {
    // A fresh presenter is built on every call, and no instance is reused.
    return newInstance(schedulerProvider.get(), interactorProvider.get(), apiProvider.get(), analyticsProvider.get());
  }

  public static AutoPayDialogsPresenterFactory create(Provider<FinesMessageNotifier> schedulerProvider,
      Provider<app.checkout.SdkPreferences> interactorProvider, Provider<DefaultAPI> apiProvider,
      Provider<MigrationInteractor> analyticsProvider) {
    return new AutoPayDialogsPresenterFactory(schedulerProvider, interactorProvider, apiProvider, analyticsProvider);
  }

  public static AutoPayDialogsPresenter newInstance(FinesMessageNotifier finesMessageNotifier,
      app.checkout.SdkPreferences preferences, DefaultAPI api, MigrationInteractor migrationInteractor) {
    // Can be called directly with ready dependencies, bypassing the providers entirely.
    return new AutoPayDialogsPresenter(finesMessageNotifier, preferences, api, migrationInteractor);
  }
}
