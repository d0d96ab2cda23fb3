/*
 * Retrofit declaration of a form-encoded POST that sends contents and instance_id and yields one
 * BarcodeRecognizeResponse.
 */
package app.barcode2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Single

interface BarcodeApi {

    @FormUrlEncoded
    @POST("/api/barcode-recognize ")
    operator fun invoke(
        @Field("contents") contents: String,
        @Field("instance_id") instanceId: String
    ): Single<BarcodeRecognizeResponse>
}
