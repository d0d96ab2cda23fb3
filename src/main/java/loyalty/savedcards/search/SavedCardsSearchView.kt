/*
 * Contract for the saved-cards search view: render draws a SearchWidgetState, and the other
 * methods take query, close, retry, start and item events.
 */
package loyalty.savedcards.search

import app.savedcards.StabilityMarker
import ru.quasano.money.loyalty.cards.savedCards.SearchWidgetState

interface SavedCardsSearchView {
    fun render(state: SearchWidgetState)

    fun onClearQuery()
    fun onQueryChanged(query: String)
    fun onClose()
    fun onRetry()
    fun onSearchStarted()
    fun onItemClick(item: StabilityMarker)
}
