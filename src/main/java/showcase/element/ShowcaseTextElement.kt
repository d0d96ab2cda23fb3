package showcase.element

import g3.c_2

/**
 * Each property is bound to the JSON key named in its annotation; every field except type and name
 * may be absent and left null.
 */
data class ShowcaseTextElement(
    @c_2("type") val type: String,
    @c_2("name") val name: String,
    @c_2("label") val label: String?,
    @c_2("hint") val hint: String?,
    @c_2("alert") val alert: String?,
    @c_2("value") val value: String?,
    @c_2("value_autofill") val valueAutofill: String?,
    @c_2("required") val required: Boolean?,
    @c_2("readonly") val readonly: Boolean?,
    @c_2("minlength") val minlength: Int?,
    @c_2("maxlength") val maxlength: Int?,
    @c_2("pattern") val pattern: String?,
    @c_2("keyboard_suggest") val keyboardSuggest: String?
)
