/*
 * Dagger factory that builds a new FavoriteFragmentFactoryImpl on every get() or provide() call,
 * while create() hands back one shared factory instance that the nested holder class creates the
 * first time getInstance() is reached.
 */
package app.di;

import dagger.internal.Factory;

public final class FavoriteHelperFactory implements Factory<FavoriteFragmentFactoryImpl> {
    @Override
    public FavoriteFragmentFactoryImpl get() {
        return provide();
    }

    public static FavoriteFragmentFactoryImpl provide() {
        return new FavoriteFragmentFactoryImpl();
    }

    public static FavoriteHelperFactory create() {
        return SingletonHolder.getInstance();
    }

    // Holds the single shared factory instance.
    private static final class SingletonHolder {
        private static final FavoriteHelperFactory INSTANCE = new FavoriteHelperFactory();

        static FavoriteHelperFactory getInstance() {
            return INSTANCE;
        }
    }
}
