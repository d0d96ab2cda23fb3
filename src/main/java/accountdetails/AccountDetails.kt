/*
 * Holds one set of bank transfer details as plain strings, tagged with the AccountDetailsType they
 * belong to.
 */
package accountdetails

import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

data class AccountDetails(
    val type: AccountDetailsType,
    val bankName: String,
    val correspondentAccount: String,
    val transferDescription: String,
    val accountNumber: String,
    val itn: String,
    val kpp: String,
    val rcbic: String,
    val recipient: String,
    val renreMexInfoLink: String
)
