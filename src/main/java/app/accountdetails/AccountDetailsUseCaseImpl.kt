/*
 * Turns loader outcomes into screen events and copies single fields of the loaded details.
 * loadAccountDetails runs the load on the IO dispatcher and pairs a loaded value with the current
 * account's id. copyToClipboard first picks the details block by type, then the field by parameter
 * type. It answers Dismiss in every case, including when nothing could be copied.
 */
package app.accountdetails

import account.AccountProvider
import accountdetails.AccountDetailsContent
import accountdetails.selectByType
import accountdetails2.AccountDetailsLoader
import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import api.result.Outcome
import cards.accountDetails.state.AccountDetailsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsParameterType
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType
import valrinia.StringRes2

/**
 * Loads the requisites through [repository] and copies single requisites to [clipboardManager];
 * a null clipboard manager (no context) copies nothing.
 */
class AccountDetailsUseCaseImpl(
    private val repository: AccountDetailsLoader,
    private val accountProvider: AccountProvider,
    private val resources: Resources,
    private val clipboardManager: ClipboardManager?
) : AccountDetailsUseCase {

    override suspend fun loadAccountDetails(): AccountDetailsEvent = withContext(Dispatchers.IO) {
        // If accountProvider.account is null here, the !! throws NullPointerException out of the
        // coroutine instead of producing Fail.
        when (val result = repository.loadAccountDetails()) {
            // The screen is open only for a logged-in user, so an account is there.
            is Outcome.Success -> AccountDetailsEvent.SuccessGetData(result.value, accountProvider.account!!.accountId)
            is Outcome.Failure -> AccountDetailsEvent.Fail(result.error)
        }
    }

    override suspend fun copyToClipboard(
        content: AccountDetailsContent,
        type: AccountDetailsType,
        accountId: String,
        parameterType: AccountDetailsParameterType
    ): AccountDetailsEvent {
        val details = content.selectByType(type)
        // With no else branch, this when has one branch per parameter type; for example RCBIC
        // copies details.rcbic.
        val value = when (parameterType) {
            AccountDetailsParameterType.BANK_NAME -> details.bankName
            AccountDetailsParameterType.CORRESPONDENT_ACCOUNT -> details.correspondentAccount
            AccountDetailsParameterType.TRANSFER_DESCRIPTION -> details.transferDescription
            AccountDetailsParameterType.ACCOUNT_NUMBER -> details.accountNumber
            // The INN entry reads the field named itn.
            AccountDetailsParameterType.INN -> details.itn
            AccountDetailsParameterType.KPP -> details.kpp
            AccountDetailsParameterType.RCBIC -> details.rcbic
            AccountDetailsParameterType.RECIPIENT -> details.recipient
            // The link entry reads renreMexInfoLink.
            AccountDetailsParameterType.CURRENCY_ACCOUNTS_INFO_LINK -> details.renreMexInfoLink
        }
        // The clip label is the localized account details title. With a null manager the ?. skips
        // the copy, and Dismiss is still returned below.
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(resources.getString(StringRes2.m_card_title_account_details), value)
        )
        return AccountDetailsEvent.Dismiss
    }
}
