package ru.quasano.money.view.util

import android.content.Context
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import ru.quasano.money.core.errors.Error
import ru.quasano.money.core.errors.ErrorData

/**
 * Reports the API [error] to this screen's error handler, which shows the matching notice.
 */
fun <T> T.showError(error: Error) where T : Context, T : ErrorHandlerOwner {
    ErrorResults.report(this, errorHandler, ErrorData(error), null)
}
