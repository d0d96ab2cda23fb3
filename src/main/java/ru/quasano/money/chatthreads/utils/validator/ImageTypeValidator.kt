/*
 * Accepts a file only when the MIME type found for its URI starts with "image"; an unknown type or
 * any other type fails with NotImage.
 */
package ru.quasano.money.chatthreads.utils.validator

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import api.result.Outcome
import api.result.Outcome.Failure
import api.result.Outcome.Success
import app.validation3.Validator
import java.io.File

class ImageTypeValidator(private val context: Context) : Validator<File> {

    private fun getMimeType(uri: Uri): String? {
        // Content URIs ask the ContentResolver; anything else, including the file URI that isImage
        // builds, is resolved by extension, e.g. "photo.jpg" gives "jpg" and then "image/jpeg".
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
    }

    private fun isImage(file: File): Outcome<File> =
        Uri.fromFile(file)
            .let { getMimeType(it) }
            ?.startsWith("image")
            ?.takeIf { it }
            ?.let {
                Success(file)
            } ?: run {
                Failure(ValidationError.NotImage)
            }

    override fun validate(value: File): Outcome<File> = isImage(value)
}
