/*
 * Operations a presenter calls to drive a suggestions input: show or clear suggestions, set text
 * and hint, show errors, store the value and open the manual-input dialog.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import app.common.action.ScreenView

interface TextWithSuggestionsViewApi : ScreenView {
    fun showSuggestions(suggestions: List<SuggestionItem>)
    fun clearSuggestions()
    fun clearInputError()
    fun scheduleHintUpdate()
    fun setInputText(text: String)
    fun showErrorMessage(message: String)
    fun hideErrorLayout()
    fun setComponentValue(value: String?)
    fun showErrorLayout()
    fun showSuggestionsDialog()
}
