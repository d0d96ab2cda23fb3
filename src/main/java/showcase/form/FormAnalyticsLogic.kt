package showcase.form

import ru.evtatia.sdk.march.f_2
import showcase.state.ContentState
import showcase.state.ShowcaseState

/**
 * Wraps the business logic so analytics is sent before the wrapped reducer runs, and its result is
 * returned unchanged.
 */
internal class FormAnalyticsLogic(
        private val businessLogic: (ContentState, ShowcaseState) -> f_2<ContentState, ShowcaseState>,
        private val sendAnalyticsPaymentForm: (Long, String) -> Unit
) : (ContentState, ShowcaseState) -> f_2<ContentState, ShowcaseState> {

    override fun invoke(state: ContentState, action: ShowcaseState): f_2<ContentState, ShowcaseState> {
        // Tracks only while the screen is still Empty, so the payment form event fires for the
        // first load and not for later updates.
        if (state is ContentState.Empty) {
            trackAction(action)
        }
        return businessLogic(state, action)
    }

    private fun trackAction(action: ShowcaseState) {
        // Only UpdateShowcase is reported; other actions pass through untracked.
        when (action) {
            is ShowcaseState.UpdateShowcase -> {
                val scid = action.scid
                val title = action.context.currentStep.showcase.title
                sendAnalyticsPaymentForm.invoke(scid, title)
            }
            else -> Unit
        }
    }
}
