/*
 * Extension that wraps a Runnable in an anonymous ConnectionErrorHandler whose execute runs it,
 * then starts that task with run().
 */
package app.network.errors2

import android.content.Context
import errors.notices.ErrorHandlerOwner

object NetworkChecks {

    @JvmStatic
    fun <T> T.runWithNetworkCheck(runnable: Runnable) where T : Context, T : ErrorHandlerOwner {
        object : ConnectionErrorHandler<T>(this) {
            override fun execute() = runnable.run()
        }.run()
    }
}
