/*
 * Sets a user's owner photo in three steps: it gets an upload URL from
 * photos.getOwnerPhotoUploadServer, posts the image to that URL, then sends the returned server,
 * photo and hash to photos.saveOwnerPhoto. Local URIs go through every step synchronously inside
 * c. An http URI is first downloaded on OkHttp's background thread, and AvatarDownloadCallback
 * then calls saveResponseAsJpeg, uploadPhoto and saveUploadedPhoto, so c returns before that path
 * finishes. Both API requests share currentUserId and additionalQueryParams, and both retry
 * helpers share maxRetryCount.
 */
package com.vk.auth.api.commands

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.VKApiProgressListener
import com.vk.api.sdk.VKHttpPostCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * The default timeout is 30 seconds in milliseconds (30000). maxRetryCount bounds both retry
 * helpers and is also handed to the upload call.
 */
class AvatarUploadCommand constructor(
    private val currentUserId: UserId,
    private val fileUri: String,
    private val timeout: Long = TimeUnit.SECONDS.toMillis(30L),
    private val maxRetryCount: Int = 2,
    private val additionalQueryParams: Map<String, Int>? = null,
    internal val cacheDir: File,
) : ApiCommand<Unit>() {
    /**
     * Built once and reused by every fetchUploadServer attempt, so each retry sends the same
     * owner_id and extra params.
     */
    private val uploadServerRequest = GetUploadServerRequest(currentUserId, additionalQueryParams)

    override fun c(manager: VKApiManager) {
        uploadAvatar(manager)
    }

    protected fun uploadAvatar(manager: VKApiManager) {
        val uploadServer = fetchUploadServer(manager, 0)
        // Any URI starting with "http", https included, takes the download path. The upload server
        // is fetched before the branch, so a failure there stops both paths.
        if (fileUri.startsWith("http")) {
            // Remote images are downloaded first and re-encoded as JPEG before uploading.
            val request = Request.Builder().url(fileUri).build()
            val call = OkHttpClient().newCall(request)
            // enqueue returns at once. Upload and save errors on this path stay inside the
            // callback and never reach the caller of c.
            FirebasePerfOkHttpClient.enqueue(call, AvatarDownloadCallback(this, manager, uploadServer))
        } else {
            val result = uploadPhoto(manager, uploadServer, fileUri)
            val saveRequest = SaveOwnerPhotoRequest(currentUserId, result.server, result.photo, result.hash, additionalQueryParams)
            saveWithRetry(manager, saveRequest, 0)
        }
    }

    /**
     * Decodes the response body into a Bitmap and writes it to file as JPEG. If the image cannot
     * be decoded, decodeStream returns null and compress throws; the error is printed and rethrown
     * so the callback skips the upload. Both streams are closed in finally either way.
     */
    internal fun saveResponseAsJpeg(file: File, response: Response) {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            val body = response.body
            inputStream = body?.byteStream()
            fos = FileOutputStream(file)
            // Quality 100 keeps the re-encode as close to lossless as JPEG allows. If decoding
            // fails, the exception is printed and rethrown so the upload does not proceed.
            BitmapFactory.decodeStream(inputStream).compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            inputStream?.close()
            fos?.close()
        }
    }

    internal fun uploadPhoto(manager: VKApiManager, uploadServer: String, filePath: String): PhotoUploadResult {
        return uploadPhotoFile(manager, uploadServer, filePath)
    }

    /**
     * The post to uploadServer carries the "lang" value from the manager's config, the photo at
     * filePath named image.jpg, and this command's timeout and maxRetryCount. Its JSON reply is
     * mapped through parseUploadResult.
     */
    private fun uploadPhotoFile(manager: VKApiManager, uploadServer: String, filePath: String): PhotoUploadResult {
        val config = manager.l()
        val upload = VKHttpPostCall.a_2()
            .m(uploadServer)
            .b("lang", config.r())
            .a("photo", Uri.parse(filePath), "image.jpg")
            .l(timeout)
            .k(maxRetryCount)
            .c()
        return manager.e(upload, VKApiProgressListener.a.a()) { obj: JSONObject ->
            obj.parseUploadResult()
        }
    }

    /**
     * All three keys are required. A missing one makes getString throw, and the error is wrapped
     * as VKApiIllegalResponseException so callers see one response error type.
     */
    private fun JSONObject.parseUploadResult(): PhotoUploadResult {
        try {
            val server = getString("server")
            val photo = getString("photo")
            val hash = getString("hash")
            return PhotoUploadResult(server, photo, hash)
        } catch (e: Exception) {
            throw VKApiIllegalResponseException(e)
        }
    }

    // Retries the request until more than maxRetryCount attempts have failed.
    private fun fetchUploadServer(manager: VKApiManager, retryCount: Int): String {
        return try {
            uploadServerRequest.b(manager)
        } catch (e: Throwable) {
            // With maxRetryCount = 2, attempts at retryCount 0, 1 and 2 run, and the failure at 2
            // gives 3 > 2, so it is rethrown: three attempts at most. A value of 0 allows one
            // attempt. Any Throwable counts as a failure.
            if (retryCount + 1 > maxRetryCount) {
                throw e
            }
            fetchUploadServer(manager, retryCount + 1)
        }
    }

    /**
     * Uses the same retry count as fetchUploadServer: up to maxRetryCount + 1 tries with the same
     * request object, then the last Throwable propagates.
     */
    private fun saveWithRetry(manager: VKApiManager, request: SaveOwnerPhotoRequest, retryCount: Int) {
        try {
            request.b(manager)
        } catch (e: Throwable) {
            if (retryCount + 1 > maxRetryCount) {
                throw e
            }
            saveWithRetry(manager, request, retryCount + 1)
        }
    }

    /**
     * Entry point for AvatarDownloadCallback after a downloaded avatar is uploaded. It builds the
     * same save request as the local branch of uploadAvatar.
     */
    internal fun saveUploadedPhoto(manager: VKApiManager, result: PhotoUploadResult) {
        val saveRequest = SaveOwnerPhotoRequest(currentUserId, result.server, result.photo, result.hash, additionalQueryParams)
        saveWithRetry(manager, saveRequest, 0)
    }

    internal class PhotoUploadResult(val server: String, val photo: String, val hash: String)

    private class SaveOwnerPhotoRequest(
        ownerId: UserId,
        server: String,
        photo: String,
        hash: String,
        extraQueryParams: Map<String, Int>?,
    ) : WebApiRequest<Unit>("photos.saveOwnerPhoto") {
        init {
            addParam("owner_id", ownerId)
            addParam("server", server)
            addParam("photo", photo)
            addParam("hash", hash)
            // The same extra map is also sent to getOwnerPhotoUploadServer, after that request's
            // owner_id.
            extraQueryParams?.let { paramsMap ->
                for ((key, value) in paramsMap) {
                    addParam(key, value)
                }
            }
        }

        /**
         * The saved photo's details in the answer are not needed; a reply without an error is
         * the success.
         */
        override fun parseResponse(responseJson: JSONObject) = Unit
    }

    private class GetUploadServerRequest(
        ownerId: UserId,
        extraQueryParams: Map<String, Int>?,
    ) : WebApiRequest<String>("photos.getOwnerPhotoUploadServer") {
        init {
            addParam("owner_id", ownerId)
            extraQueryParams?.let { paramsMap ->
                for ((key, value) in paramsMap) {
                    addParam(key, value)
                }
            }
        }

        /**
         * Reads response.upload_url. A reply missing either key makes getJSONObject or getString
         * throw, which fetchUploadServer treats as a failed attempt.
         */
        override fun parseResponse(responseJson: JSONObject): String {
            return responseJson.getJSONObject("response").getString("upload_url")
        }
    }

    companion object
}
