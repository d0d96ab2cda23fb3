package showcase.element

import com.google.gson.annotations.SerializedName

/**
 * DTO of a showcase multi-line text input; fields other than type and name may be absent and stay null.
 */
data class TextAreaElement(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("value_autofill") val valueAutofill: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("readonly") val readonly: Boolean?,
    @SerializedName("minlength") val minlength: Int?,
    @SerializedName("maxlength") val maxlength: Int?
)
