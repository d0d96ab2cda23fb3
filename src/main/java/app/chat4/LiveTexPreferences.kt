/*
 * Implements LiveTexChatStorage over a private "livetex" preferences file, with per-user keys. The
 * account id lives in SettingsStore instead, and messages are delegated to a ChatMessageStore from
 * ChatRepositoryFactory.
 */
package app.chat4

import android.content.Context
import account.prefs.PreferenceStore
import app.chat2.ChatRepositoryFactory
import app.chatthreads2.ChatMessageStore
import app.preferences.SettingsStore
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

internal class LiveTexPreferences(
    context: Context,
    userName: String,
    private val prefs: SettingsStore
) : PreferenceStore(context.getSharedPreferences("livetex", Context.MODE_PRIVATE)), LiveTexChatStorage {

    /**
     * Each key ends in userName, so several users share the file without overwriting each other's
     * values.
     */
    private val editorMessage = stringPreference("editorMessage:$userName", "")
    private val newMessagesCount = intPreference("newMessagesCount:$userName", 0)
    private val clientId = stringPreference("threadsClientId:$userName", "")
    // -1 is stored when there is no active thread
    private val lastActiveThreadId = intPreference("lastActiveThreadId:$userName", -1)
    private val messageStore: ChatMessageStore = ChatRepositoryFactory.createChatRepository(context)

    /**
     * Returns true whenever messageStore.saveMessage returns without throwing; deleteMessage
     * follows the same pattern.
     */
    override fun saveMessage(message: ChatMessage, accountId: String): Boolean {
        messageStore.saveMessage(message, accountId)
        return true
    }

    override fun loadMessages(accountId: String): List<LocalUserChatMessage> {
        return messageStore.getMessages(accountId)
    }

    override fun deleteMessage(correlationId: String, accountId: String): Boolean {
        messageStore.deleteMessage(correlationId, accountId)
        return true
    }

    /**
     * An absent value reads as an empty string, never null.
     */
    override fun getEditorMessage(): String = editorMessage.value ?: ""

    override fun setEditorMessage(message: String) {
        editorMessage.value = message
    }

    override fun getNewMessagesCount(): Int = newMessagesCount.value

    override fun setNewMessagesCount(count: Int) {
        newMessagesCount.value = count
    }

    /**
     * Returns a non-null String although the interface allows null; setAccountId(null) stores "",
     * so a cleared id reads back as "".
     */
    override fun getAccountId(): String = prefs.chatDeviceAddress

    override fun setAccountId(value: String?) {
        prefs.setChatDeviceAddress(value ?: "")
    }

    override fun getClientId(): String? = clientId.value

    override fun setClientId(value: String?) {
        clientId.value = value
    }

    /**
     * setLastActiveThreadId(5) reads back 5; setLastActiveThreadId(null) writes -1, which reads
     * back as null.
     */
    override fun getLastActiveThreadId(): Int? = lastActiveThreadId.value.takeIf { it != -1 }

    override fun setLastActiveThreadId(value: Int?) {
        lastActiveThreadId.value = value ?: -1
    }

    companion object
}
