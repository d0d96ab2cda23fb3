/*
 * Groups the strings as a title, message and positive-button text for each of three dialogs
 * (opening an account, identification, status confirmation), plus cancel and abort labels that sit
 * outside those groups.
 */
package app.currencyaccount.injection

/**
 * Texts of the dialogs on the currency account details screen.
 */
internal interface CurrencyAccountDialogTexts {
    val openAccountDialogTitle: String
    val openAccountDialogMessage: String
    val openAccountDialogPositiveText: String
    val identificationTitle: String
    val identificationMessages: String
    val identificationPositiveText: String
    val statusConfirmationDialogTitle: String
    val statusConfirmationMessage: String
    val statusConfirmationPositiveText: String
    val cancelText: String
    val cancelButtonText: String
    val abortText: String
}
