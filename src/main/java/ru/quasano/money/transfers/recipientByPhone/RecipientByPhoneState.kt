/*
 * Models three states: loading, failed with a Failure, or content holding recipient items.
 */
package ru.quasano.money.transfers.recipientByPhone

import api.error.Failure
import recipient.list.RecipientItem

sealed class RecipientByPhoneState {
    object Loading : RecipientByPhoneState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Error(val failure: Failure) : RecipientByPhoneState()
    /**
     * showProgress defaults to false, so Content(items) alone leaves the progress flag off.
     */
    data class Content(
        val items: List<RecipientItem>,
        val showProgress: Boolean = false
    ) : RecipientByPhoneState()
}
