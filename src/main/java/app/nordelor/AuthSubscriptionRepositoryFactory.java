/*
 * Builds an AuthSubscriptionRepositoryImpl for Dagger from a SubscriptionApi and SdkPreferences.
 * It holds providers, so neither dependency is resolved until get() is called.
 */
package app.nordelor;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.subscription.AuthSubscriptionRepositoryImpl;

public final class AuthSubscriptionRepositoryFactory implements Factory<AuthSubscriptionRepositoryImpl> {
  private final Provider<SubscriptionApi> api;

  private final Provider<SdkPreferences> preference;

  public AuthSubscriptionRepositoryFactory(Provider<SubscriptionApi> api,
      Provider<SdkPreferences> preference) {
    this.api = api;
    this.preference = preference;
  }

  @Override
  public AuthSubscriptionRepositoryImpl get() {
    // Each call pulls values from both providers and constructs a new repository; whether the API
    // and preferences are shared instances depends on how those providers are scoped.
    return provideInstance(api.get(), preference.get());
  }

  public static AuthSubscriptionRepositoryFactory create(Provider<SubscriptionApi> api,
      Provider<SdkPreferences> preference) {
    return new AuthSubscriptionRepositoryFactory(api, preference);
  }

  public static AuthSubscriptionRepositoryImpl provideInstance(SubscriptionApi api,
      SdkPreferences preference) {
    return new AuthSubscriptionRepositoryImpl(api, preference);
  }
}
