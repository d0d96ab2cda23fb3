package appwidget.setup.factory;

import androidx.lifecycle.ViewModel;

import app.dao.AppWidgetDao;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.appwidget.setup.di.AppWidgetSetupModule;

/**
 * Builds the widget setup ViewModel from the module and the DAO provider. It does no caching of
 * its own.
 */
public final class AppWidgetSetupViewModelProvider implements c_2<ViewModel> {
    private final AppWidgetSetupModule module;

    private final a_2<AppWidgetDao> provider;

    public AppWidgetSetupViewModelProvider(AppWidgetSetupModule module,
                                           a_2<AppWidgetDao> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppWidgetSetupViewModelProvider create(AppWidgetSetupModule module,
                                                         a_2<AppWidgetDao> provider) {
        return new AppWidgetSetupViewModelProvider(module, provider);
    }

    /**
     * Static form of get() that takes the DAO directly. The module's createViewModel makes the
     * instance, and its result is passed through f_2.f.
     */
    public static ViewModel provideViewModel(AppWidgetSetupModule module, AppWidgetDao appWidgetDao) {
        return f_2.f(module.createViewModel(appWidgetDao));
    }

    @Override
    public ViewModel get() {
        // Each call reads the DAO provider anew and asks the module for a ViewModel again.
        return provideViewModel(module, provider.get());
    }
}
