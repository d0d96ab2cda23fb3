/*
 * Adds both fees of an optional Fee to a charge, with each part passed through orZero; for
 * example, 100 + 1.50 + 0.50 = 102.00.
 */
package app.fees

import extensions.orZero
import java.math.BigDecimal
import ru.quasano.money.transfers.api.model.Fee

fun totalWithFees(charge: BigDecimal, fee: Fee?): BigDecimal {
    val serviceFee = fee?.service?.value.orZero()
    val counterpartyFee = fee?.counterparty?.value.orZero()
    return charge
        .add(serviceFee)
        .add(counterpartyFee)
}
