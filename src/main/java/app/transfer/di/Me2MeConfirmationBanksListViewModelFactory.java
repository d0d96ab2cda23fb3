/*
 * Dagger factory for a ViewModel. Each get fetches an SbpBanksLoader and an AnalyticsListener from
 * their providers and passes both, with the module, to the static provideViewModel, which
 * delegates to Me2MeConfirmationBanksListModule.provideViewModel.
 */
package app.transfer.di;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import sbp.banks.loader.SbpBanksLoader;

import ru.quasano.money.transfers.me2me.di.Me2MeConfirmationBanksListModule;

public final class Me2MeConfirmationBanksListViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final Me2MeConfirmationBanksListModule module;

  private final javax.inject.Provider<SbpBanksLoader> sbpBanksLoaderProvider;

  /**
   * Passed as the second argument of the module's provideViewModel.
   */
  private final javax.inject.Provider<AnalyticsListener> analyticsListenerProvider;

  public Me2MeConfirmationBanksListViewModelFactory(Me2MeConfirmationBanksListModule module,
      javax.inject.Provider<SbpBanksLoader> sbpBanksLoaderProvider,
      javax.inject.Provider<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    // Passed as the module's first argument.
    this.sbpBanksLoaderProvider = sbpBanksLoaderProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  public static Me2MeConfirmationBanksListViewModelFactory create(Me2MeConfirmationBanksListModule module,
      javax.inject.Provider<SbpBanksLoader> sbpBanksLoaderProvider,
      javax.inject.Provider<AnalyticsListener> analyticsListenerProvider) {
    // Only stores the arguments; no provider is read here.
    return new Me2MeConfirmationBanksListViewModelFactory(module, sbpBanksLoaderProvider, analyticsListenerProvider);
  }

  /**
   * A null module result throws.
   */
  public static ViewModel provideViewModel(Me2MeConfirmationBanksListModule module,
      SbpBanksLoader sbpBanksLoader, AnalyticsListener analyticsListener) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(sbpBanksLoader, analyticsListener));
  }

  @Override
  public ViewModel get() {
    // Both providers are read on every call, the loader first, and this factory keeps no ViewModel
    // between calls.
    return provideViewModel(module, sbpBanksLoaderProvider.get(), analyticsListenerProvider.get());
  }
}
