package app.loyalty.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import e5.Factory;
import e5.Preconditions;
import g6.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

public final class PrideRelViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns the keyed ViewModel provider map into the ViewModelProvider.Factory that the loyalty
     * screens use to look ViewModels up by key.
     */
    public static ViewModelProvider.Factory provide(PrideRelModule module, Map<String, Provider<ViewModel>> viewModels) {
        return Preconditions.f(module.provideViewModelFactory(viewModels));
    }
}
