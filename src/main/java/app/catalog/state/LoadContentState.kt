/*
 * Tracks content loading as idle, loading, empty, failed, retrying or loaded with a list of
 * categories.
 */
package app.catalog.state

import api.error.Failure2
import app.shopping.mapper.Category

sealed class LoadContentState {
    object Idle : LoadContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : LoadContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Idle and Loading print only their simple name. Empty and Retry use javaClass.toString(),
     * which prints "class" followed by the fully qualified name.
     */
    object Empty : LoadContentState() {
        override fun toString(): String = javaClass.toString()
    }

    data class LoadContentError(
        val failure: Failure2,
    ) : LoadContentState()

    object Retry : LoadContentState() {
        override fun toString(): String = javaClass.toString()
    }

    data class LoadContentSuccess(
        val categories: List<Category>,
    ) : LoadContentState()
}
