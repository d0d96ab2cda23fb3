/*
 * Requests payment tokens for one payment method through the presenter's payment API repository
 * and returns the repository's outcome to the caller unchanged. Two routes are available: one by
 * payment URL and one by plain payment parameters.
 */
package ru.quasano.money.payments.payment.v4

import api.result.Outcome
import payment.PaymentMethodData
import payments.api.dto.TokensSuccessResponse

private class RequestTokenAction(
        private val presenter: PaymentScreenPresenter,
        private val paymentMethod: PaymentMethodData
) {
    operator fun invoke(): Outcome<TokensSuccessResponse> {
        // A payment URL, when present, takes precedence over the plain parameters
        presenter.paymentParams.paymentUrl?.let { url ->
            presenter.paymentApiRepository
                    .processPaymentByUrl(paymentMethod, url, presenter.paymentParams.tmxSessionId)
                    ?.let {
                        // A non-null result from the URL route ends the call here, and a null
                        // result falls through to processPayment.
                        return it
                    }
        }
        // Reached when no URL is set or when the URL route returned null; both routes pass the
        // same tmxSessionId.
        return presenter.paymentApiRepository
                .processPayment(
                        paymentMethod,
                        presenter.paymentParams.paymentParams,
                        presenter.paymentParams.tmxSessionId
                )
    }
}
