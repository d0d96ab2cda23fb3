package zaltafen.preidentification

import com.google.gson.annotations.SerializedName

/**
 * Body of the append-address call: the address the user entered for the pre-identification.
 */
data class AppendAddressRequest(
    @SerializedName("address") val address: SberPreIdentificationAdditionalAddress
)
