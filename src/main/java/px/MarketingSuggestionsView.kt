package px

import app.common.action.ViewLifecycle

/**
 * View contract driven by a MarketingSuggestionsListener lifecycle.
 */
interface MarketingSuggestionsView : ViewLifecycle<MarketingSuggestionsListener> {
    fun showSuggestion()
    fun hideSuggestion()
    fun showError()
    fun retry()
    fun close()
}
