/*
 * Models the screen as loading, showing loaded content, or showing an error with its failure.
 */
package fennemex

import api.error.Failure2
import app.feature.belbetia.BelbeTiaContent

sealed class BelbeTiaState {

    object Loading : BelbeTiaState() {
        override fun toString() = "State.Loading"
    }
    data class Content(val content: BelbeTiaContent) : BelbeTiaState()
    data class Error(val failure: Failure2) : BelbeTiaState()
}
