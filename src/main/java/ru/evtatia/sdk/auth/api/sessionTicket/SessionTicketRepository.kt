package ru.evtatia.sdk.auth.api.sessionTicket

import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyRequest
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyResponse

/**
 * Session tickets, with which a signed-in session is handed over to another device. A failed result holds a
 * [ru.evtatia.sdk.auth.api.model.Failure].
 */
interface SessionTicketRepository {

    /**
     * Issues a new session ticket for the current session.
     */
    suspend fun sessionTicket(): Result<SessionTicketResponse>

    /**
     * Verifies the ticket of [request] and returns the secret the handed-over data is encrypted with.
     */
    suspend fun verify(request: SessionTicketVerifyRequest): Result<SessionTicketVerifyResponse>
}
