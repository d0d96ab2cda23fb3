package app.network;

import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.presentation.ZenbeNorFragment;

/**
 * Injector for ZenbeNorFragment, with its factory declared inside.
 */
public interface ZenbeNorFragmentSubcomponent extends dagger.android.AndroidInjector<ZenbeNorFragment> {
    interface ZenbeNorFragmentSubcomponentBuilder
            extends dagger.android.AndroidInjector.Factory<ZenbeNorFragment> {
    }
}
