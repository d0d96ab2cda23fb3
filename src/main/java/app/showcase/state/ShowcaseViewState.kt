/*
 * What the showcase screen renders: an error with its Failure2, nothing, or loaded content.
 */
package app.showcase.state

import api.error.Failure2
import ru.quasano.money.showcase.legacy.Showcase

sealed class ShowcaseViewState {
    data class Error(val failure: Failure2) : ShowcaseViewState()
    object Hidden : ShowcaseViewState() {
        override fun toString(): String = javaClass.simpleName
    }
    data class Content(val showcase: Showcase) : ShowcaseViewState()
}
