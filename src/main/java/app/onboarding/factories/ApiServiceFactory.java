/*
 * Dagger factory that turns an ApiServiceProvider into an ItemsProvider through the module's
 * createOnboardingRepository. Because ApiClientFactory produces ApiServiceProvider, it can serve
 * as this factory's provider, chaining the HTTP client and host config into the items provider.
 */
package app.onboarding.factories;

import clientapi.ApiServiceProvider;

import app.provider.ItemsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.onboarding.di.modules.OnboardingApiModule;

public final class ApiServiceFactory implements Factory<ItemsProvider> {
    private final OnboardingApiModule module;
    private final Provider<ApiServiceProvider> apiServiceProvider;

    public ApiServiceFactory(OnboardingApiModule module, Provider<ApiServiceProvider> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ItemsProvider get() {
        return createOnboardingRepository(module, apiServiceProvider.get());
    }

    public static ApiServiceFactory create(OnboardingApiModule module, Provider<ApiServiceProvider> apiServiceProvider) {
        return new ApiServiceFactory(module, apiServiceProvider);
    }

    public static ItemsProvider createOnboardingRepository(OnboardingApiModule module, ApiServiceProvider apiServiceProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(module.createOnboardingRepository(apiServiceProvider));
    }
}
