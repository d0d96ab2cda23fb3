package qualavex

import app.actions.CommandExecutor
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.evtatia.sdk.march.Command

class QualaVexCommandRouter(
    private val сommandsExecutor: CommandExecutor<QualaVexAction, QualaVexCommand<*, QualaVexAction>>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun executeCommand(command: Command<*, QualaVexAction>): QualaVexAction {
        // Any command that is not a QualaVexCommand is rejected, so this router only
        // serves commands from that sealed hierarchy.
        return if (command is QualaVexCommand<*, *>) {
            // The cast only pins the action type; the check above guarantees the command class.
            return сommandsExecutor.execute(command as QualaVexCommand<*, QualaVexAction>)
        } else {
            throw IllegalArgumentException("command must be is QualaVexCommands")
        }
    }
}
