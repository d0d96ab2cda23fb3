/*
 * Suspending step that hands the message's attachment entity to the upload repository, then marks
 * the message cancelled, queues it and notifies the view.
 */
package ru.quasano.money.chatthreads.service

import chat.attachments2.toLocalAttachmentEntity
import kotlinx.coroutines.CoroutineScope
import ru.quasano.money.chatthreads.model.ChatMessage

internal class CancelSendComplexMessage(
    private val message: ChatMessage,
    private val presenter: ChatMessageServicePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ctx: CoroutineScope) {
        // Returns early if the message has no attachment entity or the upload gives null, so the
        // state stays unchanged.
        val entity = message.toLocalAttachmentEntity() ?: return
        val localAttachmentEntity = presenter.fileUploadRepository.uploadAttachment(entity) ?: return
        message.state = ChatMessage.State.CANCEL
        presenter.messageQueue.addMessage(message)
        presenter.onView(NotifyMessageCancelled(message))
    }
}
