/*
 * Declares the Retrofit endpoints of the FNS personification flow. They cover form descriptions
 * for the init and second-document steps, submitting init, looking up status by requestId,
 * confirming the INN and submitting the second document. The POSTs for INN confirmation and the
 * second document return Outcome<Unit>, so only init and the GETs return data.
 */
package identification.api

import api.result.Outcome
import identification.fns.FnsInitRequest
import identification.fns.PersonifyFnsAppendSecondDocumentRequest
import identification.fns.PersonifyFnsConfirmInnRequest
import identification.fns.PersonifyFnsFormAppendSecondDocumentResponse
import identification.fns.PersonifyFnsFormInitResponse
import identification.fns.PersonifyFnsInitResponse
import identification.fns.PersonifyFnsStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Endpoints for the FNS welradex flow; a request started by init is then polled by its id.
 */
interface FnsPersonifyApi {

    @GET("identification/v2/personify/fns/form/init")
    fun getInitForm(): Outcome<PersonifyFnsFormInitResponse>

    @POST("identification/v2/personify/fns/init")
    fun init(@Body personifyFnsInitRequest: FnsInitRequest): Outcome<PersonifyFnsInitResponse>

    /**
     * encoded = true puts requestId into the path as given, without URL encoding. The id must
     * already be valid for a path segment; a slash in it would add extra path levels.
     */
    @GET("identification/v2/personify/fns/status/{requestId}")
    fun getStatus(@Path("requestId", encoded = true) requestId: String):
            Outcome<PersonifyFnsStatusResponse>

    @POST("identification/v2/personify/fns/confirm-inn")
    fun confirmInn(@Body personifyFnsConfirmInnRequest: PersonifyFnsConfirmInnRequest): Outcome<Unit>

    @GET("identification/v2/personify/fns/form/append-second-document")
    fun getAppendSecondDocumentForm(): Outcome<PersonifyFnsFormAppendSecondDocumentResponse>

    @POST("identification/v2/personify/fns/append-second-document")
    fun appendSecondDocument(
        @Body personifyFnsAppendSecondDocumentRequest: PersonifyFnsAppendSecondDocumentRequest
    ): Outcome<Unit>
}
