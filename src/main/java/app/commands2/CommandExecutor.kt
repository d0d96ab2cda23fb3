/*
 * Contract for suspending executors that turn one command type into its action.
 */
package app.commands2

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION : Any, COMMAND : Command<*, ACTION>> {

    suspend fun execute(command: COMMAND): ACTION
}
