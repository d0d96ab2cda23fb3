/*
 * Dagger factory that builds the onboarding ApiServiceProvider by handing an OkHttpClient and a
 * HostConfig, fetched from providers, to the onboarding API module. get() resolves both
 * dependencies on each call and delegates to the static provide method, which rejects a null
 * result from the module. create and the constructor only store their arguments.
 */
package app.onboarding.factories;

import okhttp3.OkHttpClient;

import clientapi.ApiServiceProvider;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.onboarding.di.modules.OnboardingApiModule;

public final class ApiClientFactory implements Factory<ApiServiceProvider> {
    private final OnboardingApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public ApiClientFactory(OnboardingApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    @Override
    public ApiServiceProvider get() {
        // Providers are queried here, not in the constructor, so dependencies are obtained only
        // when an instance is requested.
        return provideOnboardingService(module, okHttpClientProvider.get(), hostConfigProvider.get());
    }

    public static ApiClientFactory create(OnboardingApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HostConfig> hostConfigProvider) {
        return new ApiClientFactory(module, okHttpClientProvider, hostConfigProvider);
    }

    public static ApiServiceProvider provideOnboardingService(OnboardingApiModule module, OkHttpClient okHttpClient, HostConfig hostConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingService(okHttpClient, hostConfig));
    }
}
