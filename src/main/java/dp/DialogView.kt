package dp

import app.common.action.ViewLifecycle

/**
 * Presenter contract that also follows the shared view lifecycle; show is its only own action.
 */
interface CreditOfferPresenter : ViewLifecycle<CreditOfferView> {
    fun show()
}
