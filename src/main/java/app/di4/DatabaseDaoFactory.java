/*
 * Builds an OperationDao by passing an AppDatabase and a CoroutineScope, both taken from
 * providers, to DatabaseModule.provideOperationsRepository. get() and the static method make the
 * same module call, and the static form lets a caller that already holds both values skip the
 * providers.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.OperationDao;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import ru.quasano.money.database.AppDatabase;

/**
 * Provides the operation DAO from the main AppDatabase and a CoroutineScope value passed as the dispatcher.
 */
public final class DatabaseDaoFactory implements Factory<OperationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public DatabaseDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OperationDao get() {
    // The database is read before the scope. Both are read on every call, so each get() runs the
    // module method again.
    return provideOperationsRepository(module, databaseProvider.get(), dispatcherProvider.get());
  }

  public static DatabaseDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> dispatcherProvider) {
    return new DatabaseDaoFactory(module, databaseProvider, dispatcherProvider);
  }

  public static OperationDao provideOperationsRepository(DatabaseModule instance, AppDatabase database,
      CoroutineScope dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing DAO fails here and not at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideOperationsRepository(database, dispatcher));
  }
}
