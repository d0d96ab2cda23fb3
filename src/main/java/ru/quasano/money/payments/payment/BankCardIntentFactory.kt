/*
 * Implements PaymentIntentProvider with two fixed extra-key strings as its labels. Both intent
 * builders delegate to BankCardActivity's static factories, passing the context and the instrument
 * or bind flag through unchanged.
 */
package ru.quasano.money.payments.payment

import android.content.Context
import android.content.Intent
import app.payment.instrument.PaymentIntentProvider
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

class BankCardIntentFactory : PaymentIntentProvider {
    override val primaryLabel: String
        get() = "ru.quasano.money.extra.CSC"

    override val secondaryLabel: String
        get() = "ru.quasano.money.extra.BANK_CARD"

    override fun createInstrumentIntent(
        context: Context,
        instrument: PaymentInstrument
    ): Intent =
        BankCardActivity.createInstrumentIntent(
            context,
            instrument
        )

    /**
     * bindCardAllowed is handed to BankCardActivity as is; this factory does not check it.
     */
    override fun createBindCardIntent(
        context: Context,
        bindCardAllowed: Boolean
    ): Intent =
        BankCardActivity.createCanBindCardIntent(
            context,
            bindCardAllowed
        )
}
