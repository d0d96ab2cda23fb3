/*
 * Retrofit interface that posts a BonusCodeRequest to bonus-codes/redeem; Retrofit leaves out the
 * Authorization header when it is null.
 */
package garterel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BonusCodeApi {

    @POST("bonus-codes/redeem")
    fun redeemBonusCode(
        @Header("Authorization") header: String?,
        @Body request: BonusCodeRequest
    ): Call<ActivatePinResponse>
}
