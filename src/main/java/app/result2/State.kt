/*
 * Either loading the given URIs or the single Empty state.
 */
package app.result2

import android.net.Uri

sealed class State {
    data class Loading(val uris: List<Uri>) : State()
    object Empty : State() {
        override fun toString(): String = "State.Empty"
    }
}
