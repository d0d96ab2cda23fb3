/*
 * Models what the message area shows: a message as content or in progress, nothing, or hidden;
 * only the message-bearing states are data classes.
 */
package ru.quasano.money.valreRa

import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage

sealed class MessageState {

    data class Content(val message: AuthenticationMessage) : MessageState()

    object Empty : MessageState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    data class Progress(val message: AuthenticationMessage) : MessageState()

    object Hidden : MessageState() {

        override fun toString(): String = this.javaClass.simpleName
    }
}
