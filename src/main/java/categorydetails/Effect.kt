package categorydetails

import api.error.Failure

/**
 * One-off effects of the category details screen.
 */
sealed class Effect {

    /**
     * A page failed to load while the content is shown: the content stays and [failure] is shown as a message.
     */
    data class ShowError(val failure: Failure) : Effect()
}
