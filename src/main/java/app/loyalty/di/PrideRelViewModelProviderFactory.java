/*
 * Static helper that turns a String-keyed map of ViewModel providers into a
 * ViewModelProvider.Factory through the loyalty module, throwing if it returns null.
 */
package app.loyalty.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

public final class PrideRelViewModelProviderFactory {
    public static ViewModelProvider.Factory provide(PrideRelModule module, Map<String, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
    }
}
