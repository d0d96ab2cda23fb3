/*
 * Wraps any failure raised while parsing a provider response, keeping it as the cause.
 */
package ru.quasano.sdk.fines.data.photo

internal class PhotoResponseException(private val error: Throwable?) : RuntimeException(error)
