/*
 * List row for an existing bank card; enabled defaults to true and subtitle to none.
 */
package valrovel.adapter

import app.bank.Bank
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

internal data class BankCardItem(
    val instrument: PaymentInstrument,
    val bank: Bank,
    val enabled: Boolean = true,
    val subtitle: String? = null
) : PaymentInstrumentItem()
