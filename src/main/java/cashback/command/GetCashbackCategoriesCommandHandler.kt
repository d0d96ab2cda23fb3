/*
 * Runs GetCashbackCategoriesCommand by fetching category groups with their status from the
 * repository and passing that outcome unchanged to the command's transform.
 */
package cashback.command

import app.cashback2.CashbackCategoryRepository

class GetCashbackCategoriesCommandHandler<ACTION : Any>(
    private val categoriesRepository: CashbackCategoryRepository
) : CommandExecutor<ACTION, GetCashbackCategoriesCommand<ACTION>> {
    override suspend fun execute(command: GetCashbackCategoriesCommand<ACTION>): ACTION {
        val pair = categoriesRepository.getCategoryGroupsWithStatus()
        return command.transform(pair)
    }
}
