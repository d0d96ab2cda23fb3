/*
 * Supplies the Android Context binding by calling AppModule.provideApplicationContext with the App
 * from appProvider. get() resolves the App first and then calls the static provideContext, which
 * throws NullPointerException if the module returns null.
 */
package app.di4;

import android.content.Context;

import ru.quasano.money.App;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<App> appProvider;

    public ContextFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static ContextFactory create(AppModule module, Provider<App> appProvider) {
        return new ContextFactory(module, appProvider);
    }

    public static Context provideContext(AppModule module, App app) {
        return Preconditions.checkNotNullFromProvides(module.provideApplicationContext(app));
    }

    @Override
    public Context get() {
        // The App is fetched from appProvider on every call, and no Context is kept here.
        return provideContext(module, appProvider.get());
    }
}
