/*
 * Dagger factory that has MilaNorModule build a YooshoppingContentApi from an OkHttpClient and a
 * HostConfig. get reads both providers, client first and host config second, on every call. It
 * then delegates to the static method, which rejects a null module result.
 */
package dalmevia;

import app.hosts.HostConfig;
import okhttp3.OkHttpClient;
import ru.quasano.money.milanor.di.MilaNorModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;

public final class MilaNorClientProvider implements dagger.internal.Factory<YooshoppingContentApi> {
    private final MilaNorModule module;
    private final javax.inject.Provider<OkHttpClient> sourceProvider;
    private final javax.inject.Provider<HostConfig> hostConfigProvider;

    public MilaNorClientProvider(
            MilaNorModule module,
            javax.inject.Provider<OkHttpClient> sourceProvider,
            javax.inject.Provider<HostConfig> hostConfigProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    /**
     * Usable without a factory instance; the client and host config go to the module method in the
     * same order they arrive here.
     */
    public static YooshoppingContentApi provideYooshoppingApi(MilaNorModule module, OkHttpClient source, HostConfig hostConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideYooShoppingContentApi(source, hostConfig));
    }

    @Override
    public YooshoppingContentApi get() {
        return provideYooshoppingApi(module, sourceProvider.get(), hostConfigProvider.get());
    }
}
