package contract

import api.error.Failure
import app.cards.designsettings.DesignSettingsContent

/**
 * States of the card design settings screen.
 */
sealed class DesignSettingsState {

    /**
     * The card options are being loaded.
     */
    object RequestState : DesignSettingsState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The options are loaded; [content] holds the categories, the selected variants and the one shown.
     */
    data class Content(val content: DesignSettingsContent) : DesignSettingsState()

    /**
     * Loading the options failed with [failure]; they can be loaded again.
     */
    data class ConfirmationProgressState(val failure: Failure) : DesignSettingsState()
}
