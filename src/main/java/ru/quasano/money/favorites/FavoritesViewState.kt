/*
 * Describes what the favorites screen shows. Empty, Progress and Error stand alone, while each
 * dialog, menu and overlay state wraps a Content so the list can stay visible beneath it. Progress
 * and Content both hold an after value.
 */
package ru.quasano.money.favorites

import api.error.Failure
import app.favorites.items.FavoriteItem
import java.util.LinkedList
import java.util.Queue

sealed class FavoritesViewState {

    object Empty : FavoritesViewState() {
        override fun toString(): String = "Empty"
    }

    /**
     * As a data class, copy() is shallow, so copies share one resortedItems queue; each default
     * argument, though, builds a fresh LinkedList.
     */
    data class Content(
        val list: List<FavoriteItem>,
        val editMode: Boolean = false,
        val resortedItems: Queue<kotlin.Pair<String, Int>> = LinkedList(),
        val after: String? = null,
        val pageLoadingProgress: Boolean = false,
        val clearItemsAfterLoading: Boolean = false
    ): FavoritesViewState()

    class CloseScreenDialog protected constructor() : FavoritesViewState() {
        var content: Content? = null
            private set

        /**
         * Equality rests on content alone, so two dialogs holding equal Content are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseScreenDialog) return false
            return content == other.content
        }

        override fun hashCode(): Int = content!!.hashCode()

        override fun toString(): String = "CloseScreenDialog(content=$content)"
    }

    data class ContentProgress(
        val content: Content
    ) : FavoritesViewState()

    data class ShowItemMenu(
        val content: Content,
        val selectedItem: FavoriteItem
    ) : FavoritesViewState()

    /**
     * item defaults to null, so this state can be used without a selected item.
     */
    data class UpdateWithProgressWithSelectedItem(
        val content: Content,
        val item: FavoriteItem? = null
    ) : FavoritesViewState()

    data class UnsupportedOperationDialog(
        val content: Content,
        val item: FavoriteItem
    ) : FavoritesViewState()

    data class PortalOnlyOperationDialog(
        val content: Content,
        val item: FavoriteItem
    ) : FavoritesViewState()

    data class Progress(
        val after: String? = null
    ) : FavoritesViewState()

    data class Error(val failure: Failure) : FavoritesViewState()
}
