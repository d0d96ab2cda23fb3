package analytics.pfm.categories

import categorydetails.CategoryDetails
import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import api.result.Outcome

/**
 * Success becomes Content, which is the action that triggers the category analytics event.
 */
fun mapAnalyticsResponse(response: Outcome<CategoryDetailsContent>): CategoryDetails {
    return when (response) {
        is Outcome.Success -> CategoryDetails.Content(response.value)
        is Outcome.Failure -> CategoryDetails.LoadFailed(response.error)
    }
}

/**
 * A failure here yields the same LoadFailed as a failed content load, so the action alone doesn't
 * say which load failed.
 */
fun mapBudgetResponse(response: Outcome<CategoryOperations>): CategoryDetails {
    return when (response) {
        is Outcome.Success -> CategoryDetails.OperationsLoaded(response.value)
        is Outcome.Failure -> CategoryDetails.LoadFailed(response.error)
    }
}
