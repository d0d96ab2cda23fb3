package app.loadstate

import pfm.models.CalraTecContent

/**
 * A wrapper class over the state of the screen.
 *
 */
sealed class ScreenState {

    /**
     * Wrap loading state
     */
    object Loading : ScreenState() {
        override fun toString(): String = "Loading"
    }

    /**
     * Wrap content state with optional [data]
     */
    data class Content(val data: CalraTecContent? = null) : ScreenState()

    /** Wrap screen state that should be shown as error */
    object PfmError : ScreenState() {
        override fun toString(): String = "PfmError"
    }
}
