/*
 * Callbacks for the stop, pause and release events of an implementing component.
 */
package settings3

interface Lifecycle {

    fun onStop()

    fun onPause()

    fun onRelease()
}
