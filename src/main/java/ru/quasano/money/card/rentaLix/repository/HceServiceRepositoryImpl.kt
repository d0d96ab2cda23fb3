/*
 * Connects McbpHceServiceImpl to the SessionRequestHandler interface by starting contactless card
 * issuing for an account that has no card and reporting issuing progress through callbacks.
 * requestSession starts the issuing, and requestCardOrder observes the issuing state for an
 * account id in the given coroutine scope. Every status other than IN_PROGRESS marks the card as
 * consumed in the service.
 */
package ru.quasano.money.card.rentaLix.repository

import api.error.Failure
import account.prefs.di.AccountPrefsProvider
import app.logging.AppLogger
import cardorder.ProcessResult
import hce.ui.SessionRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.quasano.money.account.YmAccount
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.contactless.McbpHceServiceImpl.CardProvisionState
import ru.quasano.money.contactless.McbpHceServiceImpl.CardProvisionStatus
import ru.quasano.money.core.errors.Error

class HceServiceRepositoryImpl(
    private val service: McbpHceServiceImpl,
    private val accountPrefsProvider: AccountPrefsProvider,
    private val scope: CoroutineScope
) : SessionRequestHandler {

    override fun requestSession(
        account: YmAccount,
        sessionId: String,
        automaticallyRequest: Boolean,
        onFailure: (Failure) -> Unit,
    ) {
        // Issuing starts only when the account has no card yet. Otherwise, onFailure receives
        // ProcessResult.Success and the service is not called.
        if (!McbpHceServiceImpl.hasCardForAccount(account)) {
            service.issueCard(
                account,
                false,
                accountPrefsProvider,
                sessionId,
                automaticallyRequest = automaticallyRequest
            )
        } else {
            onFailure(ProcessResult.Success)
        }
    }

    override fun requestCardOrder(
        accountId: String,
        onFailure: (Error?, String?) -> Unit,
        inProgress: () -> Unit,
        onCompleted: () -> Unit
    ) {
        // Each call starts a new collection in scope and discards its Job, so the collection runs
        // until the flow ends or the scope is cancelled.
        service.observeCardIssuing(accountId)
            .onEach { state: CardProvisionState ->
                when (state.status) {
                    CardProvisionStatus.IN_PROGRESS -> inProgress.invoke()

                    CardProvisionStatus.COMPLETED -> {
                        // The card is marked consumed before onCompleted runs, while the error
                        // branches call onFailure first.
                        service.markCardConsumed(accountId)
                        onCompleted.invoke()
                    }

                    CardProvisionStatus.ERROR -> {
                        onFailure.invoke(state.error, state.errorText)
                        service.markCardConsumed(accountId)
                    }

                    else -> {
                        onFailure.invoke(state.error, state.errorText)
                        service.markCardConsumed(accountId)
                        AppLogger.warn("MCBP", "status is not handled ${state.status}")
                    }
                }
            }.launchIn(scope)
    }

    fun getService() = service
}
