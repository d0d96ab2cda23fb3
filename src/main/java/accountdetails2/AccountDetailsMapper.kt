package accountdetails2

import accountdetails.AccountDetails
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

/**
 * Field names differ between the API model and the domain model, so each mapping below pairs them
 * explicitly.
 */
object AccountDetailsMapper {

    fun mapAccountDetails(
        accountDetails: app.content.AccountDetails,
        type: AccountDetailsType,
    ): AccountDetails = buildAccountDetails(accountDetails, type)

    /**
     * Every field is copied as-is with no validation or defaults; the type is supplied by the
     * caller.
     */
    private fun buildAccountDetails(
        accountDetails: app.content.AccountDetails,
        type: AccountDetailsType,
    ) = AccountDetails(
        type = type,
        bankName = accountDetails.bankName,
        correspondentAccount = accountDetails.correspondentAccount,
        paymentDescription = accountDetails.transferDescription,
        paymentAccountNumber = accountDetails.accountNumber,
        inn = accountDetails.itn,
        kpp = accountDetails.kpp,
        bik = accountDetails.rcbic,
        fullCompanyTitle = accountDetails.recipient,
        accountInfoUrl = accountDetails.renreMexInfoLink,
    )
}
