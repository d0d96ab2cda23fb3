package ru.quasano.money.core

/**
 * Wraps an exception that a use case threw without turning it into an [ApplicationException];
 * [Controller] sends it to its event consumer so the screen can still stop waiting.
 */
class UnhandledException(cause: Exception) : Exception(cause)
