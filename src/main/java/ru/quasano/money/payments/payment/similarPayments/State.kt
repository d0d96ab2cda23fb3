/*
 * Screen state for the sheet: Content holds the operations to list.
 */
package ru.quasano.money.payments.payment.similarPayments

import ru.quasano.money.model.Operation

sealed class State {

    data class Content(val list: List<Operation>) : State()
}
