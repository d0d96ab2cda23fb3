/*
 * Dagger factory that builds a ViewModel by passing a BudgetRepository from its provider to
 * ZenbeNorModule.viewModel.
 */
package zenbeNor;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.di.ZenbeNorModule;

import repository.BudgetRepository;

public final class ZenbeNorViewModelFactory implements Factory<ViewModel> {
    private final ZenbeNorModule module;

    private final Provider<BudgetRepository> paramProvider;

    public ZenbeNorViewModelFactory(
            ZenbeNorModule module, Provider<BudgetRepository> paramProvider) {
        this.module = module;
        this.paramProvider = paramProvider;
    }

    public static ZenbeNorViewModelFactory create(
            ZenbeNorModule module, Provider<BudgetRepository> paramProvider) {
        return new ZenbeNorViewModelFactory(module, paramProvider);
    }

    public static ViewModel provideViewModel(
            ZenbeNorModule instance, BudgetRepository param) {
        // checkNotNull makes a null result from the module method fail here with an exception
        // instead of being injected.
        return Preconditions.checkNotNull(instance.viewModel(param));
    }

    @Override
    public ViewModel get() {
        // The provider is queried on every get call, so each ViewModel built receives whatever
        // repository the provider returns at that moment.
        return provideViewModel(module, paramProvider.get());
    }
}
