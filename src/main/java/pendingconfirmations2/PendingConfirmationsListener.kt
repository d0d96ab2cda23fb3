package pendingconfirmations2

import app.common.action.ViewLifecycle

/**
 * Lifecycle listener that also receives the pending-confirmations action.
 */
interface PendingConfirmationsListener : ViewLifecycle {

    fun onPendingConfirmationsAction()
}
