/*
 * Dagger factory that turns an OffersModule plus OkHttpClient and HostConfig providers into an
 * OffersApi; get resolves both providers on each call and hands them to provideApi, which asks the
 * module for the API.
 */
package loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.hosts.HostConfig;
import offers3.OffersApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.offers.di.OffersModule;

public final class ApiClientFactory implements Factory<OffersApi> {
    private final OffersModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public ApiClientFactory(
            OffersModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    public static OffersApi provideApi(OffersModule instance, OkHttpClient okHttpClient,
                                       HostConfig hostConfig) {
        // checkNotNullFromProvides throws NullPointerException if provideOfferApi returns null, so
        // callers never get a null OffersApi.
        return Preconditions.checkNotNullFromProvides(instance.provideOfferApi(okHttpClient, hostConfig));
    }

    @Override
    public OffersApi get() {
        return provideApi(module, okHttpClientProvider.get(), hostConfigProvider.get());
    }
}
