package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import model.PaymentMethodItem

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter

/**
 * Adapter callback for a row tap; it forwards the chosen item to the presenter unchanged.
 */
class PaymentMethodSelectedFunction(private val presenter: PaymentMethodListPresenter) : (PaymentMethodItem) -> Unit {

    override fun invoke(selected: PaymentMethodItem) {
        presenter.onPaymentMethodSelected(selected)
    }
}
