/*
 * Dagger factory that, despite its name, produces an SbpAvailabilityChecker rather than a
 * component. The constructor and create store the module and two providers. Each get reads both
 * providers and passes the values to the static createInteractor, which delegates to
 * Me2MeTransfersToAnotherBankConfirmationModule.createInteractor.
 */
package app.transfer.di;

import sbp.availability.SbpAvailabilityChecker;

import transfer.options.SbpTransferApiRepository;

import transfer.options.TransferApiRepository;

import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule;

public final class Me2MeTransfersToAnotherBankConfirmationComponentFactory implements dagger.internal.Factory<SbpAvailabilityChecker> {
  private final Me2MeTransfersToAnotherBankConfirmationModule module;

  /**
   * Supplies the first module argument.
   */
  private final javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider;

  /**
   * Supplies the second module argument, the plain TransferApiRepository.
   */
  private final javax.inject.Provider<TransferApiRepository> transferApiRepositoryProvider;

  public Me2MeTransfersToAnotherBankConfirmationComponentFactory(Me2MeTransfersToAnotherBankConfirmationModule module,
      javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      javax.inject.Provider<TransferApiRepository> transferApiRepositoryProvider) {
    this.module = module;
    this.sbpTransferApiRepositoryProvider = sbpTransferApiRepositoryProvider;
    this.transferApiRepositoryProvider = transferApiRepositoryProvider;
  }

  public static Me2MeTransfersToAnotherBankConfirmationComponentFactory create(Me2MeTransfersToAnotherBankConfirmationModule module,
      javax.inject.Provider<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      javax.inject.Provider<TransferApiRepository> transferApiRepositoryProvider) {
    // Only stores the arguments; no provider is read until get.
    return new Me2MeTransfersToAnotherBankConfirmationComponentFactory(module, sbpTransferApiRepositoryProvider, transferApiRepositoryProvider);
  }

  /**
   * Builds the availability checker through the module; a null result
   * throws.
   */
  public static SbpAvailabilityChecker createInteractor(Me2MeTransfersToAnotherBankConfirmationModule module,
      SbpTransferApiRepository sbpTransferApiRepository, TransferApiRepository transferApiRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(sbpTransferApiRepository, transferApiRepository));
  }

  @Override
  public SbpAvailabilityChecker get() {
    // Reads sbpTransferApiRepositoryProvider before transferApiRepositoryProvider, by Java's
    // left-to-right argument order. It keeps no checker between calls, so the module is asked anew
    // each time.
    return createInteractor(module, sbpTransferApiRepositoryProvider.get(), transferApiRepositoryProvider.get());
  }
}
