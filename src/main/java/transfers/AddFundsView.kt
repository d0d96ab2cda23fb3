/*
 * Declares the presenter for the add-funds flow, bound to a TransferOptionsView lifecycle;
 * isFromDeeplink defaults to false.
 */
package transfers

import android.net.Uri
import app.common.action.ViewLifecycle
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType

interface AddFundsPresenter : ViewLifecycle<TransferOptionsView> {

    fun showRefill()

    fun refillFromType(
        type: AddFundsType,
        isFromDeeplink: Boolean = false
    )

    fun onDeeplink(data: Uri)

    fun onBack()
}
