/*
 * Lists the actions available on a message, each tied to a label string resource, and turns an
 * item id back into its action.
 */
package ru.quasano.money.chatthreads.item

import androidx.annotation.StringRes
import chatresources.ChatStringResources

/**
 * Тип действия для сообщения.
 */
enum class MessageItemAction(@StringRes val textResource: Int) {

    DELETE(ChatStringResources.deleteText),
    REPLY_SEND(ChatStringResources.replySendText);

    companion object {

        /**
         * Ids must equal a constant name exactly; any other id throws.
         */
        fun fromItemId(itemId: String) = when (itemId) {
            DELETE.name -> DELETE
            REPLY_SEND.name -> REPLY_SEND
            else -> throw IllegalStateException("Can't find itemId=$itemId")
        }
    }
}
