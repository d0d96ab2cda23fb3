/*
 * Base handler that accepts only the UserAction given to its constructor, compared with ==,
 * leaving the handling itself to subclasses.
 */
package app.ui.common

import ru.quasano.money.core.actions.UserAction
import app.actions2.UserActionHandler

abstract class AbstractUserActionChecker(private val action: UserAction) : UserActionHandler {
    override fun canHandle(action: UserAction): Boolean = this.action == action
}
