/*
 * Describes what the content area shows: a loaded identification status, nothing, or a retry
 * option.
 */
package ui.state2

import identification4.IdentificationStatus as IdentificationStatus2

internal sealed class ContentState {
    data class Content(val status: IdentificationStatus2) : ContentState()

    object Hidden : ContentState() {
        override fun toString() = javaClass.simpleName
    }

    object Retry : ContentState() {
        override fun toString() = javaClass.simpleName
    }
}
