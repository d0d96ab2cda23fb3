/*
 * Declares the offer-screen titles, labels and accent colour as an interface, so callers don't
 * depend on Android resources.
 */
package app.offers.text

interface OfferStrings {

    fun getSavedOffersTitle(): String
    fun getSelectionsTitle(): String
    fun getAllCategoriesLabel(): String
    fun getRecommendedFiltersTitle(filtersCount: Int): String
    fun getFiltersTitle(): String
    fun getRecommendedOffersTitle(): String
    fun getTryAgainLabel(): String
    fun getChooseCategoryAction(): String

    fun getAccentColor(): Int
}
