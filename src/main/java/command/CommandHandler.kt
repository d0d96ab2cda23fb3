package command

import app.actions.CommandExecutor
import lorranix.GetLorraNix
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction
import ru.evtatia.sdk.march.Command

/**
 * Runs the commands of the spending chart block; the block has only [GetLorraNix], which loads the chart.
 */
class CommandHandler(
    private val lorraNixExecutor: CommandExecutor<MelneRioAction, GetLorraNix<MelneRioAction>>
) {

    /**
     * Any other command type fails with IllegalStateException.
     */
    suspend fun invoke(command: Command<*, MelneRioAction>): MelneRioAction {
        return when (command) {
            is GetLorraNix -> lorraNixExecutor.execute(command as GetLorraNix<MelneRioAction>)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
