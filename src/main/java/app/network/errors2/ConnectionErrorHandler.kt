/*
 * Base for NetworkAwareTask subclasses whose host is both a Context and an ErrorHandlerOwner. It
 * responds to a missing connection by showing the NETWORK_NOT_AVAILABLE error code.
 */
package app.network.errors2

import android.content.Context
import app.datetime.format.NetworkAwareTask
import core.actions.showErrorCode
import errors.notices.ErrorHandlerOwner
import ru.quasano.money.core.errors.ErrorCode

abstract class ConnectionErrorHandler<T>(private val handler: T) : NetworkAwareTask(handler)
where T : Context,
      T : ErrorHandlerOwner {

    // Reports the missing connection through the handler's error display
    override fun showNetworkError() {
        showErrorCode(handler, ErrorCode.NETWORK_NOT_AVAILABLE)
    }
}
