/*
 * Builds the start transfer view model by passing d the key "startTransfer", a default Content
 * state, the StartTransferBusinessLogic reducer and a StartTransferCommandProcessor over the given
 * SessionTicketService.
 */
package ru.quasano.money.tokenTransfer.startTransfer.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.quasano.money.tokenTransfer.startTransfer.commands.StartTransferCommandProcessor
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.d
import auth.session.SessionTicketService
import transfer.TransferState

/**
 * Start transfer feature view model factory
 *
 * @property startTransferRepository start transfer repository
 */
class StartTransferViewModelFactory(
    private val startTransferRepository: SessionTicketService
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each created view model gets its own processor, and all of them share one repository.
        val commandProcessor = StartTransferCommandProcessor(startTransferRepository)

        // modelClass is never read, and the result of d is cast to T unchecked.
        @Suppress("UNCHECKED_CAST")
        return d(
            "startTransfer",
            TransferState.Content().a(),
            StartTransferBusinessLogic()::invoke,
            commandProcessor::invoke
        ) as T
    }

    companion object
}
