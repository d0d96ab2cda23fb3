/*
 * Runs only the last action scheduled within debounceTime milliseconds. Each schedule cancels the
 * pending future and starts a new delayed one through Async.
 */
package app.datetime.format

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import ru.quasano.money.core.utils.Async

class Debouncer @JvmOverloads constructor(private val debounceTime: Long = 1000) : DebouncedAction {
    private var future: ScheduledFuture<*>? = null

    override fun schedule(action: () -> Unit) {
        // cancel(false) lets an action that is already running finish. Only one that has not
        // started is dropped.
        future?.cancel(false)

        future = Async.scheduleDelayed(action, debounceTime, TimeUnit.MILLISECONDS)
    }

    override fun destroy() {
        // cancel(true) also interrupts an action that is already running.
        future?.cancel(true)
    }
}
