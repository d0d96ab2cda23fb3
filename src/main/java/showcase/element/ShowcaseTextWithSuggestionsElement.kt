package showcase.element

import g3.b_2
import g3.c_2
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

/**
 * Unlike the plain text element, suggestionsUrl is non-null, and manualInputItems is built by
 * ShowcaseFormDeserializer rather than by default field mapping.
 */
data class ShowcaseTextWithSuggestionsElement(
    @c_2("type") val type: String,
    @c_2("name") val name: String,
    @c_2("label") val label: String?,
    @c_2("hint") val hint: String?,
    @c_2("value") val value: String?,
    @c_2("value_autofill") val valueAutofill: String?,
    @c_2("required") val required: Boolean?,
    @c_2("readonly") val readonly: Boolean?,
    @c_2("alert") val alert: String?,
    @c_2("suggestions_url") val suggestionsUrl: String,
    @c_2("suggestion_additional_labels") val suggestionAdditionalLabels: List<String>?,
    @c_2("submit_fields") val submitFields: Map<String, String>?,
    @c_2("manual_input_items")
    @b_2(ShowcaseFormDeserializer::class)
    val manualInputItems: List<Component>
)
