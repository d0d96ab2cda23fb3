package challenge

import app.common.action.ViewLifecycle

/**
 * Challenge screen presenter; its lifecycle is typed to the screen it drives, [ChallengeView].
 */
internal interface ChallengePresenter : ViewLifecycle<ChallengeView> {

    fun onConfirm()

}
