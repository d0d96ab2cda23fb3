/*
 * Stand-in for the auth SDK's session ticket API, which the tree does not hold: no sign-in service stands behind it,
 * so issuing and verifying tickets fail with a TechnicalFailure; no ticket or secret is ever returned.
 */
package ru.evtatia.sdk.auth.api.sessionTicket

import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyRequest
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyResponse

class UnavailableSessionTicketRepository : SessionTicketRepository {

    override suspend fun sessionTicket(): Result<SessionTicketResponse> = Result.failure(TechnicalFailure())

    override suspend fun verify(request: SessionTicketVerifyRequest): Result<SessionTicketVerifyResponse> =
        Result.failure(TechnicalFailure())
}
