/*
 * Supplies the DebugAppDatabase by passing the Application from its provider to
 * DatabaseModule.provideDebugAppDatabase. The construction logic lives in the module; this class
 * wires in the dependency and rejects a null result.
 */
package app.di4;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.databaseDebug.DebugAppDatabase;

public final class DebugAppDatabaseFactory implements Factory<DebugAppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DebugAppDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugAppDatabase get() {
    // Reads the Application and runs the module method on every call, and no database is kept here
    // between calls.
    return provideDebugAppDatabase(module, applicationProvider.get());
  }

  public static DebugAppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DebugAppDatabaseFactory(module, applicationProvider);
  }

  public static DebugAppDatabase provideDebugAppDatabase(DatabaseModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugAppDatabase(application));
  }
}
