package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import model.PaymentMethodItem

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter

/**
 * Adapter callback for deleting a row; it forwards the item to the presenter unchanged.
 */
class PaymentMethodDeleteFunction(private val presenter: PaymentMethodListPresenter) : (PaymentMethodItem) -> Unit {

    override fun invoke(selected: PaymentMethodItem) {
        presenter.onPaymentMethodDelete(selected)
    }
}
