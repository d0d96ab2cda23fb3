package partnersview

import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem
import ru.quasano.money.loyalty.cards.api.models.Barcode

/**
 * Screen of all loyalty partners as [ru.quasano.money.loyalty.cards.allPartners.AllPartnersPresenter]
 * drives it.
 */
interface AllPartnersView {

    /**
     * Replaces the shown list with the first page.
     */
    fun showPartners(partnerList: List<PartnersListItem>)

    /**
     * Adds the next page below the shown list.
     */
    fun appendPartners(partnerList: List<PartnersListItem>)

    fun showProgress()

    /**
     * Nothing has loaded yet: the whole screen shows the error.
     */
    fun showLoadError(message: CharSequence)

    /**
     * A next page failed: the list stays and the error is shown over it.
     */
    fun showLoadMoreError(message: CharSequence)

    /**
     * Starts adding a card by scanning its barcode.
     */
    fun startAddCard()

    /**
     * Opens the card form for the chosen partner and template, with the scanned barcode if any.
     */
    fun showAddCardForm(slug: String?, templateId: String?, barcode: Barcode?)
}
