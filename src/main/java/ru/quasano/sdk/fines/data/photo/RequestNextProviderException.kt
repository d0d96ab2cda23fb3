/*
 * A data-less ErrorProcessorException subtype, so callers can tell it apart only by its type.
 */
package ru.quasano.sdk.fines.data.photo

internal class RequestNextProviderException : ErrorProcessorException()
