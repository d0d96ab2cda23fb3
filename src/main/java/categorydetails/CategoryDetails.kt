package categorydetails

import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters

/**
 * Actions of the category details screen: the spending of one category in a period and its operations, loaded a
 * page at a time.
 */
sealed class CategoryDetails {

    /**
     * The screen was opened or the user retried after an error: load the first page for [filters].
     */
    data class Load(val filters: CategoryDetailsFilters) : CategoryDetails()

    /**
     * The user pulled to refresh or an operation changed: load the first page for [filters] again.
     */
    data class Reload(val filters: CategoryDetailsFilters) : CategoryDetails()

    /**
     * The list reached its end: load the next page of operations for [filters].
     */
    data class LoadNextPage(val filters: CategoryDetailsFilters) : CategoryDetails()

    /**
     * The spending of the category with the first page of its operations was loaded.
     */
    data class FirstPageLoaded(val content: CategoryDetailsContent) : CategoryDetails()

    /**
     * The next page of operations was loaded.
     */
    data class NextPageLoaded(val operations: CategoryOperations) : CategoryDetails()

    /**
     * A page could not be loaded.
     */
    data class Failure(val failure: api.error.Failure) : CategoryDetails()
}
