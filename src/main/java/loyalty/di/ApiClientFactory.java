package loyalty.di;

import e5.c_2;
import e5.f_2;
import app.hosts.HostConfig;
import offers3.OffersApi;
import okhttp3.OkHttpClient;
import ru.quasano.money.offers.di.OffersModule;

public final class ApiClientFactory implements c_2<OffersApi> {
    /**
     * Builds the offers API through the module from the given HTTP client and host configuration.
     */
    public static OffersApi provideApi(OffersModule instance, OkHttpClient okHttpClient,
                                       HostConfig hostConfig) {
        return f_2.f(instance.provideOfferApi(okHttpClient, hostConfig));
    }
}
