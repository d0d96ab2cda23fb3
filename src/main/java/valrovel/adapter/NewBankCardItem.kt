/*
 * List row offering to add a new card; reason is shown as its subtitle.
 */
package valrovel.adapter

import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

internal data class NewBankCardItem(
    val instrument: PaymentInstrument,
    val enabled: Boolean,
    val reason: String?
) : PaymentInstrumentItem()
