/*
 * List item for a wallet payment instrument, with an enabled flag and an optional subtitle.
 */
package valrovel.adapter

import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

data class WalletItem(
    val instrument: PaymentInstrument,
    val enabled: Boolean,
    val subtitle: String?
) : PaymentInstrumentItem()
