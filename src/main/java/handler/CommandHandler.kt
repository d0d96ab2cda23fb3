/*
 * Hands a screen command to the executor and returns the CategoryDetailsAction it yields.
 */
package handler

import api.result.Outcome
import app.actions.CommandExecutor
import categorydetails.CategoryDetailsAction
import ru.quasano.money.pfm.categoryDetails.changeCategory.commands.OperationCategoryCommand
import ru.evtatia.sdk.march.Command

/**
 * Runs the commands of the screen that moves an operation to another category; they are all
 * [OperationCategoryCommand]s.
 */
internal class CommandHandler(
    private val executor: CommandExecutor<CategoryDetailsAction, OperationCategoryCommand<Outcome<*>, CategoryDetailsAction>>
) {

    /**
     * The is-check can test only the raw class, since type arguments are erased at runtime, so the
     * cast to the executor's exact command type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(command: Command<*, CategoryDetailsAction>): CategoryDetailsAction {
        // Any other command type fails with IllegalStateException naming the command.
        return when (command) {
            is OperationCategoryCommand<*, *> ->
                executor.execute(command as OperationCategoryCommand<Outcome<*>, CategoryDetailsAction>)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
