package app.api.di;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.data.push.PushSubscriberImpl;

import subscription.api.SubscriptionApi;

/**
 * Creates a new push subscriber on every get, wrapping the repository the provider yields.
 */
public final class PushSubscriberFactory implements c_2<PushSubscriberImpl> {
    private final a_2<SubscriptionApi> repositoryProvider;

    public PushSubscriberFactory(a_2<SubscriptionApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PushSubscriberFactory create(a_2<SubscriptionApi> repositoryProvider) {
        return new PushSubscriberFactory(repositoryProvider);
    }

    public static PushSubscriberImpl providePushSubscriber(SubscriptionApi repository) {
        return new PushSubscriberImpl(repository);
    }

    @Override
    public PushSubscriberImpl get() {
        // The repository is fetched from its provider per call, so its lifetime is set by that
        // provider.
        return providePushSubscriber(repositoryProvider.get());
    }
}
