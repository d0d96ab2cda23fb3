/*
 * Declares the Retrofit endpoints for reading and cancelling an auto-payment operation by id and
 * for enabling or deleting an auto-payment by document reference. Each call sends the token
 * verbatim as the Authorization header and wraps the body in Response, so callers read status
 * codes and error bodies themselves.
 */
package app.fines.provider

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Single

interface AutoPaymentApi {

    @GET("api/fines/v2/autopayment-operations/{autoPaymentOperationId}")
    fun getAutoPaymentOperation(
        @Header("Authorization") token: String,
        @Path("autoPaymentOperationId") operationId: String
    ): Single<Response<AutoPaymentOperationResponse>>

    @DELETE("api/fines/v2/autopayment-operations/{autoPaymentOperationId}")
    fun cancelAutoPaymentOperation(
        @Header("Authorization") token: String,
        @Path("autoPaymentOperationId") operationId: String
    ): Single<Response<AutoPaymentResponse>>

    @POST("api/fines/v2/velviren")
    fun enableAutoPayment(
        @Header("Authorization") token: String,
        @Body request: EnablePaymentRequest
    ): Single<Response<AutoPaymentResponse>>

    /**
     * Deletion is keyed by the same documentReference value that EnablePaymentRequest sends, not
     * by an operation id.
     */
    @DELETE("api/fines/v2/velviren/{documentReference}")
    fun deleteAutoPayment(
        @Header("Authorization") token: String,
        @Path("documentReference") reference: String
    ): Single<Response<AutoPaymentResponse>>
}
