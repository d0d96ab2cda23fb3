/*
 * Finishes the remote-avatar path of AvatarUploadCommand once its asynchronous download completes.
 * It saves the response body as a JPEG in the owner's cache directory under a timestamped name,
 * uploads that file to uploadServer, and then saves it as the owner photo. Download failures,
 * non-success HTTP codes and decoding or upload errors all end silently.
 */
package com.vk.auth.api.commands

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AvatarDownloadCallback(
    val owner: AvatarUploadCommand,
    val apiManager: VKApiManager,
    val uploadServer: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Download failures are ignored.
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val file = File(owner.cacheDir, "avatar_to_upload_" + System.currentTimeMillis())
            try {
                owner.saveResponseAsJpeg(file, response)
                val uri = Uri.fromFile(file).toString()
                val result = owner.uploadPhoto(apiManager, uploadServer, uri)
                owner.saveUploadedPhoto(apiManager, result)
            } catch (e: Exception) {
                // Decoding and upload failures are ignored, like download failures.
            }
        } else {
            // The success branch leaves closing to saveResponseAsJpeg, which closes the body
            // stream in its finally block.
            response.close()
        }
    }
}
