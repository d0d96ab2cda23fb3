/*
 * Retrofit interface with three POST endpoints. Each sends a JSON body and returns an ApiResponse
 * instead of a Call, which depends on the ApiResponseAdapterFactory registered in
 * createChargesApi.
 */
package app.payments.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.quasano.money.payments.payment.api.model.GetChargesByUinRequest
import ru.quasano.money.payments.payment.api.model.GetChargesByUinResponse
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse
import ru.quasano.money.payments.payment.api.model.StartGetChargeByUinRequest
import ru.quasano.money.payments.payment.api.model.StartGetChargesByUinResponse
import ru.evtatia.sdk.core_api.ApiResponse

interface DebtCheckerApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the path of the base URL rather
     * than replacing that path.
     */
    @POST("charges/get-charge-by-uin")
    fun getChargeByUin(
        @Body getChargesByUinRequest: GetChargesByUinRequest
    ): ApiResponse<GetChargesByUinResponse, Any, Any>

    /**
     * instanceId is nullable, and Retrofit leaves a header out of the request when its value is
     * null.
     */
    @POST("charges/start-get-charge-by-uin")
    fun startGetChargeByUin(
        @Header("Instance-Id") instanceId: String?,
        @Body request: StartGetChargeByUinRequest
    ): ApiResponse<StartGetChargesByUinResponse, Any, Any>

    @POST("showcase-info/get-by-payment-parameters")
    fun getShowcaseByPaymentParams(@Body getShowcaseByPaymentParamsRequest: GetShowcaseByPaymentParamsRequest): ApiResponse<ShowcaseGetByPaymentParametersResponse, Any, Any>
}
