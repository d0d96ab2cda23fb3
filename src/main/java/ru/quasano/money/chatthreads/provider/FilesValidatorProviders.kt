/*
 * Assembles the URI checker for chat attachments. Files go through a composite validator that
 * holds only a size-limit check wrapping an existence check. An image type validator built on the
 * caller's context is passed alongside. Each URI is turned into a file by getFile with the
 * application context.
 */
package ru.quasano.money.chatthreads.provider

import android.content.Context
import android.net.Uri
import app.datetime.format.getFile
import app.validation3.CompositeValidator
import app.validation3.UriPartitioner
import java.io.File
import ru.quasano.money.chatthreads.utils.validator.FileExistValidator
import ru.quasano.money.chatthreads.utils.validator.FilesValidatorImpl
import ru.quasano.money.chatthreads.utils.validator.ImageTypeValidator
import ru.quasano.money.chatthreads.utils.validator.SizeLimitValidator

fun complexFilesValidatorProvider(context: Context): UriPartitioner {
    val fileExistValidator = FileExistValidator()
    val compoundFilesValidator = CompositeValidator.Builder<File>()
            .addValidator(SizeLimitValidator(fileExistValidator))
            .build()
    return FilesValidatorImpl(
            compoundFilesValidator,
            ImageTypeValidator(context)
    ) { uri: Uri ->
        getFile(context.applicationContext, uri)
    }
}
