/*
 * One-off effect for the sheet: hand back the chosen operation id, then close.
 */
package ru.quasano.money.payments.payment.similarPayments

sealed class Effect {

    data class SendOperationIdAndDismiss(val id: String) : Effect()
}
