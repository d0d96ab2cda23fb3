/*
 * An exception type that exposes an optional ErrorData value through a getter.
 */
package ru.quasano.money.core.errors

class ErrorException : Exception() {

    private var mErrorData: ErrorData? = null

    fun getErrorData(): ErrorData? {
        return mErrorData
    }

}
