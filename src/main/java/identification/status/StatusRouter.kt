/*
 * Declares the presenter bound to a StatusView through ViewLifecycle; it accepts an integer action
 * code and a dismiss request.
 */
package identification.status

import app.common.action.ViewLifecycle

interface StatusPresenter : ViewLifecycle<StatusView> {
    fun performAction(actionType: Int)
    fun dismiss()
}
