/*
 * Static helper that hands a string-keyed map of ViewModel providers to the cashback module, which
 * returns the ViewModelProvider.Factory; a null result throws.
 */
package cashback.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import ru.quasano.money.cashback.di.CashbackModule;

public final class ViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideViewModelFactory(CashbackModule cashbackModule, Map<String, javax.inject.Provider<ViewModel>> viewModel) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideViewModelFactory(viewModel));
    }

}
