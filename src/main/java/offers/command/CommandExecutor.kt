/*
 * Contract for running one command type and returning the action it builds.
 */
package offers.command

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION : Any, COMMAND : Command<*, ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
