package app.transfer.di;

import androidx.lifecycle.ViewModel;

import sbp.availability.SbpAvailabilityChecker;

import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule;

public final class Me2MeTransfersToAnotherBankConfirmationViewModelFactory implements e5.c_2<ViewModel> {
  private final Me2MeTransfersToAnotherBankConfirmationModule module;

  private final g6.a_2<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider;

  public Me2MeTransfersToAnotherBankConfirmationViewModelFactory(Me2MeTransfersToAnotherBankConfirmationModule module,
      g6.a_2<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider) {
    this.module = module;
    this.sbpAvailabilityCheckerProvider = sbpAvailabilityCheckerProvider;
  }

  public static Me2MeTransfersToAnotherBankConfirmationViewModelFactory create(Me2MeTransfersToAnotherBankConfirmationModule module,
      g6.a_2<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider) {
    return new Me2MeTransfersToAnotherBankConfirmationViewModelFactory(module, sbpAvailabilityCheckerProvider);
  }

  /**
   * Turns the checker into the screen's view model; the result goes through e5.f_2.f before it is
   * returned.
   */
  public static ViewModel provideViewModel(Me2MeTransfersToAnotherBankConfirmationModule module,
      SbpAvailabilityChecker sbpAvailabilityChecker) {
    return e5.f_2.f(module.createViewModel(sbpAvailabilityChecker));
  }

  @Override
  public ViewModel get() {
    // The checker provider is resolved on each call; this factory holds no instance.
    return provideViewModel(module, sbpAvailabilityCheckerProvider.get());
  }
}
