/*
 * Adapts any Command that produces CategoryDetails to the injected executor, which only accepts
 * CategoryDetailsCommand, by checking the command's type and then casting it.
 */
package categorydetails.executor

import api.result.Outcome
import categorydetails.CategoryDetails
import app.actions.CommandExecutor
import ru.quasano.money.pfm.categoryDetails.command.CategoryDetailsCommand
import ru.evtatia.sdk.march.Command

class CategoryDetailsCommandRunner(
    private val executor: CommandExecutor<CategoryDetails, CategoryDetailsCommand<Outcome<Any>, CategoryDetails>>
) {

    suspend fun execute(command: Command<*, CategoryDetails>): CategoryDetails {
        // Other command types throw IllegalStateException here, before the unchecked cast below is
        // reached.
        check(command is CategoryDetailsCommand<*, *>) { "can't execute command $command" }
        return executor.execute(command = command as CategoryDetailsCommand<Outcome<Any>, CategoryDetails>)
    }
}
