package chat.mapping

import chat.attachments.LocalChatMessageWithAttachmentEntity
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

/**
* Object provides mapping for Message which are displayed in chat list */
interface ChatMessageMapper {

    /**
     * Builds the display message, choosing an image message only when the stored attachment has
     * both a state and a path.
     */
    fun toLocalMessage(messageEntity: LocalChatMessageWithAttachmentEntity): LocalUserChatMessage

    /**
     * Converts a message into entities stored under the given account id.
     */
    fun toEntity(message: ChatMessage, accountId: String): LocalChatMessageWithAttachmentEntity
}
