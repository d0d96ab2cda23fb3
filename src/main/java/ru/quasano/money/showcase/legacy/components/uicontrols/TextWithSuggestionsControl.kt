/*
 * Holds the settings of a parameter control whose text field is paired with suggestions: where to
 * fetch them, extra labels, fields to submit, components for manual input and the text the user
 * typed. Values are gathered in the nested Builder, whose setters return the builder so calls can
 * be chained, and build() hands it to the constructor, which reads each value once.
 */
package ru.quasano.money.showcase.legacy.components.uicontrols

import ru.quasano.money.showcase.legacy.components.Component

class TextWithSuggestionsControl(builder: Builder) : ParameterControl(builder) {
    val suggestionsUrl: String = builder.suggestionsUrl
    val suggestionAdditionalLabels: List<String> = builder.suggestionAdditionalLabels
    val submitFields: Map<String, String> = builder.submitFields
    val manualInputItems: List<Component> = builder.manualInputItems

    /**
     * The only property that can change after building; it starts empty unless withUserInput got a
     * non-null string.
     */
    var userInput: String = builder.userInput

    class Builder : ParameterControl.Builder() {
        /**
         * Has no default, so build() without withSuggestionsUrl fails when the constructor reads
         * the unset lateinit property.
         */
        lateinit var suggestionsUrl: String

        var suggestionAdditionalLabels: List<String> = emptyList()
            private set

        var submitFields: Map<String, String> = emptyMap()
            private set

        var manualInputItems: List<Component> = emptyList()
            private set

        var userInput: String = ""
            private set

        override fun build(): TextWithSuggestionsControl {
            return TextWithSuggestionsControl(this)
        }

        fun withSuggestionsUrl(suggestionsUrl: String) = apply {
            this.suggestionsUrl = suggestionsUrl
        }

        fun withSuggestionAdditionalLabels(suggestionAdditionalLabels: List<String>) = apply {
            this.suggestionAdditionalLabels = suggestionAdditionalLabels
        }

        fun withSubmitFields(submitFields: Map<String, String>) = apply {
            this.submitFields = submitFields
        }

        fun withManualInputItems(manualInputItems: List<Component>) = apply {
            this.manualInputItems = manualInputItems
        }

        /**
         * Null input is stored as an empty string, so the control never holds null text.
         */
        fun withUserInput(userInput: String?) = apply {
            this.userInput = userInput ?: ""
        }
    }
}
