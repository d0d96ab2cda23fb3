/*
 * Contract for a partner search widget: it renders a SearchWidgetState and receives query,
 * selection, focus, submit, close and retry events.
 */
package app.loyalty.search

import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem
import ru.quasano.money.loyalty.cards.allPartners.SearchWidgetState

interface SearchWidgetView {

    fun render(state: SearchWidgetState)

    fun onQueryChanged(text: String)

    fun onItemSelected(item: PartnersListItem.PartnerItem)

    fun onSearchClosed()

    fun onSearchFocused()

    fun onSearchSubmitted()

    fun onRetry()
}
