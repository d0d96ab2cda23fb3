/*
 * Supplies the Android Application binding by handing the App from appProvider to
 * AppModule.provideApplication. get() resolves the App first and then calls the static
 * provideApplication, whose null check throws NullPointerException if the module returns null.
 */
package app.di4;

import android.app.Application;

import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;
    private final Provider<App> appProvider;

    public ApplicationFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static ApplicationFactory create(AppModule module, Provider<App> appProvider) {
        return new ApplicationFactory(module, appProvider);
    }

    public static Application provideApplication(AppModule module, App app) {
        return Preconditions.checkNotNullFromProvides(module.provideApplication(app));
    }

    @Override
    public Application get() {
        // appProvider is queried on every call, and no Application is cached here.
        return provideApplication(module, appProvider.get());
    }
}
