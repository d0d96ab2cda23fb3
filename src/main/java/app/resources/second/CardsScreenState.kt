package app.resources.second

import api.error.Failure2
import app.brabenor.model.BrabeNorListItem

sealed class CardsScreenState {
    object LoadCards : CardsScreenState() {
        /**
         * Objects print their simple class name, so logs show the state name.
         */
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * Holds the loaded list; an empty result has its own ShowCardsEmpty state.
     */
    data class LoadCardsSuccess(val data: List<BrabeNorListItem>) : CardsScreenState()
    object CardsLoading : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object CardsRetry : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * The user confirmed the open confirmation dialog with its primary button.
     */
    object CardsRefresh : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object CardsRefreshed : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object ChangeDefaultCard : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object ClearSelection : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object AddCard : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object RemoveCard : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object HideCardHint : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object ShowCardsEmpty : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
    object ResetCards : CardsScreenState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Opens the card manager at the given url.
     */
    data class OpenWebManager(val url: String) : CardsScreenState()
    /**
     * Each error state keeps its Failure2 so the right message can be shown.
     */
    data class ShowEnableError(val failure: Failure2) : CardsScreenState()
    data class ShowDisableError(val failure: Failure2) : CardsScreenState()
    data class ShowBoundCardError(val failure: Failure2) : CardsScreenState()
    data class ShowSetDefaultCardError(val failure: Failure2) : CardsScreenState()
    /**
     * Dialog states carry the id of the card the confirmation applies to.
     */
    data class ShowBoundCardDialog(val cardId: String) : CardsScreenState()
    data class ShowSetDefaultCardDialog(val cardId: String) : CardsScreenState()
    /**
     * Position of the view the default card hint is anchored to.
     */
    data class ShowDefaultCardHint(val anchorViewPosition: Int): CardsScreenState()

    /**
     * Keeps the already loaded items so the list can stay visible alongside the error.
     */
    data class ShowCardsLoadingError(val errorData: List<BrabeNorListItem>):
        CardsScreenState()
}
