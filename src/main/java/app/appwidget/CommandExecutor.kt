/*
 * Suspend contract for running one command type and producing its ACTION result.
 */
package app.appwidget

import ru.evtatia.sdk.march.b_2

interface CommandExecutor<ACTION, in COMMAND : b_2<out Any?, ACTION>> {
    suspend fun execute(command: COMMAND): ACTION
}
