/*
 * Converts one account details response into the domain AccountDetails and tags it with the given
 * type. Each field is copied one to one by name.
 */
package accountdetails2

import accountdetails.AccountDetails
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

object AccountDetailsMapper {

    /**
     * Delegates to buildAccountDetails, so the response values are passed on as they are and only
     * paired with the type.
     */
    fun mapAccountDetails(
        accountDetails: app.content.AccountDetailsResponse,
        type: AccountDetailsType,
    ): AccountDetails = buildAccountDetails(accountDetails, type)

    private fun buildAccountDetails(
        accountDetails: app.content.AccountDetailsResponse,
        type: AccountDetailsType,
    ) = AccountDetails(
        type = type,
        bankName = accountDetails.bankName,
        correspondentAccount = accountDetails.correspondentAccount,
        transferDescription = accountDetails.transferDescription,
        accountNumber = accountDetails.accountNumber,
        itn = accountDetails.itn,
        kpp = accountDetails.kpp,
        rcbic = accountDetails.rcbic,
        recipient = accountDetails.recipient,
        renreMexInfoLink = accountDetails.renreMexInfoLink,
    )
}
