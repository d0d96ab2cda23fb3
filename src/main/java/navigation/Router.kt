package navigation

/**
 * Screen router keyed by string screen names. Presenters call it from any lifecycle state; the
 * commands go through [navigatorHolder] to the navigator of the resumed activity.
 */
open class Router {

    val navigatorHolder = NavigatorHolder()

    protected fun executeCommands(vararg commands: Command) {
        navigatorHolder.executeCommands(commands)
    }

    /**
     * Opens [screenKey] on top of the current screen; [data] is handed to the screen factory.
     */
    @JvmOverloads
    fun navigateTo(screenKey: String, data: Any? = null) {
        executeCommands(Command.Forward(screenKey, data))
    }

    /**
     * Clears the chain down to the root and puts [screenKey] in the root's place.
     */
    @JvmOverloads
    fun newRootScreen(screenKey: String, data: Any? = null) {
        executeCommands(Command.BackTo(null), Command.Replace(screenKey, data))
    }

    @JvmOverloads
    fun replaceScreen(screenKey: String, data: Any? = null) {
        executeCommands(Command.Replace(screenKey, data))
    }

    /**
     * Returns to [screenKey]; null returns to the root screen.
     */
    fun backTo(screenKey: String?) {
        executeCommands(Command.BackTo(screenKey))
    }

    /**
     * Returns to the root screen and then closes it, leaving the activity.
     */
    fun finishChain() {
        executeCommands(Command.BackTo(null), Command.Back)
    }

    fun exit() {
        executeCommands(Command.Back)
    }

    fun showSystemMessage(message: String) {
        executeCommands(Command.SystemMessage(message))
    }

    /**
     * Drops the commands that still wait for a navigator.
     */
    fun reset() {
        navigatorHolder.reset()
    }
}
