package app.onboarding.factories;

import clientapi.ApiServiceProvider;

import app.provider.ItemsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.onboarding.di.modules.OnboardingApiModule;

public final class ApiServiceFactory implements Factory<ItemsProvider> {
    public static ItemsProvider provideApiService(OnboardingApiModule module, ApiServiceProvider apiServiceProvider) {
        return Preconditions.checkNotNullFromProvides(module.createOnboardingRepository(apiServiceProvider));
    }
}
