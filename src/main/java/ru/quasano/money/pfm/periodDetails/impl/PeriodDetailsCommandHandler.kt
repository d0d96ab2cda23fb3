/*
 * Picks the executor for a command by its type and suspends until that executor returns the next
 * action of the period details screen.
 */
package ru.quasano.money.pfm.periodDetails.impl

import app.actions.CommandExecutor
import app.periodDetails.reducer.PeriodDetailsAction
import ru.quasano.money.pfm.periodDetails.PeriodDetailsCommand
import ru.evtatia.sdk.march.Command

/**
 * Runs the commands of the period details screen; the screen has only [PeriodDetailsCommand].
 */
internal class PeriodDetailsCommandHandler(
    private val periodDetailsCommandExecutor: CommandExecutor<PeriodDetailsAction, PeriodDetailsCommand<PeriodDetailsAction>>
) {

    suspend fun invoke(command: Command<*, PeriodDetailsAction>): PeriodDetailsAction {
        // Any other command type throws IllegalStateException naming the command, so each new
        // command type needs its own branch here.
        return when (command) {
            is PeriodDetailsCommand -> periodDetailsCommandExecutor.execute(command)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
