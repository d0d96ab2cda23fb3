package cardedit

import app.common.action.ViewLifecycle

interface CardEditPresenter : ViewLifecycle<CardEditTitleView> {

    /**
     * Renames the card with the given id to the given title; a blank or null title resets the
     * card to its default name.
     */
    fun renameCard(cardId: String, selectedTitle: String?)
}
