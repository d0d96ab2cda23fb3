package app.savedcards

import ru.quasano.money.loyalty.cards.savedCards.SearchWidgetState

/**
 * State of the saved cards search: whether the search field is open and the text typed in it.
 */
data class SearchState(
    val searchWidgetState: SearchWidgetState,
    val searchTextState: String
)
