package favoritesapi;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;

/**
 * Creates FavoritesRepositoryFactoryImpl from the authorized client, the hosts config and the
 * default client; each get() resolves the three providers and returns a new instance.
 */
public final class FavoritesRepositoryFactoryImplFactory implements Factory<FavoritesRepositoryFactoryImpl> {
    private final Provider<OkHttpClient> authorizedHttpClientProvider;
    private final Provider<HostConfig> hostsProvider;
    private final Provider<OkHttpClient> defaultHttpClientProvider;

    /**
     * Both clients share the OkHttpClient type; the first is the authorized one, the last the
     * default one, in the order of the FavoritesRepositoryFactoryImpl constructor.
     */
    public FavoritesRepositoryFactoryImplFactory(Provider<OkHttpClient> authorizedHttpClientProvider, Provider<HostConfig> hostsProvider, Provider<OkHttpClient> defaultHttpClientProvider) {
        this.authorizedHttpClientProvider = authorizedHttpClientProvider;
        this.hostsProvider = hostsProvider;
        this.defaultHttpClientProvider = defaultHttpClientProvider;
    }

    public static FavoritesRepositoryFactoryImplFactory create(Provider<OkHttpClient> authorizedHttpClientProvider, Provider<HostConfig> hostsProvider, Provider<OkHttpClient> defaultHttpClientProvider) {
        return new FavoritesRepositoryFactoryImplFactory(authorizedHttpClientProvider, hostsProvider, defaultHttpClientProvider);
    }

    @Override
    public FavoritesRepositoryFactoryImpl get() {
        return new FavoritesRepositoryFactoryImpl(authorizedHttpClientProvider.get(), hostsProvider.get(), defaultHttpClientProvider.get());
    }
}
