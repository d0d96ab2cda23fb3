/*
 * Wraps the presenter's markForDeletion call in a (WalletState) -> Unit function that the list
 * adapter calls for deletion.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import wallet.WalletState

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter

class PaymentMethodDeleteFunction(private val presenter: PaymentMethodListPresenter) : (WalletState) -> Unit {

    override fun invoke(selected: WalletState) {
        presenter.markForDeletion(selected)
    }
}
