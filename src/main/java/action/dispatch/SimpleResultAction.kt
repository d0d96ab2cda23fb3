/*
 * Delivers an image result's drawable straight to a target with no transition, and supplies the
 * factory that builds these actions.
 */
package action.dispatch

import coil.request.ErrorResult as Failure
import coil.request.ImageResult as Response
import coil.request.SuccessResult as Success

internal class SimpleResultAction(
        private val target: DrawableTarget,
        private val result: Response
) : ResultAction {

    override fun dispatch() {
        // A success's drawable goes to onSuccess and an error's to onError; the error drawable may
        // be null.
        if (result is Success) {
            target.onSuccess(result.drawable)
        } else if (result is Failure) {
            target.onError(result.drawable)
        }
    }

    internal class SimpleResultActionFactory : ResultAction.ResultActionFactory {
        override fun create(target: DrawableTarget, result: Response): ResultAction {
            return SimpleResultAction(target, result)
        }

        /**
         * Every instance of this factory compares equal to every other.
         */
        override fun equals(other: Any?): Boolean {
            return other is SimpleResultActionFactory
        }

        /**
         * Hashing by the class keeps equal instances hashing alike, as equals requires.
         */
        override fun hashCode(): Int {
            return SimpleResultActionFactory::class.java.hashCode()
        }
    }
}
