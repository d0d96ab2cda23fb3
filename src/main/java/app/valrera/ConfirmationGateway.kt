package app.valrera

import ru.quasano.money.valreRa.ValreRaAction
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage

/**
 * Abstraction over confirming or cancelling an authentication message, each mapped to a
 * ValreRaAction.
 */
interface ConfirmationGateway {

    /**
     * auxTokenConfirmationEnabled defaults to true, so callers get the AUX path unless they opt
     * out.
     */
    suspend fun confirm(
        message: AuthenticationMessage,
        auxTokenConfirmationEnabled: Boolean = true
    ): ValreRaAction

    suspend fun cancel(cancelMessageTag: String): ValreRaAction
}
