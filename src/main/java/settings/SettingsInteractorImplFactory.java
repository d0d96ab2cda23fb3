/*
 * Links the injection graph to SettingsInteractorImpl: create() wraps a provider, get() resolves
 * it and hands the value to newInstance, the one place the constructor is called.
 */
package settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.settings.SettingsInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

/**
 * {@link SettingsInteractorImpl} factory; each get() builds a new interactor around the current
 * subscription interactor.
 */
public final class SettingsInteractorImplFactory implements Factory<SettingsInteractorImpl> {
  private final Provider<SubscriptionInteractor> interactorProvider;

  public SettingsInteractorImplFactory(Provider<SubscriptionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsInteractorImpl get() {
    // The provider is read on every call rather than once at construction, so its scope decides
    // whether interactors share one SubscriptionInteractor.
    return newInstance(interactorProvider.get());
  }

  public static SettingsInteractorImplFactory create(
      Provider<SubscriptionInteractor> interactorProvider) {
    return new SettingsInteractorImplFactory(interactorProvider);
  }

  public static SettingsInteractorImpl newInstance(SubscriptionInteractor interactor) {
    return new SettingsInteractorImpl(interactor);
  }
}
