/*
 * Supplies a CoroutineDispatcher by asking AppModule for its IO dispatcher each time get() is
 * called.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;

public final class AppModuleDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public AppModuleDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Delegates to the static helper, so injected callers and direct callers share one null check.
    return provideDispatcher(module);
  }

  public static AppModuleDispatcherFactory create(AppModule module) {
    return new AppModuleDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDispatcher(AppModule instance) {
    // The module method called is provideIoDispatcher, and a null result is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
