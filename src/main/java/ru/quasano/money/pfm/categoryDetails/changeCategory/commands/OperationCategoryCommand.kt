package ru.quasano.money.pfm.categoryDetails.changeCategory.commands

import api.Response
import model.Category
import app.calmevik.CategoriesResponse
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.evtatia.sdk.march.Command

/**
 * Each command carries the transform that maps its typed repository response to an action, keeping
 * response handling outside the executor.
 */
internal sealed class OperationCategoryCommand<R : Response<*>, ACTION : Any> : Command<R, ACTION> {
    internal abstract val transform: (R) -> ACTION

    internal data class GetCategoriesCommand<ACTION : Any>(
        override val transform: (Response<CategoriesResponse>) -> ACTION,
    ) : OperationCategoryCommand<Response<CategoriesResponse>, ACTION>()

    /**
     * Asks the repository to move the given operation to the given category; the transform
     * receives the returned Category response.
     */
    internal data class ChangeOperationCategoryCommand<ACTION : Any>(
        val operation: OperationShortEntity,
        val category: Category,
        override val transform: (Response<Category>) -> ACTION,
    ) : OperationCategoryCommand<Response<Category>, ACTION>()
}
