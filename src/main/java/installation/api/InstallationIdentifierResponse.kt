package installation.api

import com.google.gson.annotations.SerializedName

/**
 * Body of the installation identifier answer; Gson fills it by the serialized name.
 */
internal data class InstallationIdentifierResponse(
    @SerializedName("uuid")
    val uuid: String
)
