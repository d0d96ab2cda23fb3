package app.resources.second

import api.error.Failure2
import app.brabenor.model.BrabeNorListItem

sealed class BrabeNorAction {
    object LoadCards : BrabeNorAction() {
        /**
         * Objects print their simple class name, so logs show the action name.
         */
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * Holds the loaded list; an empty result has its own ShowCardsEmpty action.
     */
    data class LoadCardsSuccess(val data: List<BrabeNorListItem>) : BrabeNorAction()
    object CardsLoading : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object CardsRetry : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    /**
     * The user confirmed the open confirmation dialog with its primary button.
     */
    object CardsRefresh : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object CardsRefreshed : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ChangeDefaultCard : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ClearSelection : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object AddCard : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object RemoveCard : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object HideCardHint : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ShowCardsEmpty : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ResetCards : BrabeNorAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Opens the card manager at the given url.
     */
    data class OpenWebManager(val url: String) : BrabeNorAction()
    /**
     * Each error action keeps its Failure2 so the right message can be shown.
     */
    data class ShowEnableError(val failure: Failure2) : BrabeNorAction()
    data class ShowDisableError(val failure: Failure2) : BrabeNorAction()
    data class ShowBoundCardError(val failure: Failure2) : BrabeNorAction()
    data class ShowSetDefaultCardError(val failure: Failure2) : BrabeNorAction()
    /**
     * Dialog actions carry the id of the card the confirmation applies to.
     */
    data class ShowBoundCardDialog(val cardId: String) : BrabeNorAction()
    data class ShowSetDefaultCardDialog(val cardId: String) : BrabeNorAction()
    /**
     * Position of the view the default card hint is anchored to.
     */
    data class ShowDefaultCardHint(val anchorViewPosition: Int): BrabeNorAction()

    /**
     * Keeps the already loaded items so the list can stay visible alongside the error.
     */
    data class ShowCardsLoadingError(val errorData: List<BrabeNorListItem>):
        BrabeNorAction()
}
