package app.transfer.di;

import sbp.availability.SbpAvailabilityChecker;

import transfer.options.SbpTransferApiRepository;

import transfer.options.TransferApiRepository;

import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule;

public final class Me2MeTransfersToAnotherBankConfirmationComponentFactory implements e5.c_2<SbpAvailabilityChecker> {
  private final Me2MeTransfersToAnotherBankConfirmationModule module;

  private final g6.a_2<SbpTransferApiRepository> sbpTransferApiRepositoryProvider;

  private final g6.a_2<TransferApiRepository> transferApiRepositoryProvider;

  /**
   * The SBP repository comes before the general transfer repository, matching createInteractor.
   */
  public Me2MeTransfersToAnotherBankConfirmationComponentFactory(Me2MeTransfersToAnotherBankConfirmationModule module,
      g6.a_2<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      g6.a_2<TransferApiRepository> transferApiRepositoryProvider) {
    this.module = module;
    this.sbpTransferApiRepositoryProvider = sbpTransferApiRepositoryProvider;
    this.transferApiRepositoryProvider = transferApiRepositoryProvider;
  }

  public static Me2MeTransfersToAnotherBankConfirmationComponentFactory create(Me2MeTransfersToAnotherBankConfirmationModule module,
      g6.a_2<SbpTransferApiRepository> sbpTransferApiRepositoryProvider,
      g6.a_2<TransferApiRepository> transferApiRepositoryProvider) {
    return new Me2MeTransfersToAnotherBankConfirmationComponentFactory(module, sbpTransferApiRepositoryProvider, transferApiRepositoryProvider);
  }

  /**
   * Builds the availability checker through the module; the result goes through e5.f_2.f before it
   * is returned.
   */
  public static SbpAvailabilityChecker provideComponent(Me2MeTransfersToAnotherBankConfirmationModule module,
      SbpTransferApiRepository sbpTransferApiRepository, TransferApiRepository transferApiRepository) {
    return e5.f_2.f(module.createInteractor(sbpTransferApiRepository, transferApiRepository));
  }

  @Override
  public SbpAvailabilityChecker get() {
    // Each call resolves both repositories and asks the module for a new checker.
    return provideComponent(module, sbpTransferApiRepositoryProvider.get(), transferApiRepositoryProvider.get());
  }
}
