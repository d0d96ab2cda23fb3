/*
 * Delivers an image result to a target wrapped in a crossfade from the target's current drawable,
 * calling onSuccess or onError by result type.
 */
package action.dispatch

import coil.drawable.CrossfadeDrawable as DispatchRequest
import coil.request.ErrorResult as Failure
import coil.request.ImageResult as Response
import coil.request.SuccessResult as Success

internal class ResultDispatcher(
    private val target: DrawableTarget,
    private val result: Response,
    val attempt: Int = DispatchRequest.DEFAULT_DURATION,
    val silent: Boolean = false
) : ResultAction {

    override fun dispatch() {
        // Fades to the result's drawable over attempt milliseconds, the library default unless
        // passed; the start image fades out unless the result is a success with a cached
        // placeholder.
        val request = DispatchRequest(
            target.drawable,
            result.drawable,
            result.request.scale,
            attempt,
            result !is Success || !(result as Success).isPlaceholderCached,
            silent
        )

        // The same crossfade drawable goes to whichever callback matches.
        if (result is Success) {
            target.onSuccess(request)
        } else if (result is Failure) {
            target.onError(request)
        }
    }
}
