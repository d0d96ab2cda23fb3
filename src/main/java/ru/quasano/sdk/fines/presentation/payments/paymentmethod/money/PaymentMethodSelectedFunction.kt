/*
 * Wraps the presenter's onPaymentMethodClick in a (WalletState) -> Unit function that the fragment
 * gives the list adapter as its selection callback.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import wallet.WalletState

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter

class PaymentMethodSelectedFunction(private val presenter: PaymentMethodListPresenter) : (WalletState) -> Unit {

    override fun invoke(selected: WalletState) {
        presenter.onPaymentMethodClick(selected)
    }
}
