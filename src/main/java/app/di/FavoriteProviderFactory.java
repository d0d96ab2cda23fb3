/*
 * Dagger factory that exposes a FavoriteFragmentFactoryImpl as the FavoriteFragmentFactory
 * interface. Each get() asks the provider for an implementation, then provide() passes it to
 * module.bindFragmentFactory, and checkNotNullFromProvides throws NullPointerException if the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.favorites.di.FavoriteModule;

public final class FavoriteProviderFactory implements Factory<FavoriteFragmentFactory> {
    private final FavoriteModule module;
    private final Provider<FavoriteFragmentFactoryImpl> provider;

    public FavoriteProviderFactory(FavoriteModule module, Provider<FavoriteFragmentFactoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FavoriteProviderFactory create(FavoriteModule module, Provider<FavoriteFragmentFactoryImpl> provider) {
        return new FavoriteProviderFactory(module, provider);
    }

    public static FavoriteFragmentFactory provide(FavoriteModule module, FavoriteFragmentFactoryImpl factory) {
        // The module method chooses what is returned; this line only rejects a null result.
        return Preconditions.checkNotNullFromProvides(module.bindFragmentFactory(factory));
    }

    @Override
    public FavoriteFragmentFactory get() {
        return provide(module, provider.get());
    }
}
