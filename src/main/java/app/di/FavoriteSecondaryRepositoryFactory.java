/*
 * Dagger factory that yields FavoritesApiProvider from the same FavoritesRepositoryFactoryImpl
 * input that FavoriteRepositoryProviderFactory turns into FavoritesApi, but through
 * module.provideRepositoryFactory instead. Each get() asks implProvider for the implementation and
 * hands it to provide().
 */
package app.di;

import app.favorites.FavoritesApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.favorites.di.FavoriteModule;
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;

public final class FavoriteSecondaryRepositoryFactory implements Factory<FavoritesApiProvider> {
    private final FavoriteModule module;

    private final Provider<FavoritesRepositoryFactoryImpl> implProvider;

    public FavoriteSecondaryRepositoryFactory(FavoriteModule module, Provider<FavoritesRepositoryFactoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public FavoritesApiProvider get() {
        return provide(module, implProvider.get());
    }

    public static FavoriteSecondaryRepositoryFactory create(FavoriteModule module, Provider<FavoritesRepositoryFactoryImpl> implProvider) {
        return new FavoriteSecondaryRepositoryFactory(module, implProvider);
    }

    public static FavoritesApiProvider provide(FavoriteModule module, FavoritesRepositoryFactoryImpl impl) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive a null FavoritesApiProvider.
        return Preconditions.checkNotNullFromProvides(module.provideRepositoryFactory(impl));
    }
}
