/*
 * Supplies a StartupInteractor by handing an AbTestingRepository, resolved from its provider at
 * each get(), to EntryPointModule.provideEntryPointInteractor.
 */
package app.di4;

import app.startup.StartupInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import abtesting.AbTestingRepository;

public final class WalletProviderFactory implements Factory<StartupInteractor> {
  private final EntryPointModule module;

  private final Provider<AbTestingRepository> repositoryProvider;

  public WalletProviderFactory(EntryPointModule module, Provider<AbTestingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartupInteractor get() {
    // The repository is fetched at call time, so constructing the factory does not create it.
    return provideEntryPointInteractor(module, repositoryProvider.get());
  }

  public static WalletProviderFactory create(EntryPointModule module, Provider<AbTestingRepository> repositoryProvider) {
    return new WalletProviderFactory(module, repositoryProvider);
  }

  public static StartupInteractor provideEntryPointInteractor(EntryPointModule module,
                                                        AbTestingRepository repository) {
    // checkNotNullFromProvides throws on a null module result, so callers never see null.
    return Preconditions.checkNotNullFromProvides(module.provideEntryPointInteractor(repository));
  }
}
