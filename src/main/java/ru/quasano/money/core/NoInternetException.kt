package ru.quasano.money.core

/**
 * Thrown instead of a request when the device has no network connection.
 */
class NoInternetException : CommonApplicationException()
