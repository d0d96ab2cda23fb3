/*
 * Creates a SubscriptionRepositoryImpl for Dagger, resolving the SubscriptionApi from its provider
 * on every get() and wrapping it in a new repository each time.
 */
package app.nordelor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepositoryFactory implements Factory<SubscriptionRepositoryImpl> {
  private final Provider<SubscriptionApi> api;

  public SubscriptionRepositoryFactory(Provider<SubscriptionApi> api) {
    this.api = api;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    return provideInstance(api.get());
  }

  public static SubscriptionRepositoryFactory create(Provider<SubscriptionApi> api) {
    return new SubscriptionRepositoryFactory(api);
  }

  public static SubscriptionRepositoryImpl provideInstance(SubscriptionApi api) {
    return new SubscriptionRepositoryImpl(api);
  }
}
