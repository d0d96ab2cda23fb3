/*
 * Effects that show an error or failure, or hide feedback. Each prints its class simple name, for
 * example "Hide".
 */
package feedback

import api.error.Failure2
import ru.quasano.money.core.errors.Error

sealed class FeedbackEffect {

    data class ShowError(val error: Error?): FeedbackEffect()
    data class ShowFailure(val failure: Failure2): FeedbackEffect()
    object Hide: FeedbackEffect()

    override fun toString(): String = this.javaClass.simpleName
}
