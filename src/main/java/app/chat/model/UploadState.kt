/*
 * Describes how an attachment upload ended: it failed with an error, was cancelled, or succeeded
 * with the resulting Attachment. Each case keeps the local attachment entity.
 */
package app.chat.model

import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.model.Attachment

sealed class UploadState {
    data class Fail(
        val localAttachment: LocalAttachmentEntity,
        val throwable: Throwable
    ) : UploadState()

    data class Cancel(val localAttachment: LocalAttachmentEntity) : UploadState()

    data class Success(
        val attach: Attachment,
        val localAttachment: LocalAttachmentEntity
    ) : UploadState()
}
