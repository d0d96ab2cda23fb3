/*
 * Wraps a limits reducer so that analytics go out before each state update. Every call is passed
 * unchanged to businessLogic, and its result is returned as is. Building the wrapper sends a
 * single "MireLix" event. Only a successful limit change is tracked, as an "editCardLimit" event.
 * Its parameter class depends on which allowance changed, and it carries the new checked value.
 */
package card.limits

import analytics4.AnalyticsListener
import mirelix.MireLixAction
import mirelix.LimitsLoadState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.CardLimitParameter
import ru.quasano.money.analytics.events.parameters.CashWithdraw
import ru.quasano.money.analytics.events.parameters.MoneyTransfer
import ru.quasano.money.analytics.events.parameters.PaymentOffline
import ru.quasano.money.analytics.events.parameters.PaymentOnline
import ru.quasano.money.cards.mireLix.domain.AllowType
import ru.evtatia.sdk.march.f_2

class MireLixAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (LimitsLoadState, MireLixAction) -> f_2<LimitsLoadState, MireLixAction>
) : (LimitsLoadState, MireLixAction) -> f_2<LimitsLoadState, MireLixAction> {

    /**
     * Fires once per instance, when it is constructed, not once per action.
     */
    init {
        this.analyticsSender.onEvent(AnalyticsEvent("MireLix"))
    }

    override fun invoke(
        state: LimitsLoadState,
        action: MireLixAction
    ): f_2<LimitsLoadState, MireLixAction> {
        when (action) {
            is MireLixAction.SuccessSetMireLix -> {
                // This when is an expression without else, so these four branches cover every
                // AllowType. For example, PAY_THROUGH_INTERNET with checked=false yields
                // PaymentOnline(false).
                val parameter: CardLimitParameter = when (action.type) {
                    AllowType.WITHDRAW_CASH -> CashWithdraw(
                        action.checked
                    )
                    AllowType.PAY_THROUGH_TERMINAL -> PaymentOffline(
                        action.checked
                    )
                    AllowType.PAY_THROUGH_INTERNET -> PaymentOnline(
                        action.checked
                    )
                    AllowType.CARD_TO_CARD -> MoneyTransfer(
                        action.checked
                    )
                }
                analyticsSender.onEvent(
                    AnalyticsEvent("editCardLimit").addParameter(parameter)
                )
            }
            else -> {}
        }
        // The event is sent before delegating, so it is already out even if businessLogic then
        // throws.
        return businessLogic(
            state,
            action
        )
    }

    companion object
}
