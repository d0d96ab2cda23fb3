package callbacks

/**
 * Host of the similar payments sheet; receives the operation the user picked there.
 */
interface SimilarPaymentsHost {

    /**
     * Called with the id of the chosen operation, just before the sheet is dismissed.
     */
    fun onSimilarPaymentSelected(operationId: String)
}
