/*
 * Models each screen state as one subtype, and derives a loading flag from it.
 */
package cashback2

import api.error.Failure2
import cashbackitems.CashbackItem

sealed class State {
    object Progress : State() {
        override fun toString() = "State.Progress"
    }
    object Empty : State() {
        override fun toString() = "State.Empty"
    }
    data class Content2(val data: List<CashbackItem>) : State() {
        /**
         * This prints as "Content", not "Content2", so logs show the shorter name.
         */
        override fun toString() = "Content(data=$data)"
    }
    data class Error(val failure: Failure2) : State()
    data class ProcessContent(val data: List<CashbackItem>) : State()
    /**
     * True only for Progress and ProcessContent, so items still being processed count as loading,
     * while Content2, Empty and Error give false.
     */
    val isLoading get() = this is Progress || this is ProcessContent
}
