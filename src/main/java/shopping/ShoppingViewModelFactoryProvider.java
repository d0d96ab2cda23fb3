/*
 * A Dagger Factory for the ViewModelProvider.Factory that ShoppingModule builds from a
 * String-keyed map of ViewModel providers. get() resolves the whole map once per call and passes
 * it to provideViewModelFactory.
 */
package shopping;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import ru.quasano.money.shopping.di.ShoppingModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final ShoppingModule module;
    /**
     * Each map value is itself a Provider, so the module receives ways to create ViewModels rather
     * than ViewModel instances. MelneRioViewModelFactory is a Factory<ViewModel>, the kind of
     * value such a map can hold.
     */
    private final Provider<Map<String, Provider<ViewModel>>> viewModelsProvider;

    public ShoppingViewModelFactoryProvider(ShoppingModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, viewModelsProvider.get());
    }

    public static ShoppingViewModelFactoryProvider create(ShoppingModule module, Provider<Map<String, Provider<ViewModel>>> viewModelsProvider) {
        return new ShoppingViewModelFactoryProvider(module, viewModelsProvider);
    }

    /**
     * If the module returns a null factory, checkNotNullFromProvides throws a
     * NullPointerException.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(ShoppingModule module,
                                                                    Map<String, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
