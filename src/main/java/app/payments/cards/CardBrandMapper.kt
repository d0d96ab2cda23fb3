/*
 * Converts the payments API card type into the account model's brand, one to one by name. Because
 * the when has no else branch, a newly added BankCardType must be mapped here.
 */
package app.payments.cards

import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.payments.api.model.BankCardType

fun BankCardType.toCardBrand(): CardBrand {
    return when (this) {
        BankCardType.MASTER_CARD -> CardBrand.MASTER_CARD
        BankCardType.MAESTRO -> CardBrand.MAESTRO
        BankCardType.VISA -> CardBrand.VISA
        BankCardType.MIR -> CardBrand.MIR
        BankCardType.UNION_PAY -> CardBrand.UNION_PAY
        BankCardType.JCB -> CardBrand.JCB
        BankCardType.AMERICAN_EXPRESS -> CardBrand.AMERICAN_EXPRESS
        BankCardType.UNKNOWN -> CardBrand.UNKNOWN
    }
}
