/*
 * Opens the repeat payment display on a wallet view and forwards every constructor value
 * unchanged: the options, the parameter map, the reference string, the referrer info and the
 * showcase reference format. These values are applied on each call to showDetailsScreen.
 */
package ru.quasano.money.payments.payment.v4

import paymentoptions.RepeatPaymentOption
import payment.flow.WalletPaymentView
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.showcase.model.ShowcaseReference

private class ShowDetailsScreenAction(
        private val paymentOptions: List<RepeatPaymentOption>,
        private val params: Map<String, String>,
        private val reference: String,
        private val referrer: ReferrerInfo,
        private val format: ShowcaseReference.Format
) {
    fun showDetailsScreen(view: WalletPaymentView) {
        view.showRepeatPayment(paymentOptions, params, reference, referrer, format)
    }
}
