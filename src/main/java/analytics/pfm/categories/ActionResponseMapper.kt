package analytics.pfm.categories

import categorydetails.CategoryDetails
import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import api.result.Outcome

/**
 * Success becomes FirstPageLoaded, which is the action that triggers the category analytics event.
 */
fun mapAnalyticsResponse(response: Outcome<CategoryDetailsContent>): CategoryDetails {
    return when (response) {
        is Outcome.Success -> CategoryDetails.FirstPageLoaded(response.value)
        is Outcome.Failure -> CategoryDetails.Failure(response.error)
    }
}

/**
 * A failure here yields the same Failure as a failed content load, so the action alone doesn't
 * say which load failed.
 */
fun mapBudgetResponse(response: Outcome<CategoryOperations>): CategoryDetails {
    return when (response) {
        is Outcome.Success -> CategoryDetails.NextPageLoaded(response.value)
        is Outcome.Failure -> CategoryDetails.Failure(response.error)
    }
}
