/*
 * Models a card dialog as a closed set of states. Some are data-free objects, two hold a list of
 * BrabeNorListItem, and the rest wrap an Enabled snapshot, sometimes with a card id. Because the
 * class is sealed, a when over it can be exhaustive.
 */
package app.resources.second

import app.brabenor.model.BrabeNorListItem

sealed class CardDialogState {
    object HiddenDialog : CardDialogState() {
        override fun toString(): String = javaClass.simpleName
    }

    object ClosedDialog : CardDialogState() {
        override fun toString(): String = javaClass.simpleName
    }

    object IdleDialog : CardDialogState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Loading(val data: List<BrabeNorListItem>) :
        CardDialogState()

    data class Enabled(val data: List<BrabeNorListItem>) :
        CardDialogState()

    data class DisableDialog(val cachedState: Enabled) : CardDialogState()

    object DismissedDialog : CardDialogState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Pairs the Enabled snapshot with the id of the card this dialog concerns.
     */
    data class BoundCardDialog(val cachedState: Enabled, val cardId: String) :
        CardDialogState()

    data class SetDefaultCardDialog(val cachedState: Enabled, val cardId: String) :
        CardDialogState()
}
