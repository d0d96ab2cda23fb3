/*
 * Side effects a transfer screen emits for outside handling: opening the participant's bank to
 * confirm, finishing with an optional history id, or closing.
 */
package app.transfer.model2

sealed class TransferEffect {
    /**
     * Открыть банк для подтверждения перевода
     */
    data class OpenParticipantBankForConfirmation(
            val participantSbpBankId: String
    ) : TransferEffect()

    /**
     * Перевод завершен
     */
    data class FinishWithSuccess(val transferHistoryId: String?) : TransferEffect()

    object Close : TransferEffect() {
        override fun toString() = javaClass.simpleName
    }
}
