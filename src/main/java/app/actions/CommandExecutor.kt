/*
 * Contract for turning a command into an action by running it.
 */
package app.actions

import ru.evtatia.sdk.march.Command

/**
 * COMMAND is contravariant, so an executor for a supertype accepts its subtypes.
 */
interface CommandExecutor<ACTION, in COMMAND : Command<*, ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
