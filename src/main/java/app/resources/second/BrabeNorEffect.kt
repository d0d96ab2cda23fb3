package app.resources.second

import api.error.Failure2

/**
 * One-off effects of the card alias screen, handed to the view next to the [CardDialogState] it shows.
 */
sealed class BrabeNorEffect {

    /**
     * The default card hint is to be shown over the row at [position] of the list.
     */
    data class ShowDefaultCardHint(val position: Int) : BrabeNorEffect()

    /**
     * An operation failed with [failure]; its message is to be shown.
     */
    data class ShowError(val failure: Failure2) : BrabeNorEffect()

    /**
     * The page at [url] is to be opened.
     */
    data class OpenUrl(val url: String) : BrabeNorEffect()
}
