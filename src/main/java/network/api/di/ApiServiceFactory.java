/*
 * Builds a ConfigApi on demand from an OkHttpClient and a Gson by delegating to a
 * ConfigApiFactory. The get method fetches both from their providers on each call and passes them,
 * with the module, to provideApiService. That method throws if createConfigApi returns null.
 */
package network.api.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ConfigApi> {

    private final ConfigApiFactory moduleProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public ApiServiceFactory(
            ConfigApiFactory moduleProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider
    ) {
        this.moduleProvider = moduleProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static alternative to the constructor; it only forwards the three arguments.
     */
    public static ApiServiceFactory create(
            ConfigApiFactory moduleProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider
    ) {
        return new ApiServiceFactory(moduleProvider, clientProvider, gsonProvider);
    }

    public static ConfigApi provideApiService(
            ConfigApiFactory moduleProvider,
            OkHttpClient client,
            Gson gson
    ) {
        return Preconditions.checkNotNullFromProvides(moduleProvider.createConfigApi(client, gson));
    }

    @Override
    public ConfigApi get() {
        // No result is cached here, so every get call asks both providers again and calls
        // createConfigApi again.
        return provideApiService(moduleProvider, clientProvider.get(), gsonProvider.get());
    }
}
