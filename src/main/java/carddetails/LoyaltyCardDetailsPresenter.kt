package carddetails

import app.common.action.ViewLifecycle
import loyalty.view.LoyaltyCardDetailsView

/**
 * Presenter of the saved loyalty card details screen: loads the card and handles what the user
 * does with it (removing it, reporting a problem, opening the QR scanner).
 */
interface LoyaltyCardDetailsPresenter : ViewLifecycle<LoyaltyCardDetailsView> {

    /**
     * Reads the card and shows it.
     */
    fun loadCard()

    /**
     * Removes the card once the user has confirmed it, then closes the screen.
     */
    fun confirmRemoveCard()

    /**
     * The shop did not accept the card.
     */
    fun shopRejectProblem()

    /**
     * The card's barcode could not be scanned.
     */
    fun barcodeProblem()

    /**
     * Any other problem with the card.
     */
    fun otherProblem()

    fun onQrScannerClick()
}
