/*
 * Holds SBP check progress: initial, empty, the me2me check result, or the visible-and-enabled
 * check result.
 */
package sbp.state

sealed class SbpState {

    object Initial : SbpState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Empty : SbpState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class SbpMe2MeEnabledChecked(val isSbpMe2MeEnabled: Boolean) : SbpState()

    data class SbpVisibleAndEnabledChecked(val isSbpVisible: Boolean, val isSbpEnabled: Boolean) : SbpState()
}
