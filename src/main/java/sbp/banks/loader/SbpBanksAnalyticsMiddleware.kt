/*
 * Wraps the bank-list reducer and sends one analytics event when a ShowBankList action, arriving
 * while the state is ContentWithLoading, carries more selected banks than that state's list. The
 * wrapped logic then runs with the same state and action, so tracking never changes the returned
 * result.
 */
package sbp.banks.loader

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.march.f_2
import sbp.banks.state.BanksAction
import sbp.banks.state.ContentState

class SbpBanksAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (previousState: ContentState, action: BanksAction) -> f_2<ContentState, BanksAction>
) : (ContentState, BanksAction) -> f_2<ContentState, BanksAction> {

    override fun invoke(
        state: ContentState,
        action: BanksAction
    ): f_2<ContentState, BanksAction> {
        // Only ContentWithLoading states are tracked; any other state passes to the business logic
        // without an event.
        when (state) {
            is ContentState.ContentWithLoading -> trackEnableTransfer(state, action)
            else -> Unit
        }
        return businessLogic(state, action)
    }

    private fun trackEnableTransfer(state: ContentState.ContentWithLoading, action: BanksAction) {
        if (action is BanksAction.ShowBankList && hasMoreEnabledBanks(state.bankList, action.bankList)) {
            val event = AnalyticsEvent(EVENT_ENABLE_TRANSACTION)
            analyticsSender.onEvent(event)
        }
    }

    private fun hasMoreEnabledBanks(oldBankList: List<BankItem>, newBankList: List<BankItem>): Boolean {
        val selectedBanksCountNew = newBankList.count { it.sbpBankViewEntity.isSelected }
        val selectedBanksCountOld = oldBankList.count { it.sbpBankViewEntity.isSelected }
        // Only counts are compared. If A and B were selected before and only C is selected now, 1
        // > 2 is false, so no event fires even though C was newly enabled. Going from 1 to 2
        // selected banks fires it.
        return selectedBanksCountNew > selectedBanksCountOld
    }

    companion object {
        private const val EVENT_ENABLE_TRANSACTION = "sbp.Me2Me.Outgoing.EnableTransferWithoutConfirmation"
    }
}
