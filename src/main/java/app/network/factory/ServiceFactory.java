/*
 * Dagger factory that produces a FinesCountsRepository from a Gson and an SdkPreferences, each
 * taken from its own provider.
 */
package app.network.factory;

import com.google.gson.Gson;

import app.checkout.SdkPreferences;

public final class ServiceFactory implements dagger.internal.Factory<FinesCountsRepository> {
    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<SdkPreferences> converterProvider;

    public ServiceFactory(javax.inject.Provider<Gson> gsonProvider,
                          javax.inject.Provider<SdkPreferences> converterProvider) {
        this.gsonProvider = gsonProvider;
        this.converterProvider = converterProvider;
    }

    /**
     * Builds a new repository on every call; this factory caches nothing.
     */
    @Override
    public FinesCountsRepository get() {
        return provideService(gsonProvider.get(), converterProvider.get());
    }

    public static ServiceFactory create(javax.inject.Provider<Gson> gsonProvider,
                                        javax.inject.Provider<SdkPreferences> converterProvider) {
        return new ServiceFactory(gsonProvider, converterProvider);
    }

    /**
     * Constructs the repository directly from arguments already in hand, without needing a factory
     * instance.
     */
    public static FinesCountsRepository provideService(Gson gson, SdkPreferences sdkPreferences) {
        return new FinesCountsRepository(gson, sdkPreferences);
    }
}
