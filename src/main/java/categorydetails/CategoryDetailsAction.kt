/*
 * Actions taken by the category change reducer. They cover an idle action, a request to move an
 * operation to another category, and the success or failure results of both changing the category
 * and loading content.
 */
package categorydetails

import categories.Category
import categories.CategoryContent
import api.error.Failure
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity

sealed class CategoryDetailsAction {
    object Idle : CategoryDetailsAction()
    data class ChangeCategory(val category: Category, val operation: OperationShortEntity) : CategoryDetailsAction()
    data class HandleChangeCategoryFailure(val failure: Failure) : CategoryDetailsAction()
    data class HandleChangeCategorySuccess(val category: Category) : CategoryDetailsAction()
    data class HandleLoadDataFailure(val failure: Failure) : CategoryDetailsAction()
    data class HandleLoadDataSuccess(val content: CategoryContent) : CategoryDetailsAction()
}
