package app.onboarding.factories;

import okhttp3.OkHttpClient;

import clientapi.ApiServiceProvider;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.onboarding.di.modules.OnboardingApiModule;

public final class ApiClientFactory implements Factory<ApiServiceProvider> {
    public static ApiServiceProvider provideApiClient(OnboardingApiModule module, OkHttpClient okHttpClient, HostConfig hostConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingService(okHttpClient, hostConfig));
    }
}
