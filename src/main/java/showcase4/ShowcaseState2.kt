/*
 * Closed set of showcase screen states: loaded content, a failure, or no data.
 */
package showcase4

import api.error.Failure2
import ru.quasano.money.showcase.legacy.Showcase

sealed class ShowcaseState {
    data class Content(
        val showcase: Showcase,
        val requestId: String? = null,
        val isRuCitizenship: Boolean = true
    ) : ShowcaseState()

    data class Error(val failure: Failure2) : ShowcaseState()

    object Empty : ShowcaseState() {
        /**
         * Prints "Empty" instead of the default class-and-hash string.
         */
        override fun toString(): String = this::class.java.simpleName
    }
}
