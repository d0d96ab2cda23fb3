/*
 * Reads each string from Android resources on every access, with nothing cached, so the current
 * configuration applies.
 */
package hce.result

import android.content.res.Resources
import ru.quasano.money.operationdetails.R
import ru.quasano.money.operationdetails.hce.TransactionResult

class ResourceHceStringProvider(private val resources: Resources) : HceStringProvider {
    override val errorPaymentInfo: String
        get() = resources.getString(R.string.operation_details_error_hce_payment_info)

    override val contactlessTransactionId: String
        get() = resources.getString(R.string.operation_details_contactless_transaction_id)

    /**
     * The description is whatever string resource the result names in titleRes.
     */
    override fun getResultDescription(result: TransactionResult): String = resources.getString(result.titleRes)
}
