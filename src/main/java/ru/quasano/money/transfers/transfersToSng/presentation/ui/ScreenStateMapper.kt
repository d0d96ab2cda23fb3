/*
 * Maps the shared transfer screen state onto the local ScreenState: Loading shows as Empty, and an
 * Error's failure becomes text through getFailureMessage and toString.
 */
package ru.quasano.money.transfers.transfersToSng.presentation.ui

import app.common.messages.ResourceFailureMessageProvider
import app.transfer.state.TransferScreenState

internal fun TransferScreenState.toScreenState(errorMessageRepository: ResourceFailureMessageProvider): ScreenState =
    when (this) {
        is TransferScreenState.Loading -> ScreenState.Empty
        is TransferScreenState.Error -> ScreenState.Error(errorMessageRepository.getFailureMessage(this.failure).toString())
        is TransferScreenState.Content -> ScreenState.Content(this.transfers)
    }
