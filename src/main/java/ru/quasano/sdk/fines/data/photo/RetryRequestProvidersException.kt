/*
 * An ErrorProcessorException subtype that carries the ErrorProcessorResponse error code it was
 * raised with.
 */
package ru.quasano.sdk.fines.data.photo

internal class RetryRequestProvidersException(val errorCode: ErrorProcessorResponse.ErrorCode) : ErrorProcessorException()
