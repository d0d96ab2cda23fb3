/*
 * Checks existence first through FileExistValidator and returns its failure unchanged. An existing
 * file is then accepted only if its length is within the byte limit; otherwise it fails with
 * SizeExceeded carrying the megabyte figure.
 */
package ru.quasano.money.chatthreads.utils.validator

import api.result.Outcome
import api.result.Outcome.Failure
import api.result.Outcome.Success
import app.validation3.Validator
import java.io.File

class SizeLimitValidator(
    private val fileExistValidator: FileExistValidator,
    private val sizeRestriction: SizeRestriction = DEFAULT_RESTRICTION
): Validator<File> {

    override fun validate(value: File): Outcome<File> {
        return when (val result = fileExistValidator.validate(value)) {
            is Success -> {
                // Inclusive limit: with the default, a file of exactly 10485760 bytes passes and
                // one byte more fails.
                if (result.value.length() <= sizeRestriction.bytes) {
                    Success(result.value)
                } else {
                    Failure(ValidationError.SizeExceeded(sizeRestriction.megabytes))
                }
            }
            is Failure -> result
        }
    }

    companion object {
        // 10 MB
        private val DEFAULT_RESTRICTION =
            SizeRestriction(10485760L,
                10
            )
    }

    /**
     * The two fields are not checked against each other; only bytes drives the check, and
     * megabytes only fills the error.
     */
    data class SizeRestriction(
        val bytes: Long,
        val megabytes: Int
    )
}
