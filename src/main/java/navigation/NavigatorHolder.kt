package navigation

/**
 * Hands the router's commands to the navigator of the resumed activity. While no navigator is set
 * (between onPause and onResumeFragments) commands wait here and run once one is set.
 */
class NavigatorHolder {

    private var navigator: CommandNavigator? = null
    private val pendingCommands = ArrayDeque<Array<out Command>>()

    fun setNavigator(navigator: CommandNavigator) {
        this.navigator = navigator
        while (pendingCommands.isNotEmpty()) {
            if (this.navigator == null) break
            applyCommands(navigator, pendingCommands.removeFirst())
        }
    }

    fun removeNavigator() {
        navigator = null
    }

    /**
     * Drops the commands still waiting for a navigator.
     */
    fun reset() {
        pendingCommands.clear()
    }

    internal fun executeCommands(commands: Array<out Command>) {
        val current = navigator
        if (current != null) {
            applyCommands(current, commands)
        } else {
            pendingCommands.addLast(commands)
        }
    }

    private fun applyCommands(navigator: CommandNavigator, commands: Array<out Command>) {
        for (command in commands) {
            navigator.applyCommand(command)
        }
    }
}
