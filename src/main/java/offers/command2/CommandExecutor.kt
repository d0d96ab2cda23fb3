/*
 * Contract that executes a March command and returns its resulting action.
 */
package offers.command2

import ru.evtatia.sdk.march.Command

interface CommandExecutor<ACTION, COMMAND : Command<*, ACTION>> {

    fun execute(command: COMMAND): ACTION
}
