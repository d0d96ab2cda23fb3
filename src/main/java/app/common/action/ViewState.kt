/*
 * Models a screen as loading, content of type S, empty, or error. Loading, Empty and Error use
 * Nothing, so with covariant S they fit any ViewState.
 */
package app.common.action

import androidx.annotation.DrawableRes

sealed class ViewState<out S> {

    object Loading: ViewState<Nothing>()

    data class Content<out S : Any>(val content: S) : ViewState<S>()

    /**
     * Empty and Error carry the same optional fields, all null by default.
     */
    data class Empty(
        val title: String? = null,
        val description: String? = null,
        @DrawableRes val icon: Int? = null,
        val actionText: String? = null
    ) : ViewState<Nothing>()

    data class Error(
        val title: String? = null,
        val description: String? = null,
        @DrawableRes val icon: Int? = null,
        val actionText: String? = null
    ) : ViewState<Nothing>()
}
