package app.di4;

import app.ExchangeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying an ExchangeNavigator from the navigation module with no dependencies.
 */
public final class NavigationModule_ProvideNavigatorFactory implements Factory<ExchangeNavigator> {
    private final NavigationModule provider;

    public NavigationModule_ProvideNavigatorFactory(NavigationModule provider) {
        this.provider = provider;
    }

    public static NavigationModule_ProvideNavigatorFactory create(NavigationModule provider) {
        return new NavigationModule_ProvideNavigatorFactory(provider);
    }

    /**
     * A null navigator from the module throws NullPointerException.
     */
    public static ExchangeNavigator provideInstance(NavigationModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideNavigator());
    }

    @Override
    public ExchangeNavigator get() {
        return provideInstance(provider);
    }
}
