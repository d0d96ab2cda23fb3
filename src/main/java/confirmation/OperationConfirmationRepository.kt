package confirmation

import api.result.Outcome
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage

/**
 * Confirms the operation that a push authentication message asks about.
 */
interface OperationConfirmationRepository {

    /**
     * @param authenticationMessage the message naming the pending operation
     * @param token the access or aux token the confirmation is authorized with
     */
    fun confirm(authenticationMessage: AuthenticationMessage, token: String): Outcome<Unit>
}
