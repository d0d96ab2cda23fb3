package changeprogram;

import androidx.lifecycle.ViewModelProvider;

import app.cashback.web.CashbackNavigation;
import ru.quasano.money.cashback.changeProgram.presentation.ChangeProgramActivity;

/**
 * Static setters that assign ChangeProgramActivity's injected fields directly.
 */
public final class ChangeProgramActivityInjector {

    public static void injectViewModelFactory(ChangeProgramActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The navigation is stored in the cashbackIntegration field.
     */
    public static void injectCashbackIntegration(ChangeProgramActivity instance, CashbackNavigation navigator) {
        instance.cashbackIntegration = navigator;
    }
}
