package app.di;

import app.favorites.FavoritesApiProvider;

import e5.Factory;
import e5.Preconditions;

import ru.quasano.money.favorites.di.FavoriteModule;
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;

/**
 * Only a static provide is shown here, which builds FavoritesApiProvider from the same impl type
 * the repository factory uses.
 */
public final class FavoriteSecondaryRepositoryFactory implements Factory<FavoritesApiProvider> {
    public static FavoritesApiProvider provide(FavoriteModule module, FavoritesRepositoryFactoryImpl impl) {
        return Preconditions.f(module.provideRepositoryFactory(impl));
    }
}
