package app.di4;

import app.startup.StartupInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import abtesting.AbTestingRepository;

public final class WalletProviderFactory implements Factory<StartupInteractor> {
  /**
   * Delegates to provideEntryPointInteractor; a null interactor throws NullPointerException.
   */
  public static StartupInteractor provideWalletProvider(EntryPointModule module,
                                                        AbTestingRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideEntryPointInteractor(repository));
  }
}
