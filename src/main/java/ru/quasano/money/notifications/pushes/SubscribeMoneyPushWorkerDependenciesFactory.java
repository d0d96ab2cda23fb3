package ru.quasano.money.notifications.pushes;

import account.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.converter.ApiClient;

/**
 * Dagger factory that builds a new SubscribeMoneyPushWorker.Factory on every get(). It
 * passes the providers themselves, not resolved values, so the worker factory can resolve the
 * client and preferences lazily.
 */
public final class SubscribeMoneyPushWorkerDependenciesFactory implements Factory<SubscribeMoneyPushWorker.Factory> {
    private final Provider<ApiClient> primaryProvider;
    private final Provider<AppPreferences> secondaryProvider;

    public SubscribeMoneyPushWorkerDependenciesFactory(Provider<ApiClient> provider, Provider<AppPreferences> provider2) {
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
    }

    public static SubscribeMoneyPushWorkerDependenciesFactory create(Provider<ApiClient> provider, Provider<AppPreferences> provider2) {
        return new SubscribeMoneyPushWorkerDependenciesFactory(provider, provider2);
    }

    /**
     * Static entry point so generated code can build the worker factory without holding a factory
     * instance.
     */
    public static SubscribeMoneyPushWorker.Factory newInstance(Provider<ApiClient> provider, Provider<AppPreferences> provider2) {
        return new SubscribeMoneyPushWorker.Factory(provider, provider2);
    }

    @Override
    public SubscribeMoneyPushWorker.Factory get() {
        return newInstance(this.primaryProvider, this.secondaryProvider);
    }
}
