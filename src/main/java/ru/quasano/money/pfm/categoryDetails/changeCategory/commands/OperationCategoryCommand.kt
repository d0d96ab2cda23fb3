/*
 * Defines the two repository requests of the change-category flow, each carrying a transform that
 * maps the request's Outcome into a caller-chosen action type.
 */
package ru.quasano.money.pfm.categoryDetails.changeCategory.commands

import api.result.Outcome
import categories.Category
import app.calmevik.CategoriesResponse
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.evtatia.sdk.march.Command

internal sealed class OperationCategoryCommand<R : Outcome<*>, ACTION : Any> : Command<R, ACTION> {
    abstract override val transform: (R) -> ACTION

    internal data class GetCategoriesCommand<ACTION : Any>(
        override val transform: (Outcome<CategoriesResponse>) -> ACTION,
    ) : OperationCategoryCommand<Outcome<CategoriesResponse>, ACTION>()

    /**
     * Carries the operation to recategorize and its new category; the repository answers with an
     * Outcome of Category.
     */
    internal data class ChangeOperationCategoryCommand<ACTION : Any>(
        val operation: OperationShortEntity,
        val category: Category,
        override val transform: (Outcome<Category>) -> ACTION,
    ) : OperationCategoryCommand<Outcome<Category>, ACTION>()
}
