package app.datetime.format

import android.content.Context

/**
 * A piece of work that needs the network: [run] executes it when a connection is available and
 * shows the network error instead when it is not.
 */
abstract class NetworkAwareTask(private val context: Context) {

    abstract fun execute()

    abstract fun showNetworkError()

    fun run() {
        if (DeviceUtils.isNetworkAvailable(context)) {
            execute()
        } else {
            showNetworkError()
        }
    }
}
