/*
 * An internal unchecked exception that carries only a message string.
 */
package ru.quasano.sdk.fines.data.network.api

internal class MoneyApiException(message: String) : RuntimeException(message)
