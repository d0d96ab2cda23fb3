/*
 * Command with no inputs whose transform turns the Result of a session ticket request into an
 * ACTION.
 */
package app.commands

import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.march.Command

data class GetSessionTicketCommand<ACTION>(
    override val transform: (Result<SessionTicketResponse>) -> ACTION
): Command<Result<SessionTicketResponse>, ACTION>
