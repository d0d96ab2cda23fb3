/*
 * Supplies ExchangeNavigator by calling NavigationModule.provideNavigator(), which takes no
 * arguments. get() delegates to the static provideInstance, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import app.ExchangeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory5 implements Factory<ExchangeNavigator> {
    /**
     * This field holds the NavigationModule itself, not a Provider.
     */
    private final NavigationModule provider;

    public ProviderFactory5(NavigationModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory5 create(NavigationModule provider) {
        return new ProviderFactory5(provider);
    }

    public static ExchangeNavigator provideInstance(NavigationModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideNavigator());
    }

    @Override
    public ExchangeNavigator get() {
        return provideInstance(provider);
    }
}
