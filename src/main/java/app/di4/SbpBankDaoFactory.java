/*
 * Builds an SbpBankDao by pulling an AppDatabase and a CoroutineScope from providers and passing
 * them to DatabaseModule.provideSbpBankDatabaseRepository. The DAO it yields is one of the inputs
 * SbpTransferApiRepositoryFactory takes.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.SbpBankDao;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import ru.quasano.money.database.AppDatabase;

/**
 * Provides the SBP bank DAO from AppDatabase and a CoroutineScope value passed as the dispatcher.
 */
public final class SbpBankDaoFactory implements Factory<SbpBankDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public SbpBankDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SbpBankDao get() {
    // Both providers are read on every call, database first, and nothing is kept between calls.
    return provideSbpBankDatabaseRepository(module, databaseProvider.get(), dispatcherProvider.get());
  }

  public static SbpBankDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> dispatcherProvider) {
    return new SbpBankDaoFactory(module, databaseProvider, dispatcherProvider);
  }

  public static SbpBankDao provideSbpBankDatabaseRepository(DatabaseModule instance, AppDatabase database,
      CoroutineScope dispatcher) {
    // A null from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSbpBankDatabaseRepository(database, dispatcher));
  }
}
