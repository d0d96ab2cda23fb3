package showcase.element

import com.google.gson.annotations.SerializedName

/**
 * DTO of a showcase submit button; it has no name or value, and every field but type may be
 * absent.
 */
data class SubmitElement(
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("readonly") val readonly: Boolean?
)
