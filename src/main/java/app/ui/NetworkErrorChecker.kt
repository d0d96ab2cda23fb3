package app.ui

import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import ru.quasano.sdk.fines.data.network.NoInternetException

/**
 * The cause chain is walked recursively until one link matches or the cause is null.
 * ConnectException is an IOException, so its own branch never decides the result.
 */
fun Throwable.isNetworkError(): Boolean =
    when (this) {
        is NoInternetException,
        is TimeoutException,
        is IOException,
        is ConnectException,
        -> true
        else -> this.cause?.isNetworkError() ?: false
    }

/**
 * Entry point for callers that pass the throwable in; same check as [isNetworkError].
 */
object NetworkErrorChecker {

    fun isNetworkError(throwable: Throwable): Boolean = throwable.isNetworkError()
}
