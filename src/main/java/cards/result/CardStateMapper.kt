/*
 * Turns tokenization and session ticket results into TransferEvent values. The event is chosen by
 * the result's exception: none means success, a NetworkConnectionFailure gets its own event, and
 * any other failure gets a generic one.
 */
package cards.result

import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import transfer.TransferEvent
import transfer.state.TransferAccountData

/**
 * Transforms a transfer result to TransferEvent
 */
fun mapTokenizationResult(result: Result<TransferAccountData>): TransferEvent {
    return result.exceptionOrNull().let { exception ->
        when (exception) {
            // getOrThrow cannot throw here because exceptionOrNull returned null, so the result
            // holds a value.
            null -> TransferEvent.SuccessTransfer(result.getOrThrow())
            is NetworkConnectionFailure -> TransferEvent.NetworkConnectionFailed
            else -> TransferEvent.FailedTransfer
        }
    }
}

/**
 * Transforms a session ticket result to TransferEvent
 */
fun mapSessionTicketResult(result: Result<SessionTicketResponse>): TransferEvent {
    return result.exceptionOrNull().let { exception ->
        when (exception) {
            // Unlike the tokenization mapper, both failure branches emit Failed. A network failure
            // carries TechnicalFailure2.ErrorTechnicalFailure, and any other exception carries a
            // plain TechnicalFailure.
            null -> TransferEvent.SuccessGetSessionTicket(sessionTicket = result.getOrThrow().sessionTicket)
            is NetworkConnectionFailure -> TransferEvent.Failed(TechnicalFailure2.ErrorTechnicalFailure())
            else -> TransferEvent.Failed(TechnicalFailure())
        }
    }
}
