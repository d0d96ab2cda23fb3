/*
 * Handles similar-payments actions. In the content state, selecting an item hands the current
 * state, and an effect carrying that item's id, to a helper whose result is returned.
 */
package payments.similar.analytics

import payments.similar.domain.Reducer
import ru.quasano.money.payments.payment.similarPayments.Action
import ru.quasano.money.payments.payment.similarPayments.Effect
import ru.quasano.money.payments.payment.similarPayments.State
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

internal class SimilarPaymentsReducer : Reducer {

    override fun invoke(state: State, action: Action): Triple<State, Command<*, Action>?, Effect?> {
        return when (state) {
            is State.Content -> {
                // Both when blocks are return values, so the compiler requires each to cover every
                // State and Action subtype.
                when (action) {
                    is Action.SelectItem -> reduceTap(state, action)
                }
            }
        }
    }

    private fun reduceTap(
        state: State.Content,
        action: Action.SelectItem
    ): Triple<State, Command<*, Action>?, Effect?> = i_2.b(
        state,
        Effect.SendOperationIdAndDismiss(
            action.id
        )
    )
}
