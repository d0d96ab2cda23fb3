/*
 * Holds a showcase text field with suggestions as Gson reads it. Beyond the plain text-field keys,
 * it carries a suggestions URL, extra labels, a submit-field map and manual-input components.
 */
package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

/**
 * ShowcaseFormDeserializer, attached through JsonAdapter, parses manual_input_items into Component
 * objects instead of Gson's reflection; like suggestionsUrl, that list is declared non-null.
 */
data class ShowcaseTextWithSuggestionsElement(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("value_autofill") val valueAutofill: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("readonly") val readonly: Boolean?,
    @SerializedName("alert") val alert: String?,
    @SerializedName("suggestions_url") val suggestionsUrl: String,
    @SerializedName("suggestion_additional_labels") val suggestionAdditionalLabels: List<String>?,
    @SerializedName("submit_fields") val submitFields: Map<String, String>?,
    @SerializedName("manual_input_items")
    @JsonAdapter(ShowcaseFormDeserializer::class)
    val manualInputItems: List<Component>
)
