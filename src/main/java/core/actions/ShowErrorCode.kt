package core.actions

import android.content.Context
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData

/**
 * Reports [errorCode] to the error handler of [owner], which shows the notice built for it.
 */
fun <T> showErrorCode(owner: T, errorCode: ErrorCode) where T : Context, T : ErrorHandlerOwner {
    ErrorResults.report(owner, owner.errorHandler, ErrorData(errorCode), null)
}
