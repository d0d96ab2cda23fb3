package app.cards.presentation2

import api.error.Failure2
import app.cards.designsettings.DesignSettingsContent

/**
 * State of the design settings screen: loaded content, a failure, or Empty.
 */
sealed class DesignSettingsState {

    data class Content(
        val content: DesignSettingsContent,
    ) : DesignSettingsState()

    data class Error(
        val failure: Failure2,
    ) : DesignSettingsState()

    object Empty : DesignSettingsState()
}
