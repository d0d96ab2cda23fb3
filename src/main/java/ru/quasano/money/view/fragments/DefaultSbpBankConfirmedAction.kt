/*
 * No-op callback passed as the snackbar action once a default bank is chosen.
 */
package ru.quasano.money.view.fragments

internal object DefaultSbpBankConfirmedAction : () -> Unit {

    override fun invoke() = Unit
}
