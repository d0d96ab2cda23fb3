/*
 * Supplies the onboarding network layer: an ApiServiceProvider built over an ApiClient that uses
 * the shared OkHttpClient and the money API host, and an ItemsProvider repository backed by that
 * service.
 */
package ru.quasano.money.onboarding.di.modules

import clientapi.ApiServiceProvider
import clientapi.ApiServiceProviderImpl
import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import app.provider.ItemsProvider
import ru.quasano.money.client.api.ApiClient
import ru.quasano.money.onboarding.api.repository.OnboardingRepositoryImpl

@Module
class OnboardingApiModule {

    /**
     * The host is passed as a lambda, so hostProvider.moneyApi is read only when ApiClient invokes
     * it, not when this method runs, and a trailing slash is added to it.
     */
    @Provides
    fun provideOnboardingService(
        httpClient: OkHttpClient,
        hostProvider: HostConfig
    ): ApiServiceProvider = ApiServiceProviderImpl(createApiClient({ "${hostProvider.moneyApi}/" }, httpClient))

    @Provides
    fun createOnboardingRepository(onboardingService: ApiServiceProvider): ItemsProvider {
        return OnboardingRepositoryImpl(onboardingService)
    }

    private fun createApiClient(
        hostProvider: () -> String,
        httpClient: OkHttpClient
    ): ApiClient = ApiClient(hostProvider, httpClient)
}
