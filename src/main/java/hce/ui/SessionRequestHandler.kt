/*
 * Contract for starting a card order and a session request; both report outcomes through callbacks
 * rather than return values, and card orders also signal progress and completion.
 */
package hce.ui

import api.error.Failure2
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.Error

interface SessionRequestHandler {

    fun requestCardOrder(
        accountId: String,
        onFailure: (Error?, String?) -> Unit,
        inProgress: () -> Unit,
        onCompleted: () -> Unit
    )

    fun requestSession(
        account: YmAccount,
        sessionId: String,
        automaticallyRequest: Boolean,
        onFailure: (Failure2) -> Unit
    )
}
