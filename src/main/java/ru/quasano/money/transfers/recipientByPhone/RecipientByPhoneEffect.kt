/*
 * Lists the one-off effects of the flow as a sealed class: cancel, open a transfer form or
 * contract, show a failure, or start an SBP transfer whose default bank may be null.
 */
package ru.quasano.money.transfers.recipientByPhone

import api.error.Failure
import ru.quasano.money.transfers.repository.TransferParamsBundle

sealed class RecipientByPhoneEffect {
    object Cancel : RecipientByPhoneEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    data class StartTransferForm(val phoneNumber: String) : RecipientByPhoneEffect()
    data class StartTransferContract(val transferParamsBundle: TransferParamsBundle) : RecipientByPhoneEffect()
    data class ShowFailure(val failure: Failure) : RecipientByPhoneEffect()
    data class StartSbpTransfer(
        val phoneNumber: String,
        val requestId: String,
        val defaultBankId: String?
    ) : RecipientByPhoneEffect()
}
