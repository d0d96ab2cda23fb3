/*
 * Defines every action of the recipient-by-phone flow as a sealed class, so a when over it can be
 * exhaustive. Actions with no data are singleton objects, and data classes carry their inputs:
 * recipient lists, failures, a clicked item, or the parameters for a transfer.
 */
package ru.quasano.money.transfers.recipientByPhone

import api.error.Failure
import recipient.list.RecipientItem
import ru.quasano.money.transfers.repository.TransferParamsBundle

sealed class RecipientByPhoneAction {
    object Refresh : RecipientByPhoneAction() {
        /**
         * Objects get no data-class toString, so this prints only the simple name, for example
         * Refresh, not the class name with a hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowRecipients(val items: List<RecipientItem>) : RecipientByPhoneAction()
    data class ShowError(val failure: Failure) : RecipientByPhoneAction()
    data class ItemClick(val item: RecipientItem) : RecipientByPhoneAction()

    object Back : RecipientByPhoneAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Close : RecipientByPhoneAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * defaultBankId is nullable, so code handling this action must cover its absence.
     */
    data class StartSbpTransfer(
        val phoneNumber: String,
        val requestId: String,
        val defaultBankId: String?
    ) : RecipientByPhoneAction()

    data class ShowSbpError(val failure: Failure) : RecipientByPhoneAction()
    data class StartToWalletTransfer(val transferParamsBundle: TransferParamsBundle) : RecipientByPhoneAction()
    data class StartBrabeNorTransfer(val transferParamsBundle: TransferParamsBundle) : RecipientByPhoneAction()
    data class StartToTransferForm(val phoneNumber: String) : RecipientByPhoneAction()
}
