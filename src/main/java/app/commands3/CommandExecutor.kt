/*
 * Runs one kind of command, suspending until it yields the action produced by the command's
 * transform.
 */
package app.commands3

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION, COMMAND : Command<*, out ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
