/*
 * Supplies a ViewModel for the widget setup screen through Dagger: get() fetches an AppWidgetDao
 * from its provider each time and passes it to provideViewModel, which asks the module to build
 * the ViewModel.
 */
package appwidget.setup.factory;

import androidx.lifecycle.ViewModel;

import app.dao.AppWidgetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.appwidget.setup.di.AppWidgetSetupModule;

public final class AppWidgetSetupViewModelProvider implements Factory<ViewModel> {
    private final AppWidgetSetupModule module;

    private final Provider<AppWidgetDao> provider;

    public AppWidgetSetupViewModelProvider(AppWidgetSetupModule module,
                                           Provider<AppWidgetDao> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppWidgetSetupViewModelProvider create(AppWidgetSetupModule module,
                                                         Provider<AppWidgetDao> provider) {
        return new AppWidgetSetupViewModelProvider(module, provider);
    }

    /**
     * Static form of get() that takes the DAO directly. The module's viewModel makes the
     * instance; a null result throws.
     */
    public static ViewModel provideViewModel(AppWidgetSetupModule module, AppWidgetDao appWidgetDao) {
        return Preconditions.checkNotNullFromProvides(module.viewModel(appWidgetDao));
    }

    @Override
    public ViewModel get() {
        // A fresh DAO lookup and a fresh module call happen on every get(); any reuse of instances
        // depends on the injected provider and the module, not on this class.
        return provideViewModel(module, provider.get());
    }
}
