package pendingconfirmations2

import app.common.action.ScreenView
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

/**
 * Screen states: progress (from [ScreenView]), a list of confirmations, empty, or a network or
 * technical error.
 */
interface PendingConfirmationsView : ScreenView {

    fun showNetworkError()
    fun showTechnicalError()
    fun showConfirmations(confirmations: List<PendingConfirmation>)
    fun showEmptyState()
}
