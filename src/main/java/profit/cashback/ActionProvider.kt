package profit.cashback

import cashback2.PartnerCashbacksAction

/**
 * Represent a source of actions.
 */
interface ActionProvider {
    /**
     * Suspends until an action is available for the caller to dispatch.
     */
    suspend fun fetchAction(): PartnerCashbacksAction
}
