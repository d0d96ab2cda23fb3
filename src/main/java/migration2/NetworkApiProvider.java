package migration2;

import com.google.gson.Gson;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

/**
 * Creates the history migration API from an HTTP client and a Gson instance, both obtained from
 * providers.
 */
public final class NetworkApiProvider implements c_2<HistoryMigrationApi> {
    private final MigrationModule module;

    private final a_2<OkHttpClient> clientProvider;

    private final a_2<Gson> gsonProvider;

    public NetworkApiProvider(MigrationModule module,
                              a_2<OkHttpClient> clientProvider,
                              a_2<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkApiProvider create(MigrationModule module,
                                            a_2<OkHttpClient> clientProvider,
                                            a_2<Gson> gsonProvider) {
        return new NetworkApiProvider(module, clientProvider, gsonProvider);
    }

    /**
     * Static form of get(). The module's createApi builds the API from the given client and gson.
     */
    public static HistoryMigrationApi provideApi(MigrationModule module,
                                                 OkHttpClient client,
                                                 Gson gson) {
        return f_2.f(module.createApi(client, gson));
    }

    @Override
    public HistoryMigrationApi get() {
        // The client is read before gson. Each call gets fresh values from both providers and
        // builds a new API.
        return provideApi(module, clientProvider.get(), gsonProvider.get());
    }
}
