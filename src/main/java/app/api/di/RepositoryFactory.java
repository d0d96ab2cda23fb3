/*
 * Factory whose get() returns the SubscriptionApi from the module's getFinesBridge, and fails when
 * that result is null.
 */
package app.api.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import subscription.api.SubscriptionApi;

public final class RepositoryFactory implements Factory<SubscriptionApi> {
    /**
     * Held directly rather than behind a Provider, so every get() call asks this one module
     * instance.
     */
    private final FinesServiceProvider module;

    public RepositoryFactory(FinesServiceProvider module) {
        this.module = module;
    }

    public static RepositoryFactory create(FinesServiceProvider module) {
        return new RepositoryFactory(module);
    }

    public static SubscriptionApi getFinesBridge(FinesServiceProvider module) {
        // A null bridge throws; a new call reaches the module each
        // time.
        return Preconditions.checkNotNullFromProvides(module.getFinesBridge());
    }

    @Override
    public SubscriptionApi get() {
        return getFinesBridge(module);
    }
}
