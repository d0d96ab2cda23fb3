/*
 * Creates MigrationInteractorImpl straight through its constructor from a SubscriptionInteractor
 * and SdkPreferences. No module is involved, so there is no null check. Each get() resolves both
 * providers and returns a fresh instance, typed as the implementation class.
 */
package fines.subscriptions;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.domain.migration.documents.MigrationInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

public final class MigrationInteractorFactory implements dagger.internal.Factory<MigrationInteractorImpl> {
  private final javax.inject.Provider<SubscriptionInteractor> interactorProvider;

  private final javax.inject.Provider<SdkPreferences> preferencesProvider;

  public MigrationInteractorFactory(javax.inject.Provider<SubscriptionInteractor> interactorProvider,
      javax.inject.Provider<SdkPreferences> preferencesProvider) {
    this.interactorProvider = interactorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MigrationInteractorFactory create(
      javax.inject.Provider<SubscriptionInteractor> interactorProvider,
      javax.inject.Provider<SdkPreferences> preferencesProvider) {
    return new MigrationInteractorFactory(interactorProvider, preferencesProvider);
  }

  /**
   * Lets a caller build the interactor without a factory when both values are already at hand.
   */
  public static MigrationInteractorImpl newInstance(SubscriptionInteractor interactor,
      SdkPreferences preferences) {
    return new MigrationInteractorImpl(interactor, preferences);
  }

  @Override
  public MigrationInteractorImpl get() {
    // The subscription interactor is resolved before the preferences, matching the constructor's
    // order.
    return newInstance(interactorProvider.get(), preferencesProvider.get());
  }
}
