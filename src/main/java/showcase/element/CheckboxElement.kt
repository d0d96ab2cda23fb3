package showcase.element

import com.google.gson.annotations.SerializedName

/**
 * DTO of a showcase checkbox; fields other than type and name may be absent and stay null.
 */
data class CheckboxElement(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("value_autofill") val valueAutofill: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("readonly") val readonly: Boolean?,
    @SerializedName("checked") val checked: Boolean?
)
