package actions

import android.content.Context
import app.ui.isNetworkError
import core.actions.showErrorCode
import errors.notices.ErrorHandlerOwner
import ru.quasano.money.core.errors.ErrorCode

/**
 * Reports [throwable] to the error handler of [owner]: a failure anywhere in its cause chain that
 * is a network error is shown as the no-network notice, anything else as a technical error.
 */
fun <T> showThrowable(owner: T, throwable: Throwable) where T : Context, T : ErrorHandlerOwner {
    val errorCode = if (throwable.isNetworkError()) ErrorCode.NETWORK_NOT_AVAILABLE else ErrorCode.TECHNICAL_ERROR
    showErrorCode(owner, errorCode)
}
