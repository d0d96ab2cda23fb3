/*
 * Dagger factory for the ViewModel built from an SbpAvailabilityChecker. Each get reads the
 * checker provider and passes the value, with the module, to the static provideViewModel, which
 * delegates to Me2MeTransfersToAnotherBankConfirmationModule.provideViewModel.
 */
package app.transfer.di;

import androidx.lifecycle.ViewModel;

import sbp.availability.SbpAvailabilityChecker;

import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule;

public final class Me2MeTransfersToAnotherBankConfirmationViewModelFactory implements dagger.internal.Factory<ViewModel> {
  private final Me2MeTransfersToAnotherBankConfirmationModule module;

  /**
   * Its type matches what Me2MeTransfersToAnotherBankConfirmationComponentFactory produces.
   */
  private final javax.inject.Provider<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider;

  public Me2MeTransfersToAnotherBankConfirmationViewModelFactory(Me2MeTransfersToAnotherBankConfirmationModule module,
      javax.inject.Provider<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider) {
    this.module = module;
    this.sbpAvailabilityCheckerProvider = sbpAvailabilityCheckerProvider;
  }

  public static Me2MeTransfersToAnotherBankConfirmationViewModelFactory create(Me2MeTransfersToAnotherBankConfirmationModule module,
      javax.inject.Provider<SbpAvailabilityChecker> sbpAvailabilityCheckerProvider) {
    // Only stores the arguments; the provider is not read here.
    return new Me2MeTransfersToAnotherBankConfirmationViewModelFactory(module, sbpAvailabilityCheckerProvider);
  }

  /**
   * Turns the checker into the screen's view model; a null result
   * throws.
   */
  public static ViewModel provideViewModel(Me2MeTransfersToAnotherBankConfirmationModule module,
      SbpAvailabilityChecker sbpAvailabilityChecker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModel(sbpAvailabilityChecker));
  }

  @Override
  public ViewModel get() {
    // The provider is read on every call and no ViewModel is kept, so each call reaches the
    // module.
    return provideViewModel(module, sbpAvailabilityCheckerProvider.get());
  }
}
