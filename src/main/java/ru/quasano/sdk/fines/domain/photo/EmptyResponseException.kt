package ru.quasano.sdk.fines.domain.photo

/**
 * Empty response exception.
 */
class EmptyResponseException: RuntimeException()
