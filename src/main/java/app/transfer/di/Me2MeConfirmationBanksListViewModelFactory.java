package app.transfer.di;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import sbp.banks.loader.SbpBanksLoader;

import ru.quasano.money.transfers.me2me.di.Me2MeConfirmationBanksListModule;

public final class Me2MeConfirmationBanksListViewModelFactory implements e5.c_2<ViewModel> {
  private final Me2MeConfirmationBanksListModule module;

  private final g6.a_2<SbpBanksLoader> sbpBanksLoaderProvider;

  private final g6.a_2<AnalyticsListener> analyticsListenerProvider;

  /**
   * The loader comes before the analytics listener, the same order the module's createViewModel
   * expects.
   */
  public Me2MeConfirmationBanksListViewModelFactory(Me2MeConfirmationBanksListModule module,
      g6.a_2<SbpBanksLoader> sbpBanksLoaderProvider,
      g6.a_2<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.sbpBanksLoaderProvider = sbpBanksLoaderProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  public static Me2MeConfirmationBanksListViewModelFactory create(Me2MeConfirmationBanksListModule module,
      g6.a_2<SbpBanksLoader> sbpBanksLoaderProvider,
      g6.a_2<AnalyticsListener> analyticsListenerProvider) {
    return new Me2MeConfirmationBanksListViewModelFactory(module, sbpBanksLoaderProvider, analyticsListenerProvider);
  }

  /**
   * The module result goes through e5.f_2.f before it is returned.
   */
  public static ViewModel provideViewModel(Me2MeConfirmationBanksListModule module,
      SbpBanksLoader sbpBanksLoader, AnalyticsListener analyticsListener) {
    return e5.f_2.f(module.createViewModel(sbpBanksLoader, analyticsListener));
  }

  @Override
  public ViewModel get() {
    // Resolves both dependencies on every call; a new view model is requested each time.
    return provideViewModel(module, sbpBanksLoaderProvider.get(), analyticsListenerProvider.get());
  }
}
