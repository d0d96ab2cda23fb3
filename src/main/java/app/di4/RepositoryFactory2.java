/*
 * Supplies AppWidgetDao by passing an AppDatabase and a CoroutineScope, each read from its own
 * Provider, to DatabaseModule.provideAppWidgetRepository. create() and the constructor only store
 * the module and both Providers. get() resolves the database first and then the scope, then calls
 * the static provideAppWidgetRepository, which throws NullPointerException if the module returns
 * null. It follows the same pattern as ProviderFactory3, with the same module type and inputs but
 * a different module method.
 */
package app.di4;

import kotlinx.coroutines.CoroutineScope;
import app.dao.AppWidgetDao;
import ru.quasano.money.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory building an AppWidgetDao from the database and a CoroutineScope through
 * provideAppWidgetRepository.
 */
public final class RepositoryFactory2 implements Factory<AppWidgetDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> databaseProvider;
    /**
     * The field name says dispatcher, but the value it yields is a CoroutineScope, the same type
     * that ProviderFactory7 produces.
     */
    private final Provider<CoroutineScope> dispatcherProvider;

    public RepositoryFactory2(DatabaseModule module, Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> dispatcherProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RepositoryFactory2 create(DatabaseModule module, Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> dispatcherProvider) {
        return new RepositoryFactory2(module, databaseProvider, dispatcherProvider);
    }

    /**
     * Inside the static method the scope is named longOpsScope. It is forwarded unchanged as the
     * module's second argument, after the database.
     */
    public static AppWidgetDao provideAppWidgetRepository(DatabaseModule module, AppDatabase appDatabase, CoroutineScope longOpsScope) {
        return Preconditions.checkNotNullFromProvides(module.provideAppWidgetRepository(appDatabase, longOpsScope));
    }

    @Override
    public AppWidgetDao get() {
        // The scope provider field is typed CoroutineScope and passed as the second module
        // argument.
        return provideAppWidgetRepository(module, databaseProvider.get(), dispatcherProvider.get());
    }
}
