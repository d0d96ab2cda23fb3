/*
 * Wraps a form showcase reducer so it can report form views. For actions that arrive in the Empty
 * state, it may send one analytics call before the wrapped reducer runs. The reducer's result is
 * returned unchanged.
 */
package showcase.form

import ru.evtatia.sdk.march.f_2
import showcase.state.ContentState
import showcase.state.FormShowcaseAction

internal class FormAnalyticsLogic(
        private val businessLogic: (ContentState, FormShowcaseAction) -> f_2<ContentState, FormShowcaseAction>,
        private val sendAnalyticsPaymentForm: (Long, String) -> Unit
) : (ContentState, FormShowcaseAction) -> f_2<ContentState, FormShowcaseAction> {

    override fun invoke(state: ContentState, action: FormShowcaseAction): f_2<ContentState, FormShowcaseAction> {
        // Actions in any state other than Empty are never tracked.
        if (state is ContentState.Empty) {
            trackAction(action)
        }
        return businessLogic(state, action)
    }

    private fun trackAction(action: FormShowcaseAction) {
        // Only UpdateShowcase reports, sending its scid and the current step's showcase title.
        when (action) {
            is FormShowcaseAction.UpdateShowcase -> {
                val scid = action.scid
                val title = action.context.currentStep.showcase.title
                sendAnalyticsPaymentForm.invoke(scid, title)
            }
            else -> Unit
        }
    }
}
