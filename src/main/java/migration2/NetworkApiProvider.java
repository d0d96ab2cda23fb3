/*
 * Produces the HistoryMigrationApi for Dagger: get() fetches an OkHttpClient and a Gson from their
 * providers and hands both, through the static provideApi, to the module's createApi.
 */
package migration2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkApiProvider implements Factory<HistoryMigrationApi> {
    private final MigrationModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkApiProvider(MigrationModule module,
                              Provider<OkHttpClient> clientProvider,
                              Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkApiProvider create(MigrationModule module,
                                            Provider<OkHttpClient> clientProvider,
                                            Provider<Gson> gsonProvider) {
        return new NetworkApiProvider(module, clientProvider, gsonProvider);
    }

    public static HistoryMigrationApi provideApi(MigrationModule module,
                                                 OkHttpClient client,
                                                 Gson gson) {
        // checkNotNullFromProvides throws when the module returns null, so a missing API fails at
        // injection time instead of at first use.
        return Preconditions.checkNotNullFromProvides(module.createApi(client, gson));
    }

    @Override
    public HistoryMigrationApi get() {
        // The client is fetched before Gson, and both providers plus the module are reached again
        // on every call.
        return provideApi(module, clientProvider.get(), gsonProvider.get());
    }
}
