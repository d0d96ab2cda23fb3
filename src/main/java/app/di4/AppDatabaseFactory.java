/*
 * Supplies the AppDatabase binding by passing an Application into
 * DatabaseModule.provideAppDatabase. The constructor and create() only store the module and the
 * Application provider. get() resolves the Application first and then calls the static
 * provideAppDatabase, which throws NullPointerException if the module returns null.
 */
package app.di4;

import android.app.Application;

import ru.quasano.money.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;
    private final Provider<Application> applicationProvider;

    public AppDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppDatabaseFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
        return new AppDatabaseFactory(module, applicationProvider);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideAppDatabase(application));
    }

    @Override
    public AppDatabase get() {
        // The Application is fetched from its provider on each call, and no database instance is
        // held in this factory.
        return provideAppDatabase(module, applicationProvider.get());
    }
}
