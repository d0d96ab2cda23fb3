/*
 * Writes a SessionTicketService into the startTransferRepository field of a StartTransferFragment,
 * as Dagger member injection does, with no null check.
 */
package app.transfer.injection;

import auth.session.SessionTicketService;

import ru.quasano.money.tokenTransfer.startTransfer.presentation.StartTransferFragment;

public final class StartTransferFragmentMembersInjector {
  public static void injectStartTransferRepository(final StartTransferFragment instance,
      final SessionTicketService authRepository) {
    instance.startTransferRepository = authRepository;
  }
}
