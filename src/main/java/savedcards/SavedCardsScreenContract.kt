/*
 * Declares the commands a presenter sends to the saved cards screen: switching between loading,
 * refreshing, error, empty and card-list states, and opening the scanner, a card, the partner list
 * or a template.
 */
package savedcards

import app.common.action.ScreenView
import app.savedcards.SavedCardsItems
import ru.quasano.money.loyalty.cards.api.models.Barcode

/**
 * The saved loyalty cards screen as its presenter drives it.
 */
interface SavedCardsScreenContract : ScreenView {
    fun showErrorState(error: CharSequence)
    fun showLoading()
    fun hideLoading()
    fun showBarcodeScanner()
    fun openCardDetails(cardId: String)
    fun showAllPartnersScreen(query: String?)
    fun showCards(cards: SavedCardsItems)
    fun showEmptyState()
    fun showRefreshing()
    fun openTemplate(slug: String?, templateId: String?, barcode: Barcode?, runWithAnimation: Boolean)
}
