package garterel

import retrofit2.Call
import app.annotations.Body
import app.annotations.Header
import app.annotations.POST

interface BonusCodeApi {

    /**
     * The Authorization header is passed in whole per call, so callers build its full value.
     */
    @POST("bonus-codes/redeem")
    fun redeemBonusCode(
        @Header("Authorization") header: String,
        @Body request: BonusCodeRequest
    ): Call<ActivatePinResponse>
}
