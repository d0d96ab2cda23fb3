package transferrepository

import api.methods.IncomingTransferAcceptResponse
import api.methods.IncomingTransferRejectResponse
import api.result.Outcome

/**
 * Accepts and rejects incoming transfers that wait for the recipient.
 */
interface IncomingTransferRepository {

    /**
     * Accepts the incoming transfer; [protectionCode] is empty when the transfer has no code.
     */
    fun accept(operationId: String, protectionCode: String): Outcome<IncomingTransferAcceptResponse>

    /**
     * Rejects the incoming transfer, so the money goes back to the sender.
     */
    fun reject(operationId: String): Outcome<IncomingTransferRejectResponse>
}
