/*
 * Runs a QualaVexCommand against FilterRepository and returns the action built by its transform;
 * the when covers both sealed subclasses, so no else branch is needed.
 */
package qualavex

import app.actions.CommandExecutor
import spending.FilterRepository

class QualaVexCommandExecutor<ACTION>(
    private val repository: FilterRepository
) : CommandExecutor<ACTION, QualaVexCommand<out Any?, ACTION>> {
    override suspend fun execute(command: QualaVexCommand<*, ACTION>): ACTION {
        return when (command) {
            is QualaVexCommand.GetCurrenciesCommand -> command.transform(repository.loadCurrencies())
            is QualaVexCommand.GetPeriodsCommand -> command.transform(repository.getPeriods(command.currentPeriod))
        }
    }
}
