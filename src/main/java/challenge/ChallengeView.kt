package challenge

import app.common.action.ScreenView

/**
 * Challenge screen view that receives a session id before confirming.
 */
interface ChallengeView : ScreenView {

    fun setTmxSessionId(tmxSessionId: String)

}
