package dalmevia;

import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.milanor.di.MilaNorModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;

public final class MilaNorClientProvider implements dagger.internal.Factory<YooshoppingContentApi> {
    /**
     * Builds the content API from the HTTP client and host settings; other providers depend on it.
     */
    public static YooshoppingContentApi provideYooshoppingApi(MilaNorModule module, OkHttpClient source, HostConfig hostConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideYooShoppingContentApi(source, hostConfig));
    }
}
