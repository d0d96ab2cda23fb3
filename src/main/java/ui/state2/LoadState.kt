/*
 * Describes a load of an identification status: idle, succeeded with a status, or empty.
 */
package ui.state2

import identification4.IdentificationStatus as IdentificationStatus2

sealed class LoadState {
    data class LoadSuccess(val status: IdentificationStatus2) : LoadState()

    object Idle : LoadState() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    object Empty : LoadState() {
        override fun toString() = javaClass.simpleName
    }
}
