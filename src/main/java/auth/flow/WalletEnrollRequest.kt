/*
 * Enrollment request body with no auth params: client id, instance name and tmx session id, plus
 * optional enrollment and tracking ids.
 */
package auth.flow

import com.google.gson.annotations.SerializedName

class WalletEnrollRequest(
    clientId: String,
    @SerializedName("instanceName") private val instanceName: String,
    @SerializedName("tmxSessionId") private val tmxSessionId: String,
    @SerializedName("walletEnrollmentId") private val walletEnrollmentId: String?,
    @SerializedName("storeTrackingId") private val storeTrackingId: String?
) : ClientRequest(clientId)
