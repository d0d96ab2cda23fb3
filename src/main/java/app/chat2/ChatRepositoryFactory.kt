package app.chat2

import android.content.Context
import app.chatthreads2.ChatMessageRepository
import app.chatthreads2.ChatMessageStore
import chat.mapping.ChatMessageMapperImpl
import ru.quasano.money.chatthreads.db.ChatMessagesDB

/**
 * Builds the store of unsent chat messages on top of the shared chat messages database.
 */
internal object ChatRepositoryFactory {

    fun createChatRepository(context: Context): ChatMessageStore =
        ChatMessageRepository(ChatMessagesDB.getDatabase(context).dao(), ChatMessageMapperImpl())
}
