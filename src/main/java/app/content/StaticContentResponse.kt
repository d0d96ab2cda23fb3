package app.content

import com.google.gson.annotations.SerializedName

/**
 * Page model of the identification statuses: one description per status.
 */
data class StaticContentResponse(
    @SerializedName("identificationInfo")
    val identificationInfo: List<IdentificationInfo>
)
