package px

import app.common.action.ViewLifecycle

/**
 * View contract driven by a MarketingSuggestionsListener lifecycle.
 */
interface MarketingSuggestionsView : ViewLifecycle<MarketingSuggestionsListener> {
    fun acceptSuggestion()
    fun openSuggestion()
    fun checkConditions()
    fun resetTimer()
    fun declineSuggestion()
}
