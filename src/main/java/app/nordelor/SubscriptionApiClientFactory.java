/*
 * Supplies a NordeLorRetrofitApi to Dagger by asking the NordeLorApiFactory module to build the
 * subscription client from an OkHttpClient and a Gson instance. The module is held directly, while
 * the client and Gson come through providers and are resolved on each get().
 */
package app.nordelor;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SubscriptionApiClientFactory implements Factory<NordeLorRetrofitApi> {
  private final NordeLorApiFactory apiFactory;

  private final Provider<OkHttpClient> client;

  private final Provider<Gson> gson;

  public SubscriptionApiClientFactory(NordeLorApiFactory apiFactory,
      Provider<OkHttpClient> client, Provider<Gson> gson) {
    this.apiFactory = apiFactory;
    this.client = client;
    this.gson = gson;
  }

  @Override
  public NordeLorRetrofitApi get() {
    return provideInstance(apiFactory, client.get(), gson.get());
  }

  public static SubscriptionApiClientFactory create(NordeLorApiFactory apiFactory,
      Provider<OkHttpClient> client, Provider<Gson> gson) {
    return new SubscriptionApiClientFactory(apiFactory, client, gson);
  }

  public static NordeLorRetrofitApi provideInstance(NordeLorApiFactory apiFactory,
      OkHttpClient client, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if createSubscriptionApi returns
    // null, so a null client is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(apiFactory.createSubscriptionApi(client, gson));
  }
}
