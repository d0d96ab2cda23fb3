/*
 * Produces the OperationsSource from HistoryEntryPointModule.provideInteractor, feeding it the
 * HistoryEntryPointRepository taken from the injected provider. Each get call first resolves the
 * repository and then asks the module, so the repository binding must be available in the same
 * graph.
 */
package app.historypreview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.historyPreview.di.HistoryEntryPointModule;

import operation.history3.HistoryEntryPointRepository;
import wallet.history.OperationsSource;

public final class HistoryEntryPointProvideFactory implements Factory<OperationsSource> {
  private final HistoryEntryPointModule module;

  private final Provider<HistoryEntryPointRepository> dependencyProvider;

  public HistoryEntryPointProvideFactory(HistoryEntryPointModule module,
      Provider<HistoryEntryPointRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OperationsSource get() {
    // The repository is fetched on every call; if its provider is unscoped, each OperationsSource
    // receives its own repository.
    return provideInstance(module, dependencyProvider.get());
  }

  public static HistoryEntryPointProvideFactory create(HistoryEntryPointModule module,
      Provider<HistoryEntryPointRepository> dependencyProvider) {
    return new HistoryEntryPointProvideFactory(module, dependencyProvider);
  }

  public static OperationsSource provideInstance(HistoryEntryPointModule module,
      HistoryEntryPointRepository dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(dependency));
  }
}
