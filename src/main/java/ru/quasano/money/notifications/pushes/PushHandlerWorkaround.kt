/*
 * Decides whether an incoming Message produces a notification. If it does, the message is sent
 * through the notifier that PushMessageFactory creates for the message's class, using that type's
 * code from PushMessageTypes.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import app.push.notifications.PushNotifier
import io.you.money.R
import push.notifications.PushMessageFactory
import push.notifications.PushMessageTypes
import ru.quasano.money.App
import ru.quasano.money.push_notifications.messages.model.Message

class PushHandlerWorkaround(
    private val context: Context,
    private val pushMessageManagerProvider: PushMessageFactory,
    private val addMessageToStorage: (Message) -> Boolean = {
        App.getMoneyStore().hasMessage(it)
    }
) {

    fun handle(message: Message) {
        val messageType = message.type ?: return

        if (messageType == Message.Type.NEW_CHAT_MESSAGE &&
            !context.resources.getBoolean(R.bool.shared_resources_show_chat)
        ) {
            return
        }

        // Types listed in PushMessageTypes.types are sent without calling addMessageToStorage.
        // Other types are sent only when that predicate returns true. A type with no entry in
        // codes is sent with code 0.
        if (messageType in PushMessageTypes.types || addMessageToStorage(message)) {
            val pushNotifier = pushMessageManagerProvider
                .createMessage(message::class)
                    as PushNotifier<Message>

            pushNotifier.send(context, message, PushMessageTypes.codes[messageType] ?: 0)
        }
    }
}
