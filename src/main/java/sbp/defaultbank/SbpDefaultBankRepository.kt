/*
 * Contract for setting the SBP default bank: first get a request id, then pass it to set or
 * confirm the bank, each call wrapped in an Outcome.
 */
package sbp.defaultbank

import api.result.Outcome
import wallet.sbp.model.CybeVioResponse
import wallet.sbp.model.SbpRequestIdSuccessResponse
import wallet.sbp.model.SbpSetDefaultBankSuccessResponse

interface SbpDefaultBankRepository {
    fun getRequestId(): Outcome<SbpRequestIdSuccessResponse>
    fun confirmSetDefaultBank(requestId: String): Outcome<SbpSetDefaultBankSuccessResponse>
    fun setDefaultBank(requestId: String, code: String): Outcome<CybeVioResponse>
}
