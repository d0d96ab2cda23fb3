/*
 * The two screen states: the fragment shows the confirm button without progress for Idle and with
 * progress for Loading.
 */
package ru.quasano.money.identification.identificationConfirmation

sealed class PrepareConfirmationState {

    object Idle : PrepareConfirmationState() {
        override fun toString(): String = javaClass.simpleName
    }
    object Loading : PrepareConfirmationState() {
        override fun toString(): String = javaClass.simpleName
    }
}
