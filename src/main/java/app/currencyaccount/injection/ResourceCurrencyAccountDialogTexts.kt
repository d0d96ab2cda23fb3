/*
 * Supplies the dialog texts of the currency account details screen from Android string resources.
 * Each property is a getter that calls resources.getString on every access, so no text is fixed
 * when the object is built. It covers the open-account, identification and status-confirmation
 * dialogs, and a shared cancel label.
 */
package app.currencyaccount.injection

import android.content.res.Resources
import io.you.money.R

/**
 * Тексты строковых ресурсов для отображения диалогов на экране просмотра информации о валютном счете.
 */
internal class ResourceCurrencyAccountDialogTexts(private val resources: Resources) : CurrencyAccountDialogTexts {
    override val openAccountDialogMessage: String get() = resources.getString(R.string.account_details_open_account_dialog_message)
    override val openAccountDialogPositiveText: String get() = resources.getString(R.string.account_details_open_account_dialog_positive)
    /**
     * cancelText, cancelButtonText and abortText all read the same resource, so editing that
     * string changes all three labels at once.
     */
    override val cancelText: String get() = resources.getString(R.string.currency_accounts_cancel)
    override val cancelButtonText: String get() = resources.getString(R.string.currency_accounts_cancel)
    override val openAccountDialogTitle: String get() = resources.getString(R.string.account_details_open_account_dialog_title)
    override val identificationPositiveText: String get() = resources.getString(R.string.account_details_identification_dialog_positive)
    /**
     * The status confirmation dialog has no negative text of its own and relies on the shared
     * cancel resource.
     */
    override val statusConfirmationDialogTitle: String get() = resources.getString(R.string.account_details_status_confirmation_dialog_title)
    override val statusConfirmationPositiveText: String get() = resources.getString(R.string.account_details_status_confirmation_dialog_positive)
    override val statusConfirmationMessage: String get() = resources.getString(R.string.account_details_status_confirmation_dialog_message)
    override val abortText: String get() = resources.getString(R.string.currency_accounts_cancel)
    override val identificationTitle: String get() = resources.getString(R.string.account_details_identification_dialog_title)
    override val identificationMessages: String get() = resources.getString(R.string.account_details_identification_dialog_messages)
}
