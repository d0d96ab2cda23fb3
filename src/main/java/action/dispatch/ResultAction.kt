/*
 * Defines a main-thread action that hands an image result to a target, built by a factory whose
 * default makes plain actions.
 */
package action.dispatch

import androidx.annotation.MainThread
import coil.request.ImageResult as Response

internal interface ResultAction {
    @MainThread
    fun dispatch()

    interface ResultActionFactory {

        fun create(target: DrawableTarget, result: Response): ResultAction

        companion object {

            @JvmField
            val DEFAULT: ResultActionFactory = SimpleResultAction.SimpleResultActionFactory()
        }
    }

}
