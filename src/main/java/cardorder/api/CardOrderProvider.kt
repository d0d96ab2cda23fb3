package cardorder.api

import account.AccountProvider
import app.ui.links.UrlClickHandler

/**
 * What the showcase form screens take from the host app: the handler for links in the form, the
 * account provider and the id of the current account.
 */
interface CardOrderProvider {

    /**
     * Handles the links that the showcase form text contains.
     */
    fun getOrderInfo(): UrlClickHandler

    /**
     * Account provider the form's suggestion requests authorize with.
     */
    fun getCardInfo(): AccountProvider

    /**
     * Delivers the id of the current account to [block], again whenever the account changes.
     */
    fun listenAccount(block: (String) -> Unit)
}
