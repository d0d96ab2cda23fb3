/*
 * Passes a file only when it exists and is a regular file rather than a directory; anything else
 * fails with ValidationError.NotExists.
 */
package ru.quasano.money.chatthreads.utils.validator

import api.result.Outcome
import api.result.Outcome.Failure
import api.result.Outcome.Success
import app.validation3.Validator
import java.io.File

class FileExistValidator : Validator<File> {

    override fun validate(value: File): Outcome<File> {
        return if (value.exists() && value.isFile) { Success(value) } else {
            Failure(ValidationError.NotExists)
        }
    }
}
