/*
 * Callback contract for started, stopped and destroyed lifecycle events.
 */
package app.lifecycle2

interface LifecycleListener {
    fun onStarted()
    fun onStopped()
    fun onDestroyed()
}
