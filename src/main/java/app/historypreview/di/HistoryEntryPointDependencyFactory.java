/*
 * Supplies the HistoryEntryPointRepository declared by HistoryEntryPointModule, asking the module
 * for a value on every get call without caching it here.
 */
package app.historypreview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.historyPreview.di.HistoryEntryPointModule;

import operation.history3.HistoryEntryPointRepository;

public final class HistoryEntryPointDependencyFactory implements Factory<HistoryEntryPointRepository> {
  private final HistoryEntryPointModule module;

  public HistoryEntryPointDependencyFactory(HistoryEntryPointModule module) {
    this.module = module;
  }

  @Override
  public HistoryEntryPointRepository get() {
    return provideInstance(module);
  }

  public static HistoryEntryPointDependencyFactory create(HistoryEntryPointModule module) {
    return new HistoryEntryPointDependencyFactory(module);
  }

  public static HistoryEntryPointRepository provideInstance(HistoryEntryPointModule module) {
    // A null from provideRepository surfaces here as a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideRepository());
  }
}
