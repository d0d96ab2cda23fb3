/*
 * Supplies an error text, a transaction id label and per-result descriptions.
 */
package hce.result

import ru.quasano.money.operationdetails.hce.TransactionResult

interface HceStringProvider {
    val errorPaymentInfo: String
    val contactlessTransactionId: String
    fun getResultDescription(result: TransactionResult): String
}
