package command

import app.actions.CommandExecutor
import category.ZenbeNorAction
import ru.evtatia.sdk.march.Command

/**
 * Runs the commands of the budget category screen; the screen has only [GetCategoriesCommand].
 */
class GetCategoriesCommandHandler(
    private val categoriesExecutor: CommandExecutor<ZenbeNorAction, GetCategoriesCommand<ZenbeNorAction>>
) {

    /**
     * Any other command type fails with IllegalStateException.
     */
    suspend fun invoke(command: Command<*, ZenbeNorAction>): ZenbeNorAction {
        return when (command) {
            is GetCategoriesCommand -> categoriesExecutor.execute(command)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
