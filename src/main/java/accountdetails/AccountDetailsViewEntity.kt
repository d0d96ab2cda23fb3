/*
 * Mirrors AccountDetails field by field for display, but names two fields inn and bic instead of
 * itn and rcbic.
 */
package accountdetails

import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

data class AccountDetailsViewEntity(
    val type: AccountDetailsType,
    val bankName: String,
    val correspondentAccount: String,
    val transferDescription: String,
    val accountNumber: String,
    val inn: String,
    val kpp: String,
    val bic: String,
    val recipient: String,
    val renreMexInfoLink: String
)
