package app.di4;

import app.startup.StartupInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import abtesting.AbTestingRepository;

public final class StartupInteractorFactory implements Factory<StartupInteractor> {
  private final EntryPointModule module;

  private final Provider<AbTestingRepository> repositoryProvider;

  public StartupInteractorFactory(EntryPointModule module, Provider<AbTestingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartupInteractor get() {
    return provideEntryPointInteractor(module, repositoryProvider.get());
  }

  public static StartupInteractorFactory create(EntryPointModule module, Provider<AbTestingRepository> repositoryProvider) {
    return new StartupInteractorFactory(module, repositoryProvider);
  }

  /**
   * Delegates to provideEntryPointInteractor; a null interactor throws NullPointerException.
   */
  public static StartupInteractor provideEntryPointInteractor(EntryPointModule module,
                                                        AbTestingRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideEntryPointInteractor(repository));
  }
}
