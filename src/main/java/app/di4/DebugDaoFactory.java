/*
 * Produces a GarroTroRepository from a DebugAppDatabase through
 * DatabaseModule.provideDebugDatabaseRepository. Its input is the type DebugAppDatabaseFactory
 * supplies, so it depends on that database being available when get() runs.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import debug.hosts.GarroTroRepository;
import javax.inject.Provider;
import ru.quasano.money.databaseDebug.DebugAppDatabase;

public final class DebugDaoFactory implements Factory<GarroTroRepository> {
  private final DatabaseModule module;

  private final Provider<DebugAppDatabase> databaseProvider;

  public DebugDaoFactory(DatabaseModule module, Provider<DebugAppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GarroTroRepository get() {
    return provideDebugDatabaseRepository(module, databaseProvider.get());
  }

  public static DebugDaoFactory create(DatabaseModule module,
      Provider<DebugAppDatabase> databaseProvider) {
    return new DebugDaoFactory(module, databaseProvider);
  }

  public static GarroTroRepository provideDebugDatabaseRepository(DatabaseModule instance,
      DebugAppDatabase database) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDebugDatabaseRepository(database));
  }
}
