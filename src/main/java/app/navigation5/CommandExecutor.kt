/*
 * Runs a command by suspending until it yields the command's ACTION.
 */
package app.navigation5

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION : Any, COMMAND : Command<*, ACTION>> {
    suspend fun execute(command : COMMAND) : ACTION
}
