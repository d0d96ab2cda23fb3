/*
 * Suspending contract for getting a session ticket and then submitting a message with a ticket
 * string, both wrapped in Result.
 */
package auth.session

import transfer.state.TransferAccountData
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse

interface SessionTicketService {

    suspend fun requestSessionTicket(): Result<SessionTicketResponse>

    suspend fun submitMessage(
        sessionTicket: String,
        message: String
    ): Result<TransferAccountData>
}
