package callbacks

/**
 * What the saved loyalty card details screen reports to its host.
 */
interface SavedCardDetailsCallbacks {

    fun onBack()

    /**
     * The card's customer service phone was tapped.
     */
    fun onPhoneClick(phone: String?)

    /**
     * The card's terms link was tapped.
     */
    fun onUrlClick(url: String?)

    fun onQrScannerClick()

    /**
     * The user confirmed removing the card.
     */
    fun onRemoveCard()

    /**
     * The shop did not accept the card.
     */
    fun onShopRejectProblem()

    /**
     * The card's barcode could not be scanned.
     */
    fun onBarcodeProblem()

    /**
     * Any other problem with the card.
     */
    fun onOtherProblem()
}
