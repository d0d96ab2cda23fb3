package sbp.defaultbank

import app.annotations.a_2
import app.annotations.o_2
import sbp.model.RequestIdResponse
import sbp.model.SbpSetDefaultBankConfirmRequest
import sbp.model.SbpSetDefaultBankConfirmResponse
import sbp.model.SbpSetDefaultBankRequest
import sbp.model.SbpSetDefaultBankResponse
import retrofit2.Call

internal interface SbpDefaultBankService {
    /**
     * All three endpoints share the sbp/v1 prefix, and the last two take their request as the
     * body.
     */
    @o_2("sbp/v1/request-id")
    fun getRequestId(): Call<RequestIdResponse>

    @o_2("sbp/v1/set-default-bank-confirm")
    fun confirmSetDefaultBank(@a_2 request: SbpSetDefaultBankConfirmRequest): Call<SbpSetDefaultBankConfirmResponse>

    @o_2("sbp/v1/set-default-bank")
    fun setDefaultBank(@a_2 request: SbpSetDefaultBankRequest): Call<SbpSetDefaultBankResponse>
}
