package carddetails

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import accountdetails.AccountDetails
import accountdetails.AccountDetailsViewEntity
import accountdetails.selectByType
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import cards.accountDetails.state.AccountDetailsViewState
import io.you.money.R
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType
import valrinia.StringRes2

/**
 * Maps the card account details of the logic to what the screen shows and shares.
 */
object AccountDetailsMapper {

    /**
     * Empty is the state before anything has loaded, so it shows progress; an error shows the
     * failure message with a retry action.
     */
    fun toViewState(
        state: AccountDetailsViewState,
        errorMessageRepository: ResourceFailureMessageProvider,
        resources: Resources
    ): ViewState<AccountDetailsViewEntity> = when (state) {
        is AccountDetailsViewState.Empty -> ViewState.Loading
        is AccountDetailsViewState.Content -> ViewState.Content(
            toEntity(state.content.selectByType(state.currentType), state.accountId, resources)
        )
        is AccountDetailsViewState.Error -> ViewState.Error(
            description = errorMessageRepository.getFailureMessage(state.failure).toString(),
            actionText = resources.getString(CoreStrings.retry)
        )
    }

    /**
     * Copies every field as it is, like the copy to the clipboard does; the account id and the
     * resources add nothing to the shown values.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toEntity(details: AccountDetails, accountId: String, resources: Resources) = AccountDetailsViewEntity(
        type = details.type,
        bankName = details.bankName,
        correspondentAccount = details.correspondentAccount,
        transferDescription = details.transferDescription,
        accountNumber = details.accountNumber,
        inn = details.itn,
        kpp = details.kpp,
        bic = details.rcbic,
        recipient = details.recipient,
        renreMexInfoLink = details.renreMexInfoLink
    )

    /**
     * The subject names the type of the details, the same text the screen shows for that type.
     */
    fun buildSubject(type: AccountDetailsType, context: Context): String = context.getString(
        when (type) {
            AccountDetailsType.PERSONAL -> StringRes2.m_card_account_details_individual
            AccountDetailsType.ORGANIZATION -> StringRes2.m_card_account_details_legal_entity
        }
    )

    /**
     * The subject heads the text, then one labelled line per field in the order the screen lists
     * them.
     */
    fun buildText(details: AccountDetailsViewEntity, context: Context, subject: String): String = listOf(
        subject,
        context.getString(R.string.account_details_account_number, details.accountNumber),
        context.getString(R.string.account_details_bank, details.bankName),
        context.getString(R.string.account_details_bic, details.bic),
        context.getString(R.string.account_details_correspondent_account, details.correspondentAccount),
        context.getString(R.string.account_details_inn, details.inn),
        context.getString(R.string.account_details_kpp, details.kpp),
        context.getString(R.string.account_details_recipient, details.recipient),
        context.getString(R.string.account_details_purpose, details.transferDescription)
    ).joinToString("\n")

    /**
     * Makes [intent] a plain-text send of [text].
     */
    fun putText(intent: Intent, text: String): Intent = intent
        .setAction(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
}
