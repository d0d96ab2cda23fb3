/*
 * Top-level Gson wrapper whose single bonuses field holds the BonusesApi payload.
 */
package app.bonuses.api

import com.google.gson.annotations.SerializedName

data class BonusesResponse(
    @SerializedName("bonuses")
    val bonuses: BonusesApi
)
