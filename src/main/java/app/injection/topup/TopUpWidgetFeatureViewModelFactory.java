/*
 * Dagger factory that supplies a ViewModel from TopUpWidgetModule.viewModel. That method takes no
 * arguments, so the module is this factory's only dependency.
 */
package app.injection.topup;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

public final class TopUpWidgetFeatureViewModelFactory implements Factory<ViewModel> {
    private final TopUpWidgetModule module;

    public TopUpWidgetFeatureViewModelFactory(TopUpWidgetModule topUpWidgetModule) {
        this.module = topUpWidgetModule;
    }

    public static TopUpWidgetFeatureViewModelFactory create(TopUpWidgetModule topUpWidgetModule) {
        return new TopUpWidgetFeatureViewModelFactory(topUpWidgetModule);
    }

    /**
     * Calls viewModel (the add-funds view model) on the module with no arguments; a null result throws.
     */
    public static ViewModel provideViewModel(TopUpWidgetModule topUpWidgetModule) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.viewModel());
    }

    @Override
    public ViewModel get() {
        // Asks the module again on every call. Whether the same ViewModel comes back depends on
        // the module, not on this factory.
        return provideViewModel(this.module);
    }
}
