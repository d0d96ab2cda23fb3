/*
 * Keeps unread push messages as a list of JSON strings in a private preferences file and parses
 * every entry into a Message on each read. Account queries chain filters: account first (only
 * AccountInfoSource messages), then type, then id (only Identifiable messages). Removal finds the
 * matches, takes them out of the full parsed list, clears the stored list and re-adds the rest
 * through hasMessage. hasMessage serializes a message with Gson and appends it only when that
 * exact JSON is not already stored.
 */
package ru.quasano.money.push_notifications.messages.manager

import android.content.Context
import app.push.notifications.PushMessageRepository
import account.api.AccountInfoSource
import account.prefs.PreferenceStore
import network.converter.GsonProvider
import oauth.scope.Identifiable
import ru.quasano.money.push_notifications.messages.MessageFactory
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.push_notifications.messages.model.Message.Type
import java.util.stream.Stream
import kotlin.streams.toList

internal class PushMessageStorage(context: Context) : PreferenceStore(
    context.getSharedPreferences(
        "GcmIntentServiceStorage",
        Context.MODE_PRIVATE
    )
), PushMessageRepository {

    /**
     * Holds one JSON string per message; a null value is read as an empty store.
     */
    private val unreadMessages = stringListPreference("unreadMessages", emptyList())

    private val messagesFilterable: Stream<Message>
        get() {
            val rawMessages = unreadMessages.value
            // Every access parses all stored entries again, so each call returns new Message
            // objects.
            return if (rawMessages == null) Stream.empty() else rawMessages.stream()
                .map { json -> MessageFactory.parseMessageJson(json) }
        }

    private fun getMessagesFilterable(accountId: String): Stream<Message> {
        return messagesFilterable.filter { message ->
            if (message is AccountInfoSource) {
                return@filter message.account == accountId
            }
            false
        }
    }

    private fun getMessagesFilterable(accountId: String, type: Type): Stream<Message> {
        return getMessagesFilterable(accountId).filter { message -> message.type == type }
    }

    private fun getMessagesFilterable(
        accountId: String,
        type: Type,
        messageId: String
    ): Stream<Message> {
        return getMessagesFilterable(accountId, type).filter { message ->
            if (message is Identifiable) {
                return@filter message.id == messageId
            }
            false
        }
    }

    private fun getMessagesInner(messageStream: Stream<Message>): MutableList<Message> {
        return messageStream.map { it }.toList().toMutableList()
    }

    // Удаляет сообщения из хранилища и перезаписывает оставшиеся
    private fun removeMessagesInner(messageStream: Stream<Message>) {
        // The matches are collected into a list first, because the store is cleared and rewritten
        // below.
        val oldMessages = messageStream.map { it }.toList()
        if (oldMessages.isNotEmpty()) {
            val messages = getMessages().toMutableList()
            // Matches are found with Message equality. The store is rewritten only if something
            // was removed. For example, stored A,B,C with B matched is cleared, then A and C are
            // appended again in that order.
            if (messages.removeAll(oldMessages.toSet())) {
                clearMessages()
                addMessages(messages)
            }
        }
    }

    fun addMessages(messages: Collection<Message>): Boolean {
        var newMessage = false
        for (msg in messages) {
            // Kotlin's or always evaluates both sides, so every message is stored. The result is
            // true if at least one was new.
            newMessage = newMessage or hasMessage(msg)
        }
        return newMessage
    }

    fun getMessages(): Collection<Message> {
        return getMessagesInner(messagesFilterable)
    }

    fun clearMessages() {
        unreadMessages.removeKey()
    }

    override fun deleteMessages(accountId: String) {
        removeMessagesInner(getMessagesFilterable(accountId))
    }

    // Удаляет сообщения аккаунта указанного типа
    override fun saveMessage(accountId: String, type: Type) {
        removeMessagesInner(getMessagesFilterable(accountId, type))
    }

    override fun getMessages(accountId: String, type: Type): Collection<Message> {
        return getMessagesInner(getMessagesFilterable(accountId, type))
    }

    // Сохраняет сообщение, если его ещё нет; возвращает true, если оно было добавлено
    override fun hasMessage(message: Message): Boolean {
        val gcmMessages = unreadMessages.value
        val gcmMessageJson = GsonProvider.getGson().toJson(message)
        // Duplicates are detected only by exact equality of the serialized JSON string.
        return if (gcmMessages == null || !gcmMessages.contains(gcmMessageJson)) {
            unreadMessages.add(gcmMessageJson)
            true
        } else false
    }

    // Удаляет сообщение аккаунта с указанными типом и id
    override fun updateMessage(accountId: String, type: Type, messageId: String) {
        removeMessagesInner(getMessagesFilterable(accountId, type, messageId))
    }
}
