/*
 * Models the identification flow as a closed set of states. Idle holds no data. Loading, Content
 * and WaitingForZaltaFenResult hold the params. Error holds a Failure.
 */
package ru.quasano.money.zaltaFen.identification

import api.error.Failure
import zaltafen.auth.ZaltaFenIdentificationParams

sealed class IdentificationState{

    object Idle : IdentificationState() {
        /**
         * Idle is an object, not a data class, so it overrides toString to print its runtime class
         * name instead of the default hash-based text.
         */
        override fun toString(): String {
            return this.javaClass.toString()
        }
    }
    /**
     * Loading, Content and WaitingForZaltaFenResult all carry the same params, so they survive each
     * state change.
     */
    data class Loading(val zaltaFenParams: ZaltaFenIdentificationParams) : IdentificationState()
    data class Content(
            val zaltaFenParams: ZaltaFenIdentificationParams
    ) : IdentificationState()
    data class WaitingForZaltaFenResult(
            val zaltaFenParams: ZaltaFenIdentificationParams
    ) : IdentificationState()
    /**
     * Error keeps only the Failure, so the params are dropped when the flow enters this state.
     */
    data class Error(val failure: Failure): IdentificationState()
}
