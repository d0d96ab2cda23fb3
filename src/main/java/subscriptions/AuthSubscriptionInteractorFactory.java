/*
 * Supplies an AuthSubscriptionInteractor to Dagger by holding five providers: the NordeLor API, a
 * string source, an async string supplier, SDK preferences and a scope name string. get() resolves
 * all five in declaration order and passes them to a new interactor, so each request can observe
 * whatever the providers return at that moment.
 */
package subscriptions;

import async.strings.AsyncStringSupplier;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import app.nordelor.NordeLorApi;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.AuthSubscriptionInteractor;

import string.source.StringSource;

public final class AuthSubscriptionInteractorFactory implements Factory<AuthSubscriptionInteractor> {
  private final Provider<NordeLorApi> nordeLorApi;

  private final Provider<StringSource> stringSource;

  private final Provider<AsyncStringSupplier> asyncStringSupplier;

  private final Provider<SdkPreferences> preferences;

  /**
   * A plain String provider, so the scope name is resolved through Dagger like the other
   * dependencies rather than fixed in this class.
   */
  private final Provider<String> scopeName;

  public AuthSubscriptionInteractorFactory(
      Provider<NordeLorApi> nordeLorApi, Provider<StringSource> stringSource,
      Provider<AsyncStringSupplier> asyncStringSupplier,
      Provider<SdkPreferences> preferences, Provider<String> scopeName) {
    this.nordeLorApi = nordeLorApi;
    this.stringSource = stringSource;
    this.asyncStringSupplier = asyncStringSupplier;
    this.preferences = preferences;
    this.scopeName = scopeName;
  }

  @Override
  public AuthSubscriptionInteractor get() {
    // Providers are called in constructor argument order, so a provider that fails stops the build
    // before later ones are resolved.
    return provideInstance(nordeLorApi.get(), stringSource.get(), asyncStringSupplier.get(), preferences.get(), scopeName.get());
  }

  public static AuthSubscriptionInteractorFactory create(
      Provider<NordeLorApi> nordeLorApi,
      Provider<StringSource> stringSource,
      Provider<AsyncStringSupplier> asyncStringSupplier,
      Provider<SdkPreferences> preferences, Provider<String> scopeName) {
    return new AuthSubscriptionInteractorFactory(nordeLorApi, stringSource, asyncStringSupplier, preferences, scopeName);
  }

  public static AuthSubscriptionInteractor provideInstance(
      NordeLorApi nordeLorApi,
      StringSource stringSource,
      AsyncStringSupplier asyncStringSupplier,
      SdkPreferences preferences, String scopeName) {
    // The static form lets callers that already hold the five values build the interactor without
    // going through providers.
    return new AuthSubscriptionInteractor(nordeLorApi, stringSource, asyncStringSupplier, preferences, scopeName);
  }
}
