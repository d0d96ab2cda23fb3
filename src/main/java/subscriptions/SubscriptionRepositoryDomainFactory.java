/*
 * Supplies a RemoteSubscriptionRepository to Dagger. It wraps a SubscriptionRepository
 * implementation together with a string source, an async string supplier, SDK preferences and a
 * scope name. Every dependency arrives as a provider and is resolved only inside get(), so
 * building the factory does not touch any of them. Each get() builds a new
 * RemoteSubscriptionRepository, with the arguments in the same order as the constructor.
 */
package subscriptions;

import async.strings.AsyncStringSupplier;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.RemoteSubscriptionRepository;

import string.source.StringSource;

public final class SubscriptionRepositoryDomainFactory implements Factory<RemoteSubscriptionRepository> {
  /**
   * The repository is typed by the SubscriptionRepository interface, so whichever implementation
   * Dagger binds is the one wrapped.
   */
  private final Provider<SubscriptionRepository> subscriptionRepository;
  private final Provider<StringSource> stringSource;

  private final Provider<AsyncStringSupplier> asyncStringSupplier;

  private final Provider<SdkPreferences> preferences;

  /**
   * Resolved as a plain String provider and passed through unchanged as the last constructor
   * argument.
   */
  private final Provider<String> scopeName;

  public SubscriptionRepositoryDomainFactory(Provider<SubscriptionRepository> subscriptionRepository,
                                             Provider<StringSource> stringSource,
                                             Provider<AsyncStringSupplier> asyncStringSupplier, Provider<SdkPreferences> preferences,
                                             Provider<String> scopeName) {
    this.subscriptionRepository = subscriptionRepository;
    this.stringSource = stringSource;
    this.asyncStringSupplier = asyncStringSupplier;
    this.preferences = preferences;
    this.scopeName = scopeName;
  }

  @Override
  public RemoteSubscriptionRepository get() {
    // Providers are called left to right, so a provider that fails stops construction before later
    // dependencies are resolved.
    return provideInstance(subscriptionRepository.get(), stringSource.get(), asyncStringSupplier.get(), preferences.get(), scopeName.get());
  }

  public static SubscriptionRepositoryDomainFactory create(Provider<SubscriptionRepository> subscriptionRepository, Provider<StringSource> stringSource,
                                                           Provider<AsyncStringSupplier> asyncStringSupplier,
                                                           Provider<SdkPreferences> preferences, Provider<String> scopeName) {
    return new SubscriptionRepositoryDomainFactory(subscriptionRepository, stringSource, asyncStringSupplier, preferences, scopeName);
  }

  public static RemoteSubscriptionRepository provideInstance(SubscriptionRepository subscriptionRepository, StringSource stringSource,
                                                             AsyncStringSupplier asyncStringSupplier, SdkPreferences preferences,
                                                             String scopeName) {
    // Returns a new instance on every call; any caching or sharing depends on the Dagger scope
    // applied around this factory.
    return new RemoteSubscriptionRepository(subscriptionRepository,
            stringSource, asyncStringSupplier, preferences, scopeName);
  }
}
