package ru.quasano.money.banks.model

/**
 * Thrown when a JSON asset cannot be read.
 */
internal class NotFoundException(message: String, cause: Throwable) : RuntimeException(
    message, cause
)
