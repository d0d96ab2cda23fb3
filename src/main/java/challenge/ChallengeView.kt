package challenge

import app.common.action.ViewLifecycle

/**
 * Challenge screen view; its lifecycle is typed to the screen it drives, [ChallengePresenter].
 */
internal interface ChallengeView : ViewLifecycle<ChallengePresenter> {

    fun onConfirm()

}
