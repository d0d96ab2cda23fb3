/*
 * Contract for a rate-me prompt that exposes its rating and state and can be shown at a location,
 * hidden or reset.
 */
package rateme.ui

import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.rateme.RateMeState

interface RateMeController {
    val rating: Int

    val state: RateMeState

    fun setRating(rating: Int)

    fun setSubmitEnabled(enabled: Boolean)

    fun hide()

    fun show(location: RateMeLocation)

    fun notifyLater()

    fun reset()
}
