/*
 * Screen state of a transfer status check: Empty before any data, Content holding status details,
 * or Error pairing a failure with those details.
 */
package app.transfer.model2

import api.error.Failure2
import transfer.status.Me2MeStatusDetailsParams

sealed class TransferState {

    /**
     * The toString override prints the bare class name instead of the default name-plus-hash form.
     */
    object Empty : TransferState() {
        override fun toString() = javaClass.simpleName
    }

    data class Content(
            val params: Me2MeStatusDetailsParams
    ) : TransferState()

    /**
     * Проверка перевода завершилась ошибкой
     */
    data class Error(
            val failure: Failure2,
            val params: Me2MeStatusDetailsParams
    ) : TransferState()
}
