/*
 * Extension helpers on ChatMessage that derive attachment URLs and convert messages into local
 * storage models. The message id is treated as a local file path throughout.
 */
package chat.attachments2

import app.chat2.ChatUrls
import java.io.File
import ru.quasano.money.chatthreads.db.entity.AttachmentState
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

/**
 * A non-null id always wins over the remote attachment url.
 */
val ChatMessage.attachmentUrl: String? get() = localFileUri ?: this.attachment?.url

val ChatMessage.localFileUri get() = id?.let { "file://$it" }

/**
 * A senderId of "x/y/z" gives "<apiUrl>/files/z"; a null senderId gives null.
 */
val ChatMessage.downloadUrl: String? get() = senderId?.let { "${ChatUrls.apiUrl}/files/${it.substringAfterLast("/")}" }

fun ChatMessage.hasAttachment() = !attachmentUrl.isNullOrBlank()

fun ChatMessage.isImageAttachment() = attachment?.optional?.type?.startsWith("image", true) ?: false

fun ChatMessage.toLocalAttachmentEntity() =
  id?.let {
    val file = File(it)
    LocalAttachmentEntity(localId, it, file.name, AttachmentState.PROGRESS)
  }

/**
 * A null or blank id yields a Text message; otherwise it yields an Image with id as its path.
 */
fun ChatMessage.toLocalUserChatMessage(): LocalUserChatMessage {
  val path = id
  return if (path.isNullOrBlank()) {
    LocalUserChatMessage.Text(localId, text)
  } else {
    LocalUserChatMessage.Image(localId, text, path, attachment)
  }
}
