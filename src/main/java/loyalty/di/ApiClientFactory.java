package loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hosts.HostConfig;
import offers3.OffersApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.offers.di.OffersModule;

public final class ApiClientFactory implements Factory<OffersApi> {
    /**
     * Builds the offers API through the module from the given HTTP client and host configuration.
     */
    public static OffersApi provideApi(OffersModule instance, OkHttpClient okHttpClient,
                                       HostConfig hostConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideOfferApi(okHttpClient, hostConfig));
    }
}
