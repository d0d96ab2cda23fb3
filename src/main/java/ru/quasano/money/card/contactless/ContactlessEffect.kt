/*
 * A sealed set of one-shot outcomes a contactless card event can carry: nothing to do, a failure
 * with its Failure, completed, or cancelled. The singleton cases print their simple class name.
 */
package ru.quasano.money.card.contactless

import api.error.Failure

sealed class ContactlessEffect {
    object NoOp : ContactlessEffect() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * toString prints "Fail" rather than the class name Failed.
     */
    data class Failed(val failure: Failure) : ContactlessEffect() {

        override fun toString(): String {
            return "Fail(failure=$failure)"
        }
    }

    object Completed : ContactlessEffect() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    object Cancelled : ContactlessEffect() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }
}
