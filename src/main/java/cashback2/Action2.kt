/*
 * Declares every action the partner cashback code can receive. There are requests to select an
 * item, refresh, open all partner cashbacks and load them, and load results that carry the items,
 * a failure or nothing.
 */
package cashback2

import api.error.Failure2
import cashbackitems.CashbackItem

sealed class PartnerCashbacksAction {

    data class CashbackSelect(val data: CashbackItem) : PartnerCashbacksAction()
    data class SuccessLoaded(val data: List<CashbackItem>) : PartnerCashbacksAction()
    data class FailedLoaded(val failure: Failure2) : PartnerCashbacksAction()
    /**
     * Each object overrides toString with a fixed name, because a plain Kotlin object would
     * otherwise print its class name and hash.
     */
    object EmptyLoaded : PartnerCashbacksAction() {
        override fun toString() = "Action.EmptyLoaded"
    }

    object Refresh : PartnerCashbacksAction() {
        override fun toString() = "Action.Refresh"
    }

    object OpenAllPartnerCashbacks : PartnerCashbacksAction() {
        override fun toString() = "Action.OpenAllPartnerCashbacks"
    }

    object LoadPartnerCashbacks : PartnerCashbacksAction() {
        override fun toString() = "Action.LoadPartnerCashbacks"
    }
}
