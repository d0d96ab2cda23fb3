/*
 * Messages for the cashback screen: no message, a failure, or a request to open a category's
 * details.
 */
package cashback.state

import api.error.Failure
import cashback.CategoryListEntity

sealed class CashbackMessage {

    object NoMessage : CashbackMessage()
    data class FailedMessage(val error: Failure) : CashbackMessage()

    data class OpenCashbackDetails(val data: CategoryListEntity) : CashbackMessage()
}
