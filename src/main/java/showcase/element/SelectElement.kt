package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.model.ShowcaseSelectStyle

/**
 * DTO of a showcase select; fields other than type, name and options may be absent and stay null.
 */
data class SelectElement(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("value_autofill") val valueAutofill: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("readonly") val readonly: Boolean?,
    @SerializedName("style") val style: ShowcaseSelectStyle?,
    @SerializedName("options") val options: List<Option>
) {
    /**
     * An option: the text shown, the value submitted and, when present, the items that apply
     * while it is chosen, built by ShowcaseFormDeserializer.
     */
    data class Option(
        @SerializedName("label") val label: String,
        @SerializedName("value") val value: String,
        @SerializedName("group")
        @JsonAdapter(ShowcaseFormDeserializer::class)
        val group: List<Component>?
    )
}
