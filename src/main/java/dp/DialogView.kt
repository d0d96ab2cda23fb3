package dp

import app.common.action.ViewLifecycle

/**
 * Dialog contract that also follows the shared view lifecycle; show is its only own action.
 */
interface DialogView : ViewLifecycle<CreditOfferView> {
    fun show()
}
