/*
 * Dagger factory that wraps a String-keyed map of ViewModel providers into a
 * ViewModelProvider.Factory via module.provideViewModelFactory. get() fetches the map from its
 * provider on every call. The map holds Provider values rather than ViewModels, so building this
 * factory does not itself create any ViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.favorites.di.FavoriteModule;

public final class FavoritesViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
    private final FavoriteModule module;

    private final Provider<Map<String, Provider<ViewModel>>> viewModelsProvider;

    public FavoritesViewModelProviderFactory(FavoriteModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provide(module, viewModelsProvider.get());
    }

    public static FavoritesViewModelProviderFactory create(FavoriteModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
        return new FavoritesViewModelProviderFactory(module, viewModelsProvider);
    }

    public static ViewModelProvider.Factory provide(FavoriteModule module, Map<String, Provider<ViewModel>> viewModels) {
        // A null from the module throws NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
