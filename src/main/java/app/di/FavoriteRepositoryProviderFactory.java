/*
 * Dagger factory that produces FavoritesApi by passing a FavoritesRepositoryFactoryImpl through
 * module.provideFavoritesRepository. get() resolves the implementation from its provider on every
 * call, while the static provide() can be called without a factory instance when the caller
 * already holds the implementation.
 */
package app.di;

import app.favorites.FavoritesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.favorites.di.FavoriteModule;
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;

public final class FavoriteRepositoryProviderFactory implements Factory<FavoritesApi> {
    private final FavoriteModule module;
    private final Provider<FavoritesRepositoryFactoryImpl> provider;

    public FavoriteRepositoryProviderFactory(FavoriteModule module, Provider<FavoritesRepositoryFactoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FavoriteRepositoryProviderFactory create(FavoriteModule module, Provider<FavoritesRepositoryFactoryImpl> provider) {
        return new FavoriteRepositoryProviderFactory(module, provider);
    }

    public static FavoritesApi provide(FavoriteModule module, FavoritesRepositoryFactoryImpl impl) {
        // A null from the module method raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideFavoritesRepository(impl));
    }

    @Override
    public FavoritesApi get() {
        return provide(module, provider.get());
    }
}
