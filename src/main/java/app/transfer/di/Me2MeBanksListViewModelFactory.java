/*
 * Dagger factory for a ViewModel. Each get fetches a BankListSource from its provider and passes
 * it, with the module, to the static provideViewModel, which delegates to
 * Me2MeBanksListModule.provideViewModel.
 */
package app.transfer.di;

import androidx.lifecycle.ViewModel;

import app.transfers.banks.BankListSource;

import ru.quasano.money.transfers.me2me.di.Me2MeBanksListModule;

public final class Me2MeBanksListViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final Me2MeBanksListModule module;

  private final javax.inject.Provider<BankListSource> bankListSourceProvider;

  public Me2MeBanksListViewModelFactory(Me2MeBanksListModule module,
      javax.inject.Provider<BankListSource> bankListSourceProvider) {
    this.module = module;
    this.bankListSourceProvider = bankListSourceProvider;
  }

  public static Me2MeBanksListViewModelFactory create(Me2MeBanksListModule module,
      javax.inject.Provider<BankListSource> bankListSourceProvider) {
    // Only stores the arguments; no dependency is fetched until get.
    return new Me2MeBanksListViewModelFactory(module, bankListSourceProvider);
  }

  /**
   * A null module result throws.
   */
  public static ViewModel provideViewModel(Me2MeBanksListModule module, BankListSource data) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(data));
  }

  @Override
  public ViewModel get() {
    // Nothing is cached, so every call asks the provider for a source and the module for a
    // ViewModel.
    return provideViewModel(module, bankListSourceProvider.get());
  }
}
