/*
 * Maps exceptions from API calls to the ErrorData shown to the user, so callers hand over any
 * Exception and get an ErrorData back instead of branching on types themselves.
 */
package api.error

import ru.quasano.money.client.api.extensions.InsufficientScopeException
import ru.quasano.money.client.api.extensions.InvalidRequestException
import ru.quasano.money.client.api.extensions.InvalidTokenException
import ru.quasano.money.client.api.extensions.ResourceNotFoundException
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.errors.ErrorException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.GeneralSecurityException

/**
 * Turns an exception thrown by a request into the [ErrorData] shown to the user.
 */
object ErrorMapper {

    /**
     * Network exceptions are tested before [IOException], their supertype; anything unknown becomes
     * a technical error.
     */
    @JvmStatic
    fun toErrorData(e: Exception): ErrorData {
        // The first matching branch wins, so subtypes must stay above IOException: an
        // UnknownHostException, itself an IOException, yields NETWORK_NOT_AVAILABLE, while a plain
        // IOException yields IO_EXCEPTION. An ErrorException carrying no error data falls back to
        // ErrorData.DEFAULT, the same as an unknown exception.
        return when (e) {
            is ErrorException -> e.getErrorData() ?: ErrorData.DEFAULT
            is InvalidTokenException -> ErrorData(ErrorCode.INVALID_TOKEN)
            is InsufficientScopeException -> ErrorData(ErrorCode.INSUFFICIENT_SCOPE)
            is InvalidRequestException -> ErrorData(ErrorCode.INVALID_REQUEST)
            is ResourceNotFoundException -> ErrorData(ErrorCode.RESOURCE_NOT_FOUND)
            is GeneralSecurityException -> ErrorData(ErrorCode.GENERAL_SECURITY)
            is UnknownHostException, is SocketException, is SocketTimeoutException ->
                ErrorData(ErrorCode.NETWORK_NOT_AVAILABLE)
            is IOException -> ErrorData(ErrorCode.IO_EXCEPTION)
            else -> ErrorData.DEFAULT
        }
    }
}
