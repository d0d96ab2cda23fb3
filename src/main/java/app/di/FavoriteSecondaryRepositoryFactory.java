package app.di;

import app.favorites.FavoritesApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.favorites.di.FavoriteModule;
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;

/**
 * Only a static provide is shown here, which builds FavoritesApiProvider from the same impl type
 * the repository factory uses.
 */
public final class FavoriteSecondaryRepositoryFactory implements Factory<FavoritesApiProvider> {
    public static FavoritesApiProvider provide(FavoriteModule module, FavoritesRepositoryFactoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideRepositoryFactory(impl));
    }
}
