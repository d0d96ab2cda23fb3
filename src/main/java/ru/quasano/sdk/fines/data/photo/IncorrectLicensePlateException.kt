/*
 * A plain IllegalArgumentException subtype with no message or cause of its own.
 */
package ru.quasano.sdk.fines.data.photo

internal class IncorrectLicensePlateException : IllegalArgumentException()
