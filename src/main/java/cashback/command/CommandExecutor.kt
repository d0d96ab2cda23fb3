/*
 * A suspending contract that turns one kind of command into its action.
 */
package cashback.command

import ru.evtatia.sdk.march.Command

interface CommandExecutor<out ACTION : Any, in COMMAND : Command<*, ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
