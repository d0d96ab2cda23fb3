/*
 * Dagger factory for the SMS validation presenter that keeps one provider per presenter
 * constructor argument. On get() it resolves all five providers in constructor order: confirm
 * data, notifier, preferences, API and migration interactor. It then passes them to newInstance.
 * The static create and newInstance let callers build the factory or the presenter directly,
 * without going through get().
 */
package sms;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import migration.MigrationInteractor;
import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationPresenter;

/**
 * Supplies SMSValidationPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class SmsValidationPresenterFactory implements Factory<SMSValidationPresenter> {
  private final Provider<ConfirmData> confirmDataProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<SdkPreferences> preferenceProvider;

  private final Provider<DefaultAPI> defaultApiProvider;

  private final Provider<MigrationInteractor> migrationInteractorProvider;

  /**
   * The providers are only stored, and none is resolved until get() runs, so building the factory
   * does not touch any dependency.
   */
  public SmsValidationPresenterFactory(Provider<ConfirmData> confirmDataProvider, Provider<FinesMessageNotifier> routerProvider, Provider<SdkPreferences> preferenceProvider, Provider<DefaultAPI> defaultApiProvider, Provider<MigrationInteractor> migrationInteractorProvider) {
    this.confirmDataProvider = confirmDataProvider;
    this.routerProvider = routerProvider;
    this.preferenceProvider = preferenceProvider;
    this.defaultApiProvider = defaultApiProvider;
    this.migrationInteractorProvider = migrationInteractorProvider;
  }

  @Override
  public SMSValidationPresenter get() {
    // Java evaluates the arguments left to right, so confirmDataProvider.get() runs first, and a
    // provider that throws stops the build before the later providers are asked.
    return newInstance(confirmDataProvider.get(), routerProvider.get(), preferenceProvider.get(), defaultApiProvider.get(), migrationInteractorProvider.get());
  }

  public static SmsValidationPresenterFactory create(Provider<ConfirmData> confirmDataProvider, Provider<FinesMessageNotifier> routerProvider, Provider<SdkPreferences> preferenceProvider, Provider<DefaultAPI> defaultApiProvider, Provider<MigrationInteractor> migrationInteractorProvider) {
    return new SmsValidationPresenterFactory(confirmDataProvider, routerProvider, preferenceProvider, defaultApiProvider, migrationInteractorProvider);
  }

  /**
   * This is a plain constructor call with no caching, so each call returns a distinct presenter.
   */
  public static SMSValidationPresenter newInstance(ConfirmData confirmData, FinesMessageNotifier router, SdkPreferences preference, DefaultAPI defaultApi, MigrationInteractor migrationInteractor) {
    return new SMSValidationPresenter(confirmData, router, preference, defaultApi, migrationInteractor);
  }
}
