package app.shops.preview

import api.error.Failure

/**
 * @property FailMessage сообщение об ошибке
 */
sealed class ShopsPreviewMessage {
    /**
     * Wraps a failure so it can be shown to the user once.
     */
    data class FailMessage(val failure: Failure) : ShopsPreviewMessage()
}
