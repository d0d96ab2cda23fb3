package ru.evtatia.sdk.auth.api.sessionTicket.method

/**
 * Request to verify a session ticket.
 *
 * @property sessionTicket The ticket to verify.
 */
data class SessionTicketVerifyRequest(
    val sessionTicket: String
)
