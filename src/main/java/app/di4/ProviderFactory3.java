/*
 * Supplies LogoutCallback by handing an AppDatabase and a CoroutineScope, each read from its own
 * Provider, to DatabaseModule.provideAppDatabaseManager. get() resolves both and then calls the
 * static provideInstance, whose null check throws NullPointerException on a null module result.
 * There is no static create() method, so callers use the constructor.
 */
package app.di4;

import kotlinx.coroutines.CoroutineScope;
import app.database.LogoutCallback;
import ru.quasano.money.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory building a LogoutCallback from the database and a CoroutineScope through
 * provideAppDatabaseManager.
 */
public final class ProviderFactory3 implements Factory<LogoutCallback> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * ProviderFactory7 in this package yields a CoroutineScope from a DatabaseModule; which
     * Provider ends up here is up to the code that constructs this factory.
     */
    private final Provider<CoroutineScope> scopeProvider;

    public ProviderFactory3(DatabaseModule module, Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.scopeProvider = scopeProvider;
    }

    public static LogoutCallback provideInstance(DatabaseModule module, AppDatabase appDatabase, CoroutineScope longOpsScope) {
        return Preconditions.checkNotNullFromProvides(module.provideAppDatabaseManager(appDatabase, longOpsScope));
    }

    @Override
    public LogoutCallback get() {
        // Java evaluates arguments left to right, so databaseProvider is queried before
        // scopeProvider, and a failure in the first stops the second from being reached.
        return provideInstance(module, databaseProvider.get(), scopeProvider.get());
    }
}
