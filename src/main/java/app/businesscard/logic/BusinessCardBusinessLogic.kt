/*
 * Reduces business-card events against the QrCode state. Each call returns the next state, an
 * optional command and an optional UI effect.
 */
package app.businesscard.logic

import ru.quasano.money.business_card.Event
import ru.quasano.money.business_card.Share
import ru.quasano.money.business_card.UiEffect
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

class BusinessCardBusinessLogic : businesscard.flow.BusinessCardReducer {

    override fun invoke(state: Share, action: Event): Triple<Share, Command<*, Event>?, UiEffect?> =
        when (state) {
            is Share.QrCode -> {
                reduceLoaded(state, action)
            }
        }

    /**
     * AccountReceived builds a new QrCode from the account alone. Confirm pairs the current state
     * with a ShowShare effect, and Cancel pairs it with ShowAmountDialog. SetAmount copies both
     * the amount and the formatted amount into the state.
     */
    private fun reduceLoaded(state: Share.QrCode, action: Event): Triple<Share, Command<*, Event>?, UiEffect?> =
        when (action) {
            is Event.AccountReceived ->
                i_2.a(Share.QrCode(action.account))
            is Event.Confirm -> i_2.b(state, UiEffect.ShowShare(state.account, state.amount))
            is Event.Cancel -> i_2.b(state, UiEffect.ShowAmountDialog(state.amount))
            is Event.SetAmount -> i_2.a(state.copy(amount = action.amount, formattedAmount = action.formattedAmount))
        }

}
