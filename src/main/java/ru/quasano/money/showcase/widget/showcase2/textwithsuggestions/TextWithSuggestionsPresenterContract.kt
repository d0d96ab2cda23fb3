/*
 * Events the suggestions view forwards to its presenter: typing, submitting, picking a suggestion,
 * focus changes, action clicks and value restore. The extended interfaces add view lifecycle and
 * parameter handling.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import app.common.action.ViewLifecycle
import datepicker.ParamsHandler

internal interface TextWithSuggestionsPresenterContract : ViewLifecycle<TextWithSuggestionsViewApi>, ParamsHandler {
    fun onQueryEntered(query: String?)
    fun onSuggestionSelected(item: SuggestionItem?)
    fun onQueryTyped(query: CharSequence, queryIsValid: Boolean)
    fun onActionClicked()
    fun onInputFocusChanged(hasFocus: Boolean, isFilled: Boolean)
    fun restoreValue(value: String)
}
