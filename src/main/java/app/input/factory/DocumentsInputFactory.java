/*
 * Builds DocumentsInputImpl objects for Dagger from two Providers supplied at construction. get
 * pulls a SubscriptionInteractor and a ConfigApi from the providers on every call and passes them
 * to newInstance, which constructs a new object each time. create and newInstance are static
 * routes to the same constructor and instance creation.
 */
package app.input.factory;

import network.api.di.ConfigApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.integration.impl.DocumentsInputImpl;

public final class DocumentsInputFactory implements Factory<DocumentsInputImpl> {
  private final Provider<SubscriptionInteractor> subscriptionProvider;

  private final Provider<ConfigApi> repositoryProvider;

  public DocumentsInputFactory(Provider<SubscriptionInteractor> subscriptionProvider,
                               Provider<ConfigApi> repositoryProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DocumentsInputFactory create(Provider<SubscriptionInteractor> subscriptionProvider,
      Provider<ConfigApi> repositoryProvider) {
    return new DocumentsInputFactory(subscriptionProvider, repositoryProvider);
  }

  public static DocumentsInputImpl newInstance(SubscriptionInteractor getSubscription,
                                               ConfigApi sdkConfiguration) {
    return new DocumentsInputImpl(getSubscription, sdkConfiguration);
  }

  @Override
  public DocumentsInputImpl get() {
    // Provider values are fetched only here, in argument order, so any scoping or caching is up to
    // the providers, and a provider failure comes out of get.
    return newInstance(subscriptionProvider.get(), repositoryProvider.get());
  }
}
