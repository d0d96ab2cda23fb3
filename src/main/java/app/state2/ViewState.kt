/*
 * Defines one alert effect, Empty, whose toString prints just Empty.
 */
package app.state2

sealed class ForcedLogoutAlertEffect {

    object Empty : ForcedLogoutAlertEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
