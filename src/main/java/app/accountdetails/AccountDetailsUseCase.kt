package app.accountdetails

import accountdetails.AccountDetailsContent
import cards.accountDetails.state.AccountDetailsEvent
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsParameterType
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

/**
 * Work of the card account details screen; every call answers with the event that follows it.
 */
interface AccountDetailsUseCase {

    /**
     * Loads the requisites of the account: [AccountDetailsEvent.SuccessGetData] with them and the
     * account id, or [AccountDetailsEvent.Fail].
     */
    suspend fun loadAccountDetails(): AccountDetailsEvent

    /**
     * Copies one requisite of the [type] details of [content] to the clipboard and answers with
     * [AccountDetailsEvent.Dismiss], on which the screen tells that it was copied.
     */
    suspend fun copyToClipboard(
        content: AccountDetailsContent,
        type: AccountDetailsType,
        accountId: String,
        parameterType: AccountDetailsParameterType
    ): AccountDetailsEvent
}
