/*
 * Presenter tied to an HceTransactionView lifecycle that shows a transaction id and a transaction
 * result.
 */
package hce.result

import app.common.action.ViewLifecycle
import ru.quasano.money.operationdetails.hce.TransactionResult

interface HceTransactionPresenter : ViewLifecycle<HceTransactionView> {
    fun showTransactionId(transactionId: String)
    fun showTransactionResult(result: TransactionResult)
}
