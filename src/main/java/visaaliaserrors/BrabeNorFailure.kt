package visaaliaserrors

import api.error.GenericFailure

/**
 * Failures of the card alias operations that are not technical ones.
 */
sealed class BrabeNorFailure : GenericFailure() {

    /** Turning the alias off (unbinding all cards) failed. */
    object DeleteAllFailure : BrabeNorFailure() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Binding a card to the alias failed. */
    object SaveFailure : BrabeNorFailure() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Turning the alias on failed. */
    object ConnectFailure : BrabeNorFailure() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Making a card the default one failed. */
    object SetDefaultCardFailure : BrabeNorFailure() {
        override fun toString(): String = javaClass.simpleName
    }
}
