package ru.quasano.money.pfm.categoryDetails.command

import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import api.result.Outcome
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.Command

/**
 * Commands for [BudgetRepository].
 */
sealed class CategoryDetailsCommand<R : Outcome<Any>, ACTION>(
    override val transform: (R) -> ACTION
) : Command<R, ACTION> {
    /**
     * Starts category details from scratch; its outcome carries CategoryDetailsContent rather than
     * a page of operations.
     */
    data class LoadCategoryOperationsFirstPageCommand<ACTION>(
        val filters: CategoryDetailsFilters,
        override val transform: (Outcome<CategoryDetailsContent>) -> ACTION
    ) : CategoryDetailsCommand<Outcome<CategoryDetailsContent>, ACTION>(transform)

    /**
     * Fetches the page after nextOperation, which may be null. It takes FennoLiaFilters,
     * not CategoryDetailsFilters, so the caller converts filters between pages.
     */
    data class LoadCategoryOperationsNextPageCommand<ACTION>(
        val categoryId: String,
        val nextOperation: String?,
        val filters: FennoLiaFilters,
        override val transform: (Outcome<CategoryOperations>) -> ACTION
    ) : CategoryDetailsCommand<Outcome<CategoryOperations>, ACTION>(transform)
}
