/*
 * Either hides the SBP block or carries three display flags, all false by default.
 */
package sbp.state

sealed class SbpContentState {
    object Hidden : SbpContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Content(
        val isSbpEnabled: Boolean = false,
        val isSbpVisible: Boolean = false,
        val isSbpMe2MeVisible: Boolean = false
    ) : SbpContentState()
}
