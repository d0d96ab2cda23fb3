package challenge

import app.common.action.ScreenView

/**
 * Challenge presenter that receives a session id before confirming.
 */
interface ChallengePresenter : ScreenView {

    fun setTmxSessionId(tmxSessionId: String)

}
