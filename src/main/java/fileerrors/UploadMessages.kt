/*
 * Adds upload-specific texts to FailureMessageProvider and FailureMessages: a progress line, the
 * service name and the sent-files header.
 */
package fileerrors

import app.common.messages.FailureMessageProvider

interface UploadMessages : FailureMessageProvider, FailureMessages {

    fun formatProgress(
        currentCount: Int,
        total: Int
    ): CharSequence

    fun serviceName(): CharSequence

    fun sentFilesHeader(): CharSequence
}
