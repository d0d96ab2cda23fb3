package app.api.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import subscription.api.SubscriptionApi;

/**
 * Supplies the module's fines bridge typed as a subscription API.
 */
public final class FinesBridgeFactory implements Factory<SubscriptionApi> {
    private final FinesServiceProvider module;

    public FinesBridgeFactory(FinesServiceProvider module) {
        this.module = module;
    }

    public static FinesBridgeFactory create(FinesServiceProvider module) {
        return new FinesBridgeFactory(module);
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
