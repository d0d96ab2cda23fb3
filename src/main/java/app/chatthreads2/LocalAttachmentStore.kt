/*
 * Contract for local attachment entities; saving and uploading suspend and may return a null
 * UploadState.
 */
package app.chatthreads2

import app.chat.model.UploadState
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity

interface LocalAttachmentStore {
    fun clear()
    suspend fun saveAttachment(localAttachment: LocalAttachmentEntity): UploadState?
    suspend fun uploadAttachment(localAttachment: LocalAttachmentEntity): UploadState?
}
