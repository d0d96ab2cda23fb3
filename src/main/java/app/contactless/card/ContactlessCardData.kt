/*
 * Groups a contactless card with its bank and a multi-currency flag.
 */
package app.contactless.card

import app.bank.Bank
import ru.quasano.money.contactless.ContactlessCard

data class ContactlessCardData(
    val bankCardInfo: ContactlessCard,
    val bank: Bank,
    val isMultiCurrencyCard: Boolean
)
