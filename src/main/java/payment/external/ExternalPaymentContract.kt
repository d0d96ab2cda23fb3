/*
 * Contract for driving an external payment: it reports the current status, starts either external
 * authorization or a card payment with the same ids and redirect URIs, and offers clear().
 */
package payment.external

import com.yandex.money.api.methods.payment.BaseProcessPayment
import com.yandex.money.api.model.ExternalCard

interface ExternalPaymentContract {
    fun getState(): BaseProcessPayment.Status
    fun startExternalAuth(
        instanceId: String,
        requestId: String,
        authSuccessUri: String,
        extAuthFailUri: String,
        requestToken: Boolean
    )

    fun startCardPayment(
        instanceId: String,
        requestId: String,
        authSuccessUri: String,
        extAuthFailUri: String,
        externalCard: ExternalCard,
        cvc: String?
    )

    fun clear()
}
