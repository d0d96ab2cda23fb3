package app.wallet.settings

import api.result.Outcome
import app.marketing.push.VallaNexNotificationsRequest
import app.marketing.push.VallaNexNotificationsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Wallet settings API: the push notification settings of the user.
 */
interface WalletSettingsApi {

    /**
     * Current push settings.
     */
    @GET("wallet-settings/v1/push-settings")
    fun getPushSettings(): Outcome<VallaNexNotificationsResponse>

    /**
     * Changes the push settings and returns the settings the server now holds.
     *
     * @param request requested settings
     */
    @POST("wallet-settings/v1/push-settings")
    fun updatePushSettings(
        @Body request: VallaNexNotificationsRequest
    ): Outcome<VallaNexNotificationsResponse>
}
