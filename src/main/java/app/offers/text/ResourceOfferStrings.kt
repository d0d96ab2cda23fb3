/*
 * Backs the offer lookups with Android Resources: each title or label is read through
 * resources.getString on every call, and the recommended-filters title can get a count appended.
 */
package app.offers.text

import android.content.res.Resources
import app.events.CoreStrings
import app.res.StringResources
import app.resources.first.IconResources

class ResourceOfferStrings(
    private val resources: Resources
) : OfferStrings {

    /**
     * Returns the identifier constant itself rather than a colour value resolved through
     * resources.
     */
    override fun getAccentColor(): Int = IconResources.accent_color


    override fun getSavedOffersTitle(): String = resources.getString(StringResources.saved_offers_title)

    override fun getSelectionsTitle(): String = resources.getString(StringResources.offer_selections_title)

    override fun getAllCategoriesLabel(): String = resources.getString(StringResources.offer_categories_all)

    /**
     * The count is appended after a space only when it is positive: a base of Filters with 3 gives
     * Filters 3, while 0 or a negative count gives the base alone.
     */
    override fun getRecommendedFiltersTitle(filtersCount: Int): String {
        return resources.getString(StringResources.recommended_filters_title).let { base ->
            if (filtersCount > 0) "$base $filtersCount" else base

        }
    }

    override fun getFiltersTitle(): String = resources.getString(StringResources.offer_filters_title)

    override fun getRecommendedOffersTitle(): String = resources.getString(StringResources.recommended_offers_title)

    /**
     * This id comes from CoreStrings, not StringResources.
     */
    override fun getTryAgainLabel(): String = resources.getString(CoreStrings.action_try_again)

    override fun getChooseCategoryAction(): String = resources.getString(StringResources.choose_category_action)
}
