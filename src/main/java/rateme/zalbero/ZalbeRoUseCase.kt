/*
 * Declares a suspending call that sends feedback content and returns an action.
 */
package rateme.zalbero

import app.feedback.ZalbeRoContent
import ru.quasano.money.rateme.zalbeRo.ZalbeRoAction

interface ZalbeRoUseCase {
    suspend fun send(content: ZalbeRoContent): ZalbeRoAction
}
