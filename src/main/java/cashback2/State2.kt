package cashback2

import api.error.Failure2
import cashbackitems.CashbackItem

sealed class State2 {
    object Progress : State2() {
        override fun toString() = "State.Progress"
    }
    object Empty : State2() {
        override fun toString() = "State.Empty"
    }
    /**
     * The custom toString drops the "2" from the class name in logs.
     */
    data class Content2(val data: List<CashbackItem>) : State2() {
        override fun toString() = "Content(data=$data)"
    }
    data class Error(val failure: Failure2) : State2()
    data class ProcessContent(val data: List<CashbackItem>) : State2()
    /**
     * True while a load runs, both with no data yet (Progress) and while existing content is shown
     * (ProcessContent).
     */
    val isLoading get() = this is Progress || this is ProcessContent
}
