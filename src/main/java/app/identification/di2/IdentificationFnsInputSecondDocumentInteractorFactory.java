/*
 * Supplies IdentificationEffects by passing an FnsRepository to
 * IdentificationFnsInputSecondDocumentModule.provideInteractor; the repository is the type
 * FnsRepositoryFactory builds, and the output is the input type of
 * IdentificationFnsInputSecondDocumentViewModelFactory.
 */
package app.identification.di2;

import ru.quasano.money.identification.di.IdentificationFnsInputSecondDocumentModule;

import identification.data.FnsRepository;
import identification.logic.IdentificationEffects;

public final class IdentificationFnsInputSecondDocumentInteractorFactory implements dagger.internal.Factory<IdentificationEffects> {
  private final IdentificationFnsInputSecondDocumentModule module;

  /**
   * Yields the FnsRepository that is the module's only input.
   */
  private final javax.inject.Provider<FnsRepository> repositoryProvider;

  public IdentificationFnsInputSecondDocumentInteractorFactory(
      IdentificationFnsInputSecondDocumentModule module,
      javax.inject.Provider<FnsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdentificationFnsInputSecondDocumentInteractorFactory create(
      IdentificationFnsInputSecondDocumentModule module,
      javax.inject.Provider<FnsRepository> repositoryProvider) {
    return new IdentificationFnsInputSecondDocumentInteractorFactory(module, repositoryProvider);
  }

  public static IdentificationEffects provideInteractor(
      IdentificationFnsInputSecondDocumentModule module, FnsRepository repository) {
    // A null module result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInteractor(repository));
  }

  @Override
  public IdentificationEffects get() {
    // A new repository lookup and module call happen on every get().
    return provideInteractor(module, repositoryProvider.get());
  }
}
