/*
 * Sealed set of effects: objects for effects without data, and data classes carrying a URL or a
 * Failure.
 */
package app.articles

import api.error.Failure

sealed class Effect {

    object CloseScreen : Effect() {
        /**
         * Prints just the simple name, e.g. CloseScreen, not name@hash.
         */
        override fun toString(): String = javaClass.simpleName
    }

    data class OpenUrl(val url: String) : Effect()

    data class ShowFailure(val failure: Failure) : Effect()

    object ShowPlaceholder : Effect() {
        override fun toString(): String = javaClass.simpleName
    }

    object ShowArticleDeleted : Effect() {
        override fun toString(): String = javaClass.simpleName
    }
}
