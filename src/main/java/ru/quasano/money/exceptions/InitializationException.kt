package ru.quasano.money.exceptions

/**
 * A service could not be initialized; the cause tells why.
 */
class InitializationException(cause: Throwable) : Exception(cause)
