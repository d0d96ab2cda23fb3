package ru.evtatia.sdk.auth.api.sessionTicket.method

/**
 * Result of verifying a session ticket.
 *
 * @property secret Key the data handed over with the ticket is encrypted with.
 */
data class SessionTicketVerifyResponse(
    val secret: String
)
