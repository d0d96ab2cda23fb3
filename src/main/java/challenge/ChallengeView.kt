package challenge

import app.common.action.ViewLifecycle

/**
 * Challenge screen view; its lifecycle is typed to Any.
 */
internal interface ChallengeView : ViewLifecycle<Any> {

    fun onConfirm()

}
