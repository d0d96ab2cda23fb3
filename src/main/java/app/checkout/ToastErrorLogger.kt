package app.checkout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

/**
 * [ErrorLogger] that writes the error to the log under [tag] and shows its message in a toast,
 * posted to the main thread so presenters may report from any scheduler.
 */
class ToastErrorLogger(
    context: Context,
    private val tag: String
) : ErrorLogger {

    private val context: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun error(message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
        mainHandler.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
