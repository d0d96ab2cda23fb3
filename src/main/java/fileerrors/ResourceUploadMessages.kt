/*
 * Supplies upload-related texts from Android string resources: file validation errors, a progress
 * line, the service name and the sent-files header. It extends ResourceFailureMessageProvider and
 * implements UploadMessages. errorMessage is overridden so that each ValidationError case gets a
 * file-specific string. Every other failure gets the general file error, which is the same string
 * generalError returns.
 */
package fileerrors

import android.content.res.Resources
import api.error.GenericFailure
import app.common.messages.ResourceFailureMessageProvider
import res.R
import ru.quasano.money.chatthreads.utils.validator.ValidationError

class ResourceUploadMessages(
    private val resources: Resources
) : ResourceFailureMessageProvider(resources), UploadMessages {

    override fun errorMessage(failure: GenericFailure): CharSequence {
        return if (failure is ValidationError) {
            // This when has no else, so it must cover every ValidationError subtype. A new subtype
            // will not compile until it is handled here.
            when (failure) {
                is ValidationError.SizeExceeded -> resources.getString(
                    R.string.error_files_size_exceeded,
                    failure.sizeInMb
                )
                ValidationError.NotImage -> resources.getString(R.string.error_files_incorrect_type)
                ValidationError.NotExists -> resources.getString(R.string.error_files_not_exist)
                is ValidationError.NotAllowed -> resources.getString(R.string.error_files_incorrect_uri)
            }
        } else {
            resources.getString(R.string.error_files_general)
        }
    }

    override fun formatProgress(currentCount: Int, total: Int): CharSequence {
        // The counts fill the string's placeholders in order. For example, 2 and 5 are passed as
        // current and total.
        return resources.getString(R.string.upload_files_progress, currentCount, total)
    }

    override fun serviceName(): CharSequence {
        return resources.getString(R.string.chat_message_service_name)
    }

    override fun sentFilesHeader(): CharSequence {
        return resources.getString(R.string.upload_service_sent_files_header)
    }

    override fun generalError(): CharSequence {
        return resources.getString(R.string.error_files_general)
    }
}
