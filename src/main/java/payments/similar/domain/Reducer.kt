package payments.similar.domain

import ru.quasano.money.payments.payment.similarPayments.Action
import ru.quasano.money.payments.payment.similarPayments.Effect
import ru.quasano.money.payments.payment.similarPayments.State
import ru.evtatia.sdk.march.Command

/**
 * Business logic of the similar payments list: returns the new state, an optional command to run
 * next and an optional one-off effect; null means none.
 */
interface Reducer : (State, Action) -> Triple<State, Command<*, Action>?, Effect?> {
    override fun invoke(state: State, action: Action): Triple<State, Command<*, Action>?, Effect?>
}
