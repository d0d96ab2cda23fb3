package sbp.defaultbank

import api.result.Outcome
import sbp.model.DefaultBankConfirmation
import sbp.model.RequestIdInfo
import sbp.model.SbpConfirmResponse

/**
 * Each step returns an Outcome rather than throwing.
 */
interface SbpDefaultBankRepository {
    fun getRequestId(): Outcome<RequestIdInfo>
    fun confirmSetDefaultBank(requestId: String): Outcome<DefaultBankConfirmation>
    /**
     * The requestId comes from getRequestId and is reused by both the set and confirm calls.
     */
    fun setDefaultBank(requestId: String, code: String): Outcome<SbpConfirmResponse>
}
