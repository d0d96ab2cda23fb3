/*
 * Declares how one page of a category's showcase list is loaded for a region.
 */
package bravetia

import app.region.RegionDetails
import api.result.Outcome
import galvazo.ShowcaseList

interface CategoryLoader {
    fun loadCategory(categoryId: Long, regionDetails: RegionDetails, nextPage: String?): Outcome<ShowcaseList>
}
