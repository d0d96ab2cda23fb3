/*
 * An unchecked exception with no message, used to signal a lack of network connectivity.
 */
package ru.quasano.sdk.fines.data.network

class NoInternetException : RuntimeException()
