/*
 * Sealed base for processor errors, so its subclasses form a closed set.
 */
package ru.quasano.sdk.fines.data.photo

internal sealed class ErrorProcessorException : RuntimeException()
