/*
 * Picks a chat list item type for each message. Without a consultant, an attachment gives
 * OutgoingMessageItem and no attachment gives IncomingMessageItem. With a consultant, no
 * attachment gives ConsultantAvatarItem, an image attachment gives ImageAttachmentItem and any
 * other attachment gives ConsultantLastAvatarItem.
 */
package chat.items2

import chat.attachments2.hasAttachment
import chat.attachments2.isImageAttachment
import chat.items.ChatMessageItem
import chat.items.ConsultantAvatarItem
import chat.items.ConsultantLastAvatarItem
import chat.items.ImageAttachmentItem
import chat.items.IncomingMessageItem
import chat.items.OutgoingMessageItem
import ru.quasano.money.chatthreads.model.ChatMessage

fun ChatMessage.toChatItem(): ChatMessageItem {
    return if (consultant == null) createPlainItem() else createItemFor()
}

private fun ChatMessage.createItemFor(): ChatMessageItem {
    return if (hasAttachment()) createMediaItem() else ConsultantAvatarItem(this)
}

private fun ChatMessage.createPlainItem(): ChatMessageItem {
    return if (hasAttachment()) OutgoingMessageItem(this) else IncomingMessageItem(this)
}

private fun ChatMessage.createMediaItem(): ChatMessageItem {
    return if (isImageAttachment()) ImageAttachmentItem(this) else ConsultantLastAvatarItem(this)
}
