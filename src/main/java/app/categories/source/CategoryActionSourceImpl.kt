/*
 * Loads all categories and then the category groups from the repository, and folds both outcomes
 * into one action. A failed category list is reported before the groups are looked at. An empty
 * category list gives a retry action.
 */
package app.categories.source

import api.result.Outcome
import app.cashback.MonthCategoriesAction
import app.cashback2.CashbackRepository
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.domain.CategoryGroupDomain

internal class CategoryActionSourceImpl(
    private val repository: CashbackRepository
) : CategoryActionSource {

    private fun buildAction(
        allCategoriesResponse: Outcome<List<CategoryDomain>>,
        choosableCategoriesResponse: Outcome<List<CategoryGroupDomain>>
    ): MonthCategoriesAction {
        return when (allCategoriesResponse) {
            is Outcome.Success -> if (allCategoriesResponse.value.isNotEmpty()) {
                when (choosableCategoriesResponse) {
                    is Outcome.Success -> {
                        // Only the first three categories are kept; for example, five loaded give
                        // a list of three.
                        val list = allCategoriesResponse.value.take(3)
                        // Selection is allowed only when the first group exists and its choice
                        // count is not zero; having no groups counts as zero.
                        val canSelect =
                            (choosableCategoriesResponse.value.firstOrNull()?.choiceCount ?: 0) != 0
                        MonthCategoriesAction.MonthCategoriesLoadSuccess(list, canSelect)
                    }
                    is Outcome.Failure -> MonthCategoriesAction.Fail(choosableCategoriesResponse.error)
                }
            } else {
                MonthCategoriesAction.Retry
            }
            is Outcome.Failure -> MonthCategoriesAction.Fail(allCategoriesResponse.error)
        }
    }

    override suspend fun loadAction(): MonthCategoriesAction {
        val allCategoriesResponse = repository.getCategoryDomains()
        // Both requests run even when the first one fails; in that case the group result is
        // ignored.
        val choosableCategoriesResponse = repository.getCategoryGroups()
        return buildAction(allCategoriesResponse, choosableCategoriesResponse)
    }
}
