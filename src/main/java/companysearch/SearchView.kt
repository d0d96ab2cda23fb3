package companysearch

import app.common.action.ScreenView
import app.showcase.list.ShowcaseListItem
import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * Screen of the search among the companies that bills are paid to: a list of found showcases
 * with an empty message for a search that found none.
 */
interface SearchView : ScreenView {

    /**
     * Replaces the shown results; an empty list clears them.
     */
    fun showItems(results: List<ShowcaseListItem>)

    fun showEmpty()

    fun hideEmpty()

    /**
     * Opens the payment form of the chosen company.
     */
    fun openShowcase(showcase: ShowcaseReference)

    /**
     * Name of the screen the search was opened from, passed on to the payment form.
     */
    fun getReferrer(): String
}
