package app.datetime.format

/**
 * Contract for scheduling an action and releasing pending work, implemented here by Debouncer.
 */
interface DebouncedAction {
    fun schedule(action: () -> Unit)
    fun destroy()
}
