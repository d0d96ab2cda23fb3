/*
 * Supplies a SubscriptionInteractor to Dagger by combining an AuthSubscriptionInteractor, a
 * RemoteSubscriptionRepository and SDK preferences. The create method wraps the three providers in
 * a factory, and each get() resolves them and builds a new interactor.
 */
package subscriptions;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.AuthSubscriptionInteractor;
import ru.quasano.sdk.fines.domain.subscription.RemoteSubscriptionRepository;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

public final class SubscriptionInteractorFactory implements Factory<SubscriptionInteractor> {
  private final Provider<AuthSubscriptionInteractor> authInteractor;

  /**
   * The field is named localRepository but holds a RemoteSubscriptionRepository provider, and that
   * value is passed as the interactor's second argument.
   */
  private final Provider<RemoteSubscriptionRepository> localRepository;

  private final Provider<SdkPreferences> preferences;

  public SubscriptionInteractorFactory(Provider<AuthSubscriptionInteractor> authInteractor,
      Provider<RemoteSubscriptionRepository> localRepository,
      Provider<SdkPreferences> preferences) {
    this.authInteractor = authInteractor;
    this.localRepository = localRepository;
    this.preferences = preferences;
  }

  @Override
  public SubscriptionInteractor get() {
    // All three providers are resolved on every call, so the interactor depends on their scoping
    // for shared instances.
    return provideInstance(authInteractor.get(), localRepository.get(), preferences.get());
  }

  public static SubscriptionInteractorFactory create(
      Provider<AuthSubscriptionInteractor> authInteractor,
      Provider<RemoteSubscriptionRepository> localRepository,
      Provider<SdkPreferences> preferences) {
    return new SubscriptionInteractorFactory(authInteractor, localRepository, preferences);
  }

  public static SubscriptionInteractor provideInstance(AuthSubscriptionInteractor authInteractor,
      RemoteSubscriptionRepository localRepository, SdkPreferences preferences) {
    return new SubscriptionInteractor(authInteractor, localRepository, preferences);
  }
}
