/*
 * Supplies ShoppingDependencies objects to Dagger, each built around a
 * ResourceFailureMessageProvider. create() or the constructor stores the provider, and get()
 * resolves it and forwards it to newInstance(), which calls the ShoppingDependencies constructor,
 * so each get() returns a new instance.
 */
package bonuses.di;

import app.common.messages.ResourceFailureMessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusesPresenterFactory implements Factory<ShoppingDependencies> {
    private final Provider<ResourceFailureMessageProvider> provider;

    public BonusesPresenterFactory(Provider<ResourceFailureMessageProvider> provider) {
        this.provider = provider;
    }

    public static BonusesPresenterFactory create(Provider<ResourceFailureMessageProvider> provider) {
        return new BonusesPresenterFactory(provider);
    }

    public static ShoppingDependencies newInstance(ResourceFailureMessageProvider provider) {
        return new ShoppingDependencies(provider);
    }

    @Override
    public ShoppingDependencies get() {
        return newInstance(provider.get());
    }
}
