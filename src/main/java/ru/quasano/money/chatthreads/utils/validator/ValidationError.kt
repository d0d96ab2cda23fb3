package ru.quasano.money.chatthreads.utils.validator

import api.error.GenericFailure

/**
 * Every validation outcome failure is one of these, all usable as GenericFailure.
 */
sealed class ValidationError : GenericFailure() {
    object NotExists: ValidationError()
    object NotAllowed: ValidationError()
    class SizeExceeded(val sizeInMb: Int): ValidationError()
    object NotImage: ValidationError()
}
