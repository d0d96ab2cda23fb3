package app.payments.api

import app.annotations.a_2
import app.annotations.i_2
import app.annotations.o_2
import ru.quasano.money.payments.payment.api.model.GetChargesByUinRequest
import ru.quasano.money.payments.payment.api.model.GetChargesByUinResponse
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse
import ru.quasano.money.payments.payment.api.model.StartGetChargeByUinRequest
import ru.quasano.money.payments.payment.api.model.StartGetChargesByUinResponse
import ru.evtatia.sdk.core_api.ApiResponse

/**
 * createChargesApi builds this interface with Retrofit. Every call returns an ApiResponse with
 * both non-success types left as Any.
 */
interface DebtCheckerApi {

    @o_2("charges/get-charge-by-uin")
    fun getChargeByUin(
        @a_2 getChargesByUinRequest: GetChargesByUinRequest
    ): ApiResponse<GetChargesByUinResponse, Any, Any>

    /**
     * instanceId may be null and is passed separately from the request body.
     */
    @o_2("charges/start-get-charge-by-uin")
    fun startGetChargeByUin(
        @i_2("Instance-Id") instanceId: String?,
        @a_2 request: StartGetChargeByUinRequest
    ): ApiResponse<StartGetChargesByUinResponse, Any, Any>

    @o_2("showcase-info/get-by-payment-parameters")
    fun getShowcaseByPaymentParams(@a_2 getShowcaseByPaymentParamsRequest: GetShowcaseByPaymentParamsRequest): ApiResponse<ShowcaseGetByPaymentParametersResponse, Any, Any>
}
