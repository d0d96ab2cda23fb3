package navigation

/**
 * Performs router commands on the screens of one activity; attached through [NavigatorHolder]
 * while that activity is resumed.
 */
fun interface CommandNavigator {

    fun applyCommand(command: Command)
}
