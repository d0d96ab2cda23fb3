/*
 * Dagger factory for an SbpBanksLoader. It stores Me2MeConfirmationBanksListModule and three
 * providers. Each get fetches a Context, an SbpTransferApiRepository and a BankFinder, then has
 * the module build the loader through the static createInteractor. That static method can also be
 * called directly when the three values are already at hand.
 */
package app.transfer.di;

import android.content.Context;

import bank.lookup.BankFinder;

import sbp.banks.loader.SbpBanksLoader;

import transfer.options.SbpTransferApiRepository;

import ru.quasano.money.transfers.me2me.di.Me2MeConfirmationBanksListModule;

public final class Me2MeConfirmationBanksListProviderFactory implements dagger.internal.Factory<SbpBanksLoader> {
  private final Me2MeConfirmationBanksListModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the second module argument.
   */
  private final javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider;

  /**
   * Passed unchanged as the third argument of the module call.
   */
  private final javax.inject.Provider<BankFinder> bankFinderProvider;

  /**
   * The argument order must match createInteractor: context, SBP repository,
   * bank finder.
   */
  public Me2MeConfirmationBanksListProviderFactory(Me2MeConfirmationBanksListModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      javax.inject.Provider<BankFinder> bankFinderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sbpTransferApiRepositoryProvider = sbpTransferApiRepositoryProvider;
    this.bankFinderProvider = bankFinderProvider;
  }

  public static Me2MeConfirmationBanksListProviderFactory create(Me2MeConfirmationBanksListModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      javax.inject.Provider<BankFinder> bankFinderProvider) {
    // Only stores the arguments; nothing is fetched from the providers until get.
    return new Me2MeConfirmationBanksListProviderFactory(module, contextProvider, sbpTransferApiRepositoryProvider, bankFinderProvider);
  }

  /**
   * Builds the loader through the module; a null result throws.
   */
  public static SbpBanksLoader createInteractor(Me2MeConfirmationBanksListModule module,
      Context context, SbpTransferApiRepository sbpTransferApiRepository, BankFinder bankFinder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(context, sbpTransferApiRepository, bankFinder));
  }

  @Override
  public SbpBanksLoader get() {
    // Providers are read on each call and no loader is kept, so repeated calls reach the module
    // each time.
    return createInteractor(module, contextProvider.get(), sbpTransferApiRepositoryProvider.get(), bankFinderProvider.get());
  }
}
