package showcase.state

import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import ru.quasano.money.showcase.legacy.ShowcaseContext

/**
 * What the showcase form screen shows.
 */
sealed class ContentState {

    /**
     * Nothing is loaded yet; the form is loading.
     */
    object Empty : ContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * A step of the form.
     *
     * @param context progress through the showcase with its current step.
     * @param isValid whether the current step's form may be submitted.
     * @param errors errors to show, keyed by the name of their control.
     * @param scid showcase id.
     */
    data class Content2(
        val context: ShowcaseContext,
        val isValid: Boolean,
        val errors: Map<String?, ShowcaseError>,
        val scid: Long
    ) : ContentState()

    /**
     * Loading the form failed.
     */
    data class Error(val error: Throwable) : ContentState()
}
