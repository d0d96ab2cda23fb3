/*
 * Contract that supplies two labels plus Intents for card binding and for a chosen
 * PaymentInstrument. The instrument Intent may be null; the card-binding one may not.
 */
package app.payment.instrument

import android.content.Context
import android.content.Intent
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface PaymentIntentProvider {

    val primaryLabel: String

    val secondaryLabel: String

    fun createBindCardIntent(
        context: Context,
        bindCardAllowed: Boolean
    ): Intent
    fun createInstrumentIntent(
        context: Context,
        instrument: PaymentInstrument
    ): Intent?
}
