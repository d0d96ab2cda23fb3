/*
 * Lists the inputs for one content item: refresh and retry requests, load outcomes carrying
 * content or a failure, dismiss and close, and sending a reaction or reporting that sending
 * failed.
 */
package milanor.state

import api.error.Failure2
import ru.quasano.money.milanor.domain.ActiveReaction
import ru.quasano.money.milanor.domain.Content

sealed class ContentAction {

    /**
     * Objects have no data-class toString, so each overrides it to print just its simple class
     * name.
     */
    object Refresh : ContentAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    object Retry : ContentAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class LoadContentError(val failure: Failure2): ContentAction()
    data class LoadContentSuccess(val content: Content): ContentAction()

    object Dismiss : ContentAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    object Close : ContentAction() {
        override fun toString(): String = this.javaClass.simpleName
    }

    data class SendReaction(val reaction: ActiveReaction) : ContentAction()
    data class SendReactionFail(val contentId: String) : ContentAction()
}
