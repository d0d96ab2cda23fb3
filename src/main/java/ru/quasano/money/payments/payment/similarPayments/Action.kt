/*
 * User actions for the similar-payments sheet; SelectItem carries the tapped operation id.
 */
package ru.quasano.money.payments.payment.similarPayments

sealed class Action {

    data class SelectItem(val id: String) : Action()
}
