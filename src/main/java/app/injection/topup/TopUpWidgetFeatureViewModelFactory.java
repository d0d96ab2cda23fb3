package app.injection.topup;

import androidx.lifecycle.ViewModel;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the add-funds ViewModel, which depends only on the module.
 */
public final class TopUpWidgetFeatureViewModelFactory implements c_2<ViewModel> {
    private final TopUpWidgetModule module;

    public TopUpWidgetFeatureViewModelFactory(TopUpWidgetModule topUpWidgetModule) {
        this.module = topUpWidgetModule;
    }

    public static TopUpWidgetFeatureViewModelFactory create(TopUpWidgetModule topUpWidgetModule) {
        return new TopUpWidgetFeatureViewModelFactory(topUpWidgetModule);
    }

    /**
     * Calls addFundsViewModel on the module with no arguments and passes the result through f_2.f.
     */
    public static ViewModel provideViewModel(TopUpWidgetModule topUpWidgetModule) {
        return f_2.f(topUpWidgetModule.addFundsViewModel());
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module);
    }
}
