package cardedit

import app.common.action.ViewLifecycle

interface CardEditView : ViewLifecycle {

    /**
     * Renames the card with the given id to the given title.
     */
    fun renameCard(cardId: String, title: String)
}
