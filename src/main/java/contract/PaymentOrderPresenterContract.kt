package contract

/**
 * Presenter of [PaymentOrderView]: loads the payment order document of a history record and
 * shares it.
 */
interface PaymentOrderPresenterContract {

    /**
     * Loads the document of the history record [historyRecordId] and shows it.
     */
    fun loadPaymentOrder(historyRecordId: String)

    /**
     * Writes the shown document to a file and hands it to the view for sharing.
     */
    fun sharePaymentOrder()

    /**
     * Releases the view when the screen is destroyed; later results are dropped.
     */
    fun onDestroy()
}
