package cashback2

import api.error.Failure2
import cashbackitems.CashbackItem

/**
 * Inputs to the cashback screen; each object overrides toString so logs show a readable name.
 */
sealed class Action2 {

    data class CashbackSelect(val data: CashbackItem) : Action2()
    data class SuccessLoaded(val data: List<CashbackItem>) : Action2()
    data class FailedLoaded(val failure: Failure2) : Action2()
    object EmptyLoaded : Action2() {
        override fun toString() = "Action.EmptyLoaded"
    }

    object Refresh : Action2() {
        override fun toString() = "Action.Refresh"
    }

    object OpenAllPartnerCashbacks : Action2() {
        override fun toString() = "Action.OpenAllPartnerCashbacks"
    }

    object LoadPartnerCashbacks : Action2() {
        override fun toString() = "Action.LoadPartnerCashbacks"
    }
}
