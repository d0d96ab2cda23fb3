/*
 * View contract for showing a result, an error message or a value.
 */
package hce.result

interface HceTransactionView {
    /**
     * Title, cardValue and transactionId may be null.
     */
    fun showResult(
        isSuccess: Boolean,
        title: String?,
        subtitle: String,
        cardValue: String?,
        transactionId: String?
    )

    fun showError(message: String)
    fun showValue(value: String)
}
