/*
 * Suspend calls that load referrer info for a UIN and send a referrer event with parameters, each
 * giving a BillAction.
 */
package bill.uin.interactor

import showcase5.BillAction
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

interface ReferrerTracker {

    suspend fun loadReferrerInfo(uin: String): BillAction

    suspend fun sendReferrerEvent(
            referrerInfo: ReferrerInfo,
            params: Map<String, String>
    ): BillAction
}
