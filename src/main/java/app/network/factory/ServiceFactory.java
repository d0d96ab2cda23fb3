package app.network.factory;

import com.google.gson.Gson;

import app.checkout.SdkPreferences;

/**
 * Provider factory: each get() builds a new repository from the current values of both providers.
 */
public final class ServiceFactory implements e5.c_2<FinesCountsRepository> {
    private final g6.a_2<Gson> gsonProvider;

    private final g6.a_2<SdkPreferences> converterProvider;

    public ServiceFactory(g6.a_2<Gson> gsonProvider,
                          g6.a_2<SdkPreferences> converterProvider) {
        this.gsonProvider = gsonProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public FinesCountsRepository get() {
        // Providers are read on every call, so nothing is cached here.
        return provideService(gsonProvider.get(), converterProvider.get());
    }

    public static ServiceFactory create(g6.a_2<Gson> gsonProvider,
                                        g6.a_2<SdkPreferences> converterProvider) {
        return new ServiceFactory(gsonProvider, converterProvider);
    }

    /**
     * Static path for callers that already hold the Gson and preferences instances.
     */
    public static FinesCountsRepository provideService(Gson gson, SdkPreferences sdkPreferences) {
        return new FinesCountsRepository(gson, sdkPreferences);
    }
}
