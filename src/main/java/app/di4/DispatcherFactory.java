/*
 * Supplies a CoroutineDispatcher taken from AppModule.provideDefaultDispatcher, calling the module
 * anew on each get() without caching the result.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;

public final class DispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public DispatcherFactory(AppModule module) {
    this.module = module;
  }

  public static DispatcherFactory create(AppModule module) {
    return new DispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDispatcher(AppModule module) {
    // Whatever dispatcher the module returns passes through unchanged unless it is null, in which
    // case this throws.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher(module);
  }
}
