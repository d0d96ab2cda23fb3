/*
 * Runs ChangeCashbackCategoryCommand by asking the repository for the groups of its category id,
 * wrapped as a one-element list, and mapping the outcome through the command's transform.
 */
package cashback.command

import app.cashback2.CashbackCategoryRepository

class ChangeCashbackCategoryCommandHandler<ACTION : Any>(
    private val categoriesRepository: CashbackCategoryRepository
) : CommandExecutor<ACTION, ChangeCashbackCategoryCommand<ACTION>> {
    override suspend fun execute(command: ChangeCashbackCategoryCommand<ACTION>): ACTION {
        val outcome = categoriesRepository.getCategoryGroupsByIds(listOf(command.categoryId))
        return command.transform(outcome)
    }
}
