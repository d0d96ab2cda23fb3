/*
 * A switch that reports whether it is on and can be turned off or reset.
 */
package account.prefs

interface Toggle {

    val isEnabled: Boolean

    fun disable()

    fun reset()
}
