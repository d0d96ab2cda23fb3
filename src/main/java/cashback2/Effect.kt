/*
 * Lists the one-off effects: opening a link that may be null, showing all partner cashbacks, or
 * reporting a failure.
 */
package cashback2

import api.error.Failure2

sealed class Effect {
    data class OpenLink(val link: String?) : Effect()
    object AllPartnerCashbacks : Effect() {
        override fun toString() = "Effect.AllPartnerCashbacks"
    }
    data class FailedMessage(val failure: Failure2) : Effect()
}
