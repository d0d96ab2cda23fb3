/*
 * Factory that wraps a SubscriptionApi from its provider in a new PushSubscriberImpl. The get()
 * method fetches the dependency and delegates to the static providePushSubscriber, which callers
 * can also use directly with an instance they already hold.
 */
package app.api.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.push.PushSubscriberImpl;

import subscription.api.SubscriptionApi;

public final class PushSubscriberFactory implements Factory<PushSubscriberImpl> {
    private final Provider<SubscriptionApi> repositoryProvider;

    public PushSubscriberFactory(Provider<SubscriptionApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PushSubscriberFactory create(Provider<SubscriptionApi> repositoryProvider) {
        return new PushSubscriberFactory(repositoryProvider);
    }

    public static PushSubscriberImpl providePushSubscriber(SubscriptionApi repository) {
        return new PushSubscriberImpl(repository);
    }

    @Override
    public PushSubscriberImpl get() {
        // Nothing is cached, so each call produces a distinct PushSubscriberImpl.
        return providePushSubscriber(repositoryProvider.get());
    }
}
