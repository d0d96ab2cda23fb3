/*
 * Models overall content loading as in progress, succeeded with previews, or failed with a
 * Failure.
 */
package app.content.state

import api.error.Failure
import milanor.MilaNorPreview

sealed class ContentState {

    data class LoadContentError(
        val failure: Failure
    ) : ContentState()

    data class LoadContentSuccess(
        val previews: List<MilaNorPreview>
    ) : ContentState()

    object LoadContent : ContentState() {
        /**
         * Prints the plain name "LoadContent" in logs instead of the default object name with its
         * hash.
         */
        override fun toString(): String = javaClass.simpleName
    }

}
