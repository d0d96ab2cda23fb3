package ru.evtatia.sdk.auth.api.sessionTicket.method

/**
 * An issued session ticket.
 *
 * @property sessionTicket The ticket.
 */
data class SessionTicketResponse(
    val sessionTicket: String
)
