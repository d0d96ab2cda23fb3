package pendingconfirmations2

import app.common.action.ScreenView
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

/**
 * Screen states: loading, a list of confirmations, or empty.
 */
interface PendingConfirmationsView : ScreenView {

    fun showLoading()
    fun hideLoading()
    fun showConfirmations(confirmations: List<PendingConfirmation>)
    fun showEmptyState()
}
