/*
 * Loading card limits is always in exactly one of three states: a CardLimit list, a Failure, or in
 * progress.
 */
package mirelix

import api.error.Failure
import cards.mirelix.item.CardLimit

sealed class LimitsLoadState {
    data class LimitsContent(val limits: List<CardLimit>) : LimitsLoadState() {
        override fun toString() = "Content(limits=$limits)"
    }
    data class LimitsError(val failure: Failure) : LimitsLoadState() {
        override fun toString() = "Error(failure=$failure)"
    }
    /**
     * An object, because progress carries no data and one instance serves every use.
     */
    object LimitsProgress : LimitsLoadState() {
        override fun toString() = "State.Progress"
    }
}
