/*
 * Maps the transfers API card type one to one onto the account model's CardBrand for seven known
 * brands.
 */
package app.transfers.mapping

import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.transfers.api.model.BankCardType

/**
 * A null receiver or any unlisted type falls to else and yields CardBrand.UNKNOWN instead of
 * throwing.
 */
internal fun BankCardType?.toCardBrand(): CardBrand = when (this) {
    BankCardType.MASTER_CARD -> CardBrand.MASTER_CARD
    BankCardType.MAESTRO -> CardBrand.MAESTRO
    BankCardType.VISA -> CardBrand.VISA
    BankCardType.MIR -> CardBrand.MIR
    BankCardType.UNION_PAY -> CardBrand.UNION_PAY
    BankCardType.JCB -> CardBrand.JCB
    BankCardType.AMERICAN_EXPRESS -> CardBrand.AMERICAN_EXPRESS
    else -> CardBrand.UNKNOWN
}
