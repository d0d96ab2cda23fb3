package ru.quasano.money.core

/**
 * Base of the exceptions that use cases throw on purpose; the error presenters turn them into
 * text for the user, anything else is reported as an [UnhandledException].
 */
open class ApplicationException : Exception {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)
}
