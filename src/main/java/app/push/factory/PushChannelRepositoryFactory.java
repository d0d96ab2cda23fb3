/*
 * Produces PushChannelRepositoryImpl instances for Dagger from four Providers. get resolves all
 * four on every call and passes them to newInstance, which always constructs a new repository, so
 * the factory caches nothing itself. create is a static shortcut for the constructor.
 */
package app.push.factory;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import app.nordelor.NordeLorRetrofitApi;
import app.nordelor.SubscriptionApi;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.push.channel.PushChannelRepositoryImpl;

import string.source.StringSource;

public final class PushChannelRepositoryFactory implements Factory<PushChannelRepositoryImpl> {
  private final Provider<SdkPreferences> apiProvider;

  private final Provider<StringSource> tokenProvider;

  private final Provider<SubscriptionApi> contextProvider;

  private final Provider<NordeLorRetrofitApi> executorProvider;

  public PushChannelRepositoryFactory(Provider<SdkPreferences> apiProvider,
      Provider<StringSource> tokenProvider, Provider<SubscriptionApi> contextProvider,
      Provider<NordeLorRetrofitApi> executorProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  public static PushChannelRepositoryFactory create(Provider<SdkPreferences> apiProvider,
          Provider<StringSource> tokenProvider, Provider<SubscriptionApi> contextProvider,
          Provider<NordeLorRetrofitApi> executorProvider) {
    return new PushChannelRepositoryFactory(apiProvider, tokenProvider, contextProvider, executorProvider);
  }

  /**
   * Parameters are positional, and their names differ from the provider field names. For example,
   * the StringSource from tokenProvider becomes uuidRepository, and the SubscriptionApi from
   * contextProvider becomes context.
   */
  public static PushChannelRepositoryImpl newInstance(SdkPreferences preference,
      StringSource uuidRepository, SubscriptionApi context,
      NordeLorRetrofitApi executor) {
    return new PushChannelRepositoryImpl(preference, uuidRepository, context, executor);
  }

  @Override
  public PushChannelRepositoryImpl get() {
    // Providers are asked in argument order, SdkPreferences first and NordeLorRetrofitApi last, so
    // any side effects of their get calls happen in that order.
    return newInstance(apiProvider.get(), tokenProvider.get(), contextProvider.get(), executorProvider.get());
  }
}
