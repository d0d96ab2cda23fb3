package shopping;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import ru.quasano.money.shopping.di.ShoppingModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the map of ViewModel providers in one ViewModelProvider.Factory.
 */
public final class ShoppingViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(ShoppingModule module,
                                                                    Map<String, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
