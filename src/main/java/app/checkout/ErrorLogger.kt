package app.checkout

/**
 * Reports an error the fines screens can't recover from; the presenters pass a short description
 * and, where there is one, the exception behind it.
 */
interface ErrorLogger {

    fun error(message: String, throwable: Throwable? = null)
}
