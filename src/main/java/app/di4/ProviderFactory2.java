/*
 * Supplies WalletNavigator by calling FeatureModule.provideFeature(), which takes no arguments.
 * get() delegates to the static provideInstance, which throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import app.push.integration.WalletNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory2 implements Factory<WalletNavigator> {
    /**
     * This field holds the FeatureModule itself, not a Provider.
     */
    private final FeatureModule provider;

    public ProviderFactory2(FeatureModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory2 create(FeatureModule provider) {
        return new ProviderFactory2(provider);
    }

    public static WalletNavigator provideInstance(FeatureModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideFeature());
    }

    @Override
    public WalletNavigator get() {
        return provideInstance(provider);
    }
}
