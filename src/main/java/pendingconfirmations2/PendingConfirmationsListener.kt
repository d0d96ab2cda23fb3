package pendingconfirmations2

import app.common.action.ViewLifecycle

/**
 * Presenter of the pending-confirmations screen: holds the view from attachView to detachView and
 * loads the confirmations on request.
 */
interface PendingConfirmationsListener : ViewLifecycle<PendingConfirmationsView> {

    fun requestPendingConfirmations()
}
