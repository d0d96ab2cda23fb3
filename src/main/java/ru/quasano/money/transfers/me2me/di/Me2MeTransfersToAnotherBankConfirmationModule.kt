/*
 * Builds the dependencies for the screen that confirms a transfer to another bank.
 * createInteractor combines the SBP and general transfer repositories into an
 * SbpAvailabilityChecker. That checker goes to provideViewModel, which needs it in two places: a
 * startup step that calls hasAvailableRecipient, and the business logic that handles later
 * actions.
 */
package ru.quasano.money.transfers.me2me.di

import androidx.lifecycle.ViewModel
import sbp.availability.SbpAvailabilityChecker
import sbp.availability.SbpAvailabilityCheckerImpl
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import ru.quasano.money.transfers.me2me.confirmation.confirm.impl.Me2MeTransfersToAnotherBankConfirmationBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ui.state3.AgreementState
import ui.state3.ContentState
import ui.state3.RecipientAction

internal class Me2MeTransfersToAnotherBankConfirmationModule {

    /**
     * Takes no state from the module itself, so each call returns a new checker over the two
     * repositories it is given.
     */
    fun createInteractor(
        sbpTransferApiRepository: SbpTransferApiRepository,
        transferApiRepository: TransferApiRepository
    ): SbpAvailabilityChecker {
        return SbpAvailabilityCheckerImpl(sbpTransferApiRepository, transferApiRepository)
    }

    /**
     * The startup block and the business-logic factory both capture the same interactor instance.
     * The startup block begins in ContentState.Hidden and includes a call to
     * interactor.hasAvailableRecipient().
     */
    fun provideViewModel(interactor: SbpAvailabilityChecker): ViewModel = e<ContentState, RecipientAction, AgreementState>(
        "Me2MeTransfersToAnotherBankConfirmation",
        {
            f_2(ContentState.Hidden) {
                f { this@e.b().invoke(c()) }
                f { interactor.hasAvailableRecipient() }
            }
        },
        {
            Me2MeTransfersToAnotherBankConfirmationBusinessLogic(
                b(),
                a(),
                c(),
                interactor
            )
        }
    )

    companion object
}
