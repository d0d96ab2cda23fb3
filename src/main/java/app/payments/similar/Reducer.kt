/*
 * Function type for the similar-payments reducer: from the current State and an Action it returns
 * the next State, a Command and an optional Effect.
 */
package app.payments.similar

import ru.quasano.money.payments.payment.similarPayments.Action
import ru.quasano.money.payments.payment.similarPayments.Effect
import ru.quasano.money.payments.payment.similarPayments.State
import ru.evtatia.sdk.march.Command

internal interface Reducer : (State, Action) -> Triple<State, Command<*, Action>, Effect?> {
    override fun invoke(state: State, action: Action): Triple<State, Command<*, Action>, Effect?>
}
