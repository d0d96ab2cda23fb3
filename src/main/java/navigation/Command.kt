package navigation

import ru.quasano.sdk.fines.presentation.common.Message

/**
 * One navigation step. The router queues commands; the navigator attached to [NavigatorHolder]
 * performs them in order.
 */
sealed class Command {

    /** Opens the screen [screenKey] on top of the current one. */
    class Forward(val screenKey: String, val transitionData: Any?) : Command()

    /** Closes the current screen, or the whole activity when it is the last one. */
    object Back : Command()

    /** Puts the screen [screenKey] in place of the current one. */
    class Replace(val screenKey: String, val transitionData: Any?) : Command()

    /** Returns to the screen [screenKey] in the chain; null or an absent key returns to the root. */
    class BackTo(val screenKey: String?) : Command()

    /** Shows [message] as an alert. */
    class SystemMessage(val message: String) : Command()

    /** Shows a typed (success, info or failure) message. */
    class ShowMessage(val message: Message) : Command()
}
