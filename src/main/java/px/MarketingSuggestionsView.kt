package px

import app.common.action.ViewLifecycle

/**
 * Presenter contract driven by a MarketingSuggestionsListener lifecycle.
 */
interface MarketingSuggestionsPresenter : ViewLifecycle<MarketingSuggestionsListener> {
    fun acceptSuggestion()
    fun openSuggestion()
    fun checkConditions()
    fun resetTimer()
    fun declineSuggestion()
}
