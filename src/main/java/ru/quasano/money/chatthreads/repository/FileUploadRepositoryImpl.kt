/*
 * Uploads chat attachments as multipart image requests. saveAttachment gets a deferred upload from
 * sendFileAsync and records it in sendJobs. Inside the async block the Retrofit call is stored in
 * uploadCalls before it is enqueued, and a callback resumes the suspended coroutine with Success,
 * Fail or Cancel. uploadAttachment and clear look these entries up to cancel them. Both maps are
 * keyed by the attachment entity, so two equal entities share one slot.
 */
package ru.quasano.money.chatthreads.repository

import app.chat.model.UploadState
import app.chatthreads2.LocalAttachmentStore
import chatthreads2.AttachmentApi
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.model.Attachment

class FileUploadRepositoryImpl(
        private val chatFileService: AttachmentApi
) : LocalAttachmentStore {

    /**
     * Holds the deferred result for each attachment, removed once saveAttachment has awaited it.
     */
    private val sendJobs: MutableMap<LocalAttachmentEntity, Deferred<UploadState>> = mutableMapOf()
    /**
     * Holds the Retrofit call for each attachment, stored before enqueue so that uploadAttachment
     * can cancel a request in flight.
     */
    private val uploadCalls: MutableMap<LocalAttachmentEntity, Call<Attachment>> = mutableMapOf()

    override fun clear() {
        // A cancelled call makes its callback resume with Cancel, so a waiting saveAttachment
        // still returns.
        sendJobs.forEach { it.value.cancel() }
        uploadCalls.forEach { it.value.cancel() }
    }

    override suspend fun saveAttachment(localAttachment: LocalAttachmentEntity): UploadState {
        val jobResults = sendFileAsync(localAttachment)
        sendJobs.put(localAttachment, jobResults)
        val results = jobResults.await()
        sendJobs.remove(localAttachment)
        uploadCalls.remove(localAttachment)
        return results
    }

    /**
     * Returns Cancel only when a call was recorded for the entity. With no recorded call it
     * returns null, even if a job was found and cancelled.
     */
    override suspend fun uploadAttachment(localAttachment: LocalAttachmentEntity): UploadState? {
        val job = sendJobs.remove(localAttachment)
        job?.cancel()
        val uploadCall = uploadCalls.remove(localAttachment)
        return uploadCall?.let {
            it.cancel()
            UploadState.Cancel(localAttachment)
        }
    }

    private suspend fun sendFileAsync(localAttachment: LocalAttachmentEntity): Deferred<UploadState> = coroutineScope {
        async {
            if (!isActive) {
                cancel()
            }
            val currentCall = chatFileService.uploadAttachment(localAttachment.buildFilePart())
            uploadCalls[localAttachment] = currentCall
            currentCall.suspendUntilResponse(localAttachment)
        }
    }

    private fun LocalAttachmentEntity.buildFilePart(): MultipartBody.Part {
        val file = File(path ?: "")
        val requestFile: RequestBody = file
                .asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", name, requestFile)
    }

    /**
     * suspendCoroutine must be resumed exactly once. Retrofit invokes either onFailure or
     * onResponse, and each branch below resumes once.
     */
    private suspend fun Call<Attachment>.suspendUntilResponse(localAttachment: LocalAttachmentEntity) = suspendCoroutine<UploadState> { continuation ->
        enqueue(UploadCallback(continuation, localAttachment))
    }

    private class UploadCallback(
            private val continuation: Continuation<UploadState>,
            private val localAttachment: LocalAttachmentEntity
    ) : Callback<Attachment> {

        override fun onFailure(call: Call<Attachment>, t: Throwable) {
            // Cancelling a call also lands here, so isCanceled separates a cancel from a network
            // error.
            if (call.isCanceled) {
                continuation.resume(UploadState.Cancel(localAttachment))
            } else {
                continuation.resume(UploadState.Fail(
                        localAttachment,
                        t as? Exception ?: IllegalStateException(t)
                ))
            }
        }

        override fun onResponse(call: Call<Attachment>, response: Response<Attachment>) {
            // A call cancelled after its response arrived is still reported as Cancel.
            if (call.isCanceled) {
                continuation.resume(UploadState.Cancel(localAttachment))
                return
            }
            try {
                val attachment = response.body()
                // A non-2xx status or a 2xx with an empty body both count as failure.
                if (response.isSuccessful && attachment != null) {
                    continuation.resume(UploadState.Success(attachment, localAttachment))
                } else {
                    continuation.resume(UploadState.Fail(
                            localAttachment,
                            IllegalStateException("Incorrect response")
                    ))
                }
            } catch (e: Exception) {
                // An exception while reading the response still resumes the coroutine, so
                // saveAttachment does not stay suspended.
                continuation.resume(UploadState.Fail(localAttachment, e))
            }

        }
    }

    companion object
}
