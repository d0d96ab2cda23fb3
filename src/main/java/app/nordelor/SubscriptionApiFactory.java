/*
 * Supplies the SubscriptionApi interface to Dagger by calling createSubscriptionsApi on the
 * NordeLorApiFactory module, using an OkHttpClient taken from its provider at each get().
 */
package app.nordelor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final NordeLorApiFactory apiFactory;

  private final Provider<OkHttpClient> client;

  public SubscriptionApiFactory(NordeLorApiFactory apiFactory,
      Provider<OkHttpClient> client) {
    this.apiFactory = apiFactory;
    this.client = client;
  }

  @Override
  public SubscriptionApi get() {
    return provideInstance(apiFactory, client.get());
  }

  public static SubscriptionApiFactory create(NordeLorApiFactory apiFactory,
      Provider<OkHttpClient> client) {
    return new SubscriptionApiFactory(apiFactory, client);
  }

  public static SubscriptionApi provideInstance(NordeLorApiFactory apiFactory,
      OkHttpClient client) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(apiFactory.createSubscriptionsApi(client));
  }
}
